package com.velmerio.fandu.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;

import java.io.OutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image loading, uploaded-file URLs, emoticon text and the other text helpers the screens share.
 */
public class TextUtil {
    private static final Pattern EMOTION = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Loads the image (an uploaded key, a URL or a local path) into the view with Glide.
     *
     * @param mode        1 a round avatar; 7 (post pictures) and 13 (video covers) rounded corners;
     *                    any other value the picture as it is (the view's scale type applies)
     * @param placeholder whether a grey placeholder shows while loading and when loading fails
     */
    public static void getImagePath(Context context, String path, ImageView imageView, int mode, boolean placeholder) {
        RequestOptions options = new RequestOptions();
        if (mode == 1) {
            options = options.circleCrop();
        } else if (mode == 7 || mode == 13) {
            int radius = Math.round(5 * context.getResources().getDisplayMetrics().density);
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        if (placeholder) {
            options = options.placeholder(new ColorDrawable(Color.LTGRAY)).error(new ColorDrawable(Color.LTGRAY));
        }
        Glide.with(context).load(getImagePath(path)).apply(options).into(imageView);
    }

    /**
     * The loadable address of an uploaded object key: empty stays empty, a URL ("http...") or a
     * local path ("/...") stays as it is, any other text is a key on the upload server.
     */
    public static String getImagePath(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        if (key.startsWith("http") || key.startsWith("/")) {
            return key;
        }
        return AliyunOSSUtils.endpoint() + "/" + AliyunOSSUtils.bucket() + "/" + key;
    }

    /**
     * The items joined by commas, e.g. "a.jpg,b.jpg"; "" for none.
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * Sets the text; null shows nothing.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * The content with each known emoticon code ("[微笑]") drawn as its picture, one line high.
     * The picture covers the code, so the text itself (toString) is unchanged.
     */
    public static CharSequence getEmotionContent(Context context, TextView textView, String content) {
        SpannableString spannable = new SpannableString(content == null ? "" : content);
        int size = (int) textView.getTextSize();
        Matcher matcher = EMOTION.matcher(spannable);
        while (matcher.find()) {
            int res = EmotionUtils.getImgByName(matcher.group());
            if (res == 0) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
            if (bitmap == null) {
                continue;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
            spannable.setSpan(new ImageSpan(context, scaled), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Saves the picture to the gallery and tells the user how it went.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            ToolsUtils.showWarning("保存失败");
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "fandu_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ToolsUtils.showSuccess("保存成功");
        } catch (Exception e) {
            Log.e("TextUtil", "saveBitmap", e);
            ToolsUtils.showWarning("保存失败");
        }
    }

    /**
     * What the view shows, as a bitmap of its size; null while it has no size.
     */
    public static Bitmap getViewBitmap(ImageView view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

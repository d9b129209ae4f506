/*
 * Registers two emotion codes with their drawables in BaseApp's util. It then checks that
 * EmotionUtils.getImgByName finds a drawable by its code, and that TextUtil.getEmotionContent
 * covers each known code in the text with an ImageSpan while leaving the characters unchanged.
 */
package com.velmerio.fandu.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.BiaoqingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EmotionUtilsTest {

    @Test
    public void knownCodesBecomePicturesAndTheTextStays() {
        Context context = ApplicationProvider.getApplicationContext();
        BaseApp.getmUtil().setBiaoqing(Arrays.asList(
                new BiaoqingBean("[OK]", R.drawable.b_ok), new BiaoqingBean("[微笑]", R.drawable.b_weixiao)));
        assertEquals(R.drawable.b_weixiao, EmotionUtils.getImgByName("[微笑]"));
        // An unregistered code gives 0.
        assertEquals(0, EmotionUtils.getImgByName("[没有]"));

        // There are three bracketed codes, and only the two registered ones get a span, so "[没有]"
        // stays plain text.
        String content = "好[微笑]x[没有][OK]";
        Spanned text = (Spanned) TextUtil.getEmotionContent(context, new TextView(context), content);
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals("[微笑]", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("[OK]", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // what is posted is the text with the codes
        assertEquals(content, text.toString());
    }
}

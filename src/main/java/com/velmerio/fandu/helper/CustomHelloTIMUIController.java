/*
 * Draws a CustomHelloMessage inside a chat message view group. It inflates a layout, attaches it
 * to the parent and fills its text view. Tapping the view opens the message link in an external
 * viewer. A null message shows a fallback label and, when tapped, only logs and shows a toast.
 */
package com.velmerio.fandu.helper;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class CustomHelloTIMUIController {
    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();
    /**
     * 展示自定义消息的方法
     */
    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data) {
        // 将 xml 定义的 view 转换成对象
        View customView = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.test_custom_message_layout1, null, false);
        // Inflating with a null root drops the layout root's XML layout params, so the parent view
        // group decides how the view is sized.
        parent.addMessageContentView(customView);
        TextView message = customView.findViewById(R.id.test_custom_message_tv);

        // 这里根据自定义消息的格式，展示不同的内容
        if (data == null) {
            // 数据非法
            message.setText("不支持该消息类型");
        } else {
            message.setText(data.text);
        }

        // 处理整体点击事件
        customView.setClickable(true);
        customView.setOnClickListener(v -> {
            // The listener captures data from this draw call, so a null message stays unclickable
            // in effect for the life of this view.
            if (data == null) {
                Log.e(TAG, "Do what?");
                ToastUtil.toastShortMessage("不支持该消息类型");
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(data.link);
            intent.setData(content_url);
            // Required because the activity is started from the application context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApp.getInstance().startActivity(intent);
        });
    }
}

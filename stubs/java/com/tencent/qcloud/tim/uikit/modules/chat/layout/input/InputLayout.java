// Stand-in for TUIKit's InputLayout: a text box and a send button; sending adds the text to the chat in the in-memory IM store.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.ImStore;

public class InputLayout extends LinearLayout {
    private boolean captureDisabled, photoDisabled, videoDisabled, fileDisabled;

    /** The chat sent to is the peer id held as this view's tag (set by ChatLayout). */
    public InputLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            if (ImStore.get().send((String) getTag(), text)) input.setText("");
            else Toast.makeText(context, "未登录，无法发送", Toast.LENGTH_SHORT).show();
        });
    }

    /** The photo, camera, video and file actions are kept as settings; the stand-in sends text only. */
    public void disableCaptureAction(boolean b) {
        captureDisabled = b;
    }

    public void disableSendPhotoAction(boolean b) {
        photoDisabled = b;
    }

    public void disableVideoRecordAction(boolean b) {
        videoDisabled = b;
    }

    public void disableSendFileAction(boolean b) {
        fileDisabled = b;
    }
}

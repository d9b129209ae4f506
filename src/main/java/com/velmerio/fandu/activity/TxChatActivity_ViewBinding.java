/*
 * Binds TxChatActivity's chatLayout field to the ChatLayout with id chat_layout in the given view
 * tree and clears it again on unbind; the constructor throws if that view is missing or has
 * another type.
 */
package com.velmerio.fandu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.fandu.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class TxChatActivity_ViewBinding implements Unbinder {
    private TxChatActivity target;

    public TxChatActivity_ViewBinding(TxChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TxChatActivity_ViewBinding(TxChatActivity target, View source) {
        this.target = target;

        target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
    }

    @Override
    public void unbind() {
        TxChatActivity target = this.target;
        // A second unbind throws, because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatLayout = null;
    }
}

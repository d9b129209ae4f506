// Stand-in for TUIKit's ToastUtil: a short toast, shown through the context kept by the IM views.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.imsdk.v2.ImStore;

public class ToastUtil {
    /** Shown once an IM view exists (the only place the app calls it from). */
    public static void toastShortMessage(String msg) {
        Context context = ImStore.get().context();
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

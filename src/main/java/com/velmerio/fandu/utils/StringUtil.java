package com.velmerio.fandu.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * String checks and the clipboard.
 */
public class StringUtil {

    /**
     * True for null, "" and text of spaces only: a field left blank counts as not filled in.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Puts the text on the clipboard and tells the user.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToolsUtils.showSuccess("已复制");
    }
}

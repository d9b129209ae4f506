package com.velmerio.fandu.network;

import android.text.TextUtils;

import com.velmerio.fandu.utils.ToolsUtils;

import rx.Subscriber;

/**
 * Callback for a server request. onSuccess gets data when the envelope's code is 200; any other
 * code shows the server's text to the user, and a network or HTTP failure shows the error.
 * Screens that handle other codes themselves override onNext.
 */
public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {

    public abstract void onSuccess(T data);

    @Override
    public void onNext(BaseEntityRes<T> res) {
        if (res.code == 200) {
            onSuccess(res.data);
        } else {
            // Screens show error as the server's text; message is the fallback.
            ToolsUtils.showWarning(TextUtils.isEmpty(res.error) ? res.message : res.error);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToolsUtils.showWarning(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    /**
     * Does nothing here; screens override it to hide progress whether or not onSuccess ran.
     */
    @Override
    public void onCompleted() {
    }
}

// Stand-in for JPay's WeChat Pay side: billing is an outside service, so every payment is reported as not made.
package com.jpay.wxpay;

import android.app.Activity;

public class JPay {
    /** Error code reported for every payment: no payment service is available. */
    private static final int PAY_NOT_AVAILABLE = -1;

    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    /** Never pays: reports the payment as not made. */
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, WxPayListener listener) {
        listener.onPayError(PAY_NOT_AVAILABLE, "支付服务不可用");
    }

    public interface WxPayListener {
        void onPaySuccess();

        void onPayError(int errorCode, String message);

        void onPayCancel();
    }
}

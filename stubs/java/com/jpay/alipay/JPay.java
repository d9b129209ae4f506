// Stand-in for JPay's Alipay side: billing is an outside service, so every payment is reported as not made.
package com.jpay.alipay;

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
    public void toAliPay(String orderInfo, AliPayListener listener) {
        listener.onPayError(PAY_NOT_AVAILABLE, "支付服务不可用");
    }

    public interface AliPayListener {
        void onPaySuccess();

        void onPayError(int code, String msg);

        void onPayCancel();
    }
}

/*
 * Submits a caller-built map of authentication fields to UserAuth, and calls success on the state
 * view when the request succeeds; the response body is ignored.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.StateView;

import java.util.Map;

public class RealNameAuthenPresenter extends BasePresenter<StateView> {

    /**
     * The map is passed through as is, so the caller decides every field that is sent.
     */
    public void authen(Map<String, Object> map) {
        HttpUtils.UserAuth(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object s) {
                view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

}

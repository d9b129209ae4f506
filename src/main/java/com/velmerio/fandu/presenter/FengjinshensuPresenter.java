/*
 * Submits a Fengjin shensu request with a parameter map built by the caller, then calls the view's
 * success once the request succeeds.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.StateView;

import java.util.Map;

public class FengjinshensuPresenter  extends BasePresenter<StateView> {

    public void shensu(Map<String,Object> map){
        // The raw SubscriberRes receives the response body as an Object, which is ignored.
        HttpUtils.AppealBan(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

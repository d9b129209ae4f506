/*
 * Sends a caller-built map to MakePost. The response is not used, and no view method is called
 * from either callback.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.StateView;

import java.util.Map;

public class TieziPostPresenter extends BasePresenter<StateView> {

    /**
     * Every request field comes from the caller's map, which is passed through as is.
     */
    public void post(Map<String, Object> map) {
        HttpUtils.MakePost(new SubscriberRes<Object>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(Object o) {
            }
        }, map);
    }

}

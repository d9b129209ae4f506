/*
 * Fetches the promotion page in one request and passes the whole bean to the view's model; no
 * parameters are sent and no progress indicator is shown.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.TuiguangCenterBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;

/**
 * Loads the promotion page (QR code, earnings, recent invitations) with ExtensionPageData.
 */
public class TuiguangCenterPresenter extends BasePresenter<EntityView<TuiguangCenterBean>> {

    public void getData() {
        // Left empty: ExtensionPageData still takes a parameter map, but this request has nothing
        // to put in it.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.ExtensionPageData(new SubscriberRes<TuiguangCenterBean>() {
            @Override
            public void onSuccess(TuiguangCenterBean bean) {
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

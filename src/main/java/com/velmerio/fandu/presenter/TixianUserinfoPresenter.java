/*
 * Fetches a UserCashBean from UserCashInfo and passes it to the view's model method. The request
 * map is empty, so no parameters are sent from here, and no progress indicator is shown.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.UserCashBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;

public class TixianUserinfoPresenter extends BasePresenter<EntityView<UserCashBean>> {

    /**
     * Each call issues a fresh request, and the view receives the result only on success.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.UserCashInfo(new SubscriberRes<UserCashBean>() {
            @Override
            public void onSuccess(UserCashBean buserCash) {
                view.model(buserCash);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

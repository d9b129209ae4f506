/*
 * Fetches a TiyanBean from ExpJieDu with an empty parameter map and passes the result to the
 * view's model method. No progress indicator is used.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.TiyanBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;

public class TiyanPresenter extends BasePresenter<EntityView<TiyanBean>> {

    /**
     * The bean reaches the view only through onSuccess; onCompleted just defers to the base
     * handling.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.ExpJieDu(new SubscriberRes<TiyanBean>() {
            @Override
            public void onSuccess(TiyanBean tiyanBean) {
                view.model(tiyanBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

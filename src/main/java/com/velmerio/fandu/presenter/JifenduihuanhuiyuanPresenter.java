/*
 * Fetches the Huiyuan options from JiFenVipConfig and delivers them as a HuiyuansBean to the
 * view's model, sharing that bean type with HuiyuanPresenter.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.HuiyuansBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;

public class JifenduihuanhuiyuanPresenter  extends BasePresenter<EntityView<HuiyuansBean>>{

    public void getData(){
        // No parameters are sent; the empty map only fills the HttpUtils signature.
        HashMap<String,Object> map = new HashMap<>();
        HttpUtils.JiFenVipConfig(new SubscriberRes<HuiyuansBean>() {
            @Override
            public void onSuccess(HuiyuansBean huiyuansBean) {
                 view.model(huiyuansBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);



    }

}

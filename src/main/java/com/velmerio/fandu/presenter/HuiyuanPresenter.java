/*
 * Requests the Huiyuan configuration from OpenVipConfig and delivers the HuiyuansBean to the
 * view's model, without paging or progress handling.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.HuiyuansBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;

public class HuiyuanPresenter extends BasePresenter<EntityView<HuiyuansBean>> {

    public void getData(){
        // The map is empty because the request takes no parameters. JifenduihuanhuiyuanPresenter
        // gets the same bean type from JiFenVipConfig.
        HashMap<String,Object> map = new HashMap<>();
        HttpUtils.OpenVipConfig(new SubscriberRes<HuiyuansBean>() {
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

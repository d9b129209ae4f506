package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;

/**
 * Loads the signed-in user with UserCenter. The view gets the bean through model(); caching it is
 * left to the view.
 */
public class UserCenterPresenter extends BasePresenter<EntityView<UserBean>> {

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.UserCenter(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                view.model(userBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

/*
 * Requests the SignInConfig data once, with no parameters, and hands the JifenBean result to the
 * view's model without any progress indicator.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.JifenBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;

public class JifenPresenter  extends BasePresenter<EntityView<JifenBean>>{
     public void getData(){
         HashMap<String,Object> map = new HashMap<>();
         HttpUtils.SignInConfig(new SubscriberRes<JifenBean>() {
             @Override
             public void onSuccess(JifenBean jifenBean) {
                 // The view receives the bean exactly as parsed; this presenter makes no checks or
                 // changes to it.
                 view.model(jifenBean);
             }

             @Override
             public void onCompleted() {
                 super.onCompleted();
             }
         }, map);
     }
}

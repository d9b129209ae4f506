/*
 * Fetches the Fengjin reason configuration for one user and hands the FengjinReasonBean to the
 * view's model, with no progress handling.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.FengjinReasonBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class FengjinReasonPresenter  extends BasePresenter<EntityView<FengjinReasonBean>>{
      public void getData(String id){
          Map<String,Object> map = new HashMap<String, Object>();
          // The id is sent under "banuserid", the same key JubaoConfigPresenter uses for its
          // lookup; a null id is still sent as the value.
          map.put("banuserid",id);
          HttpUtils.BanUserInFamilyConfig(new SubscriberRes<FengjinReasonBean>() {
              @Override
              public void onSuccess(FengjinReasonBean fengjinReasonBean) {
                  view.model(fengjinReasonBean);
              }

              @Override
              public void onCompleted() {
                  super.onCompleted();
              }
          }, map);
      }
}

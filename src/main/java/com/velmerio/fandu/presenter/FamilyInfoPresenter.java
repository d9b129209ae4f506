/*
 * Fetches details for one family by id and delivers the parsed FamilyInfoBean to the view through
 * model, without touching any progress state.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.FamilyInfoBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class FamilyInfoPresenter  extends BasePresenter<EntityView<FamilyInfoBean>>{

    public void getData(String familyid){
          Map<String,Object> map = new HashMap<>();
          // The id goes out unchanged under the key "familyid", and a null id is still put in the
          // map.
          map.put("familyid",familyid);
          HttpUtils.FamilyData(new SubscriberRes<FamilyInfoBean>() {
              @Override
              public void onSuccess(FamilyInfoBean familyInfoBean) {
                  view.model(familyInfoBean);
              }

              @Override
              public void onCompleted() {
                  super.onCompleted();
              }
          }, map);

    }
}

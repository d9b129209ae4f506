/*
 * Requests the manager list of one family by id and passes the whole ManagersBean to the view's
 * model; no progress indicator is shown for this call.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.ManagersBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class FamilyZuzhangManagePresenter extends BasePresenter<EntityView<ManagersBean>>{

    public void getData(String familyId){
        Map<String,Object> map = new HashMap<>();
        // The key is lowercase "familyid" even though the parameter is familyId, matching the
        // other family requests.
        map.put("familyid",familyId);
        HttpUtils.FamilyManagerList(new SubscriberRes<ManagersBean>() {
            @Override
            public void onSuccess(ManagersBean managersBean) {
                view.model(managersBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

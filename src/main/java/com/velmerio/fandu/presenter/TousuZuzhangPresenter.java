/*
 * Fetches the managers of one family: getData sends the family id as the only parameter and passes
 * the returned list unchanged to the view's model, with no progress indicator around the call.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.FamilyManagerBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the managers of one family that can be complained about.
 */
public class TousuZuzhangPresenter extends BasePresenter<EntityView<ArrayList<FamilyManagerBean>>> {

    public void getData(String familyid) {
        Map<String, Object> map = new HashMap<>();
        // The id goes in as given; a null id is stored as a null value, since HashMap accepts null
        // values.
        map.put("familyid", familyid);
        HttpUtils.ComplaintFamilyManagerList(new SubscriberRes<ArrayList<FamilyManagerBean>>() {
            @Override
            public void onSuccess(ArrayList<FamilyManagerBean> list) {
                view.model(list);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

/*
 * Pages through the applications for one family by sending page, size and family id to
 * FamilyManagerApplyList. Each page of ApplyUserBean is appended to the view with the total
 * ItemCount.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.ApplyUserBean;
import com.velmerio.fandu.bean.ApplyUsersBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class FamilyZuzhangApplyListPresenter   extends MyListPresenter<ArrayView<ApplyUserBean>>{

    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        // Here bean is the family id itself as a String, not an AllConditionBean. Passing another
        // type throws ClassCastException, while null is sent as the familyid value.
        String familyid = (String) bean;
        Map<String,Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pagesize);
        map.put("familyid",familyid);
        view.showProgress();
        HttpUtils.FamilyManagerApplyList(new SubscriberRes<ApplyUsersBean>() {
            @Override
            public void onSuccess(ApplyUsersBean applyUsersBean) {
                view.hideProgress();
                view.addNews(applyUsersBean.Data,applyUsersBean.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        } , map);

    }
}

/*
 * Pages through the Fengjin users of one family, optionally narrowed by a search key, through
 * HttpUtils.FanilyBanUserList. Each page of FengjinUserBean is appended to the view together with
 * the total ItemCount.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.FengjinUserBean;
import com.velmerio.fandu.bean.FengjinUsersBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class FengjinUserPresenter   extends MyListPresenter<ArrayView<FengjinUserBean>>{

    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        // bean must be an AllConditionBean. Its familyid and searchkey (the nickname searched
        // for) are sent; its type is not.
        String familyId = ((AllConditionBean)bean).getFamilyid();
        // Unlike FamilyPresenter, the search key is always put in the map, even when empty or
        // null, so the request carries the parameter either way.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("page",page);
        map.put("size",pagesize);
        map.put("familyid", familyId);
        map.put("searchkey", ((AllConditionBean) bean).getSearchkey());
        view.showProgress();
        HttpUtils.FanilyBanUserList(new SubscriberRes<FengjinUsersBean>() {
            @Override
            public void onSuccess(FengjinUsersBean fengjinUsersBean) {
                view.hideProgress();
                view.addNews(fengjinUsersBean.Data,fengjinUsersBean.ItemCount);
            }

            @Override
            public void onCompleted() {
                // hideProgress runs here and in onSuccess, so the view must cope with it being
                // called twice.
                view.hideProgress();
                super.onCompleted();
            }
        } , map);



    }
}

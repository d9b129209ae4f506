/*
 * Pages through the family list, filtered by the type and optional search key carried in an
 * AllConditionBean. Each page is appended to the view through addNews together with the server's
 * total ItemCount.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class FamilyPresenter  extends MyListPresenter<ArrayView<FamilyBean>>{
    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        // bean must be an AllConditionBean: any other type throws ClassCastException here, and
        // null fails at getType below.
        AllConditionBean bean1 = (AllConditionBean) bean;
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",pagesize);
        map.put("type",bean1.getType());
        // The search key is added only when non-empty, so an empty key lists by type alone instead
        // of sending an empty filter.
        if (!StringUtil.isEmpty(bean1.getSearchkey())){
            map.put("searchkey",bean1.getSearchkey());
        }
        view.showProgress();
        HttpUtils.AllFamilyList(new SubscriberRes<FamilysBean>() {
            @Override
            public void onSuccess(FamilysBean familysBean) {
                view.hideProgress();
                view.addNews(familysBean.Data,familysBean.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }  , map);
    }
}

/*
 * Loads TieziBean posts from HttpUtils.BrowseHistory page by page and appends them to the view.
 * The response is a plain ArrayList rather than a page wrapper with a total.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LishiTieziPresenter  extends MyListPresenter<ArrayView<TieziBean>>{

    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        // bean must be an AllConditionBean or null, since the cast throws otherwise; only paging
        // is sent.
        AllConditionBean bean1 = (AllConditionBean) bean;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("size", pagesize);
        view.showProgress();
        HttpUtils.BrowseHistory(new SubscriberRes<ArrayList<TieziBean>>() {
            @Override
            public void onSuccess(ArrayList<TieziBean> arrayList) {
                view.hideProgress();
                // The response carries no ItemCount, so addNews always receives the constant 20 as
                // its count, whatever the list length.
                view.addNews(arrayList, 20);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        } , map);
    }
}

/*
 * Loads the Fansi list page by page, sending only page and size, and appends each page of
 * FansiBean to the view with the server's total ItemCount.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.FansiBean;
import com.velmerio.fandu.bean.FansiListBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class FansiPresenter extends MyListPresenter<ArrayView<FansiBean>>{

    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",pagesize);
        view.showProgress();
        // FansiListBean is the same response type GuanzhuPresenter uses; only the HttpUtils call
        // differs.
        HttpUtils.FansList(new SubscriberRes<FansiListBean>() {
            @Override
            public void onSuccess(FansiListBean fansiListBean) {
                view.hideProgress();
                view.addNews(fansiListBean.Data,fansiListBean.ItemCount);
            }

            @Override
            public void onCompleted() {
                // Progress is hidden before the superclass completion handler runs, and also in
                // onSuccess, so hideProgress may be called twice.
                view.hideProgress();
                super.onCompleted();
            }
        }  , map);
    }
}

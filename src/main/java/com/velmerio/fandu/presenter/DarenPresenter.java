/*
 * Loads one page of Daren entries for a list screen. getList builds page and size parameters,
 * shows progress, and hands an anonymous SubscriberRes to HttpUtils.DaRenData. On success the
 * nested list feeds the view's paging through addNews. The whole response is also passed to model,
 * so the view can read fields beyond the list.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.DarenBean;
import com.velmerio.fandu.bean.DarenDataBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class DarenPresenter extends MyListPresenter<EntityArrayView<DarenBean,DarenDataBean<DarenBean>>>{

    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        // Only paging is sent; bar and bean are ignored.
        Map<String,Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pagesize);
        view.showProgress();
        HttpUtils.DaRenData(new SubscriberRes<DarenDataBean<DarenBean>>() {
            @Override
            public void onSuccess(DarenDataBean<DarenBean> s) {
                view.hideProgress();
                view.addNews(s.list.Data,s.list.ItemCount);
                view.model(s);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        } , map);
    }
}

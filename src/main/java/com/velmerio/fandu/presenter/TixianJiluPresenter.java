/*
 * Pages through records from CashRecordList into a list view. getList sends only page and size.
 * The generic PageRes wrapper supplies the TixianjiluBean rows and total count for addNews, and
 * progress is shown before the call and hidden after success and again on completion.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.TixianjiluBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.PageRes;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class TixianJiluPresenter extends MyListPresenter<ArrayView<TixianjiluBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object condition) {
        Map<String, Object> map = new HashMap<>();
        // For example, page 1 with size 20 sends {page=1, size=20}, and the condition argument is
        // not read.
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.CashRecordList(new SubscriberRes<PageRes<TixianjiluBean>>() {
            @Override
            public void onSuccess(PageRes<TixianjiluBean> tuanduiRenyuanBeanPageRes) {
                view.hideProgress();
                view.addNews(tuanduiRenyuanBeanPageRes.Data, tuanduiRenyuanBeanPageRes.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, map);

    }
}

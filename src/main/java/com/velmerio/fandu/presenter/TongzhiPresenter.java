/*
 * Loads notices one page at a time: getList puts the page number and page size into the request
 * map, shows the progress indicator, then hands the page's rows and the server's total count to
 * the view's addNews.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.TongzhiBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.PageRes;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged list of the user's notices (NoticeList).
 */
public class TongzhiPresenter extends MyListPresenter<ArrayView<TongzhiBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object condition) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.NoticeList(new SubscriberRes<PageRes<TongzhiBean>>() {
            @Override
            public void onSuccess(PageRes<TongzhiBean> res) {
                view.hideProgress();
                view.addNews(res.Data, res.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hidden again on completion as well as in onSuccess, so both callbacks bring the
                // indicator down.
                view.hideProgress();
            }
        }, map);
    }
}

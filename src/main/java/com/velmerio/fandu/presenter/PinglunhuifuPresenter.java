/*
 * Pages through comment and reply entries from MyCommentAndReply into a list view. getList puts
 * only page and size in the request, with no user or post id. The generic PageRes wrapper supplies
 * Data and ItemCount, which go straight to addNews.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.PinglunHuifuBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.PageRes;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class PinglunhuifuPresenter extends MyListPresenter<ArrayView<PinglunHuifuBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object o) {
        // For example, page 2 with size 10 builds the map {page=2, size=10} and nothing else.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.MyCommentAndReply(new SubscriberRes<PageRes<PinglunHuifuBean>>() {
            @Override
            public void onSuccess(PageRes<PinglunHuifuBean> pinglunHuifuBeanPageRes) {
                view.hideProgress();
                view.addNews(pinglunHuifuBeanPageRes.Data, pinglunHuifuBeanPageRes.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The indicator is hidden here as well as in onSuccess, so it is taken down on the
                // completion path too.
                view.hideProgress();
            }
        }, map);

    }
}

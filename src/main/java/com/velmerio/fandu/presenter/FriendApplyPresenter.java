/*
 * Loads FriendApplyBean entries page by page from HttpUtils.MyApplyList, sending only page and
 * size, and appends each page to the view with its ItemCount.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.FriendApplyBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.PageRes;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class FriendApplyPresenter  extends MyListPresenter<ArrayView<FriendApplyBean>> {
    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("size", pagesize);
        view.showProgress();
        // The generic PageRes wrapper supplies Data and ItemCount here, where other presenters use
        // a dedicated list bean.
        HttpUtils.MyApplyList(new SubscriberRes<PageRes<FriendApplyBean>>() {
            @Override
            public void onSuccess(PageRes<FriendApplyBean> postArrayBean) {
                view.hideProgress();
                view.addNews(postArrayBean.Data, postArrayBean.ItemCount);
            }



            @Override
            public void onCompleted() {
                super.onCompleted();
                // Progress is hidden after the superclass completion handler runs, and also in
                // onSuccess.
                view.hideProgress();
            }
        }, map);

    }
}

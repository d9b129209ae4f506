/*
 * Requests one page of the signed-in user's own posts from UserPostsList and appends them to a
 * post list view. getList builds the query from page and size, the user id held in the app's
 * stored user info, and a fixed type of 1. It then passes the returned rows and total count to
 * addNews.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class MyTieziPresenter extends MyListPresenter<ArrayView<TieziBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object o) {
        AllConditionBean allConditionBean = (AllConditionBean) o;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        // friendid comes from the locally stored user info rather than from the condition, so this
        // method queries the current user's posts whatever condition is passed.
        map.put("friendid", BaseApp.getmUtil().getUserinfo().UserId);
        map.put("type", 1);
        view.showProgress();
        HttpUtils.UserPostsList(new SubscriberRes<HomeTieziBean>() {
            @Override
            public void onSuccess(HomeTieziBean bean) {
                view.hideProgress();
                view.addNews(bean.Data, bean.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, map);

    }
}

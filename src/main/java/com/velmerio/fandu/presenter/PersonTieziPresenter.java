/*
 * Fetches one page of a chosen user's posts through UserPostsList, taking the target user id and
 * post type from the AllConditionBean passed to getList. The returned rows and total count go to
 * addNews. Progress is shown before the request and hidden after success and again on completion.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class PersonTieziPresenter extends MyListPresenter<ArrayView<TieziBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object o) {
        // The condition must be an AllConditionBean: another type throws ClassCastException here,
        // and null makes the getters below throw NullPointerException.
        AllConditionBean allConditionBean = (AllConditionBean) o;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("friendid", allConditionBean.getFriendid());
        map.put("type", allConditionBean.getType());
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

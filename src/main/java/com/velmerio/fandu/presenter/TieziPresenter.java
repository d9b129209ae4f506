/*
 * Fetches a page of posts from HomePagePosts, filtered by the type in an AllConditionBean and
 * optionally narrowed by a search key. The posts are appended to a post list view, with progress
 * shown during the request.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class TieziPresenter extends MyListPresenter<ArrayView<TieziBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object o) {
        // A null condition makes getType below throw NullPointerException, so callers must always
        // pass an AllConditionBean.
        AllConditionBean allConditionBean = (AllConditionBean) o;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("type", allConditionBean.getType());
        // searchkey is added only when it is non-empty, so an empty or null key omits the
        // parameter rather than sending a blank one. For example, type 2 with key "" sends {page,
        // size, type=2}.
        if (!StringUtil.isEmpty(allConditionBean.getSearchkey())) {
            map.put("searchkey", allConditionBean.getSearchkey());
        }
        view.showProgress();
        HttpUtils.HomePagePosts(new SubscriberRes<HomeTieziBean>() {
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

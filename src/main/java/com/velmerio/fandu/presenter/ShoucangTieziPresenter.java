/*
 * Loads collected posts page by page from MyCollection and appends them to a post list view. The
 * generic PageRes wrapper supplies the TieziBean rows and total count, and the request carries
 * only page and size.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.PageRes;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class ShoucangTieziPresenter extends MyListPresenter<ArrayView<TieziBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object o) {
        // The condition must be null or an AllConditionBean; any other type throws
        // ClassCastException before the request is built.
        AllConditionBean allConditionBean = (AllConditionBean) o;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.MyCollection(new SubscriberRes<PageRes<TieziBean>>() {
            @Override
            public void onSuccess(PageRes<TieziBean> tieziBeanPageRes) {
                view.hideProgress();
                view.addNews(tieziBeanPageRes.Data, tieziBeanPageRes.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The progress indicator is hidden after the base completion handling, matching
                // the hide in onSuccess.
                view.hideProgress();
            }
        }, map);

    }
}

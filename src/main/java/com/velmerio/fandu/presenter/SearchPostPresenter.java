/*
 * Searches posts page by page. The String condition of getList becomes searchkey, which is sent
 * with page and size to SearchPosts. The matching TieziBean rows and total count are appended
 * through addNews, with the progress indicator shown before the call and hidden afterwards.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.SearchPostBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class SearchPostPresenter extends MyListPresenter<ArrayView<TieziBean>> {


    @Override
    public void getList(View emptyView, int page, int size, Object condition) {
        // A non-String condition throws ClassCastException. A null condition is put into the map
        // as a null searchkey.
        String key = (String) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("searchkey", key);
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.SearchPosts(new SubscriberRes<SearchPostBean>() {
            @Override
            public void onSuccess(SearchPostBean bean) {
                view.hideProgress();
                view.addNews(bean.Data, bean.ItemCount);
            }

            @Override
            public void onCompleted() {
                view.hideProgress();
                super.onCompleted();
            }
        }, map);

    }

}

/*
 * Searches users page by page. getList reads its condition as the search key, sends it with page
 * and size to SearchUser, and appends the SearchUser rows and total count from the SearchUserBean
 * response to the list view, showing progress during the request.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.SearchUser;
import com.velmerio.fandu.bean.SearchUserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class SearchUserPresenter extends MyListPresenter<ArrayView<SearchUser>> {


    @Override
    public void getList(View emptyView, int page, int size, Object condition) {
        // The condition must be a String or null. For example, key "li" with page 3 and size 15
        // sends {searchkey=li, page=3, size=15}.
        String key = (String) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("searchkey", key);
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.SearchUser(new SubscriberRes<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean bean) {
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

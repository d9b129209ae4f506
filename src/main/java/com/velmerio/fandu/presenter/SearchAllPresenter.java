/*
 * Runs one unpaged search across result types for a key, and passes the combined SearchAllBean to
 * the view's model method. No progress indicator is shown or hidden.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.SearchAllBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class SearchAllPresenter extends BasePresenter<EntityView<SearchAllBean>> {


    /**
     * The key is sent unchanged as searchkey; there is no check here for a null or empty key.
     */
    public void getData(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchkey", key);
        HttpUtils.SearchAllType(new SubscriberRes<SearchAllBean>() {
            @Override
            public void onSuccess(SearchAllBean searchAllBean) {
                view.model(searchAllBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

/*
 * Loads the MyFollows list page by page, sending only page and size, and appends each page to the
 * view with the server's total ItemCount.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.FansiBean;
import com.velmerio.fandu.bean.FansiListBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class GuanzhuPresenter  extends MyListPresenter<ArrayView<FansiBean>> {

    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",pagesize);
        view.showProgress();
        // Reuses FansiListBean and FansiBean, so the view gets the same item type as
        // FansiPresenter; only the endpoint differs.
        HttpUtils.MyFollows(new SubscriberRes<FansiListBean>() {
            @Override
            public void onSuccess(FansiListBean fansiListBean) {
                view.hideProgress();
                view.addNews(fansiListBean.Data,fansiListBean.ItemCount);
            }

            @Override
            public void onCompleted() {
                // hideProgress is called here and in onSuccess, so repeating it must be harmless
                // for the view.
                view.hideProgress();
                super.onCompleted();
            }
        }  , map);

    }
}

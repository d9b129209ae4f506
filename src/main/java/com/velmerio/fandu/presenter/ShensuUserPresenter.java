/*
 * Lists, page by page, the entries returned by BanAppealList for one family. The family id arrives
 * as the String condition of getList and is sent as familyid with page and size. The
 * ShensuUserBean rows and item count are then appended through addNews.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.ShensuUserBean;
import com.velmerio.fandu.bean.ShensuUsersBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class ShensuUserPresenter extends MyListPresenter<ArrayView<ShensuUserBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object condition) {
        // The caller must pass the family id as a String; another type throws ClassCastException
        // here before any request is made.
        String family_id = (String) condition;
        Map<String, Object> map = new HashMap<>();
        map.put("familyid", family_id);
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.BanAppealList(new SubscriberRes<ShensuUsersBean>() {
            @Override
            public void onSuccess(ShensuUsersBean bean) {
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

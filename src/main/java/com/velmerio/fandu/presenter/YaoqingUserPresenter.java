/*
 * Loads invited users one page at a time: getList sends page and size, shows the progress
 * indicator, and on success passes the rows and total count to addNews. Unlike the notice list,
 * the response arrives as YaoqingUsersBean, which carries Data and ItemCount itself, while the
 * view still receives YaoqingUserBean rows.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.YaoqingUserBean;
import com.velmerio.fandu.bean.YaoqingUsersBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged list of the users the signed-in user invited (InvitationRecord).
 */
public class YaoqingUserPresenter extends MyListPresenter<ArrayView<YaoqingUserBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object condition) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.InvitationRecord(new SubscriberRes<YaoqingUsersBean>() {
            @Override
            public void onSuccess(YaoqingUsersBean bean) {
                view.hideProgress();
                view.addNews(bean.Data, bean.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Also hidden here, so the indicator comes down from both callbacks.
                view.hideProgress();
            }
        }, map);
    }
}

/*
 * Lists posts of type 1 for the current user, taken from BaseApp's user info, via MyPostsList page
 * by page. Each page of TieziBean is appended to the view with its ItemCount.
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

public class MyHuishouzhanTieziPresenter  extends MyListPresenter<ArrayView<TieziBean>>{

    @Override
    public void getList(View bar, int page, int pagesize, Object bean) {
        // bean must be an AllConditionBean or null, or the cast throws.
        AllConditionBean bean1 = (AllConditionBean) bean;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("size", pagesize);
        // friendid comes from the stored user info, so getUserinfo must return a non-null value
        // before this runs, or reading UserId throws NullPointerException.
        map.put("friendid", BaseApp.getmUtil().getUserinfo().UserId);
        // The type is fixed at 1 here rather than taken from bean.
        map.put("type", 1);
        view.showProgress();
        HttpUtils.MyPostsList(new SubscriberRes<HomeTieziBean>() {
            @Override
            public void onSuccess(HomeTieziBean homeTieziBean) {
                view.hideProgress();
                view.addNews(homeTieziBean.Data, homeTieziBean.ItemCount);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, map);
    }
}

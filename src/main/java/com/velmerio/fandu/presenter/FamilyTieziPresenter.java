/*
 * Loads one page of posts for a family, taking the family id and type from an AllConditionBean and
 * the paging from the caller. Each returned page is appended to the view with the server's total
 * ItemCount.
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

public class FamilyTieziPresenter  extends MyListPresenter<ArrayView<TieziBean>>{

    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        // Requires an AllConditionBean; unlike the family list, no search key is sent.
        AllConditionBean bean1 = (AllConditionBean) bean;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("size", pagesize);
        map.put("familyid", bean1.getFamilyid());
        map.put("type", bean1.getType());
        view.showProgress();
        HttpUtils.FamilyPostList(new SubscriberRes<HomeTieziBean>() {
            @Override
            public void onSuccess(HomeTieziBean s) {
                // hideProgress is also called in onCompleted, so the view must handle being hidden
                // more than once.
                view.hideProgress();
                view.addNews(s.Data, s.ItemCount);
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, map);
    }
}

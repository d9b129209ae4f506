/*
 * Loads one page of team members for a view that shows both a list and a whole-response object.
 * getList sends page and size to MyTeam. On success, the rows and item count nested under Teamlist
 * go to addNews, and the full TuanduiResBean goes to model, so a single request fills both parts
 * of the view.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.TeamUserBean;
import com.velmerio.fandu.bean.TuanduiResBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class MyTeamPresenter extends MyListPresenter<EntityArrayView<TeamUserBean, TuanduiResBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object o) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.MyTeam(new SubscriberRes<TuanduiResBean>() {
            @Override
            public void onSuccess(TuanduiResBean bean) {
                // The rows and total count are read from the nested Teamlist, not from the top
                // level of the response.
                view.addNews(bean.Teamlist.Data, bean.Teamlist.ItemCount);
                view.hideProgress();
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }
        }, map);
    }
}

/*
 * Backs a wallet screen with two independent requests. getList pages through records from
 * UserFinList and appends them via addNews. getData fetches a MyQianbaoBean summary from MyWallet
 * and passes it to model. The two share only the view, so the caller may issue them in either
 * order. Only getList shows and hides a progress indicator.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.MyQianbaoBean;
import com.velmerio.fandu.bean.QianbaoBean;
import com.velmerio.fandu.bean.QianbaosBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class QianbaojiluPresenter extends MyListPresenter<EntityArrayView<QianbaoBean, MyQianbaoBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object condition) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        view.showProgress();
        HttpUtils.UserFinList(new SubscriberRes<QianbaosBean>() {
            @Override
            public void onSuccess(QianbaosBean bean) {
                view.hideProgress();
                view.addNews(bean.Data, bean.ItemCount);
            }

            @Override
            public void onCompleted() {
                // Here progress is hidden before the base completion handling runs, the reverse of
                // most list presenters in this package.
                view.hideProgress();
                super.onCompleted();
            }
        }, map);
    }

    /**
     * An empty map is sent, so the request carries no parameters of its own, and the result
     * reaches the view only through model.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.MyWallet(new SubscriberRes<MyQianbaoBean>() {
            @Override
            public void onSuccess(MyQianbaoBean bean) {
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

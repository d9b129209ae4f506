/*
 * Loads Jifen record entries page by page from JiFenRecordList, sending only page and size, and
 * appends each page of JifenJiluBean to the view with the total ItemCount.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.JifenJiluBean;
import com.velmerio.fandu.bean.JifenJilusBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class JifenJiluPresenter extends MyListPresenter<ArrayView<JifenJiluBean>> {
    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",pagesize);
        view.showProgress();
        HttpUtils.JiFenRecordList(new SubscriberRes<JifenJilusBean>() {
            @Override
            public void onSuccess(JifenJilusBean jifenJiluBean) {
                view.hideProgress();
                view.addNews(jifenJiluBean.Data,jifenJiluBean.ItemCount);
            }

            @Override
            public void onCompleted() {
                // This repeats the hideProgress call already made in onSuccess.
                view.hideProgress();
                super.onCompleted();
            }
        }  , map);
    }
}

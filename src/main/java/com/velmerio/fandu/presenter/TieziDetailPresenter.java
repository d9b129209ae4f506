/*
 * Loads one post's details by id from PostDetail and hands the TieziDetailBean to the view's model
 * method, with no paging or progress handling. This is the same request that
 * TieziCommentPresenter.getData makes, here for a view that shows only the post.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class TieziDetailPresenter extends BasePresenter<EntityView<TieziDetailBean>> {

    public void getData(String postid) {
        Map<String, Object> map = new HashMap<>();
        map.put("postid", postid);
        HttpUtils.PostDetail(new SubscriberRes<TieziDetailBean>() {
            @Override
            public void onSuccess(TieziDetailBean tieziDetailBean) {
                view.model(tieziDetailBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

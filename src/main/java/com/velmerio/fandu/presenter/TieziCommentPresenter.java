/*
 * Drives a screen that shows a post and its comments. getList pages through comments for the post
 * id given as its String condition and appends them via addNews. getData loads the post itself
 * from PostDetail and passes it to model. The two requests are independent and share only the
 * view, so the caller must pass the same post id to each.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;
import com.velmerio.fandu.bean.CommentBean;
import com.velmerio.fandu.bean.CommentsBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityArrayView;

import java.util.HashMap;
import java.util.Map;

public class TieziCommentPresenter extends MyListPresenter<EntityArrayView<CommentBean, TieziDetailBean>> {
    @Override
    public void getList(View emptyView, int page, int size, Object o) {
        // The condition must be the post id as a String; another type throws ClassCastException.
        // Example: postid "42" with page 1 and size 10 sends {postid=42, size=10, page=1}.
        String postid = (String) o;
        Map<String, Object> map = new HashMap<>();
        map.put("postid", postid);
        map.put("size", size);
        map.put("page", page);
        view.showProgress();
        HttpUtils.PostCommentList(new SubscriberRes<CommentsBean>() {
            @Override
            public void onSuccess(CommentsBean bean) {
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


    /**
     * This request shows no progress indicator; the detail bean reaches the view only through
     * model.
     */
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

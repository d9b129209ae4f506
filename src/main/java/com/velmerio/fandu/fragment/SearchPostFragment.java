/*
 * Shows post search results in a swipe-refresh list and handles taps on each post. The search key
 * first comes from the fragment arguments and is replaced whenever an AllConditionBean with flag 1
 * arrives on EventBus, which also triggers a refresh. Follow and like taps send a request through
 * HttpUtils, and the post's flags change only in the success callback, which then redraws that one
 * row. Image, video, share, tip and avatar taps open previews, popups or other activities using
 * the tapped post's fields. The EventBus registration made during view setup is removed in
 * onDestroyView.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.PayActivity;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.activity.TieziDetailActivity;
import com.velmerio.fandu.activity.TxVideoPlayerActivity;
import com.velmerio.fandu.adapter.SearchTieziAdapter;
import com.velmerio.fandu.base.MySwipeRefreshFragment;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.DashangPopup;
import com.velmerio.fandu.popup.SharePopup;
import com.velmerio.fandu.presenter.SearchPostPresenter;
import com.velmerio.fandu.utils.ClickUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.lxj.xpopup.XPopup;
import com.wgw.photo.preview.PhotoPreview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPostFragment extends MySwipeRefreshFragment<SearchPostPresenter, SearchTieziAdapter, TieziBean> {

    DashangPopup dashangPopup;
    SharePopup sharePopup;

    /**
     * The key is stored under "searchhomekey", the same name initAllMembersView reads back, so
     * instances must come from here for getArguments() to hold it.
     */
    public static SearchPostFragment getInstance(String searchhomekey) {
        SearchPostFragment classicFragment = new SearchPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchhomekey", searchhomekey);
        classicFragment.setArguments(bundle);
        return classicFragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initAllMembersView, so a destroyed
        // view no longer receives search-key events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common_white;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The argument key is handed to setO before the base class setup runs, and only then is
        // the fragment registered for later key changes.
        setO(getArguments().getString("searchhomekey"));
        super.initAllMembersView(view);
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            TieziBean bean = (TieziBean) adapter1.getData().get(position);
            startActivity(new Intent(getContext(), TieziDetailActivity.class)
                    .putExtra("postid", bean.Id));
        });

        // Only these ids reach the child-click listener below; iv_more is included but its case
        // does nothing.
        adapter.addChildClickViewIds(R.id.iv_one_pic, R.id.iv_multi_one, R.id.iv_multi_two, R.id.iv_multi_three
                , R.id.tv_guanzhu, R.id.tv_share, R.id.tv_ping, R.id.tv_dashang, R.id.ll_dianzan, R.id.fl_video, R.id.iv_more,
                R.id.iv_head);
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            TieziBean tieziBean = (TieziBean) adapter1.getData().get(position);
            switch (view1.getId()) {
                // iv_one_pic and iv_multi_one both open the preview at index 0, while the second
                // and third grid images open at 1 and 2.
                case R.id.iv_one_pic:
                    showPic(tieziBean, 0, view1);
                    break;
                case R.id.iv_multi_one:
                    showPic(tieziBean, 0, view1);
                    break;
                case R.id.iv_multi_two:
                    showPic(tieziBean, 1, view1);
                    break;
                case R.id.iv_multi_three:
                    showPic(tieziBean, 2, view1);
                    break;
                case R.id.tv_guanzhu:
                    // The request goes out only when ClickUtil.canClick() returns true; the sent
                    // state is the opposite of the current flag, so a followed post sends 0 and an
                    // unfollowed one sends 1.
                    if (ClickUtil.canClick()) {
                        Map<String, Object> map = new HashMap<>();
                        if (tieziBean.IsFollowPost) {
                            map.put("state", 0);
                        } else {
                            map.put("state", 1);
                        }
                        map.put("friendid", tieziBean.PostUserId);
                        guanzhu(map, position);
                    }
                    break;
                case R.id.tv_share:
                    // A new popup is built unless one is already showing, so each share uses the
                    // post that was just tapped.
                    if (sharePopup == null || !sharePopup.isShow()) {
                        sharePopup = new SharePopup(getContext(), tieziBean, getActivity());
                    }
                    if (!sharePopup.isShow())
                        new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                    break;
                case R.id.tv_ping://进去点评
                    startActivity(new Intent(getContext(), TieziDetailActivity.class)
                            .putExtra("postid", tieziBean.Id));
                    break;
                case R.id.tv_dashang://打赏
                    if (dashangPopup == null)
                        dashangPopup = new DashangPopup(getContext());
                    // The tip popup is created once and reused, but its listener is replaced on
                    // every tap so the chosen amount is paid for the post tapped last.
                    if (!dashangPopup.isShow())
                        new XPopup.Builder(getContext()).asCustom(dashangPopup).show();
                    dashangPopup.setMyClickListener(money -> {
                        //dashang
                        startActivity(new Intent(getContext(), PayActivity.class)
                                .putExtra("money", money).putExtra("postid", tieziBean.Id));
                    });
                    break;
                case R.id.ll_dianzan:
                    //点赞
                    if (ClickUtil.canClick()) {
                        Map<String, Object> map2 = new HashMap<>();
                        // IsPraise and PraiseNums change only in dianzan's onSuccess.
                        if (tieziBean.IsPraise) {
                            map2.put("state", 0);
                        } else {
                            map2.put("state", 1);
                        }
                        map2.put("postid", tieziBean.Id);
                        dianzan(map2, position);
                    }
                    break;
                case R.id.fl_video:
                    // Only the first media entry is played, and nothing happens when the list is
                    // empty.
                    if (tieziBean.MediaList.size() > 0)
                        startActivity(new Intent(getContext(), TxVideoPlayerActivity.class)
                                .putExtra("videoUrl", tieziBean.MediaList.get(0).Url)
                                .putExtra("postid", tieziBean.Id));
                    break;
                case R.id.iv_more:
                    break;
                case R.id.iv_head:
                    startActivity(new Intent(getContext(), PersonHomeActivity.class)
                            .putExtra("type", "1").putExtra("friendid", tieziBean.PostUserId));
                    break;
            }
        });

        adapter.setEmptyView(R.layout.ui_empty_zanwusousuojieguo);
    }

    /**
     * On success the follow flag is set from the state that was sent rather than from the
     * response, then only row p is redrawn and a DianzanGuanzhuBean is posted so other subscribers
     * can react.
     */
    public void guanzhu(Map<String, Object> map, int p) {
        HttpUtils.FollowUserOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object result) {
                if (((Integer) map.get("state")) == 1) {
                    adapter.getData().get(p).IsFollowPost = true;
                } else {
                    adapter.getData().get(p).IsFollowPost = false;
                }
                adapter.notifyItemChanged(p);
                EventBus.getDefault().post(new DianzanGuanzhuBean());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * The like count is adjusted locally on success: state 0 clears IsPraise and turns, for
     * example, 5 into 4, while state 1 sets it and turns 5 into 6.
     */
    public void dianzan(Map<String, Object> map, int position) {
        HttpUtils.PostPraise(new SubscriberRes() {
            @Override
            public void onSuccess(Object result) {
                if ((Integer) map.get("state") == 0) {
                    adapter.getData().get(position).IsPraise = false;
                    adapter.getData().get(position).PraiseNums -= 1;
                } else {
                    adapter.getData().get(position).IsPraise = true;
                    adapter.getData().get(position).PraiseNums += 1;
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Runs on the main thread; events whose flag is not 1 are ignored, and a matching event swaps
     * in the new key before reloading the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSearchKey(AllConditionBean bean) {
        if (bean.getFlag()==1){
            setO(bean.searchHomekey);
            //刷新
            requestDataRefresh();
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SearchTieziAdapter provideAdapter() {
        return new SearchTieziAdapter();
    }

    @Override
    public SearchPostPresenter createPresenter() {
        return new SearchPostPresenter();
    }

    /**
     * URLs are gathered from every media entry through TextUtil.getImagePath, and p picks which
     * one shows first; the same tapped view is returned for every index in the preview.
     */
    public void showPic(TieziBean bean, int p, View v) {
        if (bean.MediaList.size() > 0) {//有集合 才显示
            List<String> urls2 = new ArrayList<>();
            for (MediaBean media : bean.MediaList) {
                urls2.add(TextUtil.getImagePath(media.Url));
            }
            PhotoPreview.with(getActivity())
                    .indicatorType(1)
                    .sources(urls2)
                    .defaultShowPosition(p)//默认显示第几张图片
                    .imageLoader((context, path, imageView) -> Glide.with(imageView.getContext()).load(TextUtil.getImagePath((String) path)).into(imageView))
                    .build()
                    .show(index -> v);
        }
    }

}

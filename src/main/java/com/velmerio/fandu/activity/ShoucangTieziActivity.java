/*
 * Shows the user's collected posts in a swipe-refresh list, with the layout manager, adapter,
 * presenter and title supplied by the provide methods to the base class. A tap on a row opens the
 * post detail, and taps on child views are sorted by view id into profile, uncollect, video,
 * praise, reward, comment, share, follow and image-preview actions. Praise and follow send the
 * opposite of the row's current flag, and only after the server succeeds do they patch that row's
 * bean and redraw that single row. The activity also listens on EventBus so that a share-success
 * event reloads the list.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.ShoucangTieziAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.ShareSuccessBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.DashangPopup;
import com.velmerio.fandu.popup.SharePopup;
import com.velmerio.fandu.popup.ShoucangPopup;
import com.velmerio.fandu.presenter.ShoucangTieziPresenter;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lxj.xpopup.XPopup;
import com.wgw.photo.preview.PhotoPreview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏的帖子
 *
 */

public class ShoucangTieziActivity extends MySwipeRefreshActivity<ShoucangTieziPresenter, ShoucangTieziAdapter, TieziBean> {

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // EventBus throws if the same subscriber registers twice, so the check lets this setup run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // This layout is shown in place of the list whenever the adapter has no items, such as
        // after the last collected post is removed.
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is taken from the adapter's data at the clicked position, so the detail
                // screen gets the id of the row the user tapped.
                TieziBean tieziBean = (TieziBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), TieziDetailActivity.class)
                        .putExtra("postid", tieziBean.Id));
            }
        });
        // Only the ids listed here reach the child-click listener below; a view in the item layout
        // that is left out of this list never fires it.
        adapter.addChildClickViewIds(R.id.iv_one_pic, R.id.iv_multi_one, R.id.iv_multi_two, R.id.iv_multi_three,
                R.id.tv_guanzhu, R.id.tv_share, R.id.tv_ping, R.id.tv_dashang, R.id.ll_dianzan, R.id.fl_video, R.id.iv_more,
                R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every case below works on this bean, which is read fresh on each click.
                TieziBean tieziBean = (TieziBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("type", "1")
                                .putExtra("friendid", tieziBean.PostUserId));
                        break;
                    case R.id.iv_more:
                        // The popup is created once and reused, and it only opens when it is not
                        // already showing.
                        if (shoucangPopup == null)
                            shoucangPopup = new ShoucangPopup(getContext());
                        if (!shoucangPopup.isShow())
                            new XPopup.Builder(getContext()).asCustom(shoucangPopup).show();
                        // The listener is replaced on each click so that the confirm action uses
                        // the post from the most recently tapped row, since all rows share one
                        // popup.
                        shoucangPopup.setMyClickListener(new ShoucangPopup.MyClickListener() {
                            @Override
                            public void click() {
                                shoucangPopup.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                map.put("postid", tieziBean.Id);
                                // State 0 removes the collection. On success the whole list
                                // reloads instead of removing one row, so the post drops out
                                // because the server no longer returns it.
                                map.put("state", 0);
                                HttpUtils.CollectionPostOrNot(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        ToolsUtils.showSuccess("已取消收藏");
                                        requestDataRefresh();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, map);
                            }
                        });
                        break;
                    case R.id.fl_video:
                        // Only the first media entry's Url is played, and a post with an empty
                        // MediaList ignores the tap.
                        if (tieziBean.MediaList.size() > 0) {
                            startActivity(new Intent(getContext(), TxVideoPlayerActivity.class)
                                    .putExtra("videoUrl", tieziBean.MediaList.get(0).Url)
                                    .putExtra("postid", tieziBean.Id));
                        }
                        break;
                    case R.id.ll_dianzan:
                        Map<String, Object> dianzanMap = new HashMap<>();
                        // The request state flips the current flag: an already praised post sends
                        // 0 and any other sends 1. The flag itself only changes in dianzan after
                        // the server replies.
                        if (tieziBean.IsPraise) {
                            dianzanMap.put("state", 0);
                        } else {
                            dianzanMap.put("state", 1);
                        }
                        dianzanMap.put("postid", tieziBean.Id);
                        dianzan(dianzanMap, position);
                        break;
                    case R.id.tv_dashang:
                        if (dashangPopup == null)
                            dashangPopup = new DashangPopup(getContext());
                        if (!dashangPopup.isShow()) new XPopup.Builder(getContext()).asCustom(dashangPopup).show();
                        // As with the collect popup, the listener is set again each time so the
                        // chosen amount goes with the post that was tapped.
                        dashangPopup.setMyClickListener(new DashangPopup.MyClickListener() {
                            @Override
                            public void dashang(String s) {
                                // The amount string picked in the popup is passed on unchanged as
                                // "money" together with the post id.
                                startActivity(new Intent(getContext(), PayActivity.class)
                                        .putExtra("money", s)
                                        .putExtra("postid", tieziBean.Id));
                            }
                        });
                        break;
                    case R.id.tv_ping:
                        startActivity(new Intent(getContext(), TieziDetailActivity.class)
                                .putExtra("postid", tieziBean.Id));
                        break;
                    case R.id.tv_share:
                        // A fresh SharePopup holding the tapped post is built unless one is
                        // already on screen, and a popup that is showing is left alone.
                        if (sharePopup == null || !sharePopup.isShow())
                            sharePopup = new SharePopup(getContext(), tieziBean, ShoucangTieziActivity.this);
                        if (!sharePopup.isShow()) new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                        break;
                    case R.id.tv_guanzhu:
                        Map<String, Object> guanzhuMap = new HashMap<>();
                        // Follow works like praise, sending 0 when IsFollowPost is already set and
                        // 1 otherwise. The request is keyed by the author's PostUserId, not by the
                        // post id.
                        if (tieziBean.IsFollowPost) {
                            guanzhuMap.put("state", 0);
                        } else {
                            guanzhuMap.put("state", 1);
                        }
                        guanzhuMap.put("friendid", tieziBean.PostUserId);
                        guanzhu(guanzhuMap, position);
                        break;
                    // The three thumbnails open the preview at MediaList indices 0, 1 and 2, and
                    // the single-picture view opens it at 0.
                    case R.id.iv_multi_one:
                        showPic(tieziBean, 0, view);
                        break;
                    case R.id.iv_multi_two:
                        showPic(tieziBean, 1, view);
                        break;
                    case R.id.iv_multi_three:
                        showPic(tieziBean, 2, view);
                        break;
                    case R.id.iv_one_pic:
                        showPic(tieziBean, 0, view);
                        break;
                }
            }
        });
    }
//分享success
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShareNum(ShareSuccessBean shareSuccessBean) {
        // count is reset from page before the reload. For example, page 3 gives 60. Both fields
        // belong to the base class.
        count = page*20;
        requestDataRefresh();
    }
    public void guanzhu(Map<String, Object> map, int position) {
        HttpUtils.FollowUserOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                // The new flag is read back from the state that was sent, so the row shows what
                // the server accepted. A DianzanGuanzhuBean is then posted for other subscribers.
                if ((Integer) (map.get("state")) == 0) {
                    adapter.getData().get(position).IsFollowPost = false;
                } else {
                    adapter.getData().get(position).IsFollowPost = true;
                }
                adapter.notifyItemChanged(position);
                EventBus.getDefault().post(new DianzanGuanzhuBean());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    public void dianzan(Map<String, Object> map, int position) {
        HttpUtils.PostPraise(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                // The count moves by one in the direction of the sent state. For example, with
                // PraiseNums 5, state 0 leaves 4 and IsPraise false, while state 1 leaves 6 and
                // IsPraise true. notifyItemChanged redraws only that row.
                if ((Integer) (map.get("state")) == 0) {
                    adapter.getData().get(position).IsPraise = false;
                    Integer praiseNums = adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums = praiseNums - 1;
                } else {
                    adapter.getData().get(position).IsPraise = true;
                    Integer praiseNums = adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums = praiseNums + 1;
                }
                adapter.notifyItemChanged(position);
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    public void showPic(TieziBean tieziBean, int position, View view) {
        // A post with no media opens no preview.
        if (tieziBean.MediaList.size() > 0) {
            //添加图片源
            List imgUrlList = new ArrayList();
            for (MediaBean mediaBean : tieziBean.MediaList) {
                imgUrlList.add(TextUtil.getImagePath(mediaBean.Url));
            }
            // The indicator style, the image loader and the tapped view as the anchor for every
            // index are all set on the PhotoPreview builder before it is shown.
            PhotoPreview.with(this)
                    .indicatorType(1)
                    .sources(imgUrlList)
                    .defaultShowPosition(position)
                    .imageLoader((index, uri, imageView) ->
                            Glide.with(imageView.getContext())
                                    .load(TextUtil.getImagePath((String) uri))
                                    .into(imageView))
                    .build()
                    .show(index -> view);

        }
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // The rows are laid out in a single vertical list.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShoucangTieziAdapter provideAdapter() {
        return new ShoucangTieziAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    public ShoucangTieziPresenter createPresenter() {
        return new ShoucangTieziPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * The popups are kept as fields so that one instance of each is reused across row clicks.
     */
    DashangPopup dashangPopup;
    ShoucangPopup shoucangPopup;
    SharePopup sharePopup;
}

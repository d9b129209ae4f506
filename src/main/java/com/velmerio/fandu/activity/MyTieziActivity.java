/*
 * Lists the current user's own posts in a refreshable list and handles each tappable part of a
 * row. Row taps and the comment button open TieziDetailActivity. Child views start avatar, video,
 * image preview, reward, share and delete flows, or send follow and like requests whose success
 * callbacks patch the row in place. Popups are cached in fields and reused across taps. The
 * activity subscribes on EventBus to ShareSuccessBean and ShuaxinBean to reload the list, and
 * tv_edit opens MyTieziHuishouzhanActivity, whose restore action posts ShuaxinBean back.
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
import com.velmerio.fandu.adapter.PersonTiezi3Adapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.ShareSuccessBean;
import com.velmerio.fandu.bean.ShuaxinBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.DashangPopup;
import com.velmerio.fandu.popup.SharePopup;
import com.velmerio.fandu.popup.ShoucangPopup;
import com.velmerio.fandu.popup.TieziDelPopup;
import com.velmerio.fandu.presenter.MyTieziPresenter;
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

public class MyTieziActivity extends MySwipeRefreshActivity<MyTieziPresenter, PersonTiezi3Adapter, TieziBean> {
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        tv_edit.setText("回收站");
        tv_edit.setVisibility(View.VISIBLE);
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initAllMembersView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyTieziHuishouzhanActivity.class);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TieziBean tieziBean = (TieziBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), TieziDetailActivity.class)
                        .putExtra("postid", tieziBean.Id)
                );
            }
        });
        // Only views listed here fire onItemChildClick; an id handled in the switch but left out
        // of this list would never reach it.
        adapter.addChildClickViewIds(R.id.iv_one_pic, R.id.iv_multi_one, R.id.iv_multi_two, R.id.iv_multi_three,
                R.id.tv_guanzhu, R.id.tv_share, R.id.tv_ping, R.id.tv_dashang, R.id.ll_dianzan, R.id.fl_video, R.id.iv_more, R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The post is read from the adapter's data at the tapped position and captured by
                // the listeners and callbacks created below.
                TieziBean tieziBean = (TieziBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        startActivity(new Intent(getContext(), PersonHomeActivity.class)
                                .putExtra("type", "1")
                                .putExtra("friendid", tieziBean.PostUserId)
                        );
                        break;
                    case R.id.iv_more:
                        // One TieziDelPopup is kept for the activity, and it is shown only if it
                        // is not already on screen.
                        if (tieziDelPopup == null) {
                            tieziDelPopup = new TieziDelPopup(getContext());
                        }
                        if (!tieziDelPopup.isShow())
                            new XPopup.Builder(getContext()).
                                    asCustom(tieziDelPopup).show();
                        // The listener is replaced on every tap, so the delete action targets the
                        // post tapped last.
                        tieziDelPopup.setMyClickListener(new TieziDelPopup.MyClickListener() {
                            @Override
                            public void delete() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("postid", tieziBean.Id);
                                // state 0 asks SelfDelPost to remove the post; the recycle bin
                                // screen sends the same request with state 1 to restore it.
                                map.put("state", 0);
                                HttpUtils.SelfDelPost(new SubscriberRes(){
                                    @Override
                                    public void onSuccess(Object res) {
                                        // The post is looked up again instead of trusting
                                        // position, since rows may have shifted while the request
                                        // was in flight. If it is no longer in the list nothing is
                                        // removed, but the toast is still shown.
                                        int index = adapter.getData().indexOf(tieziBean);
                                        if (index >= 0) {
                                            adapter.getData().remove(index);
                                            adapter.notifyItemRemoved(index);
                                        }
                                        ToolsUtils.showSuccess("已删除");
                                    }
                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                },map);
                            }
                        });
                        break;
                    case R.id.fl_video:
                        // Only the first media entry is played; a post with an empty MediaList
                        // ignores the tap.
                        if (tieziBean.MediaList.size()>0) {
                            startActivity(new Intent(getContext(), TxVideoPlayerActivity.class)
                                    .putExtra("videoUrl", tieziBean.MediaList.get(0).Url)
                                    .putExtra("postid", tieziBean.Id)
                            );
                        }
                        break;
                    case R.id.ll_dianzan:
                        // The state sent follows the current flag: a liked post sends 0 to unlike,
                        // and an unliked one sends 1.
                        Map<String, Object> map = new HashMap<>();
                        // IsPraise is not touched here. dianzan sets it only after the server
                        // accepts and adjusts PraiseNums.
                        if (tieziBean.IsPraise) {//取消赞
                            map.put("state", 0);
                        } else {//赞
                            map.put("state", 1);
                        }
                        map.put("postid", tieziBean.Id);
                        dianzan(map, position);
                        break;
                    // The second argument is the index inside MediaList where the preview opens;
                    // the single-image view opens at 0.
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
                    case R.id.tv_guanzhu:
                        Map<String, Object> map1 = new HashMap<>();
                        // This uses the same toggle as likes: a followed author gets state 0 to
                        // unfollow, otherwise 1, keyed by the author's PostUserId.
                        if (tieziBean.IsFollowPost) {//取消关注
                            map1.put("state", 0);
                        } else {//关注
                            map1.put("state", 1);
                        }
                        map1.put("friendid", tieziBean.PostUserId);
                        guanzhu(map1, position);
                        break;
                    case R.id.tv_ping:
                        startActivity(new Intent(getContext(), TieziDetailActivity.class)
                                .putExtra("postid", tieziBean.Id)
                        );
                        break;
                    case R.id.tv_dashang:
                        // The reward popup is cached like the delete popup. Its listener is reset
                        // on each tap, so PayActivity receives the chosen amount and the id of the
                        // post tapped last.
                        if (dashangPopup == null) {
                            dashangPopup = new DashangPopup(getContext());
                        }
                        if (!dashangPopup.isShow())
                            new XPopup.Builder(getContext()).
                                    asCustom(dashangPopup).show();
                        dashangPopup.setMyClickListener(new DashangPopup.MyClickListener() {
                            @Override
                            public void dashang(String money) {
                                startActivity(new Intent(getContext(), PayActivity.class)
                                        .putExtra("money", money)
                                        .putExtra("postid", tieziBean.Id)
                                );
                            }
                        });
                        break;
                    case R.id.tv_share:
                        // Unlike the other popups, SharePopup is built with the post itself. A new
                        // one is created whenever none is showing, which binds it to the tapped
                        // post, and an open popup is left alone.
                        if (sharePopup == null || !sharePopup.isShow()) {
                            sharePopup = new SharePopup(getContext(),tieziBean,MyTieziActivity.this);
                        }
                        if (!sharePopup.isShow())
                            new XPopup.Builder(getContext()).
                                    asCustom(sharePopup).show();
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShareNum(ShareSuccessBean bean) {
        // Runs on the main thread for each ShareSuccessBean. count is set to page times 20 (page 3
        // gives 60) before requestDataRefresh is called.
        count = page * 20;
        requestDataRefresh();
    }

    /**
     * Reloads the list on ShuaxinBean, which MyTieziHuishouzhanActivity posts after restoring a
     * post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShuaxinBean shuaxinBean) {
        requestDataRefresh();
    }

    /**
     * Sends the follow request. Only on success is IsFollowPost set from the state that was sent
     * (0 clears it, 1 sets it); the row at the captured position is then redrawn and a
     * DianzanGuanzhuBean is posted for other subscribers.
     */
    public void guanzhu(Map<String, Object> map, int position) {
        HttpUtils.FollowUserOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object res) {
                // The state was stored as an Integer, so the cast unboxes it; the follow and like
                // maps built above hold only 0 or 1.
                if ((int) map.get("state") == 0) {
                    ((PersonTiezi3Adapter) adapter).getData().get(position).IsFollowPost=false;
                } else {
                    ((PersonTiezi3Adapter) adapter).getData().get(position).IsFollowPost=true;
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

    /**
     * Sends the like request and mirrors the result locally only after success. For example, a
     * post with PraiseNums 5 and IsPraise false sends state 1, then becomes IsPraise true with
     * PraiseNums 6. Sending state 0 from 6 gives 5 and false.
     */
    public void dianzan(Map<String, Object> map, int position) {
        HttpUtils.PostPraise(new SubscriberRes() {
            @Override
            public void onSuccess(Object res) {
                if ((int) map.get("state") == 0) {
                    ((PersonTiezi3Adapter) adapter).getData().get(position).IsPraise=false;
                    int zan = ((PersonTiezi3Adapter) adapter).getData().get(position).PraiseNums;
                    ((PersonTiezi3Adapter) adapter).getData().get(position).PraiseNums=(zan - 1);
                } else {
                    ((PersonTiezi3Adapter) adapter).getData().get(position).IsPraise=true;
                    int zan = ((PersonTiezi3Adapter) adapter).getData().get(position).PraiseNums;
                    ((PersonTiezi3Adapter) adapter).getData().get(position).PraiseNums=(zan + 1);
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
     * Each popup is created on first use and kept for the activity's lifetime, so repeated taps
     * reuse it.
     */
    DashangPopup dashangPopup;
    ShoucangPopup shoucangPopup;
    SharePopup sharePopup;
    TieziDelPopup tieziDelPopup;

    /**
     * Builds the preview list from every media URL passed through TextUtil.getImagePath, opens it
     * at position and loads each page with Glide. The tapped view is returned from the show
     * callback for every index. An empty MediaList does nothing.
     */
    public void showPic(TieziBean tieziBean, int position, View imageView) {
        if (tieziBean.MediaList.size()>0) {
            List<String> photos = new ArrayList<>();
            for (MediaBean m : tieziBean.MediaList) {
                photos.add(TextUtil.getImagePath(m.Url));
            }
            // The sources keep MediaList order, so position picks the same entry the tapped
            // thumbnail showed.
            PhotoPreview.with(MyTieziActivity.this)
                    .indicatorType(1)
                    .sources(photos)
                    .defaultShowPosition(position)
                    .imageLoader((i, o, targetView) ->
                            Glide.with(targetView.getContext()).load(TextUtil.getImagePath((String) o)).into(targetView))
                    .build().show(integer -> imageView);
        }
    }
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected PersonTiezi3Adapter provideAdapter() {
        return new PersonTiezi3Adapter();
    }

    /**
     * Uses the same ui_activity_smart_common layout as MyActivity and MyTieziHuishouzhanActivity.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected String provideTitle() {
        return "我的帖子";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MyTieziPresenter createPresenter() {
        return new MyTieziPresenter();
    }
}

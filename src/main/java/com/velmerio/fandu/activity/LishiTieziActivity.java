/*
 * Shows the user's post browsing history in a swipe-refresh list. From it the user can clear all
 * history, remove one entry, like, follow, share, tip, comment, play a video or preview images.
 * The provide methods and createPresenter give the generic MySwipeRefreshActivity base its layout,
 * title, layout manager, adapter and presenter. initAllMembersView wires every click handler after
 * the base setup. Like and follow requests go through dianzan and guanzhu, which change the item's
 * flags only after the server succeeds and then redraw that row. Popups are kept in fields and
 * reused, and their listeners are set again on each tap so they act on the latest post.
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
import com.velmerio.fandu.adapter.LishiTieziAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.DashangPopup;
import com.velmerio.fandu.popup.LiulanguanliPopup;
import com.velmerio.fandu.popup.SharePopup;
import com.velmerio.fandu.popup.TieziDel2Popup;
import com.velmerio.fandu.presenter.LishiTieziPresenter;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lxj.xpopup.XPopup;
import com.wgw.photo.preview.PhotoPreview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LishiTieziActivity extends MySwipeRefreshActivity<LishiTieziPresenter, LishiTieziAdapter, TieziBean> {
    /**
     * Each popup is built on first use and kept for later taps. sharePopup is different: it is
     * rebuilt whenever it is not showing, so it carries the post that was just tapped.
     */
    LiulanguanliPopup liulanguanliPopup;
    TieziDel2Popup tieziDelPopup;
    SharePopup sharePopup;
    DashangPopup dashangPopup;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common;
    }

    @Override
    protected String provideTitle() {
        return "浏览历史";
    }

    @Override
    protected String provideButton() {
        // No button label is supplied here. The header action is set up in initAllMembersView
        // through tv_edit.
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LishiTieziAdapter provideAdapter() {
        return new LishiTieziAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setText("清空");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liulanguanliPopup==null){
                    liulanguanliPopup=new LiulanguanliPopup(getContext());

                }
                // The isShow check keeps a fast double tap from showing the same popup instance
                // twice.
                if (!liulanguanliPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(liulanguanliPopup).show();
                }
                // The listener is set on every tap, after the popup has been shown.
                liulanguanliPopup.setMyClickListener(new LiulanguanliPopup.MyClickListener() {
                    @Override
                    public void delete() {
                        Map<String,Object> map=new HashMap<>();
                        // Type 0 with no postid is sent for clearing everything. The single-entry
                        // removal below sends type 1 together with a postid.
                        map.put("type",0);
                        HttpUtils.ClearHistory(new SubscriberRes<Object>() {
                            @Override
                            public void onSuccess(Object model) {
                                // The list reloads from the server after clearing, so the empty
                                // view set below can appear.
                                requestDataRefresh();
                                ToolsUtils.showSuccess("已清空");
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        },map);
                    }
                });


            }
        });

        // The empty layout is shown when the adapter holds no rows, for example after a successful
        // clear.
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's adapter is wildcard-typed, so the row must be cast back to
                // TieziBean.
                TieziBean tieziBean= (TieziBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(),TieziDetailActivity.class).putExtra("postid",tieziBean.Id));
            }
        });
        // Only these child view ids reach onItemChildClick. A new clickable view in the item
        // layout must be registered here and also handled in the switch.
        adapter.addChildClickViewIds(R.id.iv_one_pic,R.id.iv_multi_one,R.id.iv_multi_two,R.id.iv_multi_three,
                R.id.tv_guanzhu,R.id.tv_share,R.id.tv_ping,R.id.tv_dashang,R.id.ll_dianzan,R.id.fl_video,
                R.id.iv_more,R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TieziBean tieziBean= (TieziBean) adapter.getData().get(position);
                // The case labels need R ids that are compile-time constants. That is true in an
                // application module but not in a library module.
                switch (view.getId()){
                    // The three grid images map to MediaList indexes 0, 1 and 2, and a single
                    // image maps to 0. For example, tapping iv_multi_two opens the preview on the
                    // second media item.
                    case R.id.iv_multi_one:
                        showPic(tieziBean,0,view);
                        break;
                    case R.id.iv_multi_two:
                        showPic(tieziBean,1,view);
                        break;
                    case R.id.iv_multi_three:
                        showPic(tieziBean,2,view);
                        break;
                    case R.id.iv_one_pic:
                        showPic(tieziBean,0,view);
                        break;
                    case R.id.iv_head:
                        // Opens the author's home page with type "1", using the post's PostUserId
                        // as friendid.
                        startActivity(new Intent(getContext(),PersonHomeActivity.class).putExtra("type","1")
                                .putExtra("friendid",tieziBean.PostUserId));
                        break;
                    case R.id.iv_more:

                        if (tieziDelPopup==null){
                            tieziDelPopup=new TieziDel2Popup(getContext());

                        }
                        if (!tieziDelPopup.isShow()) {
                            new XPopup.Builder(getContext()).asCustom(tieziDelPopup).show();
                        }
                        // The delete callback captures this tap's tieziBean, so the entry removed
                        // is the one whose menu was opened.
                        tieziDelPopup.setMyClickListener(new TieziDel2Popup.MyClickListener() {
                            @Override
                            public void delete() {
                                Map<String,Object> map=new HashMap<>();
                                map.put("postid",tieziBean.Id);
                                map.put("type",1);

                                HttpUtils.ClearHistory(new SubscriberRes<Object>() {
                                    @Override
                                    public void onSuccess(Object model) {
                                        // The row is found by object, not by the captured
                                        // position, because other removals may have shifted rows
                                        // since the tap. An index of -1 means the row is already
                                        // gone and nothing is removed.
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

                        // Only the first media item is played. An empty MediaList does nothing.
                        if (tieziBean.MediaList.size()>0) {
                            startActivity(new Intent(getContext(), TxVideoPlayerActivity.class)
                                    .putExtra("videoUrl", tieziBean.MediaList.get(0).Url).putExtra("postid",tieziBean.Id));
                        }
                        break;
                    case R.id.ll_dianzan:

                        Map<String,Object> param=new HashMap<>();
                        // The flag changes in dianzan, once the server accepts. State 1 means like
                        // and 0 means unlike. Both are read back in dianzan.
                        if (tieziBean.IsPraise){
                            param.put("state",0);
                        }else {
                            param.put("state",1);
                        }
                        param.put("postid",tieziBean.Id);
                        // The position is passed on so dianzan can update and redraw this row when
                        // the response arrives.
                        dianzan(param,position);

                        break;
                    case R.id.tv_guanzhu:
                        // Follow uses the same scheme as like. State 0 (unfollow) is sent when
                        // IsFollowPost is already true, and 1 otherwise. The target is the post's
                        // author, not the post.
                        Map<String,Object> param2=new HashMap<>();
                        if (tieziBean.IsFollowPost){
                            param2.put("state",0);
                        }else {
                            param2.put("state",1);
                        }
                        param2.put("friendid",tieziBean.PostUserId);
                        guanzhu(param2,position);
                        break;
                    case R.id.tv_share:

                        // A new SharePopup is built for each share that starts while no share
                        // popup is showing. It gets the tapped post and this activity.
                        if (sharePopup == null || !sharePopup.isShow()) {
                            sharePopup = new SharePopup(getContext(),tieziBean, LishiTieziActivity.this);
                        }
                        if (!sharePopup.isShow()) {
                            new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                        }

                        break;
                    case R.id.tv_ping:
                        startActivity(new Intent(getContext(),TieziDetailActivity.class).putExtra("postid",tieziBean.Id));
                        break;
                    case R.id.tv_dashang:

                        // The tip popup returns the chosen amount as a string. PayActivity then
                        // opens with that money and the post id.
                        if (dashangPopup == null) {
                            dashangPopup = new DashangPopup(getContext());
                        }
                        if (!dashangPopup.isShow()) {
                            new XPopup.Builder(getContext()).asCustom(dashangPopup).show();
                        }
                        dashangPopup.setMyClickListener(new DashangPopup.MyClickListener() {
                            @Override
                            public void dashang(String money) {
                                startActivity(new Intent(getContext(),PayActivity.class).putExtra("money",money).putExtra("postid",tieziBean.Id));
                            }
                        });

                        break;
                }
            }
        });


    }

    /**
     * Sends a follow or unfollow request. On success it sets IsFollowPost from the state that was
     * sent, redraws the row and posts a DianzanGuanzhuBean on EventBus so other subscribers can
     * react. For example, state 1 sets IsFollowPost to true.
     */
    public void guanzhu(Map<String,Object> map, int position){
        HttpUtils.FollowUserOrNot(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object model) {
                // The state is read back from the same map that was sent. The cast unboxes the
                // Integer stored as an Object.
                if ((int)map.get("state")==0){
                    adapter.getData().get(position).IsFollowPost=false;
                }else {
                    adapter.getData().get(position).IsFollowPost=true;
                }
                adapter.notifyItemChanged(position);
                EventBus.getDefault().post(new DianzanGuanzhuBean());

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },map);
    }

    /**
     * Sends a like or unlike request and, on success, flips IsPraise and moves PraiseNums by one.
     * For example, IsPraise false with PraiseNums 5 sends state 1 and ends with true and 6. Unlike
     * guanzhu, it posts no EventBus event.
     */
    public void dianzan(Map<String,Object> map, int position){
        HttpUtils.PostPraise(new SubscriberRes<Object>() {
            @Override
            public void onSuccess(Object model) {
                if ((int)map.get("state")==0){
                    adapter.getData().get(position).IsPraise=false;
                    // PraiseNums is an Integer and is unboxed for the subtraction.
                    Integer num=adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums=num-1;
                }else {
                    adapter.getData().get(position).IsPraise=true;
                    Integer num=adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums=num+1;
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },map);
    }

    /**
     * Builds the list of image paths from every media URL in the post and opens PhotoPreview at
     * the index given in postion. The tapped view is returned as the transition anchor whatever
     * image is being shown.
     */
    public void showPic(TieziBean tieziBean,int postion,View target) {
        if (tieziBean.MediaList.size() > 0) {

            List<Object> PicList = new ArrayList<>();
            for (MediaBean mediaBean : tieziBean.MediaList) {
                PicList.add(TextUtil.getImagePath(mediaBean.Url));
            }

            PhotoPreview.with(this)
                    .indicatorType(1)
                    .sources(PicList)
                    .defaultShowPosition(postion)
                    .imageLoader((context, url, imageView) -> Glide.with(imageView.getContext())
                            .load(TextUtil.getImagePath((String) url))
                            .into(imageView))
                    .build()
                    .show(view -> target);
        }
    }
    @Override
    public LishiTieziPresenter createPresenter() {
        return new LishiTieziPresenter();
    }


}

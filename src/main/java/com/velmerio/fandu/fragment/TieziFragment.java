/*
 * Shows a refreshable list of posts of one type, topped by a header with a banner, a scrolling
 * news line and a search entry. The type comes from the arguments set in getInstance and goes into
 * a condition object before the base list setup runs. Taps on a post row open details, comments,
 * video, image preview, the author page, share and tip popups, or send follow and like requests.
 * Follow and like replies change the row's flags in place. A follow reply, and any
 * ShareSuccessBean received through EventBus, then leads to a list refresh through dianzanguanzhu
 * or updateShareNum.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.PayActivity;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.activity.SearchActivity;
import com.velmerio.fandu.activity.TieziDetailActivity;
import com.velmerio.fandu.activity.TxVideoPlayerActivity;
import com.velmerio.fandu.adapter.TieziAdapter;
import com.velmerio.fandu.base.MySwipeRefreshFragment;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.BannerBean;
import com.velmerio.fandu.bean.BannerNewsBean;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.NewsBean;
import com.velmerio.fandu.bean.ShareSuccessBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.DashangPopup;
import com.velmerio.fandu.popup.SharePopup;
import com.velmerio.fandu.presenter.TieziPresenter;
import com.velmerio.fandu.utils.BannerUtil;
import com.velmerio.fandu.utils.ClickUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.wgw.photo.preview.PhotoPreview;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TieziFragment extends MySwipeRefreshFragment<TieziPresenter, TieziAdapter, TieziBean> {

    /**
     * Condition object handed to the base class through setO. Only its type is filled in here,
     * from the fragment arguments.
     */
    AllConditionBean conditionBean = new AllConditionBean();

    /**
     * Header views are looked up in headerView inside initAllMembersView and stay null before
     * that.
     */
    Banner banner;

    View headerView;

    MarqueeView  marqueeView;
    TextView tvMarqueeView;
    TextView tv_search_content;

    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Post type read from the "type" argument.
     */
    String current_type;

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;

    @BindView(R.id.ll_loading)
    LinearLayout llLoading;


    /**
     * The type is stored under the "type" key, and initAllMembersView reads it back from
     * getArguments(). A fragment created without this factory has no arguments bundle, so that
     * read needs this method to have been used.
     */
    public static TieziFragment getInstance(String type) {
        TieziFragment tieziFragment = new TieziFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        tieziFragment.setArguments(bundle);
        return tieziFragment;
    }

    /**
     * Banners and news are requested with an empty parameter map. The header is attached to the
     * list only when this request succeeds, so row positions shift by one header only from then
     * on; that is why guanzhu and dianzan add getHeaderLayoutCount when redrawing.
     */
    public void getBannerData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.BannersAndNews(new SubscriberRes<BannerNewsBean>() {
            @Override
            public void onSuccess(BannerNewsBean bannerNewsBean) {
                adapter.addHeaderView(headerView);
                List<String> urlList = new ArrayList<>();
                // With an empty BannerList the banner is left without images.
                if (bannerNewsBean.BannerList.size() > 0) {
                    for (BannerBean item : bannerNewsBean.BannerList) {
                        urlList.add(item.Img);
                    }
                    BannerUtil.initImg(banner, urlList);

                }

                List<String> infoList = new ArrayList<>();
                String realInfo = "";
                if (bannerNewsBean.NewsList.size() > 0) {
                    // Each news title becomes one marquee entry, in list order.
                    for (NewsBean newsItem : bannerNewsBean.NewsList) {
                        infoList.add(newsItem.Title);
                        infoList.add(newsItem.Title);
                        realInfo += "   " + newsItem.Title;
                    }
                }
                marqueeView.startWithList(infoList, R.anim.anim_right_in, R.anim.anim_left_out);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                    }
                });

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, map);
    }

    /**
     * 设置文本跑马灯
     *
     * @param textView
     */
    public static void setTextMarquee(TextView textView) {
        if (null == textView) {
            return;
        }
        // A TextView scrolls as a marquee only when it is single line and selected or focused, so
        // all of these are set together; a null view is ignored.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSingleLine(true);
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the marquee view is made visible if
        // it is not already.
        if (!hidden) {
            if (marqueeView.getVisibility() != View.VISIBLE) {
                marqueeView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void addNews(List<TieziBean> list, int count_page) {
        // Only delegates to the base class; no extra handling of the page of posts.
        super.addNews(list, count_page);
    }

    @Override
    protected void initAllMembersView(View view) {
        // The type must be read and passed through setO before super.initAllMembersView, so the
        // condition is already set when the base setup runs.
        current_type = getArguments().getString("type");
        conditionBean.setType(current_type);
        setO(conditionBean);
        super.initAllMembersView(view);
        /**
         * 注册
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, hence the isRegistered
            // check. Registering lets dianzanguanzhu and updateShareNum receive events on the main
            // thread.
            EventBus.getDefault().register(this);
        }
        // Inflated without a parent; it becomes a list header only in getBannerData's success
        // callback.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_fragment_top, null);
        banner = headerView.findViewById(R.id.banner);
        marqueeView = headerView.findViewById(R.id.marqueeView);
        tvMarqueeView = headerView.findViewById(R.id.tv_marqueeView);

        tv_search_content = headerView.findViewById(R.id.tv_search_content);

        tv_search_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        // Called after the header views are found, because the callback fills banner and
        // marqueeView.
        getBannerData();


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's data list, and the post id is passed on as
                // "postid".
                TieziBean item = (TieziBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), TieziDetailActivity.class).putExtra("postid", item.Id));
            }

        });
        // Only the ids registered here reach the child click listener below.
        adapter.addChildClickViewIds(R.id.iv_one_pic, R.id.iv_multi_one, R.id.iv_multi_two, R.id.iv_multi_three, R.id.tv_guanzhu, R.id.tv_share, R.id.tv_ping, R.id.tv_dashang, R.id.ll_dianzan, R.id.fl_video,R.id.iv_more,R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                TieziBean item = (TieziBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The single picture and the first grid image open the preview at index 0 of
                    // the post's media list; the second and third grid images start at 1 and 2.
                    case R.id.iv_one_pic:
                        showPic(item, 0, view);
                        break;
                    case R.id.iv_multi_one:
                        showPic(item, 0, view);
                        break;
                    case R.id.iv_multi_two:
                        showPic(item, 1, view);
                        break;
                    case R.id.iv_multi_three:
                        showPic(item, 2, view);
                        break;
                    case R.id.fl_video:
                        // Only the first media item's url is played. With an empty MediaList the
                        // tap does nothing.
                        if (item.MediaList.size() > 0) {
                            startActivity(new Intent(getContext(), TxVideoPlayerActivity.class).putExtra("videoUrl", item.MediaList.get(0).Url).putExtra("postid", item.Id));
                        }
                        break;
                    case R.id.tv_guanzhu:
                        // The request goes out only when ClickUtil.canClick() allows it. The state
                        // is the new value: a post already followed sends 0, otherwise 1, with the
                        // poster's id as friendid.
                        if (ClickUtil.canClick()) {
                            Map<String, Object> map = new HashMap<>();
                            if (item.IsFollowPost) {
                                map.put("state", 0);
                            } else {
                                map.put("state", 1);
                            }
                            map.put("friendid", item.PostUserId);
                            guanzhu(map, position);
                        }
                        break;
                    case R.id.tv_share:
                        // A new popup for the tapped post unless one is showing. The isShow check
                        // prevents showing it twice at once.
                        if (sharePopup == null || !sharePopup.isShow()) {
                            sharePopup = new SharePopup(getContext(), item,getActivity());
                        }
                        if (!sharePopup.isShow()) {
                            new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                        }

                        break;
                    case R.id.tv_ping:
                        // Same detail screen as a row tap, with the extra "ping" flag set to true.
                        startActivity(new Intent(getContext(), TieziDetailActivity.class).putExtra("postid", item.Id).putExtra("ping",true));
                        break;
                    case R.id.tv_dashang:
                        // The tip popup is built on first use and reused afterwards.
                        if (dashangPopup == null) {
                            dashangPopup = new DashangPopup(getContext());
                        }
                        if (!dashangPopup.isShow()) {
                            new XPopup.Builder(getContext()).asCustom(dashangPopup).show();
                        }
                        // The listener is replaced on every tap, so the payment screen gets the
                        // amount chosen in the popup and the id of the post tapped last.
                        dashangPopup.setMyClickListener(new DashangPopup.MyClickListener() {
                            @Override
                            public void dashang(String money) {
                                startActivity(new Intent(getContext(), PayActivity.class).putExtra("money", money).putExtra("postid", item.Id));

                            }
                        });
                        break;
                    case R.id.ll_dianzan:
                        if (ClickUtil.canClick()) {
                            Map<String, Object> map = new HashMap<>();
                            // The flag changes in dianzan, once the server accepts. The state sent
                            // is the new value: 0 removes the like, 1 adds it.
                            if (item.IsPraise) {
                                map.put("state", 0);
                            } else {
                                map.put("state", 1);
                            }
                            map.put("postid", item.Id);
                            dianzan(map, position);
                        }
                        break;
                    case R.id.iv_head:
                        // Opens the poster's page with type "1" and the poster's id as friendid.
                        startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("type", "1").putExtra("friendid", item.PostUserId));


                        break;
                }

            }
        });
    }

    /**
     * Share popup for the tapped post. A new one replaces it unless the current one is showing.
     */
    SharePopup sharePopup;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dianzanguanzhu(DianzanGuanzhuBean data) {
        // The count is set to page times 20 before refreshing, e.g. page 3 gives 60.
        // updateShareNum does the same for share events.
        count = page * 20;
        requestDataRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShareNum(ShareSuccessBean data) {
        count = page * 20;
        requestDataRefresh();
    }

    /**
     * Sends the follow request. On success the row's IsFollowPost is set from the state that was
     * sent, the row is redrawn, and a DianzanGuanzhuBean is posted. This fragment receives that
     * event itself in dianzanguanzhu and refreshes the list. The position is the one captured at
     * tap time.
     */
    public void guanzhu(Map<String, Object> map, int position) {
        HttpUtils.FollowUserOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                // The state was stored as an Integer, so the cast unboxes the value put in at tap
                // time.
                if ((int) map.get("state") == 0) {
                    adapter.getData().get(position).IsFollowPost = false;
                } else {
                    adapter.getData().get(position).IsFollowPost = true;

                }
                // The header count skips the header row if one was added. Without it the wrong row
                // would be redrawn.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                EventBus.getDefault().post(new DianzanGuanzhuBean());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, map);
    }

    /**
     * Sends the like request and, on success, updates the row locally: with PraiseNums 5 and state
     * 1 the row becomes liked with 6, and with state 0 it becomes unliked with 4. Unlike guanzhu,
     * no event is posted, so the list is not refreshed.
     */
    public void dianzan(Map<String, Object> map, int position) {
        HttpUtils.PostPraise(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                if ((int) map.get("state") == 0) {
                    adapter.getData().get(position).IsPraise = false;
                    Integer dianzan = adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums = dianzan - 1;
                } else {
                    adapter.getData().get(position).IsPraise = true;
                    Integer dianzan = adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums = dianzan + 1;
                }
                // The header count accounts for the header row, as in guanzhu.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, map);


    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Posts are laid out as a vertical linear list.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TieziAdapter provideAdapter() {
        return new TieziAdapter();
    }

    @Override
    public TieziPresenter createPresenter() {
        return new TieziPresenter();
    }


    /**
     * Built on the first tip tap and kept for later taps.
     */
    DashangPopup dashangPopup;

    /**
     * All of the post's media urls go through TextUtil.getImagePath into the preview, which opens
     * at the given index. Every index maps back to the tapped view for the show call. An empty
     * MediaList shows nothing.
     */
    public void showPic(TieziBean item, int position, View view) {
        if (item.MediaList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (MediaBean mediaItem : item.MediaList) {
                list.add(TextUtil.getImagePath(mediaItem.Url));
            }

            PhotoPreview.with(getActivity())//传入Activity对象
                    .indicatorType(1)//指示器样式
                    .sources(list)//设置图片url集合
                    .defaultShowPosition(position)//默认显示第几张图片
                    .imageLoader((context, path, imageView) -> {
                        // Each preview image is loaded with Glide into the preview's own
                        // ImageView.
                        Glide.with(imageView.getContext()).load(TextUtil.getImagePath((String) path)).into(imageView);

                    })
                    .build().show(index -> view);//显示图片
        }
    }

    @Override
    protected int provideContentViewId() {
        // Layout holding the refresh layout, the loading and no-network views, and the list.
        return R.layout.ui_fragment_smart_common_tiezi;
    }

    @Override
    protected String provideTitle() {
        // No title for this fragment.
        return null;
    }
}

/*
 * Shows one family's page: a header with its avatar, name, managers, follow and post counts, rules
 * and up to two pinned posts, above a refreshable post list that four tabs filter by a type code.
 * The id from the "familyid" intent extra goes into every request. initAllMembersView wires all
 * views and fires getFamilyInfo and getMakePostConfig, whose success callbacks fill the header and
 * an app-wide setting. Row taps go through one child-click switch; follow and praise results patch
 * the tapped row in place, while a family follow change re-fetches the whole header. A
 * ShareSuccessBean posted on EventBus triggers a list refresh.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FamilyTieziAdapter;
import com.velmerio.fandu.adapter.TopPostAdapter;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.FamilyDetailBean;
import com.velmerio.fandu.bean.FatieLimitBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.ShareSuccessBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.ToppostBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.DashangPopup;
import com.velmerio.fandu.popup.FabuPopup;
import com.velmerio.fandu.popup.FamilyTieziGunaliPopup;
import com.velmerio.fandu.popup.SharePopup;
import com.velmerio.fandu.popup.ShenqingtijiaoPopup;
import com.velmerio.fandu.presenter.FamilyTieziPresenter;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wgw.photo.preview.PhotoPreview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends MySwipeRefreshActivity typed with the presenter, the row adapter and the row bean;
 * adapter, page, count and requestDataRefresh used below are inherited from it, and the provide*
 * methods override hooks it declares.
 */
public class FamilyDetailActivity extends MySwipeRefreshActivity<FamilyTieziPresenter, FamilyTieziAdapter, TieziBean> {


    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * The follow button in the activity layout; the header has its own tv_guanzhu, and
     * getFamilyInfo styles both the same way.
     */
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    /**
     * Created on the first tap of tv_fabu and then reused, so only one instance exists per
     * activity.
     */
    FabuPopup fabuPopup;

    ImmersionBar immersionBar;

    /**
     * Inflated in initAllMembersView and added to the adapter as a header, so it takes adapter
     * position 0 and each post row sits at its data index plus one.
     */
    View headerView;
    ImageView iv_head;
    LinearLayout ll_zugui;
    /**
     * Views inside headerView, looked up once with findViewById; the last four are the filter
     * tabs.
     */
    TextView tv_tieba_name, tv_persons, tv_guanzhu,
            tv_guanzhu_num, tv_tiezi_num, tv_shenqingzuzhang,
            tv_content, tv_remen, tv_zuixin, tv_shipin, tv_jinghua;
    /**
     * Lists the pinned posts inside the header; getFamilyInfo gives it at most two items.
     */
    TopPostAdapter topPostAdapter;
    RecyclerView recycle_view_zhiding;

    /**
     * Created lazily by showDialog; null until the first tab tap.
     */
    SimpleLoadingDialog loadingDialog;

    /**
     * Builds the dialog on first use and shows it; any exception from creating or showing it is
     * swallowed, so a failure only means no spinner appears.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst("正在加载...");
        } catch (Exception e) {

        }

    }

    /**
     * If showDialog never ran, loadingDialog is null and the resulting NullPointerException is
     * caught, so the call does nothing.
     */
    @Override
    public void hiddenDialog() {
        try {
            loadingDialog.cancel();
        } catch (Exception e) {

        }

    }

    @Override
    public FamilyTieziPresenter createPresenter() {
        return new FamilyTieziPresenter();
    }

    /**
     * Query condition for the post list: familyid is fixed from the intent, and type starts at "1"
     * and is set to "0" to "3" by the four tabs.
     */
    AllConditionBean allConditionBean = new AllConditionBean();
    /**
     * familyDetailBean holds the last successful header response and is null until the first one
     * arrives; familyInfo is never assigned in this class.
     */
    FamilyDetailBean familyDetailBean, familyInfo;

    /**
     * Read once from the intent; if the extra is missing it stays null and is sent as-is in every
     * request map.
     */
    String familyid;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_family_detail;
    }

    @Override
    protected void initAllMembersView() {
        familyid = getIntent().getStringExtra("familyid");
        allConditionBean.setFamilyid(familyid);
        // Type "1" matches tv_zuixin being drawn as the selected tab further down, so the two must
        // change together.
        allConditionBean.setType("1");
        // The condition is filled in and handed to setO before super.initAllMembersView runs, so
        // it already carries familyid and type when the base setup runs.
        setO(allConditionBean);
        super.initAllMembersView();
        // Runs in parallel with getFamilyInfo; neither waits for the other.
        getMakePostConfig();

        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated init from crashing; registration is what lets updateShareNum receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().init();
        // Adds a top margin equal to the status bar height so the header row is not drawn under
        // the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);


        // Inflated with a null parent, so the layout params of its root are not applied until the
        // adapter attaches it as a header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_activity_home_jiazuxiangqing_top, null);
        iv_head = headerView.findViewById(R.id.iv_head);
        tv_tieba_name = headerView.findViewById(R.id.tv_tieba_name);
        tv_persons = headerView.findViewById(R.id.tv_persons);
        tv_guanzhu = headerView.findViewById(R.id.tv_guanzhu);
        tv_guanzhu_num = headerView.findViewById(R.id.tv_guanzhu_num);
        tv_tiezi_num = headerView.findViewById(R.id.tv_tiezi_num);
        tv_shenqingzuzhang = headerView.findViewById(R.id.tv_shenqingzuzhang);
        tv_content = headerView.findViewById(R.id.tv_content);
        recycle_view_zhiding = headerView.findViewById(R.id.recycle_view_zhiding);

        ll_zugui = headerView.findViewById(R.id.ll_zugui);
        // Tapping the rules row and iv_more both open FamilyInfoActivity with the same familyid.
        ll_zugui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FamilyInfoActivity.class)
                        .putExtra("familyid", familyid));
            }
        });
        tv_persons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current familyDetailBean, which is null until getFamilyInfo first
                // succeeds.
                startActivity(new Intent(getContext(), ZuzhangListActivity.class)
                        .putExtra("familyDetailBean", familyDetailBean));
            }
        });
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the field, so the state comes from the last successful getFamilyInfo.
                // familyDetailBean stays null until the first one succeeds, and the tap does
                // nothing until then.
                if (familyDetailBean == null) {
                    return;
                }
                // IsFollow true sends "0" and false sends "1"; guanzhu(String) re-fetches the
                // header on success, so the label flips only after the server answers.
                if (familyDetailBean.IsFollow) {
                    guanzhu("0");
                } else {
                    guanzhu("1");
                }
            }
        });

        tv_remen = headerView.findViewById(R.id.tv_remen);
        tv_zuixin = headerView.findViewById(R.id.tv_zuixin);
        tv_shipin = headerView.findViewById(R.id.tv_shipin);
        tv_jinghua = headerView.findViewById(R.id.tv_jinghua);


        // From here the header occupies adapter position 0, which is why guanzhu and dianzan
        // notify position + 1.
        adapter.addHeaderView(headerView);
        // Initial tab look: the selected tab is 18sp and fake-bold, the others 14sp and plain,
        // matching type "1".
        tv_remen.setTextSize(14);
        tv_zuixin.setTextSize(18);
        tv_shipin.setTextSize(14);
        tv_jinghua.setTextSize(14);
        tv_remen.getPaint().setFakeBoldText(false);
        tv_zuixin.getPaint().setFakeBoldText(true);

        tv_shipin.getPaint().setFakeBoldText(false);
        tv_jinghua.getPaint().setFakeBoldText(false);

        // Each tab handler follows one pattern: show the spinner, make its own label 18sp bold and
        // the other three 14sp plain, set its type code and refresh; addNews hides the spinner
        // once rows arrive.
        tv_remen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                tv_remen.setTextSize(18);
                tv_zuixin.setTextSize(14);
                tv_shipin.setTextSize(14);
                tv_jinghua.setTextSize(14);
                tv_remen.getPaint().setFakeBoldText(true);
                tv_zuixin.getPaint().setFakeBoldText(false);
                tv_shipin.getPaint().setFakeBoldText(false);
                tv_jinghua.getPaint().setFakeBoldText(false);
                // tv_remen selects type "0"; tv_zuixin uses "1", tv_shipin "2" and tv_jinghua "3".
                allConditionBean.setType("0");
                requestDataRefresh();
            }
        });
        tv_zuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                tv_remen.setTextSize(14);
                tv_zuixin.setTextSize(18);
                tv_shipin.setTextSize(14);
                tv_jinghua.setTextSize(14);
                tv_remen.getPaint().setFakeBoldText(false);
                tv_zuixin.getPaint().setFakeBoldText(true);

                tv_shipin.getPaint().setFakeBoldText(false);
                tv_jinghua.getPaint().setFakeBoldText(false);
                allConditionBean.setType("1");
                requestDataRefresh();
            }
        });
        tv_shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                tv_remen.setTextSize(14);
                tv_zuixin.setTextSize(14);
                tv_shipin.setTextSize(18);
                tv_jinghua.setTextSize(14);
                tv_remen.getPaint().setFakeBoldText(false);
                tv_zuixin.getPaint().setFakeBoldText(false);
                tv_shipin.getPaint().setFakeBoldText(true);
                tv_jinghua.getPaint().setFakeBoldText(false);
                allConditionBean.setType("2");
                requestDataRefresh();
            }
        });
        tv_jinghua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                tv_remen.setTextSize(14);
                tv_zuixin.setTextSize(14);
                tv_shipin.setTextSize(14);
                tv_jinghua.setTextSize(18);
                tv_remen.getPaint().setFakeBoldText(false);
                tv_zuixin.getPaint().setFakeBoldText(false);
                tv_shipin.getPaint().setFakeBoldText(false);
                tv_jinghua.getPaint().setFakeBoldText(true);
                allConditionBean.setType("3");
                requestDataRefresh();
            }
        });

        topPostAdapter = new TopPostAdapter();
        recycle_view_zhiding.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle_view_zhiding.setAdapter(topPostAdapter);
        topPostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This adapter has no header, so position indexes its data directly.
                ToppostBean family = topPostAdapter.getData().get(position);

                startActivity(new Intent(getContext(), TieziDetailActivity.class)
                        .putExtra("postid", family.PostId));
            }
        });
        // Called only after every header view is looked up, because the success callback writes
        // into them.
        getFamilyInfo();

        tv_shenqingzuzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shown right away on tap, before the request is answered; onSuccess
                // shows it again only if it was closed meanwhile. A request with the fixed content
                // text is sent on every tap, even when the popup is already open.
                if (shenqingtijiaoPopup == null) {
                    shenqingtijiaoPopup = new ShenqingtijiaoPopup(getContext());
                }
                if (!shenqingtijiaoPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(shenqingtijiaoPopup)
                            .show();
                }
                Map<String, Object> map = new HashMap<>();
                map.put("familyid", familyid);
                map.put("content", "申请成为家族族长");

                HttpUtils.ApplyFamilyManager(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object response) {
                        if (shenqingtijiaoPopup == null) {
                            shenqingtijiaoPopup = new ShenqingtijiaoPopup(getContext());
                        }
                        if (!shenqingtijiaoPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(shenqingtijiaoPopup)
                                    .show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, map);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position these listeners pass indexes getData(), which holds the post rows
                // only; the header is not part of it.
                TieziBean family = (TieziBean) adapter.getData().get(position);

                startActivity(new Intent(getContext(), TieziDetailActivity.class)
                        .putExtra("postid", family.Id));

            }
        });
        // Only views listed here report to the child-click listener; a new clickable id in the row
        // layout must be added both here and to the switch.
        adapter.addChildClickViewIds(R.id.iv_one_pic, R.id.iv_multi_one, R.id.iv_multi_two, R.id.iv_multi_three,
                R.id.tv_guanzhu, R.id.tv_share, R.id.tv_ping, R.id.tv_dashang, R.id.ll_dianzan,
                R.id.fl_video, R.id.iv_more, R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured per tap, so popup listeners set below act on the row that was tapped.
                TieziBean tieziBean = (TieziBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The single picture and the first of the multi pictures both open the preview
                    // at index 0; the second and third open at 1 and 2.
                    case R.id.iv_one_pic:
                        showPic(tieziBean, 0, view);
                        break;
                    case R.id.iv_multi_one:
                        showPic(tieziBean, 0, view);
                        break;
                    case R.id.iv_multi_two:
                        showPic(tieziBean, 1, view);
                        break;
                    case R.id.iv_multi_three:
                        showPic(tieziBean, 2, view);
                        break;
                    case R.id.fl_video:
                        // Only the first media item's Url is played; an empty MediaList makes the
                        // tap do nothing.
                        if (tieziBean.MediaList.size() > 0) {
                            startActivity(new Intent(getContext(), TxVideoPlayerActivity.class)
                                    .putExtra("videoUrl", tieziBean.MediaList.get(0).Url)
                                    .putExtra("postid", tieziBean.Id));

                        }
                        break;
                    case R.id.iv_more:
                        // The popup is reused, but its listener is replaced on every tap so the
                        // actions target the latest tapped row.
                        if (familyTieziGunaliPopup == null) {
                            familyTieziGunaliPopup = new FamilyTieziGunaliPopup(getContext());
                        }
                        if (!familyTieziGunaliPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(familyTieziGunaliPopup)
                                    .show();
                        }
                        familyTieziGunaliPopup.setMyClickListener(new FamilyTieziGunaliPopup.MyClickListener() {
                            @Override
                            public void click(int value) {
                                // Value 1 deletes the post and refreshes the list, 2 opens
                                // FengjinReasonActivity, 3 pins the post and 4 marks it with
                                // SetPostEssence; any other value is ignored.
                                switch (value) {
                                    case 1:
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("postid", tieziBean.Id);

                                        HttpUtils.PostDel(new SubscriberRes() {
                                            @Override
                                            public void onSuccess(Object response) {
                                                ToolsUtils.showSuccess("已删除");
                                                // A full refresh drops the deleted row, since the
                                                // adapter data is not edited locally.
                                                requestDataRefresh();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, map);
                                        break;
                                    case 2:
                                        // Sends the post's family id, the poster's user id and
                                        // nickname, all taken from the captured row.
                                        startActivity(new Intent(getContext(), FengjinReasonActivity.class)
                                                .putExtra("familyid", tieziBean.FamilyId)
                                                .putExtra("banuserid", tieziBean.PostUserId)
                                                .putExtra("nickname", tieziBean.PostNickName)
                                        );
                                        break;
                                    case 3:
                                        map = new HashMap<>();
                                        map.put("postid", tieziBean.Id);

                                        // No refresh follows, so the pinned list in the header
                                        // keeps its old content until getFamilyInfo runs again.
                                        HttpUtils.SetPostTop(new SubscriberRes() {
                                            @Override
                                            public void onSuccess(Object response) {
                                                ToolsUtils.showSuccess("已置顶");
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, map);
                                        break;
                                    case 4:
                                        map = new HashMap<>();
                                        map.put("postid", tieziBean.Id);

                                        HttpUtils.SetPostEssence(new SubscriberRes() {
                                            @Override
                                            public void onSuccess(Object response) {
                                                ToolsUtils.showSuccess("操作成功");
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, map);
                                        break;
                                }
                            }
                        });
                        break;
                    case R.id.iv_head:
                        // Opens the poster's home page with type "1" and the poster's user id.
                        startActivity(new Intent(getContext(), PersonHomeActivity.class)
                                .putExtra("type", "1")
                                .putExtra("friendid", tieziBean.PostUserId));
                        break;
                    case R.id.tv_guanzhu:
                        // state is stored as an Integer 0 or 1, which guanzhu(Map, int) casts back
                        // to Integer on success.
                        Map<String, Object> map = new HashMap<>();
                        if (tieziBean.IsFollowPost) {
                            map.put("state", 0);
                        } else {
                            map.put("state", 1);
                        }
                        map.put("friendid", tieziBean.PostUserId);
                        guanzhu(map, position);
                        break;
                    case R.id.tv_share:
                        // A new popup is built whenever none exists or the old one is closed, so
                        // each share carries the tapped row's bean; a popup that is still open is
                        // left alone.
                        if (sharePopup == null || !sharePopup.isShow()) {
                            sharePopup = new SharePopup(getContext(), tieziBean, FamilyDetailActivity.this);
                        }
                        if (!sharePopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(sharePopup)
                                    .show();
                        }
                        break;
                    case R.id.tv_ping:
                        startActivity(new Intent(getContext(), TieziDetailActivity.class)
                                .putExtra("postid", tieziBean.Id));
                        break;
                    case R.id.tv_dashang:
                        // Reused like the moderation popup; its listener is replaced each tap so
                        // the payment goes to the latest tapped post.
                        if (dashangPopup == null) {
                            dashangPopup = new DashangPopup(getContext());
                        }
                        if (!dashangPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(dashangPopup)
                                    .show();
                        }
                        dashangPopup.setMyClickListener(new DashangPopup.MyClickListener() {
                            @Override
                            public void dashang(String moneynum) {
                                // The amount string from the popup is passed unchanged to
                                // PayActivity together with the post id.
                                startActivity(new Intent(getContext(), PayActivity.class)
                                        .putExtra("money", moneynum)
                                        .putExtra("postid", tieziBean.Id));
                            }
                        });

                        break;
                    case R.id.ll_dianzan:
                        map = new HashMap<>();
                        // IsPraise and PraiseNums change on the row only in the success callback.
                        if (tieziBean.IsPraise) {
                            map.put("state", 0);
                        } else {
                            map.put("state", 1);
                        }
                        map.put("postid", tieziBean.Id);
                        dianzan(map, position);
                        break;
                }
            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShareNum(ShareSuccessBean shareSuccessBean) {
        // Sets the inherited count to page times 20 before refreshing, e.g. page 3 gives 60.
        count = page * 20;
        requestDataRefresh();
    }

    @Override
    public void addNews(List<TieziBean> data, int count) {
        // The base class adds the rows first; the spinner opened by a tab tap is then hidden, but
        // only if it was ever created.
        super.addNews(data, count);
        try {
            if (loadingDialog != null) {
                hiddenDialog();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Overload for following a post's author, distinct from guanzhu(String), which follows the
     * family; map must hold state as an Integer and friendid.
     */
    public void guanzhu(Map<String, Object> map, int position) {
        HttpUtils.FollowUserOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object response) {
                // Only state 0 clears IsFollowPost; any other value sets it.
                if ((Integer) map.get("state") == 0) {
                    adapter.getData().get(position).IsFollowPost = false;
                } else {
                    adapter.getData().get(position).IsFollowPost = true;
                }
                // Plus one skips the header view at adapter position 0.
                adapter.notifyItemChanged(position + 1);
                // Announces the change on EventBus as a DianzanGuanzhuBean for any other
                // subscriber; only the tapped row is updated here.
                EventBus.getDefault().post(new DianzanGuanzhuBean());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Sends the praise state and post id; on success it flips IsPraise and moves PraiseNums by one
     * on the tapped row, then redraws it at position + 1.
     */
    public void dianzan(Map<String, Object> map, int position) {
        HttpUtils.PostPraise(new SubscriberRes() {
            @Override
            public void onSuccess(Object response) {
                if ((Integer) map.get("state") == 0) {
                    adapter.getData().get(position).IsPraise = false;
                    // PraiseNums is unboxed before the arithmetic, e.g. 5 becomes 4 when state is
                    // 0 and 6 otherwise.
                    Integer praiseNums = adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums = praiseNums - 1;
                } else {
                    adapter.getData().get(position).IsPraise = true;
                    Integer praiseNums = adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums = praiseNums + 1;
                }
                adapter.notifyItemChanged(position + 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Opens a full-screen preview of every media item of the post, starting at currentItem; a post
     * with an empty MediaList shows nothing.
     */
    public void showPic(TieziBean tieziBean, int currentItem, View view) {
        if (tieziBean.MediaList.size() > 0) {
            List<String> urls = new ArrayList<>();
            for (MediaBean mediaBean : tieziBean.MediaList) {
                // Each stored Url is converted through TextUtil.getImagePath before being listed
                // as a preview source.
                urls.add(TextUtil.getImagePath(mediaBean.Url));
            }
            PhotoPreview.with(this)
                    .indicatorType(1) //指示器样式
                    .sources(urls)
                    .defaultShowPosition(currentItem) //默认放大到第几个
                    .imageLoader((context, imageUrl, imageView) -> {//图片加载回调
                        // Glide loads each page into the preview's own ImageView.
                        Glide.with(imageView.getContext())
                                .load(TextUtil.getImagePath((String) imageUrl))
                                .into(imageView);
                    }).build().show(fromImg -> {
                // The tapped view is returned as the source view for every image index.
                return view;
            });
        }

    }

    /**
     * Created on the first apply tap or success callback and then reused.
     */
    ShenqingtijiaoPopup shenqingtijiaoPopup;

    /**
     * Loads the family's header data by familyid and, on success, stores it, fills the header and
     * title-bar follow button, and shows the apply button only when ManagerType is 0.
     */
    public void getFamilyInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("familyid", familyid);
        HttpUtils.FamilyDetail(new SubscriberRes<FamilyDetailBean>() {
            @Override
            public void onSuccess(FamilyDetailBean response) {
                // Stored first, because the header follow listener, tv_persons and the post menu
                // read this field later.
                familyDetailBean = response;
                TextUtil.getImagePath(getContext(), response.FamilyHead, iv_head, 1, true);
                TextUtil.setText(tv_tieba_name, response.FamilyName);
                // One manager shows that nickname; two or more show the first two joined by a
                // comma plus the total, e.g. three managers give the first two names and 3; an
                // empty list leaves the label unchanged.
                if (response.FamilyManagerList.size() == 1) {
                    TextUtil.setText(tv_persons, response.FamilyManagerList.get(0).NickName);
                } else if (response.FamilyManagerList.size() >= 2) {
                    TextUtil.setText(tv_persons, response.FamilyManagerList.get(0).NickName + "," + response.FamilyManagerList.get(1).NickName + "等" + response.FamilyManagerList.size() + "人");
                }
                // The counts are appended to fixed prefixes as returned.
                tv_guanzhu_num.setText("关注 " + familyDetailBean.FollowNums);
                tv_tiezi_num.setText("帖子 " + familyDetailBean.PostNums);
                TextUtil.setText(tv_content, response.FamilyRules);


                // Only the first two pinned posts are kept, e.g. five become two; a list of two or
                // fewer is shown as is.
                if (response.TopPostList.size() > 2) {
                    List<ToppostBean> postBeans = new ArrayList<>();
                    postBeans.add(response.TopPostList.get(0));
                    postBeans.add(response.TopPostList.get(1));
                    topPostAdapter.setNewInstance(postBeans);
                } else {
                    topPostAdapter.setNewInstance(response.TopPostList);
                }
                topPostAdapter.notifyDataSetChanged();

                // Both follow buttons get the same text, background and color from IsFollow, so
                // they always match after a load.
                if (response.IsFollow) {
                    tvGuanzhu.setText("已关注");
                    tvGuanzhu.setBackgroundResource(R.drawable.radius_solid_yiguanzhu30);
                    tvGuanzhu.setTextColor(Color.parseColor("#FF8838"));
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setBackgroundResource(R.drawable.radius_solid_yiguanzhu30);
                    tv_guanzhu.setTextColor(Color.parseColor("#FF8838"));
                } else {
                    tvGuanzhu.setText("+关注");
                    tvGuanzhu.setBackgroundResource(R.drawable.radius_solid_white30);
                    tvGuanzhu.setTextColor(Color.parseColor("#FFA141"));
                    tv_guanzhu.setText("+关注");
                    tv_guanzhu.setBackgroundResource(R.drawable.radius_solid_white30);
                    tv_guanzhu.setTextColor(Color.parseColor("#FFA141"));
                }
                // Set again on each success and reads the captured response, so its choice follows
                // the response from the latest load.
                tvGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (response.IsFollow) {
                            guanzhu("0");
                        } else {
                            guanzhu("1");
                        }
                    }
                });
                // ManagerType 0 shows the apply button; any other value hides it.
                if (response.ManagerType == 0) {
                    tv_shenqingzuzhang.setVisibility(View.VISIBLE);
                } else {
                    tv_shenqingzuzhang.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Follows or unfollows the family; state is the String "0" or "1", not the Integer used by the
     * row overload.
     */
    public void guanzhu(String state) {

        Map<String, Object> map = new HashMap<>();

        map.put("familyid", familyid);
        map.put("state", state);

        HttpUtils.FollowFamilyOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object response) {
                // Only "0" gives the unfollow toast; any other state gives the follow toast.
                if ("0".equals(state)) {
                    ToolsUtils.showSuccess("已取消关注");
                } else {
                    ToolsUtils.showSuccess("关注成功");
                }

                // The header is re-fetched instead of flipping IsFollow locally, so both buttons
                // and the counts come from the server.
                getFamilyInfo();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // The post list scrolls vertically with one row per post.
        return new LinearLayoutManager(getContext());
    }


    @Override
    protected FamilyTieziAdapter provideAdapter() {
        return new FamilyTieziAdapter();
    }

    @Override
    protected String provideTitle() {
        // Both return null, so the base class gets no title text and no button text from here.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate has run, wiring the @BindView fields and the @OnClick handler
        // below.
        ButterKnife.bind(this);
    }

    /**
     * Handles the back arrow, the more icon and the post button from the activity layout.
     */
    @OnClick({R.id.iv_fanhui, R.id.iv_more, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                // finishActivity is inherited; it is used instead of calling finish directly.
                finishActivity();
                break;
            case R.id.iv_more:
                startActivity(new Intent(getContext(), FamilyInfoActivity.class)
                        .putExtra("familyid", familyid));
                break;
            case R.id.tv_fabu:

                // The popup is reused and its listener replaced on each tap; the listener is set
                // after show.
                if (fabuPopup == null) {
                    fabuPopup = new FabuPopup(getContext());
                }
                if (!fabuPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(fabuPopup)
                            .show();
                }
                fabuPopup.setMyClickListener(new FabuPopup.MyClickListener() {
                    @Override
                    public void click(int type) {
                        // Types -1 to 4 each open TieziPostActivity with the same type and the
                        // family id and name read from familyDetailBean at the moment of choosing;
                        // any other type is ignored.
                        switch (type) {
                            case -1:
                                startActivity(new Intent(getContext(), TieziPostActivity.class)
                                        .putExtra("type", -1)
                                        .putExtra("familyid", familyDetailBean.FamilyId)
                                        .putExtra("familyname", familyDetailBean.FamilyName));
                                break;
                            case 0:
                                startActivity(new Intent(getContext(), TieziPostActivity.class)
                                        .putExtra("type", 0)
                                        .putExtra("familyid", familyDetailBean.FamilyId)
                                        .putExtra("familyname", familyDetailBean.FamilyName));
                                break;
                            case 1:
                                startActivity(new Intent(getContext(), TieziPostActivity.class)
                                        .putExtra("type", 1)
                                        .putExtra("familyid", familyDetailBean.FamilyId)
                                        .putExtra("familyname", familyDetailBean.FamilyName));
                                break;
                            case 2:
                                startActivity(new Intent(getContext(), TieziPostActivity.class)
                                        .putExtra("type", 2)
                                        .putExtra("familyid", familyDetailBean.FamilyId)
                                        .putExtra("familyname", familyDetailBean.FamilyName));
                                break;
                            case 3:
                                startActivity(new Intent(getContext(), TieziPostActivity.class)
                                        .putExtra("type", 3)
                                        .putExtra("familyid", familyDetailBean.FamilyId)
                                        .putExtra("familyname", familyDetailBean.FamilyName));
                                break;
                            case 4:
                                startActivity(new Intent(getContext(), TieziPostActivity.class)
                                        .putExtra("type", 4)
                                        .putExtra("familyid", familyDetailBean.FamilyId)
                                        .putExtra("familyname", familyDetailBean.FamilyName));
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fetches the post limits with an empty parameter map.
     */
    public void getMakePostConfig() {

        HashMap<String, Object> map = new HashMap<>();

        HttpUtils.MakePostConfig(new SubscriberRes<FatieLimitBean>() {
            @Override
            public void onSuccess(FatieLimitBean response) {
                // Stores the result on the object returned by BaseApp.getmUtil(), outside this
                // activity, rather than in a field here.
                BaseApp.getmUtil().setFatiexianzhi(response);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Each popup is created once on its first use and then reused for later taps.
     */
    SharePopup sharePopup;
    DashangPopup dashangPopup;
    FamilyTieziGunaliPopup familyTieziGunaliPopup;
}

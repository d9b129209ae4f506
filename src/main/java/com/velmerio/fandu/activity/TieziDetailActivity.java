/*
 * Shows one post with its comments. initAllMembersView reads the post id from the intent, asks
 * TieziCommentPresenter for the post, wires the header and bottom-bar handlers, and attaches the
 * inflated header to the comment adapter. The post arrives in model(), which stores it in the
 * shared data field and redraws the header; pages of comments arrive through addNews from the base
 * list class. Each follow, like, collect, vote, comment, reply, moderation or delete action sends
 * a parameter map through HttpUtils and changes the UI or reloads only after the server answers.
 * Comment images are picked with PictureSelector and uploaded to OSS, which first needs
 * refreshToken to store credentials; uploaded keys, keyboard and reply events, and share results
 * travel over EventBus.
 */
package com.velmerio.fandu.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.TieziCommentAdapter;
import com.velmerio.fandu.adapter.TieziPic2Adapter;
import com.velmerio.fandu.adapter.TieziPicAdapter;
import com.velmerio.fandu.adapter.TieziToupiao1Adapter;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.bean.CommentBean;
import com.velmerio.fandu.bean.CommentResBean;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.OptionBean;
import com.velmerio.fandu.bean.PingPicBean;
import com.velmerio.fandu.bean.PopupHuifuBean;
import com.velmerio.fandu.bean.ShareSuccessBean;
import com.velmerio.fandu.bean.ShowKeyboardBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.DashangPopup;
import com.velmerio.fandu.popup.FatieguanliPopup;
import com.velmerio.fandu.popup.LaheiPopup;
import com.velmerio.fandu.popup.PinglunGuanliPopup;
import com.velmerio.fandu.popup.PinglunPopup;
import com.velmerio.fandu.popup.SharePopup;
import com.velmerio.fandu.popup.TieziDelPopup;
import com.velmerio.fandu.popup.TieziPinglunGunaliPopup;
import com.velmerio.fandu.presenter.TieziCommentPresenter;
import com.velmerio.fandu.utils.DateUtil;
import com.velmerio.fandu.utils.DensityTool;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.VoicePlayer;
import com.velmerio.fandu.utils.VoicePlayingBgUtil;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
import com.velmerio.fandu.view.EntityArrayView;
import com.velmerio.fandu.widget.CircleImageView;
import com.velmerio.fandu.widget.CustomRoundAngleImageView;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wgw.photo.preview.PhotoPreview;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  帖子详情页
 */
public class TieziDetailActivity extends MySwipeRefreshActivity<TieziCommentPresenter, TieziCommentAdapter, CommentBean> implements EntityArrayView<CommentBean, TieziDetailBean> {
    /**
     * Post id from the "postid" intent extra. Most requests on this page are keyed by it; the
     * share bean, the payment screen and TieziDelPopup deletes use data.PostId instead.
     */
    String postid;
    /**
     * Footer placed under the header only when the first page of comments comes back empty;
     * addNews adds and removes it.
     */
    View emptyView;

    /**
     * The views from here down to tv_time0 live in headerView, not in the activity layout.
     * initAllMembersView looks them up by hand because ButterKnife.bind(this) only reaches the
     * activity's own content views.
     */
    TextView tvContent,tvTieziTitle;
    RecyclerView recycleViewPic1;
    CustomRoundAngleImageView ivOnePic;
    LinearLayout llOnePic;
    CustomRoundAngleImageView ivOneVideo;
    LinearLayout llVideo;
    /**
     * tvRecord and tv_record are both looked up with R.id.tv_record in the header, so they are the
     * same view. tv_record is the one handed to the playback animation helper.
     */
    ImageView tvRecord,ivRecordClose;
    LinearLayout llRecord;
    ImageView tv_record;
    TextView tvTitle,tvDesc;
    RecyclerView recycleViewXuanxiang;
    LinearLayout llToupiao;
    TextView tvShare,tvPing,tvTime,tvDashang,tvDianzan,tvView,tv_confirm_toupiao,tv_time0;
    ImageView ivDianzan;
    LinearLayout llPing,llDashang,llShare,llDianzan;

    /**
     * Inflated with no parent and set as the adapter header, so it takes adapter position 0 and
     * the comments start at position 1.
     */
    View headerView;
    TextView tv_guanzhu;
    /**
     * Popups kept in fields are built once and reused, with their listeners set again on every
     * tap. The exception is tieziPinglunGunaliPopup, which is rebuilt for each tapped comment so
     * that it carries that comment.
     */
    TieziPinglunGunaliPopup tieziPinglunGunaliPopup;
    FatieguanliPopup fatieguanliPopup;
    TieziDelPopup tieziDelPopup;
    LaheiPopup laheiPopup;

    DashangPopup dashangPopup;
    /**
     * When the "ping" extra is true, the comment popup opens as soon as initAllMembersView has
     * wired the handlers.
     */
    boolean ping;
    CircleImageView iv_head;
    ImageView iv_vip,iv_sex,iv_level,iv_daren;
    TextView tv_nickname;
    TieziPic2Adapter tieziPic2Adapter;
    TieziPicAdapter tieziPicAdapter;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * playBgUtil is recreated on each tap of the audio row. voicePlayer is created on the first
     * tap, reused after that, and paused in onDestroy.
     */
    VoicePlayingBgUtil playBgUtil;
    VoicePlayer voicePlayer;

    SharePopup sharePopup;
    TieziToupiao1Adapter tieziToupiaoAdapter;

    PinglunGuanliPopup pinglunGuanliPopup;
    PinglunPopup pinglunPopup;
    /**
     * Set to true by the reply listener before the popup opens. It is cleared again in the
     * onSuccess or onNext paths after a comment or reply is sent.
     */
    boolean isHuifu = false;
    /**
     * The comment being replied to. The reply send callback reads this field when it fires, not
     * when the popup opened, so a later reply tap changes the target of a pending send.
     */
    CommentBean commentOneBean;
    /**
     * ButterKnife fields belong to the activity layout. tvGuanzhu, ivHead, tvNickname and ivVip
     * share ids with header views, but they are separate views in the top bar.
     */
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_tieba_num)
    TextView tvTiebaNum;
    @BindView(R.id.tv_tieba_guanzhu)
    TextView tvTiebaGuanzhu;
    @BindView(R.id.iv_head_family)
    CircleImageView ivHeadFamily;
    @BindView(R.id.ll_jiazu)
    LinearLayout llJiazu;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_pinglun)
    ImageView tvPinglun;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Stays null until refreshToken succeeds. uploadPictoAlioss takes null to mean uploads are not
     * ready yet.
     */
    AliyunOSSUtils aliyunOSSUtils;

    @Override
    public TieziCommentPresenter createPresenter() {
        return new TieziCommentPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TieziCommentAdapter provideAdapter() {
        // The adapter gets this activity through both the constructor and setActivity before the
        // base class installs it.
        TieziCommentAdapter adapter = new TieziCommentAdapter(TieziDetailActivity.this);
        adapter.setActivity(this);
        return adapter;
    }

    /**
     * Neither button text nor title text is supplied to the base class; both return null.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tiezi_xiangqing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate, so the annotated views can be used only from that
        // point on.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        // The post id is read and handed to setO before the base class initialises its own views.
        postid = getIntent().getStringExtra("postid");
        setO(postid);
        super.initAllMembersView();
        ping = getIntent().getBooleanExtra("ping", false);

        // Fetches upload credentials right at the start, so a picture attached later can be
        // uploaded without waiting.
        refreshToken();

        // Both layouts are inflated with no parent. headerView is attached to the adapter further
        // down; emptyView is attached only when addNews sees an empty first page.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.ui_empty_pinglun, null);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_activity_tiezi_xiangqing_top, null);
        // Requests the post; the answer arrives in model(). The click handlers wired below read
        // data, so they depend on model() having run before any tap.
        presenter.getData(postid);
        // The guard keeps a second call from registering again, which EventBus refuses with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvContent = headerView.findViewById(R.id.tv_content);
        tvTieziTitle = headerView.findViewById(R.id.tv_tiezi_title);
        recycleViewPic1 = headerView.findViewById(R.id.recycle_view_pic1);
        ivOnePic = headerView.findViewById(R.id.iv_one_pic);
        llOnePic = headerView.findViewById(R.id.ll_one_pic);
        ivOneVideo = headerView.findViewById(R.id.iv_one_video);
        llVideo = headerView.findViewById(R.id.ll_video);
        tvRecord = headerView.findViewById(R.id.tv_record);
        ivRecordClose = headerView.findViewById(R.id.iv_record_close);
        llRecord = headerView.findViewById(R.id.ll_record);
        tv_record = headerView.findViewById(R.id.tv_record);
        tvTitle = headerView.findViewById(R.id.tv_title);
        tvDesc = headerView.findViewById(R.id.tv_desc);
        recycleViewXuanxiang = headerView.findViewById(R.id.recycle_view_xuanxiang);
        llToupiao = headerView.findViewById(R.id.ll_toupiao);
        tvShare = headerView.findViewById(R.id.tv_share);
        tvPing = headerView.findViewById(R.id.tv_ping);
        tvTime = headerView.findViewById(R.id.tv_time);
        tvDashang = headerView.findViewById(R.id.tv_dashang);
        tvDianzan = headerView.findViewById(R.id.tv_dianzan);
        tvView = headerView.findViewById(R.id.tv_view);
        ivDianzan = headerView.findViewById(R.id.iv_dianzan);
        llPing = headerView.findViewById(R.id.ll_ping);
        llDashang = headerView.findViewById(R.id.ll_dashang);
        llShare = headerView.findViewById(R.id.ll_share);
        llDianzan = headerView.findViewById(R.id.ll_dianzan);

        tv_confirm_toupiao = headerView.findViewById(R.id.tv_confirm_toupiao);
        iv_head = headerView.findViewById(R.id.iv_head);
        iv_vip = headerView.findViewById(R.id.iv_vip);
        iv_sex = headerView.findViewById(R.id.iv_sex);
        iv_level = headerView.findViewById(R.id.iv_level);
        iv_daren = headerView.findViewById(R.id.iv_daren);
        tv_nickname = headerView.findViewById(R.id.tv_nickname);
        tv_guanzhu = headerView.findViewById(R.id.tv_guanzhu);
        tv_time0 = headerView.findViewById(R.id.tv_time0);

        // Opens the author's profile, passing the post author's id and type "1".
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", data.PostUserId).putExtra("type","1"));
            }
        });
        // Requests the opposite of the current IsFollowPost: state 0 when already following, 1
        // when not. The flag, the header label and its colours change only in onSuccess, based on
        // the state that was sent, and then a DianzanGuanzhuBean is posted on EventBus.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map guanzhuMap = new HashMap();
                if (data.IsFollowPost == true) {
                    guanzhuMap.put("state", 0);
                } else {
                    guanzhuMap.put("state", 1);
                }
                guanzhuMap.put("friendid", data.PostUserId);
                HttpUtils.FollowUserOrNot(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast succeeds because state was stored as an autoboxed int in a raw
                        // map.
                        if ((Integer) guanzhuMap.get("state") == 0) {
                            TieziDetailActivity.this.data.IsFollowPost = false;
                            TextUtil.setText(tv_guanzhu, "+关注");
                            tv_guanzhu.setBackgroundResource(R.drawable.radius_solid_orange30);
                            tv_guanzhu.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            TieziDetailActivity.this.data.IsFollowPost = true;
                            TextUtil.setText(tv_guanzhu, "已关注");
                            tv_guanzhu.setBackgroundResource(R.drawable.radius_solid_yiguanzhu30);
                            tv_guanzhu.setTextColor(Color.parseColor("#FF8838"));
                        }
                        EventBus.getDefault().post(new DianzanGuanzhuBean());
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, guanzhuMap);
            }
        });
        // The confirm button sends the chosen vote options; toupiao checks that at least one
        // option is chosen.
        tv_confirm_toupiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toupiao();
            }
        });
        // Plays only the first video, passing its URL and the post id. The size check skips the
        // tap when the post has no videos.
        ivOneVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.Videos.size() > 0) {
                    startActivity(new Intent(getContext(), TxVideoPlayerActivity.class).putExtra("videoUrl", data.Videos.get(0).Url).putExtra("postid",postid));
                }
            }
        });
        // Plays the first audio URL. model() makes this row visible only when Audios is non-empty
        // and the post has no video, and get(0) depends on that.
        llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = data.Audios.get(0).Url;
                // A fresh animation helper drives the icon in tv_record on every tap. The
                // completion listener stops it when playback ends.
                playBgUtil = new VoicePlayingBgUtil(new Handler());
                playBgUtil.setImageView(tv_record);
                playBgUtil.setModelType(1);
                playBgUtil.voicePlay();

                if (voicePlayer == null) {
                    voicePlayer = new VoicePlayer();
                }
                // The shared player is pointed at the URL and started. The progress listener is
                // set afterwards and replaces any listener from an earlier tap.
                voicePlayer.playUrl(s);
                voicePlayer.play();
                voicePlayer.setmProgressListener(new VoicePlayer.ProgressListener() {
                    @Override
                    public void complete() {
                        playBgUtil.stopPlay();
                    }
                });

            }
        });
        // Opens the comment popup right away for the "ping" extra, using the same flow as the
        // header comment row.
        if (ping) {
            showPinglunPopup();
        }

        llPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPinglunPopup();
            }
        });
        // Reuses one DashangPopup and sets its listener again on each tap. When an amount is
        // reported, PayActivity starts with that money and data.PostId.
        llDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    public void dashang(String money) {
                        startActivity(new Intent(getContext(), PayActivity.class).putExtra("money", money).putExtra("postid", data.PostId));
                    }
                });
            }
        });
        // Both the header share row and the top-bar share icon go through showShare.
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });

        llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map dianzanMap = new HashMap();
                // IsPraise, the icon and the count change only in onSuccess, which reads the sent
                // state back from dianzanMap. The UI therefore follows what was requested, not a
                // later value of the flag.
                if (data.IsPraise == true) {
                    dianzanMap.put("state", 0);
                } else {
                    dianzanMap.put("state", 1);
                }
                dianzanMap.put("postid", postid);
                HttpUtils.PostPraise(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        // Example: with PraiseNums 12 and IsPraise false, the request sends state
                        // 1. onSuccess then sets IsPraise to true, shows the filled icon and
                        // writes 13. The count is adjusted locally rather than fetched again.
                        if ((Integer) dianzanMap.get("state") == 0) {
                            TieziDetailActivity.this.data.IsPraise = false;
                            ivDianzan.setImageResource(R.drawable.home_cao4);
                            TieziDetailActivity.this.data.PraiseNums = TieziDetailActivity.this.data.PraiseNums - 1;
                            tvDianzan.setText(TieziDetailActivity.this.data.PraiseNums + "");
                        } else {
                            TieziDetailActivity.this.data.IsPraise = true;
                            ivDianzan.setImageResource(R.drawable.home_cao41);
                            TieziDetailActivity.this.data.PraiseNums = TieziDetailActivity.this.data.PraiseNums + 1;
                            tvDianzan.setText(TieziDetailActivity.this.data.PraiseNums + "");
                        }
                        EventBus.getDefault().post(new DianzanGuanzhuBean());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, dianzanMap);
            }
        });
        // From here on the header sits at adapter position 0, which the tv_pinglun scroll to
        // position 1 relies on.
        adapter.setHeaderView(headerView);

        // Opens the shared PinglunPopup for a top-level comment. Three openers replace this
        // popup's listener: this one, the reply listener and showPinglunPopup. Whichever ran last
        // decides whether send posts a comment or a reply.
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinglunPopup == null) {
                    pinglunPopup = new PinglunPopup(getContext());
                }
                if (!pinglunPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(true)
                            .enableDrag(false)
                            .hasShadowBg(false)
                            .asCustom(pinglunPopup)
                            .show();
                    // After 100 ms, once the popup is showing, asks for the keyboard and posts
                    // PopupHuifuBean(false). The reply path posts the target's nickname and
                    // content with true instead.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new ShowKeyboardBean());
                            EventBus.getDefault().post(new PopupHuifuBean(false));
                        }
                    }, 100);
                }
                pinglunPopup.setMyClickListener(new PinglunPopup.MyClickListener() {
                    @Override
                    public void openPic(int picNums) {
                        // Passes on how many pictures are already attached, so the picker can cap
                        // the new selection.
                        showSelectPicPopup(picNums);
                    }

                    @Override
                    public void showBiaoqing() {

                    }

                    @Override
                    public void send(String content, List<String> pics) {
                        // content and imgs are added only when present, so a text-only send leaves
                        // out imgs and a picture-only send leaves out content.
                        Map<String, Object> map = new HashMap<>();
                        map.put("postid", postid);
                        if (!StringUtil.isEmpty(content)) {
                            map.put("content", content);
                        }
                        if (pics.size() > 0) {
                            map.put("imgs", pics);
                        }
                        // On success the list is reloaded and the popup closed. When GetPointCount
                        // is above zero, the points earned are shown.
                        HttpUtils.CommentPost(new SubscriberRes<CommentResBean>() {
                            @Override
                            public void onSuccess(CommentResBean data) {
                                isHuifu = false;
                                requestDataRefresh();
                                pinglunPopup.dismiss();
                                if(data.GetPointCount>0){
                                    ToolsUtils.showSuccess("评论获取积分"+data.GetPointCount);
                                }
                            }

                            @Override
                            public void onNext(BaseEntityRes<CommentResBean> res) {
                                if (res.code == 200) {
                                    isHuifu = false;
                                    requestDataRefresh();
                                    pinglunPopup.dismiss();
                                    if(res.data.GetPointCount>0){
                                        ToolsUtils.showSuccess("评论获取积分"+res.data.GetPointCount);
                                    }
                                }else if(res.code==9010||res.code==9009){
                                    ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                                    new XPopup.Builder(getContext()).asCustom(confirmPopupView).show();
                                    confirmPopupView.setTitleContent("提示","您已经被"+(res.code==9010?"家族":"平台")+"封禁，是否去申诉","");
                                    confirmPopupView.setListener(new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            confirmPopupView.dismiss();
                                            startActivity(new Intent(getContext(), FengjinshensuActivity.class).putExtra("type",res.code==9010?"0":"1").putExtra("familyid",TieziDetailActivity.this.data.FamilyId));
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            confirmPopupView.dismiss();
                                        }
                                    });
                                }else {
                                    // Any exception thrown while showing res.error is swallowed,
                                    // so a missing message never crashes the send.
                                    try {
                                        ToolsUtils.showWarning(res.error);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, map);
                    }
                });
            }
        });
        // Only these two child ids in each comment row send clicks to the listener below.
        adapter.addChildClickViewIds(R.id.iv_more, R.id.iv_dianzan);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is used directly as the index into adapter.getData().
                CommentBean commentBean = (CommentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_more:
                        // A new popup is built for each tap, holding both this comment and the
                        // post, so its options and actions refer to the tapped comment.
                        tieziPinglunGunaliPopup = new TieziPinglunGunaliPopup(getContext(), commentBean,data);
                        if (!tieziPinglunGunaliPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(tieziPinglunGunaliPopup)
                                    .show();
                        }
                        tieziPinglunGunaliPopup.setMyClickListener(new TieziPinglunGunaliPopup.MyClickListener() {
                            @Override
                            public void click(int type) {
                                // The popup reports 1 to toggle the comment's like, 2 to delete
                                // it, 3 to block its author and 4 to open the ban-reason screen.
                                switch (type){
                                    case 1:
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("postid", postid);
                                        map.put("commentid", commentBean.CommentId);
                                        // Sends the opposite of the comment's IsPraise. On success
                                        // the whole list is reloaded instead of the single row
                                        // being edited.
                                        if(commentBean.IsPraise){
                                            map.put("state",0);
                                        }else {
                                            map.put("state",1);

                                        }
                                        HttpUtils.CommentPraise(new SubscriberRes() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                requestDataRefresh();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        },map );
                                        break;
                                    case 2:
                                        // Deletes by comment id and post id, then reloads the
                                        // list.
                                        Map<String, Object> map2 = new HashMap<>();
                                        map2.put("commentid", commentBean.CommentId);
                                        map2.put("postid", postid);
                                        HttpUtils.CommentDel(new SubscriberRes() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                requestDataRefresh();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, map2);
                                        break;
                                    case 3:
                                        // LaheiPopup is reused and its listener is set again for
                                        // each comment, so a block request targets the comment
                                        // chosen most recently. The type the popup reports is sent
                                        // unchanged, together with the commenter's id.
                                        if (laheiPopup == null) {
                                            laheiPopup = new LaheiPopup(getContext());
                                        }
                                        if (!laheiPopup.isShow()) {
                                            new XPopup.Builder(getContext())
                                                    .asCustom(laheiPopup)
                                                    .show();
                                        }
                                        laheiPopup.setMyClickListener(new LaheiPopup.MyClickListener() {
                                            @Override
                                            public void click(int type) {
                                                Map<String, Object> mapp = new HashMap<>();
                                                mapp.put("type", type);
                                                mapp.put("touserid", commentBean.UserId);
                                                HttpUtils.BlockUser(new SubscriberRes() {
                                                    @Override
                                                    public void onSuccess(Object data) {
                                                        ToolsUtils.showSuccess("操作成功");
                                                    }

                                                    @Override
                                                    public void onCompleted() {
                                                        super.onCompleted();
                                                    }
                                                }, mapp);
                                            }
                                        });

                                        break;
                                    case 4:
                                        // Opens FengjinReasonActivity for the commenter, passing
                                        // the post's family id and the commenter's id and
                                        // nickname.
                                        startActivity(new Intent(getContext(), FengjinReasonActivity.class).putExtra("familyid",data.FamilyId).putExtra("banuserid",commentBean.UserId).putExtra("nickname",commentBean.NickName));
                                        break;
                                }
                            }
                        });
                        break;
                    case R.id.iv_dianzan:
                        // The row's like icon uses the same toggle as popup type 1: state 0 when
                        // already liked, 1 when not, then a list reload on success.
                        Map<String, Object> map = new HashMap<>();
                        map.put("postid", postid);
                        map.put("commentid", commentBean.CommentId);
                        if (commentBean.IsPraise == true) {
                            map.put("state", 0);
                        } else {
                            map.put("state", 1);
                        }
                        HttpUtils.CommentPraise(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object data) {
                                requestDataRefresh();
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

        adapter.setHuifuClickListener(new TieziCommentAdapter.HuifuClickListener() {
            @Override
            public void huifu(int position) {
                // Set before the popup opens. commentOneBean is read from the adapter, not from
                // the header list, and keeps its value until the next reply tap.
                isHuifu = true;
                // position counts the header view, so the comment sits one slot earlier in the data
                commentOneBean = ((TieziCommentAdapter) adapter).getData().get(position - 1);
                if (pinglunPopup == null) {
                    pinglunPopup = new PinglunPopup(getContext());
                }
                if (!pinglunPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(true)
                            .enableDrag(false)
                            .hasShadowBg(false)
                            .asCustom(pinglunPopup)
                            .show();
                    // After 100 ms, asks for the keyboard and posts a PopupHuifuBean carrying the
                    // target's nickname and content with the flag true.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new ShowKeyboardBean());
                            EventBus.getDefault().post(new PopupHuifuBean(commentOneBean.NickName, commentOneBean.Content, true));
                        }
                    }, 100);

                }
                pinglunPopup.setMyClickListener(new PinglunPopup.MyClickListener() {
                    @Override
                    public void openPic(int picNums) {
                        showSelectPicPopup(picNums);
                    }

                    @Override
                    public void showBiaoqing() {

                    }

                    @Override
                    public void send(String content, List<String> pics) {
                        // commentid and tocommentcommentid both carry the chosen comment's id, and
                        // touserid carries its author. All three are read from commentOneBean at
                        // the moment send fires.
                        Map<String, Object> map = new HashMap<>();
                        map.put("postid", postid);
                        map.put("commentid", commentOneBean.CommentId);
                        map.put("tocommentcommentid", commentOneBean.CommentId);
                        map.put("touserid", commentOneBean.UserId);
                        if (!StringUtil.isEmpty(content)) {
                            map.put("content", content);
                        }
                        if (pics.size() > 0) {
                            map.put("imgs", pics);
                        }
                        HttpUtils.CommentComment(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object data) {
                                isHuifu = false;
                                requestDataRefresh();
                                pinglunPopup.dismiss();
                            }

                            @Override
                            public void onNext(BaseEntityRes res) {
                                if (res.code == 200) {
                                    requestDataRefresh();
                                    pinglunPopup.dismiss();
                                }else if(res.code==9010||res.code==9009){
                                    ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                                    new XPopup.Builder(getContext()).asCustom(confirmPopupView).show();
                                    confirmPopupView.setTitleContent("提示","您已经被"+(res.code==9010?"家族":"平台")+"封禁，是否去申诉","");
                                    confirmPopupView.setListener(new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            confirmPopupView.dismiss();
                                            startActivity(new Intent(getContext(), FengjinshensuActivity.class).putExtra("type",res.code==9010?"0":"1").putExtra("familyid",TieziDetailActivity.this.data.FamilyId));
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            confirmPopupView.dismiss();
                                        }
                                    });
                                }else {
                                    try {
                                        ToolsUtils.showWarning(res.error);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, map);
                    }

                });
            }
        });
    }

    /**
     * Runs on the main thread whenever a ShareSuccessBean is posted. It fetches the whole post
     * again so model() redraws the header with the new share count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void updateShareNum(ShareSuccessBean shareSuccessBean){
        presenter.getData(postid);
    }

    /**
     * Same top-level comment flow as tapping the input bar. It is used for the "ping" extra and
     * the header comment row, and it also replaces the shared popup's listener.
     */
    public void showPinglunPopup() {
        if (pinglunPopup == null) {
            pinglunPopup = new PinglunPopup(getContext());
        }
        if (!pinglunPopup.isShow()) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(true)
                    .enableDrag(false)
                    .hasShadowBg(false)
                    .asCustom(pinglunPopup)
                    .show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ShowKeyboardBean());
                    EventBus.getDefault().post(new PopupHuifuBean(false));
                }
            }, 100);
        }
        pinglunPopup.setMyClickListener(new PinglunPopup.MyClickListener() {
            @Override
            public void openPic(int picNums) {
                showSelectPicPopup(picNums);
            }

            @Override
            public void showBiaoqing() {

            }

            @Override
            public void send(String content, List<String> pics) {
                Map<String, Object> map = new HashMap<>();
                map.put("postid", postid);
                if (!StringUtil.isEmpty(content)) {
                    map.put("content", content);
                }
                if (pics.size() > 0) {
                    map.put("imgs", pics);
                }
                HttpUtils.CommentPost(new SubscriberRes<CommentResBean>() {
                    @Override
                    public void onSuccess(CommentResBean data) {
                        isHuifu = false;
                        requestDataRefresh();
                        pinglunPopup.dismiss();
                        if(data.GetPointCount>0){
                            ToolsUtils.showSuccess("评论获取积分"+data.GetPointCount);
                        }
                    }

                    @Override
                    public void onNext(BaseEntityRes<CommentResBean> res) {
                        if (res.code == 200) {
                            isHuifu = false;
                            requestDataRefresh();
                            pinglunPopup.dismiss();
                            if(res.data.GetPointCount>0){
                                ToolsUtils.showSuccess("评论获取积分"+res.data.GetPointCount);
                            }
                        }else if(res.code==9010||res.code==9009){
                            ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                            new XPopup.Builder(getContext()).asCustom(confirmPopupView).show();
                            confirmPopupView.setTitleContent("提示","您已经被"+(res.code==9010?"家族":"平台")+"封禁，是否去申诉","");
                            confirmPopupView.setListener(new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    confirmPopupView.dismiss();
                                    startActivity(new Intent(getContext(), FengjinshensuActivity.class).putExtra("type",res.code==9010?"0":"1").putExtra("familyid",TieziDetailActivity.this.data.FamilyId));
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    confirmPopupView.dismiss();
                                }
                            });
                        }else {
                            try {
                                ToolsUtils.showWarning(res.error);
                            } catch (Exception e) {
                            }
                        }

                    }
                }, map);
            }
        });
    }

    /**
     * Lets the base class merge the page first. Then, on page 1 only, it shows emptyView as the
     * footer for an empty list or removes all footers otherwise; later pages never touch the
     * footer.
     */
    @Override
    public void addNews(List<CommentBean> list, int code) {
        super.addNews(list, code);
        if (page == 1) {
            if (list.size() == 0) {
                adapter.setFooterView(emptyView);
            } else {
                adapter.removeAllFooterView();
            }
        }
    }

    /**
     * Collects the ids of options whose IsChoice is set, joins them with TextUtil.listToString and
     * sends them with postid; with nothing chosen it only warns. On success the post is fetched
     * again, so model() rebuilds the vote block from the server's IsVoted.
     */
    public void toupiao() {
        // Inside this method, this local list hides the data field.
        List<OptionBean> data = tieziToupiaoAdapter.getData();
        List<String> ids = new ArrayList<>();
        for (OptionBean b : data) {
            if (b.IsChoice == true)
                ids.add(b.Id);
        }
        if (ids.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("postid", postid);
            map.put("ids", TextUtil.listToString(ids));
            HttpUtils.PostVoting(new SubscriberRes() {
                @Override
                public void onSuccess(Object data) {
                    ToolsUtils.showSuccess("已投票");
                    presenter.getData(postid);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, map);
        } else {
            ToolsUtils.showWarning("请先选择");
        }
    }
    /**
     * Asks the server for OSS STS credentials. The response string is unescaped with Java escape
     * rules before Gson parses it into AliTokenBean, and the three values go to the app-wide util.
     * Only after that is aliyunOSSUtils set, which marks uploads as ready.
     */
    public void refreshToken() {
        // No parameters are sent; the empty map only fills the call's signature.
        HashMap<String, Object> mapToken = new HashMap<>();
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String response) {
                String s = StringEscapeUtils.unescapeJava(response);
                AliTokenBean bean = new Gson().fromJson(s, AliTokenBean.class);
                BaseApp.getmUtil().setAccessKeyId(bean.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(bean.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(bean.SecurityToken);
                aliyunOSSUtils = AliyunOSSUtils.getInstance();
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, mapToken);
    }

    /**
     * The latest post delivered to model(). It stays null until the first response arrives, and
     * the handlers that read it assume model() has already run.
     */
    TieziDetailBean data;

    @Override
    public void model(TieziDetailBean data) {
        this.data = data;
        // The follow button is hidden when the signed-in user wrote the post.
        if(BaseApp.getmUtil().getUserinfo().UserId.equals(this.data.PostUserId)){
            tv_guanzhu.setVisibility(View.GONE);
        }else {
            tv_guanzhu.setVisibility(View.VISIBLE);
        }

        // The more icon shows for ManagerType 1 or 2 and for the author. onViewClicked uses the
        // same rule to choose which popup opens.
        if(data.ManagerType==1||data.ManagerType==2){
            ivMore.setVisibility(View.VISIBLE);
        }else {
            if(this.data.PostUserId.equals(BaseApp.getmUtil().getUserinfo().UserId)){
                ivMore.setVisibility(View.VISIBLE);
            }else {
                ivMore.setVisibility(View.GONE);
            }
        }

        // Follow, like and collect icons are drawn only from the server flags here; the toggle
        // handlers later change them locally.
        if (data.IsFollowPost == true) {
            TextUtil.setText(tv_guanzhu, "已关注");
            tv_guanzhu.setBackgroundResource(R.drawable.radius_solid_yiguanzhu30);
            tv_guanzhu.setTextColor(Color.parseColor("#FF8838"));
        } else {
            TextUtil.setText(tv_guanzhu, "+关注");
            tv_guanzhu.setBackgroundResource(R.drawable.radius_solid_orange30);
            tv_guanzhu.setTextColor(Color.parseColor("#ffffff"));
        }
        if (data.IsPraise == true) {
            ivDianzan.setImageResource(R.drawable.home_cao41);
        } else {
            ivDianzan.setImageResource(R.drawable.home_cao4);
        }

        if(data.IsCollectionPost==true){
            ivShoucang.setImageResource(R.drawable.tie_cao21);
        }else {
            ivShoucang.setImageResource(R.drawable.tie_cao2);
        }
        // PostUserType 0 hides the header badge, and 1 and 2 choose different icons. Any other
        // value leaves the badge as the previous model() call left it.
        if (this.data.PostUserType == 0) {
            iv_vip.setVisibility(View.GONE);
        } else if (this.data.PostUserType == 1) {
            iv_vip.setVisibility(View.VISIBLE);
            iv_vip.setImageResource(R.drawable.home_vip0);
        } else if (this.data.PostUserType == 2) {
            iv_vip.setVisibility(View.VISIBLE);
            iv_vip.setImageResource(R.drawable.home_vip1);
        }
        if (this.data.Sex == 1) {
            iv_sex.setVisibility(View.GONE);
            iv_sex.setImageResource(R.drawable.nan);
        } else if (this.data.Sex == 0) {
            iv_sex.setVisibility(View.GONE);
            iv_sex.setImageResource(R.drawable.nv);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        if (this.data.IsDaRen == true) {
            iv_daren.setVisibility(View.VISIBLE);
        } else {
            iv_daren.setVisibility(View.GONE);
        }
        // LevelId 0 hides the level badge, and 1 through 16 map to lv1 through lv16. Any other
        // value leaves the badge's previous visibility and image unchanged.
        if (this.data.LevelId == 0) {
            iv_level.setVisibility(View.GONE);
        } else if (this.data.LevelId == 1) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv1);
        } else if (this.data.LevelId == 2) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv2);
        } else if (this.data.LevelId == 3) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv3);
        } else if (this.data.LevelId == 4) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv4);
        } else if (this.data.LevelId == 5) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv5);
        } else if (this.data.LevelId == 6) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv6);
        } else if (this.data.LevelId == 7) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv7);
        } else if (this.data.LevelId == 8) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv8);
        } else if (this.data.LevelId == 9) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv9);
        } else if (this.data.LevelId == 10) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv10);
        } else if (this.data.LevelId == 11) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv11);
        } else if (this.data.LevelId == 12) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv12);
        } else if (this.data.LevelId == 13) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv13);
        } else if (this.data.LevelId == 14) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv14);
        } else if (this.data.LevelId == 15) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv15);
        } else if (this.data.LevelId == 16) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.drawable.lv16);
        }
        // The same author avatar loads into both the top-bar ivHead and the header iv_head,
        // followed by the family avatar.
        TextUtil.getImagePath(getContext(),data.PostHeadUrl, ivHead,1,true);
        TextUtil.getImagePath(getContext(),data.PostHeadUrl, iv_head,1,true);
        TextUtil.getImagePath(getContext(),data.FamilyHeadUrl, ivHeadFamily,1,true);
        tvNickname.setText(data.PostNickName);
        tv_nickname.setText(data.PostNickName);
        // Non-zero PostUserType turns the header nickname and the title red, and shows the top-bar
        // ivVip.
        if(data.PostUserType==0){
            tv_nickname.setTextColor(getResources().getColor(R.color.theme_black));
        }else {
            tv_nickname.setTextColor(getResources().getColor(R.color.theme_red));
        }

        DecimalFormat df = new DecimalFormat("0.00");
        tvTiebaGuanzhu.setText(data.FamilyName);
        // tvTime receives the raw date but is hidden. tv_time0 shows the value converted by
        // DateUtil.
        tvTime.setText(data.CreateDate);
        tvTime.setVisibility(View.GONE);

        tv_time0.setText(DateUtil.convertTimeToFormat(data.CreateDate));

        // Content is set only when it is non-empty, so an empty post keeps whatever text tvContent
        // already held.
        if (!StringUtil.isEmpty(data.Content)) {
            tvContent.setText(TextUtil.getEmotionContent(getContext(),tvContent, data.Content));
        }
        tvTieziTitle.setText(data.Title);
        if(data.PostUserType==0){
            tvTieziTitle.setTextColor(getResources().getColor(R.color.theme_black));
            ivVip.setVisibility(View.GONE);
        }else {
            tvTieziTitle.setTextColor(getResources().getColor(R.color.theme_red));
            ivVip.setVisibility(View.VISIBLE);
        }
        tvView.setText("0");
        tvPing.setText( data.CommentNums+"");
        tvDashang.setText( data.RewardNums+"");
        tvShare.setText( data.ShareNums+"");
        tvDianzan.setText( data.PraiseNums+"");

        // Video and the other media are exclusive. With at least one video, the images, audio row
        // and vote block are not rendered at all.
        if (data.Videos.size() > 0) {
            llVideo.setVisibility(View.VISIBLE);
            // A missing or zero Width is sized like a portrait video. On a 1080 px screen that
            // gives 1080 / 3 * 2 = 720 and 1080; integer division runs first, so 1000 gives 333 *
            // 2 = 666. Landscape videos get width - 100 and width - 400, which is 980 and 680 for
            // 1080.
            if (this.data.Width == null || this.data.Width == 0) {
                int width = ScreenUtils.getAppScreenWidth();
                DensityTool.setWH(ivOneVideo, width / 3 * 2, (width));
            } else if (this.data.Width < this.data.Height) {
                int width = ScreenUtils.getAppScreenWidth();
                DensityTool.setWH(ivOneVideo, width / 3 * 2, (width));
            } else {
                int width = ScreenUtils.getAppScreenWidth();
                DensityTool.setWH(ivOneVideo, (width - 100), (width - 400));
            }
            // The video's cover image loads into the sized view; tapping it starts playback.
            TextUtil.getImagePath(getContext(),data.CoverImg, ivOneVideo,13,true);
        } else {
            if (data.Imgs.size() > 0) {
                // One or two images use a single-column list with TieziPic2Adapter. Three or more
                // use a three-column grid with TieziPicAdapter, so five images lay out as a row of
                // three and then a row of two.
                recycleViewPic1.setVisibility(View.VISIBLE);
                tieziPic2Adapter = new TieziPic2Adapter();
                // Both adapters and both layout managers are rebuilt on every model() call, so
                // each new fetch replaces the previous adapter and its click listener.
                tieziPicAdapter = new TieziPicAdapter();
                gridLayoutManager = new GridLayoutManager(getContext(), 3);
                linearLayoutManager = new LinearLayoutManager(getContext());
                recycleViewPic1.setLayoutManager(data.Imgs.size() <= 2 ? linearLayoutManager : gridLayoutManager);
                recycleViewPic1.setAdapter(data.Imgs.size() <= 2 ? tieziPic2Adapter : tieziPicAdapter);
                if (data.Imgs.size() <= 2) {
                    tieziPic2Adapter.setNewInstance(data.Imgs);
                    tieziPic2Adapter.notifyDataSetChanged();
                } else {
                    tieziPicAdapter.setNewInstance(data.Imgs);
                    tieziPicAdapter.notifyDataSetChanged();
                }
                // The preview listener is attached to the grid adapter, so tapping opens the
                // full-screen preview when three or more images are shown.
                tieziPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The preview sources are the full paths of every grid image, opening at
                        // the tapped position. The view handed back to the library for any index
                        // is the tapped view.
                        List<String> urls = new ArrayList<>();
                        List<MediaBean> beans = tieziPicAdapter.getData();
                        for (MediaBean b : beans) {
                            urls.add(TextUtil.getImagePath(b.Url));
                        }
                        PhotoPreview.with(TieziDetailActivity.this)
                                .indicatorType(1)
                                .sources(urls)
                                .defaultShowPosition(position)
                                .imageLoader((position1, source, imageView) -> {
                                    Glide.with(imageView.getContext())
                                            .load(TextUtil.getImagePath((String) source))
                                            .into(imageView);
                                })
                                .build()
                                .show(index -> view);
                    }
                });
            }
            // The audio row is only ever switched to visible here, inside the branch with no
            // video.
            if (data.Audios.size() > 0) {
                llRecord.setVisibility(View.VISIBLE);
            }
            // The vote block appears only when VoteModel has at least one item.
            if (data.VoteModel.Items.size() > 0) {
                llToupiao.setVisibility(View.VISIBLE);
                // Once the post has a vote, the confirm button is disabled and restyled, so
                // toupiao can no longer be triggered from it.
                if (data.VoteModel.IsVoted == true) {
                    tv_confirm_toupiao.setText("已投票");
                    tv_confirm_toupiao.setEnabled(false);
                    tv_confirm_toupiao.setBackgroundResource(R.drawable.radius_solid_green5_1);
                } else {
                    tv_confirm_toupiao.setText("确定");
                    tv_confirm_toupiao.setEnabled(true);
                    tv_confirm_toupiao.setBackgroundResource(R.drawable.radius_solid_green5);
                }
                // The adapter receives IsVoted at construction, and the item listener below
                // ignores taps on a post that already has a vote.
                tieziToupiaoAdapter = new TieziToupiao1Adapter(data.VoteModel.IsVoted);
                tieziToupiaoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        List<OptionBean> data1 = tieziToupiaoAdapter.getData();
                        if (data.VoteModel.IsVoted == true) {
                        } else {
                            // VoteType 0 is single choice: tapping option 2 while option 0 is
                            // chosen sets 2 and clears 0, leaving exactly one selected. Any other
                            // VoteType toggles only the tapped option, so several can be chosen.
                            if (TieziDetailActivity.this.data.VoteModel.VoteType == 0) {
                                for (int i = 0; i < data1.size(); i++) {
                                    if (i == position) {
                                        data1.get(i).IsChoice = true;
                                        tieziToupiaoAdapter.notifyItemChanged(i);
                                    } else if (data1.get(i).IsChoice == true) {
                                        data1.get(i).IsChoice = false;
                                        tieziToupiaoAdapter.notifyDataSetChanged();
                                        tieziToupiaoAdapter.notifyItemChanged(i);
                                    }
                                }
                            } else {
                                for (int i = 0; i < data1.size(); i++) {
                                    if (i == position) {
                                        if (data1.get(i).IsChoice == true) {
                                            data1.get(i).IsChoice = false;
                                        } else {
                                            data1.get(i).IsChoice = true;
                                        }
                                        tieziToupiaoAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                });
                recycleViewXuanxiang.setLayoutManager(new LinearLayoutManager(getContext()));
                recycleViewXuanxiang.setAdapter(tieziToupiaoAdapter);
                tieziToupiaoAdapter.setNewInstance(data.VoteModel.Items);
                tieziToupiaoAdapter.notifyDataSetChanged();
                tvTitle.setText(data.VoteModel.VoteTitle);
                // An empty EndDate shows a fixed no-end label; otherwise the date is followed by
                // an end suffix. The description joins the type label (one for VoteType 0, one for
                // any other value) and this text with a middle dot.
                String s = StringUtil.isEmpty(data.VoteModel.EndDate) ? "永久" : (data.VoteModel.EndDate + "结束");
                tvDesc.setText((data.VoteModel.VoteType == 0 ? "单选" : "多选") + "·" + s);
            }
        }
    }



    //展示图片选择的弹窗
    public void showSelectPicPopup(int picNums) {
        // Caps the pick at whatever remains of three. With one picture already attached, picNums
        // is 1 and two more can be chosen.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3 - picNums)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            String filePath = localMedia.getPath();
                            if (filePath.startsWith("content")) {
                                Uri filePathUri = Uri.parse(filePath);
                                filePath = getRealPathFromUri(getContext(), filePathUri);
                                if (filePath == null) {
                                    filePath = localMedia.getRealPath();
                                }
                            }
                            uploadPictoAlioss(filePath);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Builds a TieziBean from the post's author, id, title, content and family id for the share
     * popup.
     */
    public void showShare() {
        TieziBean bean = new TieziBean();
        bean.PostUserId = this.data.PostUserId;
        bean.Id = this.data.PostId;
        bean.Title = this.data.Title;
        bean.Content = this.data.Content;
        bean.FamilyId = this.data.FamilyId;
        // The popup is built once, with the bean from the first call, and reused afterwards, so
        // the bean built by later calls does not reach it.
        if (sharePopup == null) {
            sharePopup = new SharePopup(getContext(), bean, this);
        }
        if (!sharePopup.isShow()) {
            new XPopup.Builder(getContext())
                    .asCustom(sharePopup)
                    .show();
        }
    }

    /**
     * Reads the DATA column from the first row the content resolver returns for the URI. The
     * finally block closes the cursor on every exit, including when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String localPath = cursor.getString(columnIndex);

            return localPath;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //上传文件
    public void uploadPictoAlioss(String filePath) {
        // The file's own name is used as the upload name, and the full path is handed to the
        // uploader.
        File fileChange = new File(filePath);
        // When credentials are not ready yet, it warns, requests them again and returns. The file
        // is not uploaded and has to be picked again.
        if (aliyunOSSUtils == null) {
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }

        // The result leaves through a PingPicBean on EventBus carrying the uploaded key, not
        // through a return value. Several files produce one event each.
        aliyunOSSUtils.upLoadMultipleFile(fileChange.getName(), filePath, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String key) {
                EventBus.getDefault().post(new PingPicBean(key));
            }
        });
    }
    /**
     * Handles the views bound in the activity layout. Most cases read data, so they assume model()
     * has run.
     */
    @OnClick({R.id.iv_fanhui, R.id.iv_more, R.id.ll_jiazu,R.id.tv_guanzhu,R.id.iv_share,R.id.tv_pinglun,R.id.iv_shoucang,R.id.tv_tieba_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.iv_more:
                // Managers get FatieguanliPopup. It reports 1 to pin the post, 2 for the
                // SetPostEssence call, 3 to open the ban-reason screen for the author and 4 to
                // delete.
                if(data.ManagerType==1||data.ManagerType==2){
                    if (fatieguanliPopup == null) {
                        fatieguanliPopup = new FatieguanliPopup(getContext());
                    }
                    if (!fatieguanliPopup.isShow()) {
                        new XPopup.Builder(getContext())
                                .asCustom(fatieguanliPopup)
                                .show();
                    }
                    fatieguanliPopup.setMyClickListener(new FatieguanliPopup.MyClickListener() {
                        @Override
                        public void click(int type) {
                            switch (type) {
                                case 1:
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("postid", postid);
                                    HttpUtils.SetPostTop(new SubscriberRes() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            ToolsUtils.showSuccess("已置顶");
                                        }

                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                        }
                                    }, map);
                                    break;
                                case 2:
                                    Map<String, Object> map2 = new HashMap<>();
                                    map2.put("postid", postid);
                                    HttpUtils.SetPostEssence(new SubscriberRes() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            ToolsUtils.showSuccess("操作成功");
                                        }

                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                        }
                                    }, map2);
                                    break;
                                case 3:
                                    startActivity(new Intent(getContext(), FengjinReasonActivity.class).putExtra("familyid",data.FamilyId).putExtra("banuserid",data.PostUserId).putExtra("nickname",data.PostNickName));
                                    break;
                                // When a manager deletes their own post, SelfDelPost is sent with
                                // state 0; otherwise PostDel is sent. Both close the page on
                                // success.
                                case 4:
                                    if(data.PostUserId.equals(BaseApp.getmUtil().getUserinfo().UserId)){
                                        Map<String, Object> mapdel = new HashMap<>();
                                        mapdel.put("postid", postid);
                                        mapdel.put("state", 0);
                                        HttpUtils.SelfDelPost(new SubscriberRes() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                ToolsUtils.showSuccess("已删除");
                                                finishActivity();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, mapdel);
                                    }else {
                                        Map<String, Object> mapdel = new HashMap<>();
                                        mapdel.put("postid", postid);
                                        HttpUtils.PostDel(new SubscriberRes() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                ToolsUtils.showSuccess("已删除");
                                                finishActivity();
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                            }
                                        }, mapdel);
                                    }
                                    break;
                            }
                        }
                    });
                }else {
                    // Non-managers reach this only as the author, because model() hides the icon
                    // otherwise. TieziDelPopup deletes by data.PostId and posts DianzanGuanzhuBean
                    // before closing the page.
                    if(this.data.PostUserId.equals(BaseApp.getmUtil().getUserinfo().UserId)){
                        if (tieziDelPopup == null) {
                            tieziDelPopup = new TieziDelPopup(getContext());
                        }
                        if (!tieziDelPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(tieziDelPopup)
                                    .show();
                        }
                        tieziDelPopup.setMyClickListener(new TieziDelPopup.MyClickListener() {
                            @Override
                            public void delete() {
                                Map<String, Object> mapdel = new HashMap<>();
                                mapdel.put("postid", data.PostId);
                                HttpUtils.PostDel(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        EventBus.getDefault().post(new DianzanGuanzhuBean());
                                        finishActivity();
                                        ToolsUtils.showSuccess("已删除");
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, mapdel);
                            }
                        });
                    }
                }
                break;
            case R.id.ll_jiazu:
                startActivity(new Intent(getContext(), FamilyDetailActivity.class).putExtra("familyid", data.FamilyId));
                break;
            // Same follow toggle as the header button, but it updates only the top-bar tvGuanzhu.
            // The header label changes only through its own handler or model().
            case R.id.tv_guanzhu:
                Map guanzhuMap = new HashMap();
                if(data.IsFollowPost==true){
                    guanzhuMap.put("state",0);
                }else {
                    guanzhuMap.put("state",1);
                }
                guanzhuMap.put("friendid", data.PostUserId);
                HttpUtils.FollowUserOrNot(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object data) {
                        if ((Integer) guanzhuMap.get("state") == 0) {
                            TieziDetailActivity.this.data.IsFollowPost = false;
                            TextUtil.setText(tvGuanzhu, "+关注");
                            tvGuanzhu.setBackgroundResource(R.drawable.radius_solid_orange30);
                            tvGuanzhu.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            TieziDetailActivity.this.data.IsFollowPost = true;
                            TextUtil.setText(tvGuanzhu, "已关注");
                            tvGuanzhu.setBackgroundResource(R.drawable.radius_solid_yiguanzhu30);
                            tvGuanzhu.setTextColor(Color.parseColor("#FF8838"));
                        }
                        EventBus.getDefault().post(new DianzanGuanzhuBean());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, guanzhuMap);
                break;
            case R.id.tv_pinglun:
                // Position 1 is the first comment because the header sits at 0. Any exception
                // thrown by the scroll is ignored.
                try {
                    recycleView.scrollToPosition(1);
                }catch (Exception e){
                }
                break;
            case R.id.iv_share:
                showShare();
                break;
            case R.id.iv_shoucang:
                // Sends state 0 when the post is already collected and 1 when not. The flag and
                // the icon change only in the matching onSuccess.
                Map<String, Object> map = new HashMap<>();
                map.put("postid", postid);
                if(data.IsCollectionPost==true){
                    map.put("state",0);
                    HttpUtils.CollectionPostOrNot(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object data) {
                            TieziDetailActivity.this.data.IsCollectionPost = false;
                            ivShoucang.setImageResource(R.drawable.tie_cao2);
                            ToolsUtils.showSuccess("已取消收藏");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, map);
                }else {
                    map.put("state",1);
                    HttpUtils.CollectionPostOrNot(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object data) {
                            TieziDetailActivity.this.data.IsCollectionPost = true;
                            ivShoucang.setImageResource(R.drawable.tie_cao21);
                            ToolsUtils.showSuccess("已收藏");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, map);
                }
                break;
            // Both the family name here and ll_jiazu open FamilyDetailActivity with the post's
            // family id.
            case R.id.tv_tieba_guanzhu:
                startActivity(new Intent(getContext(), FamilyDetailActivity.class).putExtra("familyid", data.FamilyId));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pauses any audio the shared player may still be playing once the base teardown has run.
        super.onDestroy();
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
    }
}

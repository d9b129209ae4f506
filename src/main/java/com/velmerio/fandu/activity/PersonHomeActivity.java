/*
 * Shows a user's profile page: a header of profile details and action buttons above a
 * pull-to-refresh list of that user's posts, with a family list that only the own-profile view
 * swaps in as a footer. initAllMembersView reads the friendid and type extras into
 * allConditionBean, builds the header and footer views and wires the click handlers. getPersonInfo
 * runs on each onResume, fills the header from UserHomePage and keeps the response in userData,
 * which the chat and report handlers read. Follow, praise and delete requests go through
 * HttpUtils, then patch adapter rows in place or reload the list, and some post EventBus events.
 * Changing the cover needs storage and camera permission; the picked or captured image is uploaded
 * with AliyunOSSUtils, which exists only after refreshToken has stored OSS credentials, and the
 * returned URL is saved with SetUserNormalInfo.
 */
package com.velmerio.fandu.activity;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FamilyAdapter;
import com.velmerio.fandu.adapter.PersonTieziAdapter;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.FamilyRefreshBean;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.UserhomeDataBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.DashangPopup;
import com.velmerio.fandu.popup.JubaoPopup;
import com.velmerio.fandu.popup.QuanxianPopup;
import com.velmerio.fandu.popup.RealnameAuthenPicPopup;
import com.velmerio.fandu.popup.SharePopup;
import com.velmerio.fandu.popup.TieziDelPopup;
import com.velmerio.fandu.presenter.PersonTieziPresenter;
import com.velmerio.fandu.utils.ClickUtil;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wgw.photo.preview.PhotoPreview;
import com.zndroid.permission.AndroidVersion;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The base class is given the presenter that loads posts, the post adapter and the TieziBean row
 * type; createPresenter, provideAdapter and provideLayoutManager below supply the matching
 * instances.
 */
public class PersonHomeActivity extends MySwipeRefreshActivity<PersonTieziPresenter, PersonTieziAdapter, TieziBean>{
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_person_home;
    }

    @Override
    protected String provideTitle() {
        // Returning null supplies no title text; the back and more icons used by this page are
        // bound from the layout by ButterKnife instead.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void hiddenDialog() {
        // loadingDialog is only created by showDialog, so a call before the first showDialog
        // throws on null and the empty catch swallows it, as it does any failure while cancelling.
        try {
            loadingDialog.cancel();
        } catch (Exception e) {}
    }

    public void showDialog(){
        try {
            // The dialog is created once and then reused by every later tab switch.
            if (loadingDialog == null){
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst("正在加载...");
        } catch (Exception e) {}
    }
    /**
     * Shared by showDialog, hiddenDialog and addNews; null until the first tab switch.
     */
    SimpleLoadingDialog loadingDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the header every time the page comes back to the foreground, for example after
        // returning from EditPersonInfoActivity, so the header reflects the latest server
        // response.
        getPersonInfo();
    }
    /**
     * The type extra exactly as received. The tab handlers change allConditionBean's type, not
     * this field, and guanzhu(String, String, int) reads this field when deciding which EventBus
     * event to post.
     */
    String type;
    /* *
     * 对该用户的id
     * */
    String friendid;
    ImmersionBar immersionBar;
    /**
     * picPopup and quanxianPopup are created on first use in showSelectPicPopup and reused
     * afterwards.
     */
    RealnameAuthenPicPopup picPopup;
    /**
     * Stays null until refreshToken succeeds; uploadPictoAlioss treats null as not ready.
     */
    AliyunOSSUtils aliyunOSSUtils;
    QuanxianPopup quanxianPopup;
    String[] tukuPermission;
    @Override
    protected void initAllMembersView() {
        // Both extras are copied into allConditionBean and passed to the base class with setO
        // before super.initAllMembersView is called.
        type = getIntent().getStringExtra("type");
        friendid = getIntent().getStringExtra("friendid");
        allConditionBean.setType(type);
        allConditionBean.setFriendid(friendid);
        setO(allConditionBean);
        super.initAllMembersView();
        // From Android 13 the READ_MEDIA_* permissions are requested, and older versions ask for
        // the external storage pair instead. CAMERA is in both sets because the cover picker also
        // offers taking a photo.
        if (AndroidVersion.isAndroid13()){
            tukuPermission = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA"};
        }else {
            tukuPermission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
        // The report menu icon is hidden when the profile belongs to the signed-in user.
        if (BaseApp.getmUtil().getUserinfo().UserId.equals(friendid)){
            ivMore.setVisibility(View.GONE);
        }else {
            ivMore.setVisibility(View.VISIBLE);
        }
        // Requests OSS credentials up front so that aliyunOSSUtils is usually set by the time the
        // user uploads a cover.
        refreshToken();

        // The bar helper is built once per activity, and reset().init() applies it starting from
        // its default settings.
        if (immersionBar == null){
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().init();

        // The family list lives in footerView with its own RecyclerView and adapter; the footer is
        // attached to the post adapter only when the family tab is chosen.
        familyAdapter= new FamilyAdapter();
        // Inflated without a parent so it can be handed to the adapter as a header view.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_activity_home_person_top, null);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_footer_family, null);
        familyRecyclerView = footerView.findViewById(R.id.recycle_view);
        familyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        familyRecyclerView.setAdapter(familyAdapter);
        familyAdapter.addChildClickViewIds(R.id.tv_guanzhu);
        familyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The follow state is flipped and the row redrawn before the request is sent. A
                // row with IsFollow true becomes false and guanzhu(Id, "0", position) is called; a
                // row with IsFollow false becomes true and "1" is sent. Nothing runs when
                // ClickUtil.canClick() returns false.
                FamilyBean actBean = (FamilyBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_guanzhu){
                    if (ClickUtil.canClick()){
                    if (actBean.IsFollow){
                        actBean.IsFollow = false;
                        adapter.notifyItemChanged(position);
                        guanzhu(actBean.Id, "0", position);
                    }else{
                        actBean.IsFollow = true;
                        adapter.notifyItemChanged(position);
                        guanzhu(actBean.Id, "1", position);
                    }
                    }
                }
            }
        });
        familyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FamilyBean bean = (FamilyBean) adapter.getData().get(position);
                // Opens the family page for the tapped row, passing its Id as familyid.
                startActivity(new Intent(getContext(), FamilyDetailActivity.class).putExtra("familyid",bean.Id));
            }
        });
        // These views are looked up on headerView rather than through ButterKnife, because the
        // header is inflated separately from the activity's content view.
        ivFengmian = headerView.findViewById(R.id.iv_fengmian);
        ivHead = headerView.findViewById(R.id.iv_head);
        tvGenggaibeijing = headerView.findViewById(R.id.tv_genggaibeijing);
        tvNickname = headerView.findViewById(R.id.tv_nickname);
        tvId = headerView.findViewById(R.id.tv_id);
        tvSign = headerView.findViewById(R.id.tv_sign);
        tvZanNum = headerView.findViewById(R.id.tv_zan_num);
        tvGuanzhuNum = headerView.findViewById(R.id.tv_guanzhu_num);
        tvFensiNum = headerView.findViewById(R.id.tv_fensi_num);
        tvTiezi = headerView.findViewById(R.id.tv_tiezi);
        tvJinghua = headerView.findViewById(R.id.tv_jinghua);
        tvJiazu = headerView.findViewById(R.id.tv_jiazu);
        tvGuanzhu = headerView.findViewById(R.id.tv_guanzhu);
        llJiahaoyou = headerView.findViewById(R.id.ll_jiahaoyou);
        llChat = headerView.findViewById(R.id.ll_chat);
        llEditZiliao = headerView.findViewById(R.id.ll_edit_ziliao);
        ivSex = headerView.findViewById(R.id.iv_sex);
        iv_vip = headerView.findViewById(R.id.iv_vip);
        iv_sex11 = headerView.findViewById(R.id.iv_sex1);
        iv_level = headerView.findViewById(R.id.iv_level);
        iv_daren = headerView.findViewById(R.id.iv_daren);
        ll_chat_private = headerView.findViewById(R.id.ll_chat_private);
        // On the user's own profile the change-background button shows. On anyone else's profile
        // it is hidden and the follow button is shown instead.
        if (friendid.equals(BaseApp.getmUtil().getUserinfo().UserId)){
            tvGenggaibeijing.setVisibility(View.VISIBLE);
        }else{
            tvGenggaibeijing.setVisibility(View.GONE);
            tvGuanzhu.setVisibility(View.VISIBLE);
        }

        // Only the own profile shows the edit button and loads the family list, which the family
        // tab later displays.
        if (friendid.equals(BaseApp.getmUtil().getUserinfo().UserId)){
            llEditZiliao.setVisibility(View.VISIBLE);
            getMyFamily();
        }else{
           llEditZiliao.setVisibility(View.GONE);
        }
        // The header occupies adapter position 0, which is why row updates elsewhere in this class
        // notify position + 1.
        adapter.addHeaderView(headerView);
        // rlHeader gets a top margin equal to the status bar height so its icons sit below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);
        // The page starts with the post tab selected. The selected tab is size 18 with fake bold
        // and the others are size 14 without it, and each tab handler below repeats this pattern
        // for its own tab.
        tvTiezi.setTextSize(18);
        tvJinghua.setTextSize(14);
        tvJiazu.setTextSize(14);
        tvTiezi.getPaint().setFakeBoldText(true);
        tvJinghua.getPaint().setFakeBoldText(false);
        tvJiazu.getPaint().setFakeBoldText(false);
        llEditZiliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EditPersonInfoActivity.class);
            }
        });
        tvTiezi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab switch: the loading dialog shows until addNews hides it. The type "1" is
                // set, the family footer is dropped and pull-to-refresh is re-enabled before the
                // list reloads.
                showDialog();
                tvTiezi.setTextSize(18);
                tvJinghua.setTextSize(14);
                tvJiazu.setTextSize(14);
                tvTiezi.getPaint().setFakeBoldText(true);
                tvJinghua.getPaint().setFakeBoldText(false);
                tvJiazu.getPaint().setFakeBoldText(false);
                allConditionBean.setType("1");
                adapter.removeAllFooterView();
                smartLayout.setEnableRefresh(true);
                requestDataRefresh();
            }
        });
        tvJinghua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                tvTiezi.setTextSize(14);
                tvJinghua.setTextSize(18);
                tvJiazu.setTextSize(14);
                tvTiezi.getPaint().setFakeBoldText(false);
                tvJinghua.getPaint().setFakeBoldText(true);
                tvJiazu.getPaint().setFakeBoldText(false);
                // Same flow as the post tab, except that allConditionBean's type becomes "3".
                allConditionBean.setType("3");
                adapter.removeAllFooterView();
                smartLayout.setEnableRefresh(true);
                requestDataRefresh();
            }
        });
        // The family tab exists only on the own profile, matching getMyFamily being loaded only in
        // that case.
        if (friendid.equals(BaseApp.getmUtil().getUserinfo().UserId)){
            tvJiazu.setVisibility(View.VISIBLE);
        }else{
            tvJiazu.setVisibility(View.GONE);
        }
        tvJiazu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                tvTiezi.setTextSize(14);
                tvJinghua.setTextSize(14);
                tvJiazu.setTextSize(18);
                tvTiezi.getPaint().setFakeBoldText(false);
                tvJinghua.getPaint().setFakeBoldText(false);
                tvJiazu.getPaint().setFakeBoldText(true);
                // No request is made here. The post rows are cleared, the footer holding the
                // family list is attached, and pull-to-refresh is disabled; the two post tabs turn
                // it back on.
                adapter.getData().clear();
                adapter.removeAllFooterView();
                adapter.addFooterView(footerView);
                adapter.notifyDataSetChanged();
                smartLayout.setEnableRefresh(false);
                // No response will arrive to end the dialog, so it is hidden after a fixed 300 ms
                // delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hiddenDialog();
                    }
                },300);
            }
        });
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads userData from the last getPersonInfo response. BlockType 0 or 1 opens a
                // one-to-one chat with ChatInfo type 1, keyed by UserCode and titled with
                // NickName. BlockType 2 or 3 shows a warning, and any other value does nothing.
                if (userData.BlockType == 0 || userData.BlockType == 1){
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(userData.UserCode);
                    chatInfo.setChatName(userData.NickName);
                    Intent intent = new Intent(getContext(), TxChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else if (userData.BlockType ==2 || userData.BlockType==3){
                    ToolsUtils.showWarning("您已被禁止聊天");
                }

            }
        });
        ll_chat_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same behaviour as llChat; getPersonInfo sets this view to GONE whenever it
                // updates the friend buttons on another user's profile.
                if (userData.BlockType == 0 || userData.BlockType == 1){
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(userData.UserCode);
                    chatInfo.setChatName(userData.NickName);
                    Intent intent = new Intent(getContext(), TxChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else if (userData.BlockType ==2 || userData.BlockType==3){
                    ToolsUtils.showWarning("您已被禁止聊天");
                }

            }
        });
        llJiahaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a friend request for friendid and shows a success toast on success; the
                // button itself is left unchanged.
                if (ClickUtil.canClick()){
                    Map<String, Object> map = new HashMap<>();
                    map.put("friendid",friendid);
                    HttpUtils.ApplyFriend(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object o) {
                            ToolsUtils.showSuccess("已申请加好友");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    },map);
                }
            }
        });
        tvGenggaibeijing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is visible only on the own profile, so only the owner reaches the
                // permission check and picker.
                showSelectPicPopup();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes getData() directly, so it is the data index with the header not
                // counted.
                TieziBean tieziBean = (TieziBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(),TieziDetailActivity.class).putExtra("postid",tieziBean.Id));
            }
        });
        // Only child views whose ids are registered here deliver clicks to the listener below, so
        // a new clickable view in the row needs an id both here and in the switch.
        adapter.addChildClickViewIds(R.id.iv_one_pic,R.id.iv_multi_one,R.id.iv_multi_two,R.id.iv_multi_three,
                                     R.id.tv_guanzhu,R.id.tv_share,R.id.tv_ping,R.id.tv_dashang,R.id.ll_dianzan,R.id.fl_video,R.id.iv_more,R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TieziBean tieziBean = (TieziBean) adapter.getData().get(position);
                switch (view.getId()){
                    // iv_one_pic and iv_multi_one both open the preview at image 0; the second and
                    // third thumbnails open it at 1 and 2.
                    case R.id.iv_one_pic:
                        showPic(tieziBean,0,view);
                        break;
                    case R.id.iv_multi_one:
                        showPic(tieziBean,0,view);
                        break;
                    case R.id.iv_multi_two:
                        showPic(tieziBean,1,view);
                        break;
                    case R.id.iv_multi_three:
                        showPic(tieziBean,2,view);
                        break;
                    case R.id.fl_video:
                        // Only the first media entry is played. A post with an empty MediaList
                        // does nothing.
                        if (tieziBean.MediaList.size()>0){
                            startActivity(new Intent(getContext(), TxVideoPlayerActivity.class).
                                    putExtra("videoUrl",tieziBean.MediaList.get(0).Url)
                                    .putExtra("postid",tieziBean.Id));
                        }
                        break;
                        case R.id.iv_more:
                        // The delete popup is created once and reused, so its listener is replaced
                        // on every tap to capture the Id of the post just tapped.
                        if (tieziDelPopup ==null){
                            tieziDelPopup = new TieziDelPopup(getContext());
                        }
                        if (!tieziDelPopup.isShow()){
                            new XPopup.Builder(getContext()).asCustom(tieziDelPopup).show();
                        }
                        tieziDelPopup.setMyClickListener(new TieziDelPopup.MyClickListener() {
                            @Override
                            public void delete() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("postid",tieziBean.Id);
                                HttpUtils.PostDel(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // After a deletion the whole list is reloaded instead of
                                        // removing the row locally.
                                        requestDataRefresh();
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
                    case R.id.tv_guanzhu:
                        if (ClickUtil.canClick()){
                            Map<String, Object> map = new HashMap<>();
                            // Follows or unfollows the post's author. state is 0 when IsFollowPost
                            // is already true and 1 otherwise, and the row changes only when the
                            // request succeeds.
                            if (tieziBean.IsFollowPost){
                                map.put("state",0);
                            }else{
                                map.put("state",1);
                            }
                            map.put("friendid",tieziBean.PostUserId);
                            guanzhu(map,position);
                        }
                        break;
                    case R.id.tv_share:
                        // SharePopup takes the post in its constructor, so a fresh one is built
                        // for each tap unless the previous one is still showing.
                        if (sharePopup == null || !sharePopup.isShow()) {
                            sharePopup = new SharePopup(getContext(),tieziBean,PersonHomeActivity.this);
                        }
                        if (!sharePopup.isShow()){
                            new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                        }
                        break;
                    case R.id.tv_ping:
                        startActivity(new Intent(getContext(), TieziDetailActivity.class).putExtra("postid",tieziBean.Id));
                        break;
                    case R.id.tv_dashang:
                        // Reused like the delete popup. The listener is set again so that the
                        // chosen amount goes to PayActivity together with the tapped post's Id.
                        if (dashangPopup ==null){
                            dashangPopup = new DashangPopup(getContext());
                        }
                        if (!dashangPopup.isShow()){
                            new XPopup.Builder(getContext()).asCustom(dashangPopup).show();
                        }
                        dashangPopup.setMyClickListener(new DashangPopup.MyClickListener() {
                            @Override
                            public void dashang(String money) {
                                startActivity(new Intent(getContext(), PayActivity.class).putExtra("money",money).putExtra("postid",tieziBean.Id));
                            }
                        });
                        break;
                    case R.id.ll_dianzan:
                        Map<String, Object> map = new HashMap<>();
                        // dianzan sets IsPraise, redraws and moves the count only on success. For
                        // example, PraiseNums 5 with state 1 shows 6, and with state 0 shows 4.
                        if (tieziBean.IsPraise){
                            map.put("state",0);
                        }else{
                            map.put("state",1);
                        }
                        map.put("postid",tieziBean.Id);
                        dianzan(map,position);
                        break;
                    case R.id.iv_head:
                        // Tapping an author's avatar opens another instance of this screen for
                        // that user, with type "1".
                        startActivity(new Intent(getContext(),PersonHomeActivity.class).putExtra("type","1").putExtra("friendid",tieziBean.PostUserId));
                        break;
                }

            }
        });
    }

    /**
     * Sends the family follow change with state "1" to follow and "0" to unfollow. The caller has
     * already flipped and redrawn the row, so on success this method only shows a toast and,
     * depending on the intent's type field, removes a row and posts a FamilyRefreshBean.
     */
    public void guanzhu(String id,String state, int  position){
        Map<String, Object> map = new HashMap<>();
        map.put("familyid",id);
        map.put("state",state);
        HttpUtils.FollowFamilyOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                if ("0".equals(state)){
                    ToolsUtils.showSuccess("已取消关注");
                    // An unfollow removes the row and posts FamilyRefreshBean("0") only when the
                    // page was opened with type "0".
                    if ("0".equals(type)){
                        // The row removed is the one with that family id, if still listed, and
                        // the flag was already flipped before the request.
                        List<FamilyBean> list = familyAdapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            if (id.equals(list.get(i).Id)) {
                                // The loop stops at the first match, so at most one row with that
                                // Id is removed.
                                list.remove(i);
                                familyAdapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                        EventBus.getDefault().post(new FamilyRefreshBean("0"));
                    }
                }else{
                    ToolsUtils.showSuccess("关注成功");
                    // A follow posts FamilyRefreshBean("1") only when the intent type is "1"; the
                    // list itself is not touched.
                    if ("1".equals(type)){
                        EventBus.getDefault().post(new FamilyRefreshBean("1"));
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },map);
    }
    /**
     * Follows or unfollows a post author; map already carries state and friendid. state was stored
     * as an int literal, so it reads back as an Integer for the cast below. On success
     * IsFollowPost is set to match: state 1 sets it true and state 0 sets it false. The row is
     * then redrawn and a DianzanGuanzhuBean is posted.
     */
    public void guanzhu(Map<String, Object> map,int position){
        HttpUtils.FollowUserOrNot(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                if ((Integer) map.get("state") ==0){
                    adapter.getData().get(position).IsFollowPost = false;
                }else{
                    adapter.getData().get(position).IsFollowPost = true;
                }
                // position + 1 skips the header view
                adapter.notifyItemChanged(position+1);
                EventBus.getDefault().post(new DianzanGuanzhuBean());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },map);
    }
    /**
     * Likes or unlikes a post. The row's IsPraise and PraiseNums change only after the server
     * accepts the request, using the same Integer state values and position + 1 redraw as the
     * author-follow method.
     */
    public void dianzan(Map<String, Object> map,int position){
        HttpUtils.PostPraise(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                if ((Integer) map.get("state") ==0){
                    adapter.getData().get(position).IsPraise = false;
                    Integer num = adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums =  num-1;
                }else{
                    adapter.getData().get(position).IsPraise = true;
                    Integer num = adapter.getData().get(position).PraiseNums;
                    adapter.getData().get(position).PraiseNums =  num+1;
                }
                adapter.notifyItemChanged(position+1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },map);
    }
    /**
     * dashangPopup is reused across posts, while sharePopup is rebuilt for each post.
     */
    DashangPopup dashangPopup;
    SharePopup sharePopup;
    /**
     * Opens a full-screen preview of every media entry in the post, starting at position, the
     * index of the tapped thumbnail. For example, tapping iv_multi_two on a post with three images
     * opens at index 1 with indicator type 1. Nothing happens when MediaList is empty.
     */
    public void showPic(TieziBean tieziBean,int position,View view){
        if (tieziBean.MediaList.size()>0){
            List<String> urls = new ArrayList<>();
            for (MediaBean media:tieziBean.MediaList) {
                // Each Url is passed through TextUtil.getImagePath to form the preview source
                // list.
                urls.add(TextUtil.getImagePath(media.Url));
            }
            PhotoPreview.with(this)
                    .indicatorType(1)
                    .sources(urls)
                    .defaultShowPosition(position)
                    .imageLoader((index, o1, imageView) -> {
                        // The loader receives each source string and loads it into the preview's
                        // ImageView with Glide.
                        Glide.with(imageView.getContext())
                                .load(TextUtil.getImagePath((String) o1))
                                .into(imageView);
                    })
                    .build()
                    .show(position1 -> view);

        }
    }

    @Override
    public void addNews(List<TieziBean> tieziBeans, int type) {
        // Runs after the base class has added a page of posts; this is where the loading dialog
        // started by a tab switch gets hidden.
        super.addNews(tieziBeans, type);
        try {
            if (loadingDialog!=null){
                hiddenDialog();
            }
        } catch (Exception e) {}

    }

    /**
     * Header widgets, all assigned from headerView in initAllMembersView.
     */
    ImageView ivFengmian;
    ImageView ivHead;
    TextView tvGenggaibeijing;
    TextView tvNickname;
    TextView tvId;
    TextView tvSign;
    TextView tvZanNum;
    TextView tvGuanzhuNum;
    TextView tvFensiNum;
    TextView tvTiezi;
    TextView tvJinghua;
    TextView tvJiazu;
    LinearLayout llJiahaoyou;
    LinearLayout llChat;
    LinearLayout ll_chat_private;
    ImageView ivSex;
    ImageView iv_vip;
    TextView tvGuanzhu;
    RecyclerView familyRecyclerView;
    ImageView iv_sex11;
    ImageView iv_level;
    ImageView iv_daren;

    /**
     * Loads the profile for friendid and fills the header. The response is kept in userData for
     * the chat, friend and report handlers.
     */
    public void getPersonInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("friendid",friendid);
        HttpUtils.UserHomePage(new SubscriberRes<UserhomeDataBean>() {
            @Override
            public void onSuccess(UserhomeDataBean o) {
                userData = o;
                TextUtil.getImagePath(getContext(),o.BackGroundImg,ivFengmian,2,true);
                TextUtil.getImagePath(getContext(),o.HeadUrl,ivHead,1,true);
                TextUtil.setText(tvNickname,o.NickName);
                // UserType 0 hides the VIP icon and uses a dark nickname. Types 1 and 2 show a red
                // nickname with home_vip0 or home_vip1. Any other value leaves the previous state.
                if (o.UserType == 0){
                    iv_vip.setVisibility(View.GONE);
                    tvNickname.setTextColor(Color.parseColor("#333333"));
                }else if (o.UserType == 1){
                    iv_vip.setVisibility(View.VISIBLE);
                    tvNickname.setTextColor(getContext().getResources().getColor(R.color.theme_red));
                    iv_vip.setImageResource(R.drawable.home_vip0);
                }else if (o.UserType == 2){
                    iv_vip.setVisibility(View.VISIBLE);
                    iv_vip.setImageResource(R.drawable.home_vip1);
                    tvNickname.setTextColor(getContext().getResources().getColor(R.color.theme_red));
                }
                TextUtil.setText(tvId,"ID:"+o.UserCode);
                TextUtil.setText(tvSign,o.PersonalSignature);
                TextUtil.setText(tvZanNum,""+o.PraiseNums);
                TextUtil.setText(tvGuanzhuNum,""+o.FollowNums);
                TextUtil.setText(tvFensiNum,""+o.FansNums);
                // Sex 1 shows the nan drawable and 0 shows nv; any other value hides the icon.
                if (o.Sex==1){
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setImageResource(R.drawable.nan);
                }else if (o.Sex==0){
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setImageResource(R.drawable.nv);
                }else{
                    ivSex.setVisibility(View.GONE);
                }

                if (o.IsDaRen ){
                    iv_daren.setVisibility(View.VISIBLE);
                }else{
                    iv_daren.setVisibility(View.GONE);
                }
                // LevelId 0 hides the badge, and 1 to 16 show drawables lv1 to lv16. For example,
                // LevelId 7 shows lv7. Any other value leaves the badge as the layout or an
                // earlier load left it.
                if (o.LevelId==0){
                    iv_level.setVisibility(View.GONE);
                }else if (o.LevelId==1){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv1);
                }else if (o.LevelId==2){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv2);
                }else if (o.LevelId==3){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv3);
                }else if (o.LevelId==4){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv4);
                }else if (o.LevelId==5){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv5);
                }else if (o.LevelId==6){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv6);
                }else if (o.LevelId==7){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv7);
                }else if (o.LevelId==8){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv8);
                }else if (o.LevelId==9){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv9);
                }else if (o.LevelId==10){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv10);
                }else if (o.LevelId==11){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv11);
                }else if (o.LevelId==12){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv12);
                }else if (o.LevelId==13){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv13);
                }else if (o.LevelId==14){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv14);
                }else if (o.LevelId==15){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv15);
                }else if (o.LevelId==16){
                    iv_level.setVisibility(View.VISIBLE);
                    iv_level.setImageResource(R.drawable.lv16);
                }

                // The follow button's text, background and colour come from IsFollow; its click
                // listener below is rebound on each load.
                if (o.IsFollow){
                    tvGuanzhu.setText("已关注");
                    tvGuanzhu.setBackgroundResource(R.drawable.radius_solid_yiguanzhu30);
                    tvGuanzhu.setTextColor(Color.parseColor("#FF8838"));
                }else{
                    tvGuanzhu.setText("+关注");
                    tvGuanzhu.setBackgroundResource(R.drawable.radius_solid_orange30);
                    tvGuanzhu.setTextColor(Color.parseColor("#ffffff"));

                }
                // Friend buttons are changed only on someone else's profile. A friend gets llChat,
                // a non-friend gets llJiahaoyou, and ll_chat_private is hidden either way. Nothing
                // here sets llChat or llJiahaoyou back to GONE.
                if (!o.FriendId.equals(BaseApp.getmUtil().getUserinfo().UserId)){
                    if (o.IsFriend){
                        llChat.setVisibility(View.VISIBLE);
                        ll_chat_private.setVisibility(View.GONE);
                    }else{
                        llJiahaoyou.setVisibility(View.VISIBLE);
                        ll_chat_private.setVisibility(View.GONE);
                    }
                }
                // The listener captures this response's o, so the state sent depends on the last
                // load. With IsFollow false a tap sends state 1. After success getPersonInfo runs
                // again, which rebinds the listener with the new IsFollow and redraws the button.
                tvGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        if (o.IsFollow){
                            map.put("state",0);
                        }else{
                            map.put("state",1);
                        }
                        map.put("friendid",friendid);
                        HttpUtils.FollowUserOrNot(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o1) {
                               getPersonInfo();
                               EventBus.getDefault().post(new DianzanGuanzhuBean());
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        },map);
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },map);
    }
    FamilyAdapter familyAdapter;
    JubaoPopup jubaoPopup;
    /**
     * The delete and report popups are created on first use and reused; their listeners are set
     * again on each tap.
     */
    TieziDelPopup tieziDelPopup;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @Override
    public PersonTieziPresenter createPresenter() {
        return new PersonTieziPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected PersonTieziAdapter provideAdapter() {
        return new PersonTieziAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields after super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_fanhui, R.id.iv_more, R.id.iv_xiaoxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.iv_more:
                // JubaoPopup is built with userData on first use only, and a later getPersonInfo
                // does not rebuild it. The report listener reads userData at the time of the tap.
                if (jubaoPopup == null){
                    jubaoPopup = new JubaoPopup(getContext(),userData);
                }
                if (!jubaoPopup.isShow()){
                    new XPopup.Builder(getContext()).asCustom(jubaoPopup) .show();
                }
                jubaoPopup.setMyClickListener(new JubaoPopup.MyClickListener() {
                    @Override
                    public void jubao() {
                        startActivity(new Intent(getContext(),JubaoActivity.class).putExtra("PostNickName",userData.NickName).
                        putExtra("PostHeadUrl",userData.HeadUrl).putExtra("PostUserId",userData.FriendId));
                    }
                });
                break;
        }
    }

    /**
     * The true branch of hasPermissions opens the picker straight away. The false branch first
     * shows the explanation popup, requests tukuPermission, and opens the same picker only after
     * every permission is granted.
     */
    public void showSelectPicPopup(){
        if (hasPermissions(this, tukuPermission)){
            if (picPopup == null) {
                // Created once with the argument 5 and shared by the already-granted path and the
                // path that requests permission.
                picPopup = new RealnameAuthenPicPopup(this.getContext(),5);
            }
            if (!picPopup.isShow()) {
                new XPopup.Builder(this).asCustom(picPopup).show();
            }
            picPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
                @Override
                public void click(int type) {
                    // This type parameter shadows the activity's type field. Type 1 opens the
                    // gallery for a single image and type 2 opens the camera.
                    if (type == 1){
                        PictureSelector.create(PersonHomeActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        for (LocalMedia media : result) {
                                            // A path starting with content is a URI rather than a
                                            // file path, so it is resolved through MediaStore.
                                            // When that gives null, LocalMedia.getRealPath is used
                                            // instead.
                                            String path = media.getPath();
                                            if (path.startsWith("content")) {
                                                Uri uri = Uri.parse(path);
                                                path = getRealPathFromUri(getContext(), uri);
                                                if (path == null) {
                                                    path = media.getRealPath();
                                                }
                                            }
                                            // Each returned item is uploaded; in this gallery
                                            // branch setMaxSelectNum(1) limits that to one image.
                                            uploadPictoAlioss(path);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }else        if (type == 2){
                            PictureSelector.create(PersonHomeActivity.this)
                                    .openCamera(SelectMimeType.ofImage())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            for (LocalMedia media : result) {
                                                String path = media.getPath();
                                                // Same content-path fallback as the gallery branch.
                                                if (path.startsWith("content")) {
                                                    Uri uri = Uri.parse(path);
                                                    path = getRealPathFromUri(getContext(), uri);
                                                    if (path == null) {
                                                        path = media.getRealPath();
                                                    }
                                                }
                                                uploadPictoAlioss(path);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                    }
                }
            });
        }else{
            if (quanxianPopup == null) {
                quanxianPopup = new QuanxianPopup(getContext());
            }
            // The explanation popup stays up while permission is requested, and tapping outside or
            // pressing back does not dismiss it.
            quanxianPopup.setTitleContent("相机和存储权限使用说明","为了帮您实现相机拍照和相册选择图片",0);
            if (!quanxianPopup.isShow()) {
                new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .hasShadowBg(true).hasBlurBg(false).asCustom(quanxianPopup).show();
            }
            PermissionX.with(this)
                    .unchecked()
                    .permission(tukuPermission)
                    .interceptor(new IPermissionInterceptor() {
                        @Override
                        public void deniedPermissions(Activity activity, List<String> permissions, List<String> dangerPermissions, boolean grantPermissions, OnPermissionCallback callback) {
                            // When permissions are denied, this interceptor only dismisses the
                            // explanation popup, and no picker opens.
                            quanxianPopup.dismiss();
                        }
                    })
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(final List<String> grantedList, boolean allGranted) {
                            // A partial grant returns here without opening the picker.
                            if (!allGranted) {
                                return;
                            }
                            // From here on the flow matches the already-granted branch: the same
                            // picPopup, the same two picker types and the same upload.
                            quanxianPopup.dismiss();
                            if (picPopup == null){
                                picPopup = new RealnameAuthenPicPopup(PersonHomeActivity.this.getContext(),5);
                            }
                            if (!picPopup.isShow()){
                                new XPopup.Builder(PersonHomeActivity.this).asCustom(picPopup).show();
                            }
                            picPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
                                @Override
                                public void click(int type) {
                                    if (type == 1){
                                        PictureSelector.create(PersonHomeActivity.this)
                                                .openGallery(SelectMimeType.ofImage())
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .setMaxSelectNum(1)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        for (LocalMedia media : result) {
                                                            String path = media.getPath();
                                                            if (path.startsWith("content")) {
                                                                Uri uri = Uri.parse(path);
                                                                path = getRealPathFromUri(getContext(), uri);
                                                                if (path == null) {
                                                                    path = media.getRealPath();
                                                                }
                                                            }
                                                            uploadPictoAlioss(path);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    }else        if (type == 2){
                                        PictureSelector.create(PersonHomeActivity.this)
                                                .openCamera(SelectMimeType.ofImage())
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        for (LocalMedia media : result) {
                                                            String path = media.getPath();
                                                            if (path.startsWith("content")) {
                                                                Uri uri = Uri.parse(path);
                                                                path = getRealPathFromUri(getContext(), uri);
                                                                if (path == null) {
                                                                    path = media.getRealPath();
                                                                }
                                                            }
                                                            uploadPictoAlioss(path);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Queries the DATA column of the URI and returns its value from the first row. The cursor is
     * closed in finally even when the query or the read throws. Callers treat a null result as
     * missing and fall back to getRealPath.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void refreshToken(){
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String o) {
              // The response string is unescaped with unescapeJava, which turns sequences such as
              // \" back into ", before Gson parses it into AliTokenBean.
              o = StringEscapeUtils.unescapeJava(o);
                AliTokenBean member = new Gson().fromJson(o, AliTokenBean.class);
                // All three credentials are stored on BaseApp's util object before the OSS helper
                // is fetched. A non-null aliyunOSSUtils is what uploadPictoAlioss treats as ready.
                BaseApp.getmUtil().setAccessKeyId(member.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(member.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(member.SecurityToken);
                aliyunOSSUtils = AliyunOSSUtils.getInstance();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * The picked file is shown as the cover locally before the upload starts. aliyunOSSUtils is
     * assigned only when refreshToken succeeds; until then this call warns and asks for a token
     * again. The server keeps the old background until SetUserNormalInfo succeeds.
     */
    public void uploadPictoAlioss(String path){
        if (aliyunOSSUtils == null) {
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }
        TextUtil.getImagePath(getContext(),path,ivFengmian,2,false);
        // The file name and the full path are both passed to upLoadMultipleFile, whose listener
        // receives the uploaded image URL.
        File file = new File(path);
        aliyunOSSUtils.upLoadMultipleFile(file.getName(),path, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String imgurl) {
                Map<String, Object> map = new HashMap<>();
                // The uploaded URL is saved as backgroundimg. The cover already shows the local
                // file, so success only shows a toast.
                map.put("backgroundimg",imgurl);
                HttpUtils.SetUserNormalInfo(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        ToolsUtils.showSuccess("设置成功");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, map);
            }
        });
    }
    /**
     * Fetches page 1 with size 1000 and type 0 in a single request. setNewInstance replaces
     * familyAdapter's rows with o.Data.
     */
    public void getMyFamily(){
        Map<String, Object> map = new HashMap<>();
        map.put("page",1);
        map.put("size",1000);
        map.put("type",0);
        HttpUtils.AllFamilyList(new SubscriberRes<FamilysBean>() {
            @Override
            public void onSuccess(FamilysBean o) {
                    familyAdapter.setNewInstance(o.Data);
                familyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },map);
    }
    /**
     * rlHeader and smartLayout are bound by ButterKnife and used by initAllMembersView and the tab
     * handlers.
     */
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Header view for the edit-profile button, shown only on the own profile.
     */
    LinearLayout llEditZiliao;
    View footerView;
    View headerView;
    /**
     * Created with the field so initAllMembersView can fill in type and friendid before passing it
     * to the base class; the tab handlers change its type later.
     */
    AllConditionBean allConditionBean = new AllConditionBean();
    /**
     * Set by each successful getPersonInfo and null until the first response arrives. The chat
     * buttons and the report popup read it.
     */
    UserhomeDataBean userData;
    UserhomeDataBean data;
}

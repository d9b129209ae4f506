/*
 * Builds and publishes a community post: a title, content that can hold inline emoji images, a
 * chosen family, and one kind of attachment (images, a single video, a recorded voice clip, or a
 * poll). The int field type steers the screen. It comes from the launch intent, the toolbar
 * buttons change it, and it decides which picker the grid footer opens and how the request map is
 * filled at publish time. Uploads use an Aliyun OSS client whose STS credentials are fetched over
 * HTTP and stored in BaseApp's util; aliyunOSSUtils stays null until such a fetch succeeds.
 * Publishing fetches fresh credentials, checks family and title, then either uploads the grid
 * files on a worker thread and posts from the upload callback, or posts text straight away. Voice
 * clips come from RecordingService, started and stopped by press and release, and a RecordBean
 * event on the main thread triggers the clip's upload.
 */
package com.velmerio.fandu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.BiaoqingAdapter;
import com.velmerio.fandu.adapter.DotAdpater;
import com.velmerio.fandu.adapter.ImgLocalAdapter;
import com.velmerio.fandu.adapter.Xuanxiang1Adapter;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.base.ViewPagerAdapter;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.bean.BiaoqingBean;
import com.velmerio.fandu.bean.Common_Request_MakePost_Model_Video_ItemBean;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.DotBean;
import com.velmerio.fandu.bean.PostResBean;
import com.velmerio.fandu.bean.RecordBean;
import com.velmerio.fandu.bean.ToupiaoBean;
import com.velmerio.fandu.bean.Votemodel;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.BiaoqingShowPopup;
import com.velmerio.fandu.popup.FamilyPopup;
import com.velmerio.fandu.popup.PicPopup;
import com.velmerio.fandu.popup.QuanxianPopup;
import com.velmerio.fandu.popup.TianjiatoupiaoPopup;
import com.velmerio.fandu.popup.TieFabuBottomPopup;
import com.velmerio.fandu.presenter.TieziPostPresenter;
import com.velmerio.fandu.service.RecordingService;
import com.velmerio.fandu.utils.DateUtil;
import com.velmerio.fandu.utils.EmotionUtils;
import com.velmerio.fandu.utils.FileSizeUtil;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.MediaUtils;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TimeUpper;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.VoicePlayer;
import com.velmerio.fandu.utils.VoicePlayingBg2Util;
import com.velmerio.fandu.utils.ali.AliOssUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
import com.velmerio.fandu.view.StateView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardListener;
import com.zndroid.permission.AndroidVersion;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TieziPostActivity extends ToolBarActivity<TieziPostPresenter> implements StateView {
    /**
     * Null until a token fetch succeeds in refreshToken or in the publish handler. The cover
     * upload and uploadPictoAlioss both check it before use.
     */
    AliyunOSSUtils aliyunOSSUtils;
    /**
     * OSS object name of the video's cover frame. It is set asynchronously when the cover upload
     * finishes, and it is sent as "coverimg" only if it is already set when the video upload
     * completes.
     */
    String coverImg;
    @BindView(R.id.iv_fabu)
    ImageView ivFabu;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tv_checked_family)
    TextView tvCheckedFamily;
    @BindView(R.id.recycle_view_pic)
    RecyclerView recycleViewPic;
    @BindView(R.id.iv_toupiao)
    ImageView ivToupiao;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.iv_daka)
    ImageView ivDaka;
    @BindView(R.id.iv_ping_biaoqing)
    ImageView ivPingBiaoqing;
    /**
     * Its backing list is mList (see setNewInstance below), holding local file paths. In image
     * mode the grid holds up to nine paths, in video mode at most one. At publish, this data, not
     * imgs or videos, is what gets uploaded.
     */
    ImgLocalAdapter imgLocalAdapter = new ImgLocalAdapter();
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_record_close)
    ImageView ivRecordClose;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    // 是否在录制
    private boolean isRecording = false;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    ImmersionBar immersionBar;
    @BindView(R.id.ll_biaoqing)
    LinearLayout llBiaoqing;
    @BindView(R.id.iv_close_toupiao)
    ImageView ivCloseToupiao;
    @BindView(R.id.ll_toupiao)
    LinearLayout llToupiao;
    /**
     * Mode selector. -1 from the intent is turned into 0. Then 0 is images, 1 is video, 2 is the
     * poll, 3 is voice, and 4 is set by iv_daka. At publish 0, 2, 3 and 4 all send request type 0,
     * and only 1 sends type 1.
     */
    int type = 0;

    /**
     * Cleared when switching into image mode and trimmed together with the grid when an item's
     * close icon is tapped.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Cleared when switching into video mode and trimmed together with the grid on item close, the
     * same way imgs is in image mode.
     */
    List<String> videos = new ArrayList<>();
    /**
     * Width and height of the chosen video are read from its metadata into this bean and sent as
     * "width" and "height" with video posts.
     */
    Common_Request_MakePost_Model_Video_ItemBean newVideoBean = new Common_Request_MakePost_Model_Video_ItemBean();
    /**
     * OSS object names of uploaded voice clips, added by uploadPictoAlioss's callback. It is
     * emptied before each new recording is uploaded and when the recording row is closed, so in
     * practice it holds at most the latest clip. Only entry 0 is played back.
     */
    List<String> audios = new ArrayList<>();
    /**
     * Required before publishing. It is set from the "familyid" intent extra or from FamilyPopup's
     * click callback.
     */
    String familyid;
    @BindView(R.id.ll_jiazu)
    RelativeLayout llJiazu;
    FamilyPopup familyPopup;
    /**
     * Local file path of the last finished recording, taken from the RecordBean event and cleared
     * when the recording row is closed.
     */
    String recordVoiceLocalPath;
    VoicePlayingBg2Util playBgUtil;
    VoicePlayer voicePlayer;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_jiazu)
    TextView tvJiazu;
    View footerView;
    ImageView imageViewUpload;
    /**
     * Tracks whether the recording panel llLuyin is visible. The voice button toggles it, and
     * opening the emoji panel or tapping the content field sets it false.
     */
    boolean yuyinIsOpen = false;
    PicPopup picPopup;
    QuanxianPopup quanxianPopup;
    TianjiatoupiaoPopup tianjiatoupiaoPopup;
    TieFabuBottomPopup tieFabuBottomPopup;
    /**
     * Filled in initAllMembersView according to the Android version, so it is null before that
     * method runs.
     */
    String[] tukuPermission;
    String[] maikefengPermission = {"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"};

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_record)
    ImageView tvRecord;
    /**
     * Tracks whether the emoji panel llBiaoqing is visible. The emoji button toggles it, and
     * tapping the content field or opening the voice panel clears it.
     */
    boolean isShowBiaoqing = false;
    /**
     * Passed to imgLocalAdapter.setNewInstance, so the adapter's getData() returns this same list,
     * and clearing either one clears both.
     */
    List<String> mList = new ArrayList<>();
    @BindView(R.id.viewPager_biaoqing)
    ViewPager viewPagerBiaoqing;
    @BindView(R.id.recycle_view_bottom)
    RecyclerView recycleViewBottom;
    /**
     * Emojis per pager page. The page grid has 7 columns, so 21 emojis fill 3 rows.
     */
    private int pageSize = 21;
    private int curIndex = 0;
    /**
     * Number of emoji pages: ceil(count / 21). For 45 emojis, 45 / 21 ≈ 2.14 rounds up to 3 pages,
     * each with its own dot.
     */
    private int pageCount;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycle_view_xuanxiang)
    RecyclerView recycleViewXuanxiang;
    Xuanxiang1Adapter xuanxiang1Adapter;
    /**
     * The poll returned by TianjiatoupiaoPopup, or null when none is set or after
     * iv_close_toupiao. xuan == 0 means single choice, which the option click handler and the
     * description text both rely on.
     */
    ToupiaoBean toupiaoBean;

    List<DotBean> dotList = new ArrayList<>();
    /**
     * One inflated page view per emoji page, in page order, handed to ViewPagerAdapter.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * Drives the elapsed-time text in tvShijian while the record button is held.
     */
    TimeUpper timeUpper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Starts the asynchronous credential fetch early, so the OSS client is usually ready
        // before the user picks files or records.
        refreshToken();

    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // From Android 13 on, the granular media read permissions replace the storage permissions.
        // Camera is requested in both cases.
        if (AndroidVersion.isAndroid13()) {
             tukuPermission = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA"};
        } else {
            tukuPermission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
        // Defaults to 0, so a launch without the extra goes straight to the image picker, or to
        // the permission request.
        type = getIntent().getIntExtra("type", 0);
        String familyid1 = getIntent().getStringExtra("familyid");
        String familyname = getIntent().getStringExtra("familyname");

        // A family passed in by the caller is preselected, and its hint text is hidden.
        if (!StringUtil.isEmpty(familyid1)) {
            this.familyid = familyid1;
            tvTip.setVisibility(View.GONE);
            tvJiazu.setText(familyname);
        }
        timeUpper = new TimeUpper(tvShijian);
        // Created only once and reused on later calls.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }

        //沉浸式
        LayoutInflater.from(getContext()).inflate(R.layout.ui_top_bg, null);
        // reset() clears earlier bar settings before the status bar is set to dark text.
        immersionBar.reset().statusBarDarkFont(true).init();
        // EventBus throws if the same subscriber registers twice, hence the check. Registration is
        // needed for recordEvent to receive RecordBean.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

       // Lists the options of the current poll. Its data becomes toupiaoBean.mList in showToupiao.
       xuanxiang1Adapter  = new Xuanxiang1Adapter();
        recycleViewXuanxiang.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewXuanxiang.setAdapter(xuanxiang1Adapter);


        // Taps on ll_item drive the option selection below.
        xuanxiang1Adapter.addChildClickViewIds(R.id.ll_item);
        xuanxiang1Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter ada, @NonNull View view, int position) {
                // The tapped option is always set checked, and tapping it again keeps it checked.
                // Other checked options are cleared only for single-choice polls (xuan == 0), so
                // multi-choice polls keep every earlier pick. Only rows that change are refreshed.
                for(int k =0;k<xuanxiang1Adapter.getData().size();k++){
                    if(k==position){
                        xuanxiang1Adapter.getData().get(k).isChecked = true;
                        xuanxiang1Adapter.notifyItemChanged(k);
                    } else {
                        if(   xuanxiang1Adapter.getData().get(k).isChecked && toupiaoBean.xuan==0 ){
                            xuanxiang1Adapter.getData().get(k).isChecked = false;
                            xuanxiang1Adapter.notifyItemChanged(k);
                        }
                    }

                }
            }
        }) ;





        // 显示图片的布局样式
        recycleViewPic.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter was set before its data, so setNewInstance(mList) binds the shared list (see
        // mList).
        recycleViewPic.setAdapter(imgLocalAdapter);
        imgLocalAdapter.setNewInstance(mList);
        //为列表添加脚布局
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_pic_header, null);
        // The footer with the add button sits after the picked files. Laid out as flow, it takes a
        // grid cell like an item.
        imgLocalAdapter.addFooterView(footerView);
        imgLocalAdapter.setFooterViewAsFlow(true);
        // The add button offers more of the current kind. Any remaining grid slots are computed in
        // the picker methods.
        imageViewUpload = footerView.findViewById(R.id.iv_upload);
        imageViewUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from hasPermissions goes straight to the picker. A false one
                // first shows the explanation popup and then requests the permissions. The same
                // branch layout repeats at every permission check in this class.
                if(hasPermissions(TieziPostActivity.this, tukuPermission)){
                    // Only types 0 and 1 have a picker. In poll, voice or check-in mode, a tap
                    // with permission granted does nothing.
                    if (type == 0) {
                        showSelectPicPopup();
                    } else if (type == 1) {
                        showSelectVideo();
                    }
                } else {
                    if(quanxianPopup==null){
                        quanxianPopup = new QuanxianPopup(getContext());
                    }
                    // The same explanation popup instance is reused. Its text is reset here
                    // because the voice branch writes microphone text into it.
                    quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", 0);
                    if(!quanxianPopup.isShow()){
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(true)
                                .hasBlurBg(false).asCustom(quanxianPopup).show();
                    }
                    // The request starts right after the popup is shown. A denial goes to the
                    // interceptor, which only dismisses the popup. A partial grant returns before
                    // the dismiss, so the picker opens only when every listed permission is
                    // granted.
                    PermissionX.with(TieziPostActivity.this)
                            .unchecked()
                            .permission(tukuPermission)
                            .interceptor(new IPermissionInterceptor() {
                                @Override
                                public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> scopes, @NonNull List<String> deniedList, boolean goSettings, @NonNull OnPermissionCallback callback) {
                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    quanxianPopup.dismiss();
                                    if (type == 0) {
                                        showSelectPicPopup();
                                    } else if (type == 1) {
                                        showSelectVideo();
                                    }
                                }
                            });




                }



            }
        });
        // Only the close icon is registered, so the view id check below matches every call that
        // gets through.
        imgLocalAdapter.addChildClickViewIds(R.id.iv_close);
        imgLocalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_close) {
                    // The tapped position indexes both the adapter list and the type's own list.
                    // Any exception from these removals is swallowed, so a close tap never crashes
                    // the screen.
                    try {
                        // 移除被点击的条目
                        imgLocalAdapter.getData().remove(position);
                        imgLocalAdapter.notifyItemRemoved(position);
                        if (type == 0) {
                            imgs.remove(position);
                        } else if (type == 1) {
                            videos.remove(position);
                        }

                    } catch (Exception e) {

                    }

                }

            }
        });

        // -1 opens the screen without any picker but leaves it in image mode for the footer
        // button.
        if (type == -1) {
            type = 0;
        } else if (type == 0) {
            // Type 0 at launch opens the image picker at once, or asks for permission first and
            // opens it on a full grant.
            if(hasPermissions(getContext(), tukuPermission)){
                showSelectPicPopup();
            } else {
                if(quanxianPopup==null){
                    quanxianPopup = new QuanxianPopup(getContext());
                }
                quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", 0);
                if(!quanxianPopup.isShow()){
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .hasShadowBg(true)
                            .hasBlurBg(false).asCustom(quanxianPopup).show();
                }
                PermissionX.with(this)
                        .unchecked()
                        .permission(tukuPermission)
                        .interceptor(new IPermissionInterceptor() {
                            @Override
                            public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> scopes, @NonNull List<String> deniedList, boolean goSettings, @NonNull OnPermissionCallback callback) {
                                quanxianPopup.dismiss();
                            }
                        })
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }
                                quanxianPopup.dismiss();
                                showSelectPicPopup();
                            }
                        });
            }

        } else if (type == 1) {
            // Type 1 at launch opens the video picker in the same way. The VIP check that guards
            // iv_video does not run on this path.
            if(hasPermissions(getContext(), tukuPermission)){
                showSelectVideo();
            } else {
                if(quanxianPopup==null){
                    quanxianPopup = new QuanxianPopup(getContext());
                }
                quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", 0);
                if(!quanxianPopup.isShow()){
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .hasShadowBg(true)
                            .hasBlurBg(false).asCustom(quanxianPopup).show();
                }
                PermissionX.with(this)
                        .unchecked()
                        .permission(tukuPermission)
                        .interceptor(new IPermissionInterceptor() {
                            @Override
                            public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> scopes, @NonNull List<String> deniedList, boolean goSettings, @NonNull OnPermissionCallback callback) {
                                quanxianPopup.dismiss();
                            }
                        })
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }
                                quanxianPopup.dismiss();
                                showSelectVideo();
                            }
                        });
            }

        } else if (type == 2) {
            //投票
            showToupiao();


        }  else if (type == 3) {
            //语音发帖
            if(hasPermissions(getContext(), maikefengPermission)){
                // yuyinIsOpen starts false, so a launch in voice mode shows the recording panel.
                if(yuyinIsOpen){
                    yuyinIsOpen = false;

                    llLuyin.setVisibility(View.GONE);
                }else{
                    yuyinIsOpen = true;

                    llLuyin.setVisibility(View.VISIBLE);
                }


            } else {
                if(quanxianPopup==null){
                    quanxianPopup = new QuanxianPopup(getContext());
                }
                // The shared popup gets microphone wording for this request.
                quanxianPopup.setTitleContent("麦克风权限使用说明", "使用麦克风录制音频,方便您发布语音贴", 0);
                if(!quanxianPopup.isShow()){
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .hasShadowBg(true)
                            .hasBlurBg(false).asCustom(quanxianPopup).show();
                }
                PermissionX.with(this)
                        .unchecked()
                        .permission(maikefengPermission)
                        .interceptor(new IPermissionInterceptor() {
                            @Override
                            public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> scopes, @NonNull List<String> deniedList, boolean goSettings, @NonNull OnPermissionCallback callback) {
                                quanxianPopup.dismiss();
                            }
                        })
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }
                                quanxianPopup.dismiss();
                                // Same toggle as in the granted branch above, run once both
                                // microphone permissions are granted.
                                if(yuyinIsOpen){
                                    yuyinIsOpen = false;

                                    llLuyin.setVisibility(View.GONE);
                                }else{
                                    yuyinIsOpen = true;

                                    llLuyin.setVisibility(View.VISIBLE);
                                }

                            }
                        });
            }

        }
        // Returning true for every event consumes ACTION_DOWN, which keeps UP and CANCEL coming to
        // this listener. Without that the recording would never be stopped.
        llStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    //按下
                    case MotionEvent.ACTION_DOWN:
                        tvShijian.setVisibility(View.VISIBLE);
                        timeUpper.startRun();
                        tvStatus.setText("松开完成");
                        // Ignored while isRecording is still true. recordEvent clears that flag,
                        // so a second press before the previous file arrives starts nothing.
                        StartRecord();
                        break;
                    //松开
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // A cancelled gesture is treated like a release, so the service is stopped
                        // either way. The resulting file path is handled in recordEvent.
                        StopRecord();
                        tvShijian.setVisibility(View.GONE);
                        tvStatus.setText("重新录音");
                        timeUpper.endRun();
                        break;
                }
                return true;
            }
        });

        //表情
        DotAdpater dotAdpater = new DotAdpater();
        // The dot strip and the pages are both built from this one list, so their counts always
        // match pageCount.
        List<BiaoqingBean> biaoqing = BaseApp.getmUtil().getBiaoqing();
        List<DotBean> dotListInner = new ArrayList<>();
        pageCount = (int) Math.ceil(biaoqing.size() * 1.0 / pageSize);
        for (int i = 0; i < pageCount; i++) {
            // Only the first dot starts checked, to match the pager's initial page 0.
            if (i == 0) {
                dotListInner.add(new DotBean(true));
            } else {
                dotListInner.add(new DotBean(false));
            }
        }
        dotAdpater.setNewInstance(dotListInner);
        dotAdpater.notifyDataSetChanged();
        recycleViewBottom.setAdapter(dotAdpater);
        // Dots run horizontally, one per page.
        recycleViewBottom.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        for (int i = 0; i < pageCount; i++) {
            //每个页面都是inflate出一个新实例
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_gift_page_item, viewPagerBiaoqing, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
            //每个页面都设置Adapter
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            BiaoqingAdapter biaoqingAdapter = new BiaoqingAdapter();
            biaoqingAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // The inserted text is the emoji's name, with an ImageSpan covering all of it.
                    // The field shows the image, while getText().toString() at publish still
                    // yields the name, so the post content carries emoji names.
                    String string = ((BiaoqingBean) baseQuickAdapter.getData().get(i)).name;
                    SpannableString spannableString = new SpannableString(string);
                    int textSize = (int) etContent.getTextSize();

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), EmotionUtils.getImgByName(string));
                    // The bitmap is scaled square to the field's text size, so a 42 px font gets a
                    // 42×42 image that sits in line with the text.
                    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, textSize, textSize, true);

                    ImageSpan imageSpan = new ImageSpan(getContext(), newBitmap);
                    spannableString.setSpan(imageSpan, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

// 在光标所在位置插入字符串
                    int index=etContent.getSelectionStart();
                    Editable editable=etContent.getText();
                    editable.insert(index,spannableString);
                }
            });
            // A long press shows a preview of the emoji and its name, then dismisses it after one
            // second. Returning true stops the click from also firing.
            biaoqingAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                    final BiaoqingBean biaoqingBean = (BiaoqingBean) baseQuickAdapter.getData().get(i);
                    BiaoqingShowPopup biaoqingShowPopup = new BiaoqingShowPopup(getContext(), biaoqingBean.imgDrawable, biaoqingBean.name);
                    new XPopup.Builder(getContext())
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .asCustom(biaoqingShowPopup).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            biaoqingShowPopup.dismiss();
                        }
                    }, 1000);//1秒后执行Runnable中的run方法
                    return true;
                }
            });

            recyclerView.setAdapter(biaoqingAdapter);

            // Page i takes indices from 21*i up to, but not including, min(21*(i+1), size).
            List<BiaoqingBean> subList = new ArrayList<>();
            int end = 0;
            // 当前界返回的数据大于第二界 分页取用
            if (pageSize * (i + 1) < biaoqing.size()) {
                end = (i + 1) * pageSize;
            } else {
                // 否则向上取余 得到小界 在第二界中 取值；
                end = pageSize * (i + 1) - (pageSize * (i + 1) - biaoqing.size());
            }
            for (int m = pageSize * (i); m < end; m++) {
                subList.add(biaoqing.get(m));
            }

            biaoqingAdapter.setNewInstance(subList);
            biaoqingAdapter.notifyDataSetChanged();
            //每个页面的view数据
            viewList.add(view);
        }
        //设置适配器
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList, getContext());
        viewPagerBiaoqing.setAdapter(viewPagerAdapter);
        ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                ToolsUtils.print("点",position+"");

                // Every dot is cleared, and then the one at the selected position is set. The dot
                // list was built with one entry per page, so the position is always in range.
                List<DotBean> data = dotAdpater.getData();
                for(int i=0;i<data.size();i++){
                    data.get(i).isChecked = false;
                }
                data.get(position).isChecked = true;
                dotAdpater.setNewInstance(data);
                dotAdpater.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPagerBiaoqing.addOnPageChangeListener(changeListener);

        // Both callbacks only log. Keyboard changes do not touch the panels.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软键盘弹出
                LogUtils.i("软键盘", "键盘弹出");
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏
                LogUtils.i("软键盘", "键盘隐藏");
            }
        });

        // Tapping the content field closes the voice and emoji panels, so the keyboard does not
        // overlap them.
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuyinIsOpen=false;
                llLuyin.setVisibility(View.GONE);

                isShowBiaoqing = false;
                llBiaoqing.setVisibility(View.GONE);


            }
        });
    }

    @Override
    public TieziPostPresenter createPresenter() {
        return new TieziPostPresenter();
    }

    @OnClick({R.id.iv_fanhui, R.id.iv_fabu, R.id.iv_pic, R.id.iv_toupiao, R.id.iv_record_close, R.id.iv_video, R.id.iv_yuyin, R.id.iv_daka, R.id.ll_jiazu, R.id.ll_record,R.id.iv_ping_biaoqing,R.id.iv_close_toupiao})
    public void onViewClicked(View view) {
        Boolean falseFlag= false;
        Boolean trueFlag= true;
        switch (view.getId()) {
            // Clearing toupiaoBean means publish leaves out "votemodel". The type is not reset.
            case R.id.iv_close_toupiao:
                llToupiao.setVisibility(View.GONE);
                toupiaoBean = null;
                break;
                case R.id.iv_ping_biaoqing:
                // Opening emojis closes the voice panel and hides the keyboard, so only one bottom
                // panel shows at a time.
                if(isShowBiaoqing){
                    isShowBiaoqing = false;
                    llBiaoqing.setVisibility(View.GONE);

                }else{
                    isShowBiaoqing = true;
                    llBiaoqing.setVisibility(View.VISIBLE);
                    yuyinIsOpen=false;
                    llLuyin.setVisibility(View.GONE);
                    hideSoftMethod(etContent);



                }

                break;
            // Discards the recording: the row is hidden, the path and uploaded names are cleared,
            // so publish sends no "audios", and any playback is paused.
            case R.id.iv_record_close:
                llRecord.setVisibility(View.GONE);
                recordVoiceLocalPath=null;
                audios.clear();
                tvStatus.setText("长按开始");
                if(voicePlayer!=null){
                    voicePlayer.pause();
                }
                break;
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.ll_record:
                // Plays entry 0 of audios, which holds the OSS name stored by the upload callback,
                // not the local path. A new animation helper is made on each tap and stopped when
                // playback completes.
                if (audios.size() > 0) {
                    String filePath = audios.get(0);
                    if(voicePlayer==null){
                        voicePlayer = new VoicePlayer();
                    }
                    playBgUtil = new VoicePlayingBg2Util(new Handler());
                    playBgUtil.setImageView(tvRecord);
                    playBgUtil.setModelType(1);
                    playBgUtil.voicePlay();
                    voicePlayer.playUrl(filePath);
                    voicePlayer.play();
                    voicePlayer.setmProgressListener(new VoicePlayer.ProgressListener() {
                        @Override
                        public void complete() {
                            playBgUtil.stopPlay();



                        }
                    });

                }
                break;
            case R.id.ll_jiazu:
                // The popup is created once and reused. The listener is replaced on every open,
                // and its result fills familyid and the family label.
                if (familyPopup == null) {
                    familyPopup = new FamilyPopup(getContext());
                }
                if (!familyPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(familyPopup).show();
                }

                familyPopup.setMyClickListener(new FamilyPopup.MyClickListener() {
                    @Override
                    public void click(String id,String name) {
                        familyid = id;
                        tvTip.setVisibility(View.GONE);
                        tvJiazu.setText(name);
                    }
                });
                break;

            // Only changes the mode. At publish, type 4 is sent like an image or text post.
            case R.id.iv_daka:
                //打卡
                type = 4;
                break;

            case R.id.iv_pic:
                if(hasPermissions(TieziPostActivity.this, tukuPermission)){
                    // Switching to image mode empties the grid (and mList with it), so any chosen
                    // video is dropped before the picker opens.
                    type = 0;
                    imgLocalAdapter.getData().clear();
                    imgLocalAdapter.notifyDataSetChanged();
                    imgs.clear();

                    showSelectPicPopup();
                } else {
                    if(quanxianPopup==null){
                        quanxianPopup = new QuanxianPopup(getContext());
                    }
                    quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", 0);
                    if(!quanxianPopup.isShow()){
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(falseFlag)
                                .dismissOnBackPressed(falseFlag)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(trueFlag)
                                .hasBlurBg(false).asCustom(quanxianPopup).show();
                    }
                    PermissionX.with(this)
                            .unchecked()
                            .permission(tukuPermission)
                            .interceptor(new IPermissionInterceptor() {
                                @Override
                                public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> scopes, @NonNull List<String> deniedList, boolean goSettings, @NonNull OnPermissionCallback callback) {
                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    quanxianPopup.dismiss();
                                    type =0;
                                    imgLocalAdapter.getData().clear();
                                    imgLocalAdapter.notifyDataSetChanged();
                                    imgs.clear();

                                    showSelectPicPopup();
                                }
                            });
                }

                break;
            case R.id.iv_video:
                // When the server config requires VIP for video posts, a UserType of 0 is turned
                // away before any permission check or grid change.
                if(BaseApp.getmUtil().getFatieXianzhi().IsVideoPostNeedVip){
                    if(BaseApp.getmUtil().getFatieXianzhi().UserType ==0){
                        ToolsUtils.showWarning("抱歉，您还不是会员，请升级会员");
                        return;
                    }
                }
                if(hasPermissions(TieziPostActivity.this, tukuPermission)){
                    // Switching to video mode empties the grid, so showSelectVideo's 1 - size
                    // leaves one free slot.
                    type = 1;
                    imgLocalAdapter.getData().clear();
                    imgLocalAdapter.notifyDataSetChanged();
                    videos.clear();
                    showSelectVideo();
                } else {
                    if(quanxianPopup==null){
                        quanxianPopup = new QuanxianPopup(getContext());
                    }
                    quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", 0);
                    if(!quanxianPopup.isShow()){
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(falseFlag)
                                .dismissOnBackPressed(falseFlag)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(trueFlag)
                                .hasBlurBg(false).asCustom(quanxianPopup).show();
                    }
                    PermissionX.with(this)
                            .unchecked()
                            .permission(tukuPermission)
                            .interceptor(new IPermissionInterceptor() {
                                @Override
                                public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> scopes, @NonNull List<String> deniedList, boolean goSettings, @NonNull OnPermissionCallback callback) {
                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    quanxianPopup.dismiss();
                                    type = 1;
                                    imgLocalAdapter.getData().clear();
                                    imgLocalAdapter.notifyDataSetChanged();
                                    videos.clear();
                                    showSelectVideo();

                                }
                            });
                }

                break;
            case R.id.iv_yuyin:
                if(hasPermissions(TieziPostActivity.this, maikefengPermission)){
                    // Here the VIP check runs only once permission is known to be granted. The
                    // granted callback below repeats it for the other path.
                    if(BaseApp.getmUtil().getFatieXianzhi().IsAudioPostNeedVip){
                        if(BaseApp.getmUtil().getFatieXianzhi().UserType ==0){
                            ToolsUtils.showWarning("抱歉，您还不是会员，请升级会员");
                            return;
                        }
                    }
                    // Opening the voice panel closes the emoji panel and hides the keyboard.
                    // Pressing again closes the voice panel, but type stays 3.
                    type = 3;
                    if(yuyinIsOpen){
                        yuyinIsOpen = false;
                        llLuyin.setVisibility(View.GONE);
                    }else{
                        yuyinIsOpen = true;
                        llLuyin.setVisibility(View.VISIBLE);
                        isShowBiaoqing = false;
                        llBiaoqing.setVisibility(View.GONE);

                        hideSoftMethod(etContent);

                    }
                } else {
                    if(quanxianPopup==null){
                        quanxianPopup = new QuanxianPopup(getContext());
                    }
                    quanxianPopup.setTitleContent("麦克风权限使用说明", "使用麦克风录制音频,方便您发布语音贴", 0);
                    if(!quanxianPopup.isShow()){
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(falseFlag)
                                .dismissOnBackPressed(falseFlag)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(trueFlag)
                                .hasBlurBg(false).asCustom(quanxianPopup).show();
                    }
                    PermissionX.with(this)
                            .unchecked()
                            .permission(maikefengPermission)
                            .interceptor(new IPermissionInterceptor() {
                                @Override
                                public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> scopes, @NonNull List<String> deniedList, boolean goSettings, @NonNull OnPermissionCallback callback) {
                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    quanxianPopup.dismiss();
                                    if(BaseApp.getmUtil().getFatieXianzhi().IsAudioPostNeedVip){
                                        if(BaseApp.getmUtil().getFatieXianzhi().UserType ==0){
                                            ToolsUtils.showWarning("抱歉，您还不是会员，请升级会员");
                                            return;
                                        }
                                    }
                                    type = 3;
                                    if(yuyinIsOpen){
                                        yuyinIsOpen = false;
                                        llLuyin.setVisibility(View.GONE);
                                    }else{
                                        yuyinIsOpen = true;
                                        llLuyin.setVisibility(View.VISIBLE);
                                        isShowBiaoqing = false;
                                        llBiaoqing.setVisibility(View.GONE);

                                        hideSoftMethod(etContent);

                                    }

                                }
                            });
                }

                break;
            case R.id.iv_toupiao:
                // Switching to poll mode does not clear the grid. The poll popup fills toupiaoBean
                // through its listener.
                type = 2;

                showToupiao();
                break;
            case R.id.iv_fabu:
                // Sent as the body of the credential request, and it stays empty.
                HashMap<String, Object> map = new HashMap<>();

                // Each publish fetches fresh credentials first. All checks and requests run in
                // onSuccess, so if the fetch fails, nothing is sent and the button stays enabled.
                HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The response is unescaped before Gson parses it into AliTokenBean. The
                        // three credentials go into BaseApp's util before the shared OSS instance
                        // is taken.
                        String s1 = StringEscapeUtils.unescapeJava(s);
                        AliTokenBean aliTokenBean = new Gson().fromJson(s1, AliTokenBean.class);
                        BaseApp.getmUtil().setAccessKeyId(aliTokenBean.AccessKeyId);
                        BaseApp.getmUtil().setAccessKeySecret(aliTokenBean.AccessKeySecret);
                        BaseApp.getmUtil().setSecurityToken(aliTokenBean.SecurityToken);
                        aliyunOSSUtils = AliyunOSSUtils.getInstance();


                        String title = etTitle.getText().toString().trim();
                        String content = etContent.getText().toString().trim();
                        // Family is checked before title. A missing family also opens the family
                        // picker, and the user must press publish again after choosing one.
                        if (StringUtil.isEmpty(familyid)) {
                            ToolsUtils.showWarning("请选择家族");
                            if (familyPopup == null) {
                                familyPopup = new FamilyPopup(getContext());
                            }
                            if (!familyPopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .asCustom(familyPopup).show();
                            }

                            familyPopup.setMyClickListener(new FamilyPopup.MyClickListener() {
                                @Override
                                public void click(String id,String name) {
                                    familyid = id;
                                    tvTip.setVisibility(View.GONE);
                                    tvJiazu.setText(name);
                                }
                            });
                            return;
                        }
                        if (StringUtil.isEmpty(title)) {
                            ToolsUtils.showWarning("请输入标题");
                            return;
                        }
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("familyid", familyid);
                        hashMap.put("title", title);
                        // Content is sent only when it is non-blank after trimming.
                        if (!StringUtil.isEmpty(content)) {
                            hashMap.put("content", content);
                        }
                        // Only clips whose upload has already called back are in audios. A
                        // recording still uploading when publish is pressed is not sent.
                        if ((type == 0 || type == 2||type == 3||type == 4) && audios.size() > 0) {
                            hashMap.put("audios", audios);
                        }
                        if ((type == 0 || type == 2 ||type == 3||type == 4) && toupiaoBean!=null) {
                            // Only option names are sent. Choice mode (xuan) and validity
                            // (youxiaoqi) travel as strings inside Votemodel.
                            List<String>    mList1= new ArrayList<>();
                            for(int i =0;i<toupiaoBean.mList.size();i++){
                                mList1.add(toupiaoBean.mList.get(i).name);
                            }
                            hashMap.put("votemodel", new Votemodel(toupiaoBean.title,toupiaoBean.xuan+"",toupiaoBean.youxiaoqi+"",mList1));
                        }
                        if (type == 0 || type == 2 || type == 3||type == 4) {
                            hashMap.put("type", 0);
                        } else if (type == 1) {
                            //视频帖子
                            hashMap.put("type", 1);
                        }

                        // Files go through OSS only in image or video mode with a non-empty grid.
                        // Otherwise, including poll, voice and check-in posts, the map is posted
                        // directly. The publish button is disabled in both branches so a second
                        // tap cannot send twice.
                        if ((type == 0 || type == 1) && imgLocalAdapter.getData().size() > 0) {
                            loadingPopupView.show();
                            ivFabu.setEnabled(false);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Receives the live adapter list and type as they stand when
                                    // the thread starts.
                                    uploadMuiltiPictureAndVideo(imgLocalAdapter.getData(), type, hashMap);


                                }
                            }).start();
                        } else {
                            //文字帖发布

                            loadingPopupView.show();


                            ivFabu.setEnabled(false);
                            HttpUtils.MakePost(new SubscriberRes<PostResBean>() {
                                @Override
                                public void onNext(BaseEntityRes<PostResBean> t) {

                                    // On code 200 the loading view is closed and the earned points
                                    // or a plain success message is shown. A DianzanGuanzhuBean
                                    // goes out on EventBus, and the screen closes one second later
                                    // so the message stays visible.
                                    if (t.code == 200) {
                                        try {

                                            loadingPopupView.dismiss();
                                        }catch (Exception e){

                                        }

                                        try{
                                            if(t.data.GetPointCount>0){
                                                ToolsUtils.showSuccess("发帖获取积分"+t.data.GetPointCount);
                                            }else{
                                                ToolsUtils.showSuccess("发布成功");
                                            }
                                            EventBus.getDefault().post(new DianzanGuanzhuBean());
                                        }catch (Exception e){
                                        }

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finishActivity();
                                            }
                                        }, 1000);

                                    } else {
                                        // 9010 means a ban by the family and 9009 a ban by the
                                        // platform. Confirming opens FengjinshensuActivity with
                                        // type "0" for 9010 or "1" for 9009, plus the familyid.
                                        if(t.code==9010 || t.code==9009){
                                            ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                                            new XPopup.Builder(getContext())

                                                    .asCustom(confirmPopupView).show();
                                            confirmPopupView.setTitleContent("提示", "您已经被"+(t.code==9010 ? "家族":"平台")+"封禁，是否去申诉", "");
                                            confirmPopupView.setListener(new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    confirmPopupView.dismiss();
                                                    startActivity(new Intent(getContext(), FengjinshensuActivity.class).putExtra("type",t.code==9010 ? "0" : "1").putExtra("familyid",familyid));
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    confirmPopupView.dismiss();
                                                }
                                            });

                                        }else{
                                            // Any other failure code shows the server's error
                                            // text. Exceptions from the toast are swallowed.
                                            try{
                                                ToolsUtils.showSuccess(t.error);
                                            }catch (Exception e){

                                            }
                                        }
                                        // The button is re-enabled only on failure. After success
                                        // the screen is about to close.
                                        loadingPopupView.dismiss();
                                        ivFabu.setEnabled(true);
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network or parse errors close the loading view and allow
                                    // another attempt.
                                    super.onError(e);
                                    loadingPopupView.dismiss();
                                    ivFabu.setEnabled(true);
                                }

                                // Left empty because onNext handles the whole response, including
                                // non-200 codes.
                                @Override
                                public void onSuccess(PostResBean bean) {

                                }
                            }, hashMap);


                        }


                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, map);


                break;


        }
    }


    /**
     * Shows the reusable poll popup and installs a listener on each call. When a poll is
     * confirmed, the listener stores the bean, shows the poll card and binds its options. The
     * description reads single or multiple choice, then either permanent (youxiaoqi == 0) or an
     * end time from DateUtil.plusDay with youxiaoqi days added to the current time, so 7 gives a
     * time a week ahead. The same mList instance feeds the adapter, so taps update the bean's
     * option flags.
     */
    public void showToupiao() {
            //投票
            if(tianjiatoupiaoPopup==null){
                tianjiatoupiaoPopup = new TianjiatoupiaoPopup(getContext());
            }
            if(!tianjiatoupiaoPopup.isShow()){
                new XPopup.Builder(getContext())
                        .asCustom(tianjiatoupiaoPopup).show();
            }

            tianjiatoupiaoPopup.setMyClickListener(new TianjiatoupiaoPopup.MyClickListener() {
                @Override
                public void click(ToupiaoBean toupiaoBean1) {
                    toupiaoBean = toupiaoBean1;
                    llToupiao.setVisibility(View.VISIBLE);
                    tvTitle.setText(toupiaoBean.title);
                    tvDesc.setText((toupiaoBean.xuan==0 ? "单选":"多选") +"·"+    (toupiaoBean.youxiaoqi==0 ? "永久" : DateUtil.plusDay(toupiaoBean.youxiaoqi,   DateUtil.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"))+"结束"));
                    xuanxiang1Adapter.setNewInstance(toupiaoBean.mList);
                    xuanxiang1Adapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * 打开视频选择对话框
     */
    public void showSelectVideo() {
        // The selection limit is 1 minus the grid size. After iv_video empties the grid the limit
        // is 1. From the footer with a video already present it is 0.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setMaxSelectNum((1 - imgLocalAdapter.getData().size()))// 最大选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        recycleViewPic.setVisibility(View.VISIBLE);

                        // 结果回调
                        for (LocalMedia localMedia : result) {
                            String realPath = localMedia.getPath();
                            if (realPath.startsWith("content")) {
                                Uri uri = Uri.parse(realPath);
                                realPath = getRealPathFromUri(getContext(), uri);
                                if (realPath == null) {
                                    realPath = localMedia.getRealPath();
                                }
                            }

                            // Unit 3 is compared against a limit of 30, which the warning message
                            // gives in megabytes. A larger file skips the grid, the metadata and
                            // the cover.
                            double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(realPath, 3);
                            //限制视频大小
                            if (fileOrFilesSize <= 30) {
                                // The grid is replaced, not appended to, so it holds this one
                                // path.
                                imgLocalAdapter.getData().clear();
                                imgLocalAdapter.addData(realPath);
                                imgLocalAdapter.notifyDataSetChanged();
                            } else {
                                ToolsUtils.showWarning("视频不能超过30M");
                                continue;
                            }

                            MediaMetadataRetriever retr = new MediaMetadataRetriever();
                            try {
                                // Any failure here, such as missing metadata or a non-numeric
                                // value, is swallowed, and newVideoBean keeps its earlier width
                                // and height. The retriever is released in finally whatever
                                // happens.
                                retr.setDataSource(realPath);
                                String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                                long duration = Long.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                newVideoBean.setWidth(Integer.parseInt(width));
                                newVideoBean.setHeight(Integer.parseInt(height));
                            } catch (Exception e) {
                            } finally {
                                try {
                                    retr.release();
                                } catch (Exception e) {
                                }
                            }
                            // The cover frame is uploaded on its own, and coverImg is filled in
                            // only when that upload completes. Without aliyunOSSUtils (no token
                            // fetched yet) the cover is skipped.
                            MediaUtils.getImageForVideo(realPath, new MediaUtils.OnLoadVideoImageListener() {
                                @Override
                                public void onLoadImage(File file) {
                                    if (aliyunOSSUtils == null) return;
                                    aliyunOSSUtils.upLoadMultipleFile(file.getName(), file.getPath(), new AliyunOSSUtils.UploadListener() {
                                        @Override
                                        public void onUpLoadComplete(String filename) {

                                            coverImg = filename;

                                        }
                                    });
                                }
                            });


                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    /**
     * 打开图片选择对话框
     */
    public void showSelectPicPopup() {


        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setMaxSelectNum((9 - imgLocalAdapter.getData().size()))// 最大选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        for (LocalMedia localMedia : result) {
                            String realPath = localMedia.getPath();
                            if (realPath.startsWith("content")) {
                                Uri uri = Uri.parse(realPath);
                                realPath = getRealPathFromUri(getContext(), uri);
                                if (realPath == null) {
                                    realPath = localMedia.getRealPath();
                                }
                            }

                            recycleViewPic.setVisibility(View.VISIBLE);
                            imgLocalAdapter.addData(realPath);
                            imgLocalAdapter.notifyDataSetChanged(); // 通知列表更新
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    /**
     * 根据content://类型的路径获取本地真实的路径
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Queries only the DATA column and returns its value from the first row. The cursor is
        // closed in finally whether the read succeeds or throws.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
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

    /**
     * StateView callback. The screen handles its results in the individual request callbacks
     * instead.
     */
    @Override
    public void success() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fabu;
    }

    @Override
    protected String provideTitle() {
        // Null here and in provideButton means the base toolbar gets no title text or button text
        // from this screen.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * Uploads one local file. The returned object name is kept only for type 3, where it goes into
     * audios. With no client yet, a warning is shown and a new credential fetch starts, but this
     * file is not uploaded, so the clip has to be recorded again.
     */
    public void uploadPictoAlioss(String path, int type) {
        if (aliyunOSSUtils == null) {
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }
        File file = new File(path);

        aliyunOSSUtils.upLoadMultipleFile(file.getName(), path, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String filename) {

                if (type == 3) {
                    audios.add(filename);
                }

            }
        });
    }


    /**
     * Uploads all grid paths in one batch, fills the media fields of hashMap from the returned
     * object names, and sends the post from the success callback. It is called on the worker
     * thread started by the publish handler.
     */
    public void uploadMuiltiPictureAndVideo(List<String> imgList, int type, Map<String, Object> hashMap) {

        AliyunOSSUtils.getInstance().uploadFiles(new AliOssUtils.MultiUploadFileListener() {
            @Override
            public void uploadSuccess(List<String> imgs) {

                // Upload results go under "imgs", cut to the number of grid entries.
                if (type == 0) {
                    // For example, with 3 paths in the grid and 4 names returned, only the first 3
                    // are sent.
                    if(imgLocalAdapter.getData().size()<imgs.size()){
                        List<String> newList = new ArrayList<String>();
                        for(int i=0;i<imgLocalAdapter.getData().size();i++){
                            newList.add(imgs.get(i));
                        }
                        hashMap.put("imgs", newList);
                    }else {
                        hashMap.put("imgs", imgs);
                    }
                }

                if (type == 1) {
                    // The uploaded names go under "videos". The cover is added only if its own
                    // upload finished earlier (see coverImg).
                    List<String> videoList = new ArrayList<>();
                    videoList.addAll(imgs);
                    if(!StringUtil.isEmpty(coverImg)){
                        hashMap.put("coverimg", coverImg);
                    }
                    if (newVideoBean != null) {
                        hashMap.put("videos", videoList);
                        hashMap.put("height", newVideoBean.height);
                        hashMap.put("width", newVideoBean.width);
                    }
                }
                //图片+视频从这里走
                HttpUtils.MakePost(new SubscriberRes<PostResBean>() {
                    @Override
                    public void onNext(BaseEntityRes<PostResBean> t) {

                        // Same handling as the direct text post: on success a message, an EventBus
                        // broadcast and a delayed close; on a ban code an appeal prompt; otherwise
                        // the error text and a re-enabled button.
                        if (t.code == 200) {


                            try{

                                loadingPopupView.dismiss();
                            }catch (Exception e){

                            }
                            try{
                                if(t.data.GetPointCount>0){
                                    ToolsUtils.showSuccess("发帖获取积分"+t.data.GetPointCount);
                                }else{
                                    ToolsUtils.showSuccess("发布成功");
                                }
                                EventBus.getDefault().post(new DianzanGuanzhuBean());
                            }catch (Exception e){
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finishActivity();
                                }
                            }, 1000);

                        } else {
                            if(t.code==9010 || t.code==9009){
                                ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                                new XPopup.Builder(getContext())

                                        .asCustom(confirmPopupView).show();
                                confirmPopupView.setTitleContent("提示", "您已经被"+(t.code==9010 ? "家族":"平台")+"封禁，是否去申诉", "");
                                confirmPopupView.setListener(new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        confirmPopupView.dismiss();
                                        startActivity(new Intent(getContext(), FengjinshensuActivity.class).putExtra("type",t.code==9010 ? "0" : "1").putExtra("familyid",familyid));
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        confirmPopupView.dismiss();
                                    }
                                });

                            }else{
                                try{
                                    ToolsUtils.showSuccess(t.error);
                                }catch (Exception e){

                                }
                            }
                            loadingPopupView.dismiss();
                            ivFabu.setEnabled(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingPopupView.dismiss();
                        ivFabu.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(PostResBean bean) {
                    }
                }, hashMap);

            }

            @Override
            public void uploadProgress(String objectKey, long byteCount, long totalSize) {

            }

            @Override
            public void uploadFailed(String errorMsg) {
                // Any failed upload aborts the post entirely. The loading view closes and the
                // button comes back for a retry.
                ToolsUtils.showWarning("上传失败");
                loadingPopupView.dismiss();
                ivFabu.setEnabled(true);
            }
        }, imgList.toArray(new String[imgList.size()]));

    }



    /**
     * Fetches STS credentials, stores them in BaseApp's util and takes the shared OSS instance.
     * There is no error override, so on failure aliyunOSSUtils keeps its previous value.
     */
    public void refreshToken() {

        HashMap<String, Object> map = new HashMap<>();

        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String s) {
                String s1 = StringEscapeUtils.unescapeJava(s);
                AliTokenBean aliTokenBean = new Gson().fromJson(s1, AliTokenBean.class);
                BaseApp.getmUtil().setAccessKeyId(aliTokenBean.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(aliTokenBean.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(aliTokenBean.SecurityToken);
                aliyunOSSUtils = AliyunOSSUtils.getInstance();

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Runs on the main thread because it changes views. Clearing isRecording lets the next press
     * start a new recording.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordEvent(RecordBean event) {
        isRecording = false;

        String mPath = event.getFilePath();
        ToolsUtils.print("okhttp",new File(mPath).getName());
        ToolsUtils.print("okhttp",mPath);

        recordVoiceLocalPath = mPath;
        llRecord.setVisibility(View.VISIBLE);

        tvStatus.setText("长按开始");
        // Old names are dropped before the upload, so after its callback audios holds only this
        // newest clip.
        audios.clear();
        uploadPictoAlioss(recordVoiceLocalPath, 3);

    }

    /**
     * Skips null or empty names, and deletes only when the path names an existing regular file.
     */
    private void deleteRecord(String fileName) {//删除语音文件
        if (fileName == null || fileName == "") {
            return;
        }
        File file = new File(fileName);
        if (file.isFile()) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Passes a year-to-second timestamp to the service as "startTime". The isRecording flag stays
     * set until recordEvent receives the finished file.
     */
    public void StartRecord() {
        if (isRecording) {
            return;
        }
        isRecording = true;

        String timeMillis = DateUtil.dateToString(new Date(), "yyyyMMddHHmmss");
        Intent serviceIntent = new Intent(TieziPostActivity.this, RecordingService.class);
        serviceIntent.putExtra("startTime", timeMillis);
        startService(serviceIntent);
    }

    /**
     * Stopping the service ends the recording. The file arrives later through recordEvent.
     */
    public void StopRecord() {
        Intent serviceIntent = new Intent(TieziPostActivity.this, RecordingService.class);
        stopService(serviceIntent);
    }

    /**
     * Deletes every entry directly inside the app's recording directory from
     * ToolsUtils.getFilePath. File.delete fails on non-empty subdirectories without an exception,
     * and other exceptions in the loop are swallowed.
     */
    public void CheckLoaclRecord() {
        File filesAllName = new File(ToolsUtils.getFilePath(getBaseContext()));
        if (filesAllName.isDirectory()) {
            File[] files = filesAllName.listFiles();
            if (files.length > 0) {
                try {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }

                } catch (Exception e) {

                }

            }
        }
    }



}

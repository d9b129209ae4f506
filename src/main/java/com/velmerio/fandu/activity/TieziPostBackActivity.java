/*
 * Builds a post-composing screen where the user enters a title and text, picks a family, and
 * attaches uploaded images or one video with a cover, a recorded voice clip, a vote and inline
 * emoji. Attachments are uploaded to OSS through aliyunOSSUtils. That helper only exists after
 * refreshToken's credential request succeeds, and each upload callback appends the returned URL to
 * imgs, videos or audios. Recording is started and stopped by a press-and-hold gesture through
 * RecordingService, and the finished file arrives as a RecordBean on EventBus. The shared field
 * type selects which picker the upload tile opens and which lists the publish click packs into the
 * request map for HttpUtils.MakePost.
 */
package com.velmerio.fandu.activity;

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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.velmerio.fandu.adapter.Img2Adapter;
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
import com.velmerio.fandu.bean.XuanxianBean;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.BiaoqingShowPopup;
import com.velmerio.fandu.popup.FamilyPopup;
import com.velmerio.fandu.popup.PicPopup;
import com.velmerio.fandu.popup.TianjiatoupiaoPopup;
import com.velmerio.fandu.popup.TieFabuBottomPopup;
import com.velmerio.fandu.presenter.TieziPostPresenter;
import com.velmerio.fandu.service.RecordingService;
import com.velmerio.fandu.utils.ClickUtil;
import com.velmerio.fandu.utils.DateUtil;
import com.velmerio.fandu.utils.EmotionUtils;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.MediaUtils;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TimeUpper;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.VoicePlayer;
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

/**
 * Hosts the compose form bound with ButterKnife; the presenter is created in createPresenter, but
 * the publish request is sent directly through HttpUtils.
 */
public class TieziPostBackActivity extends ToolBarActivity<TieziPostPresenter> implements StateView {

    /**
     * Created lazily in initAllMembersView and reset there before applying a dark status-bar font.
     */
    ImmersionBar immersionBar;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_record_close)
    ImageView ivRecordClose;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_record)
    ImageView tvRecord;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.iv_daka)
    ImageView ivDaka;
    @BindView(R.id.iv_toupiao)
    ImageView ivToupiao;
    @BindView(R.id.iv_ping_biaoqing)
    ImageView ivPingBiaoqing;
    @BindView(R.id.iv_fabu)
    ImageView ivFabu;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_close_toupiao)
    ImageView ivCloseToupiao;
    @BindView(R.id.ll_toupiao)
    LinearLayout llToupiao;
    @BindView(R.id.recycle_view_pic)
    RecyclerView recycleViewPic;
    @BindView(R.id.recycle_view_xuanxiang)
    RecyclerView recycleViewXuanxiang;
    @BindView(R.id.ll_biaoqing)
    LinearLayout llBiaoqing;
    @BindView(R.id.recycle_view_bottom)
    RecyclerView recycleViewBottom;
    @BindView(R.id.viewPager_biaoqing)
    ViewPager viewPagerBiaoqing;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_checked_family)
    TextView tvCheckedFamily;
    @BindView(R.id.ll_jiazu)
    RelativeLayout llJiazu;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_jiazu)
    TextView tvJiazu;

    /**
     * Drives the elapsed-time text in tvShijian; it is started on touch-down of the record button
     * and ended on release or cancel.
     */
    TimeUpper timeUpper;
    /**
     * Shows uploaded image URLs, or the uploaded video URL in video mode; its data list is mList,
     * set in initAllMembersView, and its footer is the upload tile.
     */
    Img2Adapter imgAdapter = new Img2Adapter();
    //语音播放
    VoicePlayer voicePlayer;
    //录音标记
    private boolean isRecording = false;
    //录音文件存放路径
    String recordVoiceLocalPath;
    //弹窗
    FamilyPopup familyPopup;
    //添加图片底部View
    View footerView;
    /**
     * The upload tile inside footerView; its click opens the image or video picker depending on
     * type.
     */
    ImageView imageViewUpload;
    //投票列表
    Xuanxiang1Adapter xuanxiang1Adapter;
    //添加图片
    PicPopup picPopup;
    //    0 图文 1 视频 2投票 3语音 4打卡
    int type = 0;
    /**
     * Image URLs returned by finished uploads, sent as "imgs"; the item close handler removes the
     * same position from this list and from the adapter data.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Video URLs from finished uploads; on publish only its size is checked, and the URL actually
     * sent comes from newVideoBean.
     */
    List<String> videos = new ArrayList<>();
    /**
     * Collects the picked video's width and height from its metadata and its URL from the upload;
     * publish reads only url, width and height.
     */
    Common_Request_MakePost_Model_Video_ItemBean newVideoBean = new Common_Request_MakePost_Model_Video_ItemBean();
    /**
     * Uploaded voice URLs; recordEvent clears it before each upload, and the playback row plays
     * index 0.
     */
    List<String> audios = new ArrayList<>();
    /**
     * Tracks whether the recording panel llLuyin is open; opening the emoji panel, or tapping the
     * content field, closes it.
     */
    boolean yuyinIsOpen = false;
    /**
     * Tracks whether the emoji panel llBiaoqing is open; opening the recording panel, or tapping
     * the content field, closes it.
     */
    boolean isShowBiaoqing = false;
    //家族id
    String familyid;
    //添加投票Popup
    TianjiatoupiaoPopup tianjiatoupiaoPopup;
    /**
     * Set by the vote popup's callback and cleared by the vote close button; publish adds
     * "votemodel" only while it is non-null, and the option click handler reads its xuan.
     */
    ToupiaoBean toupiaoBean;
    /**
     * Filled asynchronously when the cover upload finishes; if publish runs before that,
     * "coverimg" is left out of the request.
     */
    String coverImg;
    TieFabuBottomPopup tieFabuBottomPopup;
    /**
     * Null until refreshToken succeeds; uploadPictoAlioss refuses to upload and re-requests
     * credentials while it is null.
     */
    AliyunOSSUtils aliyunOSSUtils;

    //图片列表
    List<String> mList = new ArrayList<>();
    //每页3行7列表情
    private int pageSize = 21;
    /**
     * Number of emoji pages, ceil(emoji count / pageSize); one dot and one ViewPager page are
     * built per page.
     */
    private int pageCount;
    private int curIndex = 0;
    List<DotBean> dotList = new ArrayList<>();
    /**
     * One inflated grid page per emoji page, handed to ViewPagerAdapter in order.
     */
    List<View> viewList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Reads the intent extras "type", "familyid" and "familyname", wires the vote, picture and
     * emoji lists, and then opens the picker or panel that matches the incoming type.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Credentials are requested first so the OSS helper can be ready by the time a picker
        // returns; an upload attempted earlier shows a warning and retries the request.
        refreshToken();
        // A missing extra gives 0, so the image picker opens straight away.
        type = getIntent().getIntExtra("type", 0);
        String id = getIntent().getStringExtra("familyid");
        String name = getIntent().getStringExtra("familyname");
        // With a family passed in, the hint is hidden and publishing skips the family-selection
        // prompt.
        if (!StringUtil.isEmpty(id)) {
            familyid = id;
            //家族字控件
            tvTip.setVisibility(View.GONE);
            tvJiazu.setText(name);
        }
        timeUpper = new TimeUpper(tvShijian);
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        LayoutInflater.from(getContext()).inflate(R.layout.ui_top_bg, null);
        immersionBar.reset().statusBarDarkFont(true).init();

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //投票列表
        xuanxiang1Adapter = new Xuanxiang1Adapter();
        recycleViewXuanxiang.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewXuanxiang.setAdapter(xuanxiang1Adapter);
        xuanxiang1Adapter.addChildClickViewIds(R.id.ll_item);
        // Only taps on R.id.ll_item reach this listener, because that is the single child id
        // registered above.
        xuanxiang1Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped option and, for a single-choice vote (xuan == 0), unchecks
                // every other checked option; for example, with A checked, tapping C checks C and
                // unchecks A, while in multi-choice mode A stays checked.
                for (int i = 0; i < xuanxiang1Adapter.getData().size(); i++) {
                    if (i == position) {
                        //选择中
                        xuanxiang1Adapter.getData().get(i).isChecked = true;
                        xuanxiang1Adapter.notifyItemChanged(i);
                    } else {
                        // toupiaoBean is read here; the option list is only filled from
                        // showToupiao's callback, which also sets toupiaoBean.
                        if (xuanxiang1Adapter.getData().get(i).isChecked && toupiaoBean.xuan == 0) {
                            //单选
                            xuanxiang1Adapter.getData().get(i).isChecked = false;
                            xuanxiang1Adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });

        //添加图片
        recycleViewPic.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleViewPic.setAdapter(imgAdapter);
        imgAdapter.setNewInstance(mList);

        //添加图片底
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_pic_header, null);
        imgAdapter.addFooterView(footerView);
        // Lays out the footer as a normal grid cell after the items instead of a full-width row.
        imgAdapter.setFooterViewAsFlow(true);
        imageViewUpload = footerView.findViewById(R.id.iv_upload);
        imageViewUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 2, 3 and 4 have no picker here, so the tile does nothing in those modes.
                if (type == 0) {
                    showSelectPicPopup();
                } else if (type == 1) {
                    showSelectVideo();
                }
            }
        });
        imgAdapter.addChildClickViewIds(R.id.iv_close);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped item from the adapter and the URL at the same index from the
                // list for the current mode; any exception here is swallowed.
                if (view.getId() == R.id.iv_close) {
                    try {
                        imgAdapter.getData().remove(position);
                        imgAdapter.notifyItemRemoved(position);

                        if (type == 0 || type == 2 || type == 3 || type == 4) {
                            imgs.remove(position);
                        } else if (type == 1) {
                            videos.remove(position);
                        }

                    } catch (Exception e) {

                    }

                }
            }
        });

        // -1 means image/text mode without opening a picker; type 4 matches no branch and opens
        // nothing.
        if (type == -1) {
            type = 0;
        } else if (type == 0) {
            showSelectPicPopup();
        } else if (type == 1) {
            showSelectVideo();
        } else if (type == 2) {
            //投票
            showToupiao();
        } else if (type == 3) {
            //语音
            if (yuyinIsOpen) {
                //开启
                yuyinIsOpen = false;
                llLuyin.setVisibility(View.GONE);
            } else {
                yuyinIsOpen = true;
                llLuyin.setVisibility(View.VISIBLE);
            }
        }
        // Returning true from ACTION_DOWN is what makes the view receive the later UP or CANCEL,
        // which stops the recording; without it, recording would never stop through this listener.
        llStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvShijian.setVisibility(View.VISIBLE);
                        timeUpper.startRun();
                        tvStatus.setText("松开完成");
                        // Repeated presses are ignored while isRecording is true, and that flag is
                        // cleared only when recordEvent delivers the finished file.
                        StartRecord();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        StopRecord();
                        tvShijian.setVisibility(View.GONE);
                        tvStatus.setText("重新录音");
                        timeUpper.endRun();
                        break;
                }
                return true;
            }
        });

        //表情包
        DotAdpater dotAdpater = new DotAdpater();
        List<BiaoqingBean> mBiaoqing = BaseApp.getmUtil().getBiaoqing();
        List<DotBean> dotList = new ArrayList<>();
        // Number of pages rounded up; for example, 50 emoji with pageSize 21 gives ceil(2.38) = 3
        // pages and 3 dots.
        pageCount = (int) Math.ceil(mBiaoqing.size() * 1.0 / pageSize);
        for (int i = 0; i < pageCount; i++) {
            // The first dot starts selected to match the ViewPager's initial page 0.
            if (i == 0) {
                dotList.add(new DotBean(true));
            } else {
                dotList.add(new DotBean(false));
            }
        }
        dotAdpater.setNewInstance(dotList);
        dotAdpater.notifyDataSetChanged();
//圆点
        recycleViewBottom.setAdapter(dotAdpater);
        recycleViewBottom.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        int endIndex;
        for (int i = 0; i < pageCount; i++) {
            // Inflating against the ViewPager with attachToRoot false gives the page correct
            // layout params without adding it twice.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ui_gift_page_item, viewPagerBiaoqing, false);
            //设置recyclerview的布局
            RecyclerView rv = inflate.findViewById(R.id.recycle_view);
            // Seven columns times three rows fill the 21-item page.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 7));
            BiaoqingAdapter adapter = new BiaoqingAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Inserts the emoji's name as text covered by an ImageSpan, so the field shows
                    // the picture while getText().toString() at publish still yields the name.
                    String name = ((BiaoqingBean) (adapter.getData().get(position))).name;
                    SpannableString ss = new SpannableString(name);
                    int size = (int) etContent.getTextSize();
                    // The drawable is scaled to the field's text size in pixels so it sits on the
                    // text line.
                    Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), EmotionUtils.getImgByName(name)), size, size, true);
                    ss.setSpan(new ImageSpan(getContext(), bitmap), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置图片
                    int index = etContent.getSelectionStart();//获取光标所在位置
                    Editable edit = etContent.getText();//获取EditText的文字
                    edit.insert(index, ss);//在光标所在位置插入自定义的表情图片
                }
            });


            //长按显示大图
            adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    BiaoqingBean item = (BiaoqingBean) adapter.getData().get(position);
                    //大图显示
                    BiaoqingShowPopup simpleCustomPopup = new BiaoqingShowPopup(getContext(), item.imgDrawable, item.name);
                    // No shadow and no animation, so the preview appears and disappears instantly.
                    new XPopup.Builder(getContext()).hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation).asCustom(simpleCustomPopup).show();

                    //1秒后消失
                    Handler handler = new Handler();
                    final BiaoqingShowPopup finalSimpleCustomPopup = simpleCustomPopup;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finalSimpleCustomPopup.dismiss();
                        }
                    }, 1 * 1000);

                    // Returning true consumes the long press.
                    return true;
                }
            });
            rv.setAdapter(adapter);
            List mData = new ArrayList();
            // 装填数据
            if ((i + 1) * pageSize < mBiaoqing.size()) {
                endIndex = (i + 1) * pageSize;
            } else {
                // This expression reduces to mBiaoqing.size(), so the last page ends at the final
                // emoji.
                endIndex = (i + 1) * pageSize - ((i + 1) * pageSize - mBiaoqing.size());
            }
            for (int j = i * pageSize; j < endIndex; j++) {
                mData.add(mBiaoqing.get(j));
            }
            adapter.setNewInstance(mData);
            adapter.notifyDataSetChanged();
            viewList.add(inflate);

        }
        viewPagerBiaoqing.setAdapter(new ViewPagerAdapter(viewList, getContext()));
        // Moves the selected dot to the current page; dots and pages are both built from
        // pageCount, so position is a valid dot index.
        viewPagerBiaoqing.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ToolsUtils.print("点", position + "");
                List<DotBean> data = dotAdpater.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isChecked = false;
                }
                data.get(position).isChecked = true;

                dotAdpater.setNewInstance(data);
                dotAdpater.notifyDataSetChanged();

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

        });

        // The keyboard listener only logs show and hide events.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.i("软键盘", "键盘弹出");
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.i("软键盘", "键盘隐藏");
            }
        });


        // Tapping the text field closes both the recording and emoji panels.
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yuyinIsOpen = false;
                llLuyin.setVisibility(View.GONE);
                isShowBiaoqing = false;
                llBiaoqing.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fabu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void success() {

    }

    @Override
    public TieziPostPresenter createPresenter() {
        return new TieziPostPresenter();
    }

    /**
     * One dispatcher for every bound button; several cases change type, which later decides what
     * publish sends.
     */
    @OnClick({R.id.iv_close_toupiao, R.id.iv_daka, R.id.iv_fabu, R.id.iv_fanhui, R.id.iv_pic, R.id.iv_ping_biaoqing,
            R.id.iv_record_close, R.id.iv_toupiao, R.id.iv_video, R.id.iv_yuyin, R.id.ll_jiazu, R.id.ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_toupiao:
                // Clearing toupiaoBean drops the vote from the next publish; the option list stays
                // in its adapter until a new vote replaces it.
                llToupiao.setVisibility(View.GONE);
                toupiaoBean = null;
                break;
            case R.id.iv_daka:
                //打卡
                type = 4;
                break;
            case R.id.iv_fabu:
                // ClickUtil.canPost throttles publishing; when it refuses, only a warning is
                // shown.
                if (ClickUtil.canPost()) {
                    //发布
                    String title = etTitle.getText().toString().trim();
                    String content = etContent.getText().toString().trim();
                    // The family check comes first. With no family, the picker popup opens and the
                    // tap ends, so the user must press publish again after choosing.
                    if (StringUtil.isEmpty(familyid)) {
                        ToolsUtils.showWarning("请选择家族");

                        //添加家族
                        if (familyPopup == null) {
                            familyPopup = new FamilyPopup(getContext());
                        }
                        if (!familyPopup.isShow()) {
                            new XPopup.Builder(getContext()).asCustom(familyPopup).show();
                        }

                        // The listener is replaced on every call; a selection stores the family id
                        // and shows its name.
                        familyPopup.setMyClickListener(new FamilyPopup.MyClickListener() {
                            @Override
                            public void click(String id, String name) {
                                familyid = id;
                                //家族字控件
                                tvTip.setVisibility(View.GONE);
                                tvJiazu.setText(name);
                            }
                        });
                    } else {
                        // A title is required, while content is added only when non-empty after
                        // trimming.
                        if (StringUtil.isEmpty(title)) {
                            ToolsUtils.showWarning("请输入标题");
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("familyid", familyid);
                            map.put("title", title);
                            if (!StringUtil.isEmpty(content)) {
                                map.put("content", content);
                            }

                            //图文 投票 语音 打卡
                            if (type == 0 || type == 2 || type == 3 || type == 4) {
                                if (imgs.size() > 0) {
                                    //有图片
                                    map.put("imgs", imgs);
                                }
                            }

                            //视频
                            if (type == 1) {
                                if (videos.size() > 0) {
                                    //有视频
                                    List<String> videoList = new ArrayList<>();
                                    // The sent list has exactly one URL, the one the last finished
                                    // video upload stored in newVideoBean.
                                    videoList.add(newVideoBean.url);
                                    if (!StringUtil.isEmpty(coverImg)) {
                                        map.put("coverimg", coverImg);
                                    }
                                    if (newVideoBean != null) {
                                        map.put("videos", videoList);
                                        map.put("height", newVideoBean.height);
                                        map.put("width", newVideoBean.width);
                                    }

                                }
                            }
                            // Audio is attached under the same mode rule as images.
                            if (type == 0 || type == 2 || type == 3 || type == 4) {

                                if (audios.size() > 0) {
                                    //有语音
                                    map.put("audios", audios);
                                }
                            }

                            //投票
                            if (type == 0 || type == 2 || type == 3 || type == 4) {
                                if (toupiaoBean != null) {
                                    //有投票
                                    List<String> optionList = new ArrayList<>();
                                    // The request carries only option names, plus the title,
                                    // choice mode and validity period converted to strings.
                                    for (XuanxianBean item : toupiaoBean.mList) {
                                        optionList.add(item.name);
                                    }
                                    Votemodel votemodel = new Votemodel(toupiaoBean.title, toupiaoBean.xuan + "", toupiaoBean.youxiaoqi + "", optionList);
                                    map.put("votemodel", votemodel);
                                }
                            }

                            // 0 图文 1 视频
                            if (type == 0 || type == 2 || type == 3 || type == 4) {
                                map.put("type", 0);
                            } else if (type == 1) {
                                map.put("type", 1);
                            }

                            //发帖接口
                            showDialog("请稍后...");
                            HttpUtils.MakePost(new SubscriberRes<PostResBean>() {

                                @Override
                                public void onSuccess(PostResBean model) {

                                }

                                @Override
                                public void onNext(BaseEntityRes<PostResBean> e) {
                                    // 200 means success: the dialog is hidden, a toast shows
                                    // either the points earned or a plain success message, an
                                    // event is posted, and the screen closes one second later.
                                    if (e.code == 200) {
                                        //成功
                                        try {
                                            hiddenDialog();
                                        } catch (Exception e1) {

                                        }

                                        try {
                                            if (e.data.GetPointCount > 0) {
                                                ToolsUtils.showSuccess("发帖获取积分" + e.data.GetPointCount);
                                            } else {
                                                ToolsUtils.showSuccess("发布成功");
                                            }

                                            //刷新家族贴子列表
                                            EventBus.getDefault().post(new DianzanGuanzhuBean());
                                        } catch (Exception e1) {

                                        }

                                        //延迟1秒
                                        Handler handler = new Handler();
                                        // finishActivity runs 1000 ms later, after the success
                                        // toast has appeared.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finishActivity();
                                            }
                                        }, 1 * 1000);
                                    } else {
                                        // Codes 9010 and 9009 open an appeal prompt: 9010 uses the
                                        // family wording and appeal type "0", and 9009 uses the
                                        // platform wording and type "1".
                                        if (e.code == 9010 || e.code == 9009) {
                                            //封禁
                                            ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                                            new XPopup.Builder(getContext()).asCustom(confirmPopupView).show();
                                            confirmPopupView.setTitleContent("提示", "您已经被" + (e.code == 9010 ? "家族" : "平台") + "封禁，是否去申诉",
                                                    "");
                                            confirmPopupView.setListener(new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            confirmPopupView.dismiss();
                                                            // The appeal screen receives the type string and the
                                                            // current familyid as extras.
                                                            startActivity(new Intent(getContext(), FengjinshensuActivity.class)
                                                                    .putExtra("type", e.code == 9010 ? "0" : "1").putExtra("familyid", familyid));
                                                        }
                                                    }, new OnCancelListener() {
                                                        @Override
                                                        public void onCancel() {
                                                            confirmPopupView.dismiss();

                                                        }
                                                    }
                                            );
                                        } else {
                                            try {
                                                // Any other code shows the server's error text, with
                                                // failures of the toast ignored.
                                                ToolsUtils.showSuccess(e.error);
                                            } catch (Exception e1) {

                                            }

                                        }
                                        // Runs for every non-200 response, including after the
                                        // appeal prompt is shown.
                                        hiddenDialog();
                                    }

                                }

                            }, map);

                        }
                    }
                } else {
                    ToolsUtils.showWarning("操作过于频繁，请稍后再试");
                }

                break;
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.iv_pic:
                // Switching to image mode empties the shown items and the image URL list, so the
                // picker opens with all 9 slots free.
                type = 0;
                imgAdapter.getData().clear();
                imgAdapter.notifyDataSetChanged();

                imgs.clear();
                showSelectPicPopup();
                break;
            case R.id.iv_ping_biaoqing:
                //评论表情
                if (isShowBiaoqing) {
                    isShowBiaoqing = false;
                    llBiaoqing.setVisibility(View.GONE);
                } else {
                    isShowBiaoqing = true;
                    llBiaoqing.setVisibility(View.VISIBLE);
                    yuyinIsOpen = false;
                    llLuyin.setVisibility(View.GONE);
                    hideSoftMethod(etContent);
                }

                break;
            case R.id.iv_record_close:
                // Discarding the recording hides the playback row, forgets the local path, and
                // clears audios so publish sends no audio; it also resets the status text and
                // pauses any playback.
                llRecord.setVisibility(View.GONE);
                recordVoiceLocalPath = null;
                audios.clear();
                tvStatus.setText("长按开始");
                if (voicePlayer != null) {
                    voicePlayer.pause();
                }

                break;
            case R.id.iv_toupiao:
                // Enters vote mode and opens the vote popup.
                type = 2;
                showToupiao();
                break;
            case R.id.iv_video:
                // The restriction data comes from BaseApp; a non-member (UserType 0) is blocked
                // when video posts need membership, and the mode stays unchanged.
                if (BaseApp.getmUtil().getFatieXianzhi().IsVideoPostNeedVip && BaseApp.getmUtil().getFatieXianzhi().UserType == 0) {
                    ToolsUtils.showWarning("抱歉，您还不是会员，请升级会员");
                } else {
                    // Clearing the items first makes the video picker's limit 1 - 0 = 1.
                    type = 1;
                    imgAdapter.getData().clear();
                    imgAdapter.notifyDataSetChanged();
                    videos.clear();
                    showSelectVideo();
                }
                break;
            case R.id.iv_yuyin:
                // Same membership gate as video, using the audio flag.
                if (BaseApp.getmUtil().getFatieXianzhi().IsAudioPostNeedVip && BaseApp.getmUtil().getFatieXianzhi().UserType == 0) {
                    ToolsUtils.showWarning("抱歉，您还不是会员，请升级会员");
                } else {
                    // type becomes 3 even when this tap closes the panel.
                    type = 3;
                    //语音
                    if (yuyinIsOpen) {
                        //开启
                        yuyinIsOpen = false;
                        llLuyin.setVisibility(View.GONE);
                    } else {
                        yuyinIsOpen = true;
                        llLuyin.setVisibility(View.VISIBLE);
                        isShowBiaoqing = false;
                        llBiaoqing.setVisibility(View.GONE);
                        hideSoftMethod(etContent);
                    }
                }

                break;
            case R.id.ll_jiazu:
                //添加家族
                if (familyPopup == null) {
                    familyPopup = new FamilyPopup(getContext());
                }
                if (!familyPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(familyPopup).show();
                }


                familyPopup.setMyClickListener(new FamilyPopup.MyClickListener() {
                    @Override
                    public void click(String id, String name) {
                        familyid = id;
                        //家族字控件
                        tvTip.setVisibility(View.GONE);
                        tvJiazu.setText(name);
                    }
                });
                break;
            case R.id.ll_record:
                //播放录音
                if (audios.size() > 0) {
                    String url = audios.get(0);
                    if (voicePlayer == null) {
                        voicePlayer = new VoicePlayer();
                    }
                    voicePlayer.playUrl(url);
                    voicePlayer.play();
                    voicePlayer.setmProgressListener(new VoicePlayer.ProgressListener() {
                        @Override
                        public void complete() {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Reuses one vote popup. When the user confirms, the vote card shows the title, a single- or
     * multi-choice label, and "permanent" for youxiaoqi 0; otherwise it shows an end time that
     * DateUtil.plusDay builds from youxiaoqi and the current time formatted as yyyy-MM-dd
     * HH:mm:ss. The options list is then filled from the popup's mList.
     */
    public void showToupiao() {
        if (tianjiatoupiaoPopup == null) {
            tianjiatoupiaoPopup = new TianjiatoupiaoPopup(getContext());
        }
        if (!tianjiatoupiaoPopup.isShow()) {
            new XPopup.Builder(getContext()).asCustom(tianjiatoupiaoPopup).show();
        }

        tianjiatoupiaoPopup.setMyClickListener(new TianjiatoupiaoPopup.MyClickListener() {
            @Override
            public void click(ToupiaoBean toupiao) {
                //添加投票
                toupiaoBean = toupiao;
                llToupiao.setVisibility(View.VISIBLE);
                tvTitle.setText(toupiaoBean.title);
                tvDesc.setText((toupiao.xuan == 0 ? "单选" : "多选") + "·" + (toupiao.youxiaoqi == 0 ? "永久" : DateUtil.plusDay(toupiao.youxiaoqi,
                        DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss")) + "结束"));
                xuanxiang1Adapter.setNewInstance(toupiao.mList);
                xuanxiang1Adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the gallery for videos with room for 1 minus the current item count. Each chosen
     * file's path is resolved and its width and height are read, then a cover image is extracted
     * and uploaded into coverImg, and the video itself is uploaded with type 1.
     */
    public void showSelectVideo() {

        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1 - imgAdapter.getData().size()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (LocalMedia resultItem : result) {
                    String img = resultItem.getPath();
                    String path = "";
                    // A content URI is resolved through MediaStore; when that yields null, the
                    // picker's own real path is used instead.
                    if (img.startsWith("content")) {
                        Uri uri = Uri.parse(img);

                        path = getRealPathFromUri(getContext(), uri);
                        if (path == null) {
                            path = resultItem.getRealPath();
                        }
                    } else {
                        path = img;
                    }

                    //获取视频信息
                    // 创建MediaMetadataRetriever对象
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        // 设置视频文件路径
                        String videoFilePath = path;
                        // If any metadata step throws, the exception is ignored and newVideoBean
                        // keeps its previous size.
                        retriever.setDataSource(videoFilePath);
                        // 获取视频宽度和高度
                        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        // 一般是90 270表示旋转 再计算宽高
                        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                        // 获取视频时长（以毫秒为单位）
                        String durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // The duration is parsed before width and height are stored, so an
                        // unreadable duration also leaves the size unset.
                        long duration = Long.valueOf(durationString);

                        newVideoBean.setWidth(Integer.valueOf(width));
                        newVideoBean.setHeight(Integer.valueOf(height));
                    } catch (Exception ignored) {

                    } finally {
                        try {
                            // The retriever is released in finally whatever happened above, and
                            // failures while releasing are ignored.
                            retriever.release();
                        } catch (Exception e) {
                        }
                    }


                    recycleViewPic.setVisibility(View.VISIBLE);

                    //获取视频封面
                    MediaUtils.getImageForVideo(path, new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(File file) {
                            //上传
                            if (aliyunOSSUtils == null) return;
                            aliyunOSSUtils.upLoadMultipleFile(file.getName(), file.getPath(), new AliyunOSSUtils.UploadListener() {
                                @Override
                                public void onUpLoadComplete(String url) {

                                    coverImg = url;
                                }
                            });
                        }
                    });


                    // This video upload runs independently of the cover upload, so the two can
                    // finish in either order.
                    uploadPictoAlioss(path, 1);

                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Opens the gallery for images with room for 9 minus the current item count, so with 4 shown
     * up to 5 more can be picked. Each path is resolved the same way as for video and uploaded
     * with type 0, and items appear in the grid as their uploads complete.
     */
    public void showSelectPicPopup() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(9 - imgAdapter.getData().size()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (LocalMedia resultItem : result) {
                    String img = resultItem.getPath();
                    String path = "";
                    if (img.startsWith("content")) {
                        Uri uri = Uri.parse(img);

                        path = getRealPathFromUri(getContext(), uri);
                        if (path == null) {
                            path = resultItem.getRealPath();
                        }
                    } else {
                        path = img;
                    }

                    recycleViewPic.setVisibility(View.VISIBLE);

                    uploadPictoAlioss(path, 0);

                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Queries the MediaStore DATA column for the URI and returns its value from the first row; the
     * cursor is closed in finally even when the query or read throws.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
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
     * Uploads one local file and routes the returned URL by the type parameter, which shadows the
     * field: 0 adds an image, 1 adds a video and records its URL in newVideoBean, 3 adds an audio
     * clip, and 2 does nothing. List order follows completion order, not pick order.
     */
    public void uploadPictoAlioss(String path, int type) {
        // Without credentials nothing is uploaded; a warning is shown and a new credential request
        // is started, so the user has to pick the file again.
        if (aliyunOSSUtils == null) {
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }

        File file = new File(path);
        aliyunOSSUtils.upLoadMultipleFile(file.getName(), path, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String url) {
                if (type == 0) {
                    //图片
                    imgs.add(url);
                    imgAdapter.getData().add(url);
                    imgAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    //视频
                    videos.add(url);
                    imgAdapter.getData().add(url);
                    imgAdapter.notifyDataSetChanged();
                    newVideoBean.setUrl(url);
                } else if (type == 2) {
                    //投票
                } else if (type == 3) {
                    //语音
                    audios.add(url);
                }
            }
        });
    }


    /**
     * Requests temporary OSS credentials, un-escapes the Java-escaped JSON string, parses it into
     * AliTokenBean, stores the key id, secret and token in BaseApp's util, and only then obtains
     * the OSS helper.
     */
    public void refreshToken() {
        HashMap<String, Object> bodyMap = new HashMap<>();
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {

            @Override
            public void onSuccess(String e) {
                String escape = StringEscapeUtils.unescapeJava(e);
                Gson gson = new Gson();
                AliTokenBean aliTokenBean = gson.fromJson(escape, AliTokenBean.class);

                BaseApp.getmUtil().setAccessKeyId(aliTokenBean.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(aliTokenBean.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(aliTokenBean.SecurityToken);

                // The helper is fetched after the credentials are stored; until this runs,
                // aliyunOSSUtils stays null and uploads are refused.
                aliyunOSSUtils = AliyunOSSUtils.getInstance();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

            }

        }, bodyMap);
    }


    /**
     * Runs on the main thread when the recording service reports a finished file: it clears
     * isRecording so a new press can record again, shows the playback row, and uploads the file as
     * audio.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordEvent(RecordBean b) {
        isRecording = false;
        String str = b.getFilePath();
        File file = new File(str);
        ToolsUtils.print("okhttp", file.getName());
        ToolsUtils.print("okhttp", str);
        recordVoiceLocalPath = str;
        llRecord.setVisibility(View.VISIBLE);
        tvStatus.setText("长按开始");


        //上传阿里云
        audios.clear();
        uploadPictoAlioss(recordVoiceLocalPath, 3);
    }


    /**
     * 刪除录音文件
     */
    private void deleteRecord(String recordPath) {
        if (recordPath == null || recordPath == "")
            return;
        File file = new File(recordPath);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }


    /**
     * Starts RecordingService with a "startTime" extra formatted as yyyyMMddHHmmss; a second call
     * is ignored until recordEvent clears isRecording.
     */
    public void StartRecord() {
        if (isRecording) {
            return;
        }
        isRecording = true;

        String startTime = DateUtil.dateToString(new Date(), "yyyyMMddHHmmss");  // 录音开始时间
        // 启动录音服务
        Intent intent = new Intent(this, RecordingService.class);
        intent.putExtra("startTime", startTime); // 将录音开始时间传递给录音服务
        startService(intent);
    }

    /**
     * Stopping the service does not reset isRecording; that happens only when the RecordBean event
     * arrives.
     */
    public void StopRecord() {
        Intent intent = new Intent(this, RecordingService.class);
        stopService(intent);
    }


    //检查本地
    public void CheckLoaclRecord() {
        // 删除之前的录音文件
        File file = new File(ToolsUtils.getFilePath(getBaseContext()));
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files.length > 0) {
                try {
                    //删除文件
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                } catch (Exception ex) {
                }
            }
        }

    }


}

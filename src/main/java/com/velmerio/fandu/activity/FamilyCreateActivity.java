/*
 * Collects what is needed to request a new family: creator name, ID number, phone, family name,
 * rules, an avatar and both sides of an ID card, then sends them all in one create request. For
 * each image slot the user picks from the gallery or the camera. The image is previewed at once
 * and uploaded to object storage, and the returned URL is stored in headPath, cardFrontPath or
 * cardBackPath. Submit refuses to send while any of these is empty. Uploads need the storage
 * client that refreshToken sets after fetching temporary credentials at init. The camera and media
 * permissions are chosen by Android version and checked before the chooser opens.
 */
package com.velmerio.fandu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.QuanxianPopup;
import com.velmerio.fandu.popup.RealnameAuthenPicPopup;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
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

/**
 * Screen for submitting a family creation request; the overrides below hand the base class its
 * layout and title, no toolbar button and no presenter.
 */
public class FamilyCreateActivity extends ToolBarActivity {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_front_jia)
    ImageView ivFrontJia;
    @BindView(R.id.fl_front)
    FrameLayout flFront;
    @BindView(R.id.iv_backmian)
    ImageView ivBackMian;
    @BindView(R.id.iv_back_jia)
    ImageView ivBackJia;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.et_creator_name)
    EditText etCreatorName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_jiazu_name)
    EditText etJiazuName;
    @BindView(R.id.et_guize)
    EditText etGuize;
    @BindView(R.id.tv_agree_content)
    TextView tvAgreeContent;

    /**
     * Created on first use and reused afterwards; its click listener is replaced on every
     * showSelectPicPopup call, so the most recent requestCode decides which slot a picked image
     * fills.
     */
    RealnameAuthenPicPopup realnameAuthenPicPopup;
    /**
     * Permission explanation popup, shown while permissions are being requested and dismissed on
     * denial or when every permission is granted.
     */
    QuanxianPopup quanxianPopup;
    /**
     * Flipped by the iv_checked tap; submit stops with a warning while it is false. It starts as
     * false, so the unboxing in the submit check never meets null.
     */
    Boolean isAgree = false;

    /**
     * Holds the uploaded avatar URL, not a local path; stays null until an upload callback sets
     * it, and submit rejects it while empty.
     */
    String headPath;
    /**
     * Remote URL of the ID-card front image, set only inside an upload callback.
     */
    String cardFrontPath;
    /**
     * Remote URL of the ID-card back image, set only inside an upload callback.
     */
    String cardBackPath;
    /**
     * Slot marker set by onViewClicked before the chooser opens: "1" is the card front, "2" the
     * card back, "3" the avatar. Only uploadPictoAlioss reads it; the requestCode branches ignore
     * it.
     */
    String type;
    /**
     * Created lazily by showDialog, so it is null until the first upload starts.
     */
    SimpleLoadingDialog loadingDialog;
    /**
     * Builds the dialog on first use and shows the upload message. Any exception is swallowed, so
     * the upload flow goes on even when the dialog cannot be shown.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst("正在上传...");
        } catch (Exception e) {

        }
    }

    /**
     * If showDialog never ran, loadingDialog is null and cancel throws; the empty catch absorbs
     * that, so this can be called in any state.
     */
    @Override
    public void hiddenDialog() {
        try {
            loadingDialog.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    protected int provideContentViewId() {
        // Layout resource holding every view bound with @BindView above.
        return R.layout.ui_activity_jiazu_chuangjian;
    }

    @Override
    protected String provideTitle() {
        // Fixed title for the toolbar.
        return "创建家族";
    }

    @Override
    protected String provideButton() {
        // Null means no toolbar action button is requested.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; every network call here goes straight through HttpUtils.
        return null;
    }


    /**
     * Starts the credential fetch early, builds the agreement text and picks the permission set.
     * tukuPermission is null until this runs, and showSelectPicPopup depends on it.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs asynchronously: aliyunOSSUtils stays null until the response arrives, which is why
        // showSelectPicPopup checks it.
        refreshToken();

        // Only the second appended segment gets the green color and the click span, because
        // SpanUtils applies styles to the segment appended last.
        SpanUtils.with(tvAgreeContent)
                .append("我已阅读并同意")
                .append("《建立家族协议》")
                .setForegroundColor(Color.parseColor("#61CF97"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the in-app web page for the agreement, selected by the extra type
                        // 5.
                        startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("type", 5)
                        );

                    }
                })
                .create();
        // From Android 13 the broad storage permissions give way to per-media READ_MEDIA_*
        // permissions, so each branch requests the set that its platform version recognises, plus
        // CAMERA.
        if (AndroidVersion.isAndroid13()) {
            tukuPermission = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA"};
        } else {
            tukuPermission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

        }
    }

    /**
     * Prefills creator name and phone from the stored user info; both fields stay editable and are
     * read back at submit time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the setText calls, because the view fields are null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        etCreatorName.setText(BaseApp.getmUtil().getUserinfo().NickName);
        etPhone.setText(BaseApp.getmUtil().getUserinfo().Mobile);

    }

    /**
     * Each image slot sets a type and requestCode pair before opening the chooser: card back
     * "2"/1003, card front "1"/1002, avatar "3"/1001.
     */
    @OnClick({R.id.fl_back, R.id.tv_tijiao, R.id.iv_checked, R.id.fl_front, R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                type = "2";
                showSelectPicPopup(1003);
                break;
            case R.id.tv_tijiao:
                // Every field is read as text. The checks run in order and stop at the first
                // failure with a single warning; for example, with name and ID filled but phone
                // empty, only the phone warning appears and no request is sent.
                String creatorName = etCreatorName.getText().toString();
                String cardNo = etCardNo.getText().toString();
                String phone = etPhone.getText().toString();
                String jiazuName = etJiazuName.getText().toString();
                String guize = etGuize.getText().toString();
                if (StringUtil.isEmpty(creatorName)) {
                    ToolsUtils.showWarning("请输入创建人");
                    break;
                }
                if (StringUtil.isEmpty(cardNo)) {
                    ToolsUtils.showWarning("请输入身份证号");
                    break;
                }
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    break;
                }
                if (StringUtil.isEmpty(jiazuName)) {
                    ToolsUtils.showWarning("请输入家族名");
                    break;
                }

                // The image checks test the uploaded URLs, so they also fail while an upload is
                // still running and its callback has not yet set the field.
                if (StringUtil.isEmpty(headPath)) {
                    ToolsUtils.showWarning("请上传家族头像");
                    break;
                }
                if (StringUtil.isEmpty(guize)) {
                    ToolsUtils.showWarning("请输入家族规则");
                    break;
                }
                if (StringUtil.isEmpty(cardFrontPath)) {
                    ToolsUtils.showWarning("请上传身份证正面");
                    break;
                }
                if (StringUtil.isEmpty(cardBackPath)) {
                    ToolsUtils.showWarning("请上传身份证反面");
                    break;
                }
                if (!isAgree) {
                    ToolsUtils.showWarning("请阅读并同意建立家族协议");
                    break;
                }
                // Keys are the request's field names; the three image values are the remote URLs
                // returned by the uploads.
                Map<String, Object> params = new HashMap<>();
                params.put("idnumber", cardNo);
                params.put("createname", creatorName);
                params.put("createmobile", phone);
                params.put("familyname", jiazuName);
                params.put("familyhead", headPath);
                params.put("familyrules", guize);
                params.put("idfront", cardFrontPath);
                params.put("idback", cardBackPath);
                // On success the screen shows the pending-review message and closes; onCompleted
                // only delegates to super.
                HttpUtils.CreateFamily(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object response) {
                        ToolsUtils.showWarning("创建成功,等待后台审核");
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, params);
                break;
            // Toggles the agreement flag and swaps the checkbox drawable to match, so the icon
            // always reflects isAgree.
            case R.id.iv_checked:
                if (isAgree) {
                    isAgree = false;
                    ivChecked.setImageResource(R.drawable.fa_tou_pic2);
                } else {
                    isAgree = true;
                    ivChecked.setImageResource(R.drawable.fa_tou_pic1);
                }

                break;
            case R.id.fl_front:
                type = "1";
                showSelectPicPopup(1002);
                break;
            case R.id.rl_head:
                type = "3";
                showSelectPicPopup(1001);
                break;
        }
    }

    /**
     * Permission set chosen in initAllMembersView; it is passed both to the hasPermissions check
     * and to the PermissionX request.
     */
    String[] tukuPermission;

    /**
     * Opens the gallery-or-camera chooser for one slot. requestCode 1001, 1002 or 1003 chooses
     * which preview and which URL field the picked image fills. When hasPermissions returns
     * true, the chooser opens at once. Otherwise the explanation popup and the PermissionX request
     * run first.
     */
    public void showSelectPicPopup(Integer requestCode) {
        // Without a storage client no upload can run, so this starts another credential fetch and
        // returns. The user has to tap again after it arrives, and each tap in this state starts a
        // fresh fetch.
        if (aliyunOSSUtils == null) {
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }
        // With permissions already held, picked images go through the requestCode branches below.
        // Each of those shows the loading dialog and uploads on a new thread.
        if (hasPermissions(this, tukuPermission)) {
            if (realnameAuthenPicPopup == null) {
                realnameAuthenPicPopup = new RealnameAuthenPicPopup(getContext(), 2);
            }
            // The isShow check keeps a second tap from stacking the same popup instance twice.
            if (!realnameAuthenPicPopup.isShow()) {
                new XPopup.Builder(this)
                        .asCustom(realnameAuthenPicPopup)
                        .show();
            }

            // Position 1 opens the gallery and position 2 the camera; any other position does
            // nothing.
            realnameAuthenPicPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
                @Override
                public void click(int position) {
                    if (position == 1) {
                        // The selection is capped at one image, so the loop below handles only
                        // what the user picked.
                        PictureSelector.create(FamilyCreateActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        for (LocalMedia media : result) {
                                            String realPath = media.getPath();
                                            if (realPath.startsWith("content")) {
                                                Uri realPath1 = Uri.parse(realPath);
                                                realPath = getRealPathFromUri(getContext(), realPath1);
                                                if (realPath == null) {
                                                    realPath = media.getRealPath();
                                                }
                                            }
                                            // Avatar: dialog, then preview, then a worker thread
                                            // runs uploadPictoAliossHead, which hides the dialog
                                            // and sets headPath when the upload completes.
                                            if (requestCode == 1001) {
                                                showDialog();
                                                TextUtil.getImagePath(getContext(), realPath, ivHead, 1, false);
                                                String finalRealPath = realPath;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        uploadPictoAliossHead(finalRealPath);
                                                    }
                                                }).start();
                                            } else if (requestCode == 1002) {
                                                // Card front: preview, hide the plus icon, show the
                                                // dialog, then upload on a worker thread; the
                                                // callback stores cardFrontPath and hides the
                                                // dialog.
                                                TextUtil.getImagePath(getContext(), realPath, ivFront, 6, false);
                                                ivFrontJia.setVisibility(View.GONE);
                                                showDialog();
                                                String finalRealPath1 = realPath;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The File is used only to take the file name used
                                                        // for the upload; the bytes are read from the path.
                                                        File file = new File(finalRealPath1);

                                                        aliyunOSSUtils.upLoadMultipleFile(file.getName(), finalRealPath1, new AliyunOSSUtils.UploadListener() {
                                                            @Override
                                                            public void onUpLoadComplete(String imageUrl) {
                                                                cardFrontPath = imageUrl;
                                                                hiddenDialog();
                                                            }
                                                        });

                                                    }
                                                }).start();
                                            } else if (requestCode == 1003) {
                                                // Card back follows the same steps as the front,
                                                // storing the result in cardBackPath instead.
                                                TextUtil.getImagePath(getContext(), realPath, ivBackMian, 6, false);
                                                ivBackJia.setVisibility(View.GONE);
                                                showDialog();
                                                String finalRealPath = realPath;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        File file = new File(finalRealPath);

                                                        aliyunOSSUtils.upLoadMultipleFile(file.getName(), finalRealPath, new AliyunOSSUtils.UploadListener() {
                                                            @Override
                                                            public void onUpLoadComplete(String imageUrl) {
                                                                cardBackPath = imageUrl;
                                                                hiddenDialog();
                                                            }
                                                        });

                                                    }
                                                }).start();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else if (position == 2) {
                        // The camera branch repeats the gallery branch step for step, so any
                        // change to slot handling has to be made in both.
                        PictureSelector.create(FamilyCreateActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        for (LocalMedia media : result) {
                                            String realPath = media.getPath();
                                            if (realPath.startsWith("content")) {
                                                Uri realPath1 = Uri.parse(realPath);
                                                realPath = getRealPathFromUri(getContext(), realPath1);
                                                if (realPath == null) {
                                                    realPath = media.getRealPath();
                                                }
                                            }
                                            if (requestCode == 1001) {
                                                showDialog();
                                                TextUtil.getImagePath(getContext(), realPath, ivHead, 1, false);
                                                String finalRealPath = realPath;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        uploadPictoAliossHead(finalRealPath);
                                                    }
                                                }).start();
                                            } else if (requestCode == 1002) {
                                                TextUtil.getImagePath(getContext(), realPath, ivFront, 6, false);
                                                ivFrontJia.setVisibility(View.GONE);
                                                showDialog();
                                                String finalRealPath1 = realPath;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        File file = new File(finalRealPath1);

                                                        aliyunOSSUtils.upLoadMultipleFile(file.getName(), finalRealPath1, new AliyunOSSUtils.UploadListener() {
                                                            @Override
                                                            public void onUpLoadComplete(String imageUrl) {
                                                                cardFrontPath = imageUrl;
                                                                hiddenDialog();
                                                            }
                                                        });

                                                    }
                                                }).start();
                                            } else if (requestCode == 1003) {
                                                TextUtil.getImagePath(getContext(), realPath, ivBackMian, 6, false);
                                                ivBackJia.setVisibility(View.GONE);
                                                showDialog();
                                                String finalRealPath = realPath;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        File file = new File(finalRealPath);

                                                        aliyunOSSUtils.upLoadMultipleFile(file.getName(), finalRealPath, new AliyunOSSUtils.UploadListener() {
                                                            @Override
                                                            public void onUpLoadComplete(String imageUrl) {
                                                                cardBackPath = imageUrl;
                                                                hiddenDialog();
                                                            }
                                                        });

                                                    }
                                                }).start();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }); // 拍照
                    }
                }
            });
        } else {
            // Permissions missing: the explanation popup cannot be closed by touch or back, so it
            // stays until the interceptor or onGranted dismisses it.
            if (quanxianPopup == null) {
                quanxianPopup = new QuanxianPopup(getContext());
            }
            quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", 0);
            if (!quanxianPopup.isShow()) {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .hasShadowBg(true)
                        .hasBlurBg(false)
                        .asCustom(quanxianPopup)
                        .show();
            }


            // The request runs while the explanation popup is on screen; on denial the interceptor
            // only dismisses the popup.
            PermissionX.with(this)
                    .unchecked().permission(tukuPermission)
                    .interceptor(new IPermissionInterceptor() {
                        @Override
                        public void deniedPermissions(Activity activity, List<String> allDeniedPermissions, List<String> deniedForeverPermissions, boolean oneSkipAll, OnPermissionCallback callback) {
                            quanxianPopup.dismiss();
                        }
                    })
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // With only some permissions granted, this returns before dismissing
                            // the popup or opening the chooser.
                            if (!allGranted) {
                                return;
                            }
                            quanxianPopup.dismiss();
                            if (realnameAuthenPicPopup == null) {
                                realnameAuthenPicPopup = new RealnameAuthenPicPopup(getContext(), 2);

                            }
                            if (!realnameAuthenPicPopup.isShow()) {
                                new XPopup.Builder(FamilyCreateActivity.this)
                                        .asCustom(realnameAuthenPicPopup)
                                        .show();
                            }
                            // In this path picked images go to uploadPictoAlioss, which chooses
                            // the slot from type rather than requestCode, runs on the calling
                            // thread and shows no loading dialog.
                            realnameAuthenPicPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
                                @Override
                                public void click(int position) {
                                    if (position == 1) {
                                        PictureSelector.create(FamilyCreateActivity.this)
                                                .openGallery(SelectMimeType.ofImage())
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .setMaxSelectNum(1)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        for (LocalMedia media : result) {
                                                            String realPath = media.getPath();
                                                            if (realPath.startsWith("content")) {
                                                                Uri realPath1 = Uri.parse(realPath);
                                                                realPath = getRealPathFromUri(getContext(), realPath1);
                                                                if (realPath == null) {
                                                                    realPath = media.getRealPath();
                                                                }
                                                            }
                                                            // Each resolved path is previewed and uploaded for
                                                            // the slot that type names.
                                                            uploadPictoAlioss(realPath);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    } else if (position == 2) {
                                        PictureSelector.create(FamilyCreateActivity.this)
                                                .openCamera(SelectMimeType.ofImage())
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        for (LocalMedia media : result) {
                                                            String realPath = media.getPath();
                                                            if (realPath.startsWith("content")) {
                                                                Uri realPath1 = Uri.parse(realPath);
                                                                realPath = getRealPathFromUri(getContext(), realPath1);
                                                                if (realPath == null) {
                                                                    realPath = media.getRealPath();
                                                                }
                                                            }
                                                            uploadPictoAlioss(realPath);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                }); // 拍照
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Reads the DATA column of the first row that the resolver returns for the URI. Exceptions
     * from the query are not caught here; the finally block only closes the cursor.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
      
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
     * Storage client, null until refreshToken succeeds; every upload path calls through it.
     */
    AliyunOSSUtils aliyunOSSUtils;

    /**
     * Asks the server for temporary storage credentials, stores them in the app-wide util and then
     * obtains the shared upload client. The credentials are stored before getInstance is called.
     */
    public void refreshToken() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String response) {
                // The response comes as a Java-escaped string, so escapes are undone before
                // parsing; for example {\"AccessKeyId\":...} becomes {"AccessKeyId":...}, which
                // Gson can read.
                String realResponse = StringEscapeUtils.unescapeJava(response);
                Gson gson = new Gson();
                AliTokenBean aliTokenBean = gson.fromJson(realResponse, AliTokenBean.class);
                BaseApp.getmUtil().setAccessKeyId(aliTokenBean.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(aliTokenBean.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(aliTokenBean.SecurityToken);

                // Setting this field is what lets showSelectPicPopup stop returning early.
                aliyunOSSUtils = AliyunOSSUtils.getInstance();


            }

            // Only delegates to super; nothing here runs on a failed fetch.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, params);
    }

    /**
     * @param picPath 本地图片地址
     *                上传图片，拿到线上的网址
     */
    public void uploadPictoAlioss(String picPath) {
        // Previews the slot of the current type: "1" card front, "2" card back, "3" avatar.
        final String uploadType = type;
        // When type is null or any other value, nothing is previewed and the callback below stores
        // nothing.
        if ("1".equals(uploadType)) {
            TextUtil.getImagePath(getContext(), picPath, ivFront, 6, false);
            ivFrontJia.setVisibility(View.GONE);
        } else if ("2".equals(uploadType)) {
            TextUtil.getImagePath(getContext(), picPath, ivBackMian, 6, false);
            ivBackJia.setVisibility(View.GONE);
        } else if ("3".equals(uploadType)) {
            TextUtil.getImagePath(getContext(), picPath, ivHead, 1, false);
        }

        // The File is used only for the file name passed to the upload.
        File file = new File(picPath);


        // type is captured when the upload starts, so the URL goes to the slot that was picked,
        // even if another slot is tapped before the upload completes.
        aliyunOSSUtils.upLoadMultipleFile(file.getName(), picPath, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String imageUrl) {
                if ("1".equals(uploadType)) {
                    cardFrontPath = imageUrl;
                } else if ("2".equals(uploadType)) {
                    cardBackPath = imageUrl;
                } else if ("3".equals(uploadType)) {
                    headPath = imageUrl;
                }
            }
        });

    }

    /**
     * @param picPath 本地图片地址
     *                上传图片，拿到线上的网址
     */
    public void uploadPictoAliossHead(String picPath) {

        // Reached on a worker thread from the avatar branches; the File only supplies the file
        // name for the upload.
        File file = new File(picPath);

        // Called on the main thread once the upload is stored. The dialog is hidden before
        // headPath is set, and headPath stays null until this callback runs.
        aliyunOSSUtils.upLoadMultipleFile(file.getName(), picPath, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String imageUrl) {
                hiddenDialog();
                headPath = imageUrl;


            }
        });

    }


}

/*
 * Runs the real-name verification screen. The user picks or takes a photo for each side of an ID
 * card, and each photo is uploaded through AliyunOSSUtils. The upload paths that come back are
 * then submitted through the presenter together with the typed name and card number. Setup starts
 * a request for temporary credentials, and the uploader instance is fetched only once those
 * credentials are stored. Until then, an upload is refused and a new request is started. The type
 * field, set by which card image was tapped, links that tap to its preview view and to the path
 * field that is filled when the upload completes.
 */
package com.velmerio.fandu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.QuanxianPopup;
import com.velmerio.fandu.popup.RealnameAuthenPicPopup;
import com.velmerio.fandu.presenter.RealNameAuthenPresenter;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
import com.velmerio.fandu.view.StateView;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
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

// 实名认证
public class RealNameAuthenActivity extends ToolBarActivity<RealNameAuthenPresenter> implements StateView {

    @BindView(R.id.iv_renzheng1)
    ImageView ivRenzheng1;
    @BindView(R.id.iv_renzheng2)
    ImageView ivRenzheng2;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_card_num)
    EditText tvCardNum;
    @BindView(R.id.tv_lijirenzheng)
    TextView tvLijirenzheng;

    /**
     * This is set before the chooser opens. uploadPictoAlioss reads it to pick the preview view and
     * keeps a copy for its completion callback to pick the path field.
     */
    String type;//1为正面 2为反面
    /**
     * Stays null until refreshToken's request succeeds, and uploadPictoAlioss treats null as
     * meaning the uploader is not ready.
     */
    AliyunOSSUtils aliyunOSSUtils;
    /**
     * Holds the path from the upload callback, not the local file path, so it stays unset until
     * the front image has finished uploading.
     */
    String cardFrontPath;//正面路径
    String cardBackPath;//反面路径
    @Override
    protected String provideTitle() {
        return "实名认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_realname_authen;
    }

    @Override
    public RealNameAuthenPresenter createPresenter() {
        return new RealNameAuthenPresenter();
    }

    /**
     * Reloads the user center data into the cached user info before closing, so later reads of
     * getUserinfo see the new data. The message and finishActivity run only in onSuccess, so if
     * the reload fails the screen stays open.
     */
    @Override
    public void success() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.UserCenter(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                BaseApp.getmUtil().setUserInfo(data);
                ToolsUtils.showSuccess( "已提交");
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },map);
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Starts the credential request as soon as the screen is set up, because uploads are
        // refused until it has succeeded.
        refreshToken();
        // From Android 13, broad storage reads are split into per-media permissions, so the set
        // requested depends on the OS version; the camera permission is in both sets.
        if (AndroidVersion.isAndroid13()) {
            tukuPermission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA
            };
        } else {
            tukuPermission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA

            };
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_renzheng1, R.id.iv_renzheng2, R.id.tv_lijirenzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping either card image only records its side and opens the chooser; the upload
            // starts later, when a photo comes back.
            case R.id.iv_renzheng1:
                type = "1";
                showSelectPicPopup();
                break;
            case R.id.iv_renzheng2:
                type = "2";
                showSelectPicPopup();
                break;
            case R.id.tv_lijirenzheng://认证
                String name = tvName.getText().toString().trim();
                String cardNum = tvCardNum.getText().toString().trim();
                // The checks run in a fixed order (front, back, name, number) and stop at the
                // first failure, so only one warning shows at a time. A photo whose upload has not
                // finished yet still counts as missing.
                if (StringUtil.isEmpty(cardFrontPath)) {
                    ToolsUtils.showWarning("请上传身份证正面");
                    return;
                }
                if (StringUtil.isEmpty(cardBackPath)) {
                    ToolsUtils.showWarning("请上传身份证反面");
                    return;
                }
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.showWarning("请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(cardNum)) {
                    ToolsUtils.showWarning("请输入身份证号");
                    return;
                }
                // The map holds the two upload paths plus the trimmed text from both inputs, under
                // the keys passed to presenter.authen.
                Map<String, Object> map = new HashMap<>();
                map.put("idzm", cardFrontPath);
                map.put("idfm", cardBackPath);
                map.put("realname", name);
                map.put("idcardno", cardNum);
                presenter.authen(map);
                break;
        }
    }

    /**
     * Created once and reused; each time it is shown, its click listener is registered again.
     */
    RealnameAuthenPicPopup realnameAuthenPicPopup;
    /**
     * Filled in initAllMembersView; showSelectPicPopup both checks and requests exactly this set.
     */
    String[] tukuPermission;
    /**
     * Explains the permission request while it is pending, and is dismissed when permission is
     * denied or granted.
     */
    QuanxianPopup quanxianPopup;

    /**
     * When hasPermissions returns true, the chooser opens at once. Otherwise an explanation
     * popup shows while permissions are requested, and the chooser opens only from onGranted.
     */
    public void showSelectPicPopup() {
        if (hasPermissions(this, tukuPermission)) {
            if (realnameAuthenPicPopup == null) {
                realnameAuthenPicPopup = new RealnameAuthenPicPopup(getContext(), 1);

            }
            // The isShow guard stops a quick second tap from stacking another copy of the same
            // popup.
            if (!realnameAuthenPicPopup.isShow()){
                new XPopup.Builder(this)
                        .asCustom(realnameAuthenPicPopup)
                        .show();
            }

            // Setting the listener replaces any earlier one, so a choice made in the chooser is
            // always handled by the callback registered most recently.
            realnameAuthenPicPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
                @Override
                public void click(int position) {
                    // Gallery picking is capped at one image, so the loop below normally uploads a
                    // single file.
                    if (position == 1) {//相册
                        PictureSelector.create(RealNameAuthenActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        for (LocalMedia media : result) {
                                            String path = media.getPath();
                                            // A content uri is resolved to a file path through the
                                            // media store's DATA column. If that gives null, the
                                            // library's real path is used instead, because the
                                            // upload opens the path as a File.
                                            if (path.startsWith("content")) {
                                                Uri uri = Uri.parse(path);
                                                path = getRealPathFromUri(getContext(), uri);
                                                if (path == null) {
                                                    path = media.getRealPath();
                                                }
                                            }
                                            // Each returned item is uploaded on its own, and each
                                            // upload uses whatever type holds at that moment.
                                            uploadPictoAlioss(path);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else if (position == 2) {//相机
                        // The camera branch sets no image engine and no count limit, but its
                        // results go through the same path handling.
                        PictureSelector.create(RealNameAuthenActivity.this)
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
        } else {
            // Created once and reused; its title and text are set again before every showing.
            if (quanxianPopup == null) {
                quanxianPopup = new QuanxianPopup(getContext());
            }
            quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", 0);
            if (!quanxianPopup.isShow()){
                // Outside touches and the back button cannot dismiss it, so it stays until the
                // interceptor or the grant callback closes it.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .hasShadowBg(true)
                        .hasBlurBg(false)
                        .asCustom(quanxianPopup)
                        .show();
            }
            //申请权限
            PermissionX.with(this).unchecked().permission(tukuPermission).interceptor(new IPermissionInterceptor() {
                // On denial, this interceptor only dismisses the explanation popup, and the
                // chooser is not shown.
                @Override
                public void deniedPermissions(Activity activity, List<String> allDeniedOrForwardPermissions, List<String> deniedPermissions, boolean beforeRequest, OnPermissionCallback callback) {
                    quanxianPopup.dismiss();
                }
            }).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> list, boolean b) {
                    // Nothing after this runs unless the flag is true.
                    if (!b) return;
                    quanxianPopup.dismiss();
                    // From here on, the steps are the same as in the branch taken when the
                    // permissions were already held: same popup, same listener, same path
                    // handling.
                    if (realnameAuthenPicPopup == null) {
                        realnameAuthenPicPopup = new RealnameAuthenPicPopup(getContext(), 1);

                    }
                    if (!realnameAuthenPicPopup.isShow()){
                        new XPopup.Builder(RealNameAuthenActivity.this)
                                .asCustom(realnameAuthenPicPopup)
                                .show();
                    }
                    realnameAuthenPicPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
                        @Override
                        public void click(int position) {
                            if (position == 1) {//相册
                                PictureSelector.create(RealNameAuthenActivity.this)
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
                            } else if (position == 2) {//相机
                                PictureSelector.create(RealNameAuthenActivity.this)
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

    //通过照片的Uri获取真实路径
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Queries only the DATA column for the given uri and returns that column's value from the
        // first row. The cursor is closed in finally whether or not the lookup throws. If the
        // column is missing, getColumnIndexOrThrow throws, and the exception reaches the caller.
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
     * Fetches temporary credentials as a string. The string is unescaped with Java string rules
     * before Gson parses it into AliTokenBean; for example, {\"a\":1} becomes {"a":1}.
     */
    public void refreshToken() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String data) {
                String res = StringEscapeUtils.unescapeJava(data);

                Gson gson = new Gson();
                AliTokenBean tokenBean = gson.fromJson(res, AliTokenBean.class);


                // The three credential values are stored in the shared app utility before
                // getInstance is called. aliyunOSSUtils becomes non-null only at that point, and
                // that is what marks uploads as ready.
                BaseApp.getmUtil().setAccessKeyId(tokenBean.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(tokenBean.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(tokenBean.SecurityToken);
                aliyunOSSUtils = AliyunOSSUtils.getInstance();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);

    }

    //文件上传阿里
    public void uploadPictoAlioss(String path) {
        // If the uploader is not ready, this warns, starts another credential request and drops
        // this photo; the user has to pick it again after the request succeeds.
        if (aliyunOSSUtils == null) {
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }
        // The side is copied now because type can change before the upload finishes. Example: the
        // user picks the front photo (side "1"), then taps the back image (type "2") while the
        // front upload is still running; the completion still sets cardFrontPath.
        final String side = type;
        if ("1".equals(type)) {
            // The preview is set from the local path right away, whatever the upload's outcome
            // turns out to be.
            TextUtil.getImagePath(getContext(), path, ivRenzheng1, 6, false);
        } else if ("2".equals(type)) {
            TextUtil.getImagePath(getContext(), path, ivRenzheng2, 6, false);
        }
        File file1 = new File(path);
        // The file is uploaded under its local name, and the path that comes back is what gets
        // submitted.
        aliyunOSSUtils.upLoadMultipleFile(file1.getName(), path, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String filePath) {
                if ("1".equals(side)) {
                    // A later upload for the same side overwrites the earlier path.
                    cardFrontPath = filePath;
                } else if ("2".equals(side)) {
                    cardBackPath = filePath;
                }
            }
        });
    }

}

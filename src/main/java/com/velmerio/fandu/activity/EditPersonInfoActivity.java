/*
 * Screen for editing the signed-in user's profile: nickname, avatar, sex, area and signature. On
 * start it requests upload credentials and loads the profile, which arrives through model() and
 * fills the form. Sex and area are picked in reusable popups. A new avatar is picked from the
 * gallery or the camera once the media permissions are granted, shown at once and uploaded, and
 * the path the upload returns is kept in headPath. Saving sends only the non-empty fields, then
 * reloads the profile and closes the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import com.velmerio.fandu.popup.AddressPopup;
import com.velmerio.fandu.popup.QuanxianPopup;
import com.velmerio.fandu.popup.RealnameAuthenPicPopup;
import com.velmerio.fandu.popup.SexPopup;
import com.velmerio.fandu.presenter.UserCenterPresenter;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
import com.velmerio.fandu.view.EntityView;
import com.velmerio.fandu.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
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

public class EditPersonInfoActivity extends ToolBarActivity<UserCenterPresenter> implements EntityView<UserBean> {

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_yonghuming)
    TextView tvYonghuming;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_my_head)
    CircleImageView ivMyHead;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_col)
    ImageView ivCol;

    /**
     * Last profile received through model(); the tv_id click reads UserId from it, so that click
     * relies on model() having run first.
     */
    UserBean data;
    SexPopup sexPopup;
    AddressPopup addressPopup;
    RealnameAuthenPicPopup picPopup;
    QuanxianPopup quanxianPopup;
    AliyunOSSUtils aliyunOSSUtils;
    /**
     * Set only when an avatar upload reports completion; while it is empty, saving leaves the
     * avatar field out of the request.
     */
    String headPath;

    /**
     * Permissions the avatar picker needs, filled in initAllMembersView according to the Android
     * version.
     */
    String[] tukuPermission;

    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The token request starts before the profile load, so the uploader is usually ready by
        // the time the user picks a picture; uploadPictoAlioss asks again if it is not.
        refreshToken();
        presenter.getData();
        // Android 13 and later use the separate image, video and audio read permissions in place
        // of the storage ones; camera is requested in both cases.
        if (AndroidVersion.isAndroid13()) {
            tukuPermission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA};
        } else {
            tukuPermission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void model(UserBean entity) {
        data = entity;
        // Stores the profile app-wide first, because setImHead() at the end reads the nickname and
        // head URL from that stored copy, not from entity.
        BaseApp.getmUtil().setUserInfo(entity);//刷新userInfo
        tvYonghuming.setText(entity.Mobile);
        tvNickname.setText(entity.NickName);
        TextUtil.getImagePath(getContext(), entity.HeadUrl, ivMyHead, 1, true);
        // 1 shows 男 and 0 shows 女; any other value leaves the sex text as it was.
        if (entity.Sex == 1) {
            tvSex.setText("男");
        } else if (entity.Sex == 0) {
            tvSex.setText("女");
        }
        tvAddress.setText(entity.Area);
        etDesc.setText(entity.PersonalSignature);
        tvId.setText(entity.UserCode);
        setImHead();
    }

    @Override
    protected String provideTitle() {
        return "编辑资料";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bianjiziliao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the avatar, area, save, id and sex views; each case is chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.iv_my_head, R.id.tv_address,  R.id.tv_edit, R.id.tv_id, R.id.tv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_head:
                showSelectPicPopup();
                break;
            case R.id.tv_sex:
                // The sex popup is created once and reused on later clicks, and is only shown if
                // it is not already on screen.
                if (sexPopup == null) {
                    sexPopup = new SexPopup(getContext());
                }
                if (!sexPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(sexPopup).show();
                }
                // The listener is set again on every click and replaces the earlier one; option 1
                // writes 男 and option 2 writes 女, and other options change nothing.
                sexPopup.setMyClickListener(new SexPopup.MyClickListener() {
                    @Override
                    public void click(int option) {
                        if (option == 1) {
                            tvSex.setText("男");
                        } else if (option == 2) {
                            tvSex.setText("女");
                        }
                    }
                });
                break;
            case R.id.tv_address:
                if (addressPopup == null) {
                    addressPopup = new AddressPopup(getContext());
                }
                if (!addressPopup.isShow())
                    new XPopup.Builder(getContext()).asCustom(addressPopup).show();
                // For example, picking A, B and C writes "A-B-C", and that whole text is later
                // sent as the area.
                addressPopup.setMyOnClickListener(new AddressPopup.MyOnClickListener() {
                    @Override
                    public void selected(String provicence, String city, String area) {
                        tvAddress.setText(provicence + "-" + city + "-" + area);
                    }
                });
                break;
            case R.id.tv_id:
                // Copies UserId, not the UserCode shown in tvId.
                StringUtil.copy(this, data.UserId);
                break;
            case R.id.tv_edit:
                // Reads the current text of every field, so whatever the popups or user input last
                // put there is what gets saved.
                String nickname = tvNickname.getText().toString();
                String sex = tvSex.getText().toString();
                String desc = etDesc.getText().toString();
                String area = tvAddress.getText().toString();
                Map<String, Object> param = new HashMap<>();
                // The nickname is always sent, even when empty; the fields below are added only
                // when non-empty.
                param.put("nickname", nickname);
                if (!StringUtil.isEmpty(desc)) {
                    param.put("personalsignature", desc);
                }
                if (!StringUtil.isEmpty(headPath)) {
                    param.put("headurl", headPath);
                }
                if (!StringUtil.isEmpty(area)) {
                    param.put("area", area);
                }
                if (!StringUtil.isEmpty(sex)) {
                    // The displayed text becomes a number again: 男 is sent as 1 and any other
                    // non-empty text as 0, so 女 from option 2 becomes 0.
                    param.put("sex", "男".equals(sex) ? 1 : 0);
                }
                HttpUtils.SetUserNormalInfo(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object response) {
                        // After a successful save the profile is requested again and the screen is
                        // closed.
                        presenter.getData();
                        ToolsUtils.showSuccess("保存成功");
                        EditPersonInfoActivity.this.finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, param);
                break;
        }
    }

    /**
     * With all permissions in tukuPermission granted, the gallery/camera popup opens at once.
     * Otherwise an explanation popup is shown and the permissions are requested, and the same
     * picker is opened only after every one of them is granted.
     */
    public void showSelectPicPopup() {
        if (hasPermissions(this, tukuPermission)) {
            if (picPopup == null) {
                // The picker popup is created once and shared by this branch and the branch after
                // the permission grant.
                picPopup = new RealnameAuthenPicPopup(getContext(), 4);
            }
            if (!picPopup.isShow()) {
                new XPopup.Builder(this).asCustom(picPopup).show();
            }
            // Option 1 opens the gallery limited to one image, and option 2 opens the camera; both
            // pass every returned item to uploadPictoAlioss.
            picPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
                @Override
                public void click(int option) {
                    if (option == 1) {
                        PictureSelector.create(EditPersonInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        for (LocalMedia media : result) {
                                            String path = media.getPath();
                                            // A content URI is resolved to a file path through the
                                            // media store; if that returns null, the path the
                                            // picker reports as real is used instead.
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
                    } else if (option == 2) {

                        PictureSelector.create(EditPersonInfoActivity.this)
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
            if (quanxianPopup == null) {
                quanxianPopup = new QuanxianPopup(getContext());
            }
            // The explanation text is set before the popup is shown, and the popup cannot be
            // dismissed by touching outside or pressing back, so only the permission outcome
            // closes it.
            quanxianPopup.setTitleContent("相机和存储权限使用说明", "为了帮您实现相机拍照和相册选择图片", 0);
            if (!quanxianPopup.isShow()) {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .hasShadowBg(true)
                        .hasBlurBg(false) // 模糊背景
                        .asCustom(quanxianPopup)
                        .show();
            }
            // unchecked() is used together with the permission list; the interceptor and the
            // callback below decide what happens to the explanation popup on denial and on grant.
            PermissionX.with(this)
                    .unchecked()
                    .permission(tukuPermission)
                    .interceptor(new IPermissionInterceptor() {
                        @Override
                        public void deniedPermissions(Activity activity, List<String> allDeniedPermissions, List<String> deniedForeverPermissions, boolean oneForever, OnPermissionCallback callback) {
                            // On a denial the explanation popup is closed and no picker is shown.
                            quanxianPopup.dismiss();//请求权限按钮取消时候但quanxianpopup消失
                        }
                    }).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                            // A partial grant returns at once, so the picker opens only when every
                            // permission in tukuPermission is granted.
                            if (!isAllGranted) return;//不同时授予权限不允许跳转
                            quanxianPopup.dismiss();
                            if (picPopup == null) {
                                picPopup = new RealnameAuthenPicPopup(getContext(), 4);
                            }
                            if (!picPopup.isShow()) {
                                new XPopup.Builder(EditPersonInfoActivity.this).asCustom(picPopup).show();
                            }
                            // Same gallery and camera handling as in the branch where permissions
                            // were already granted.
                            picPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
                                @Override
                                public void click(int option) {
                                    if (option == 1) {
                                        PictureSelector.create(EditPersonInfoActivity.this)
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
                                    } else if (option == 2) {
                                        PictureSelector.create(EditPersonInfoActivity.this)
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
     * Looks up the DATA column for a content URI and returns its value from the first row; the
     * cursor is closed in the finally block whether or not a value is returned.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // Throws if the provider's result has no DATA column.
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
     * 刷新上传凭证
     */
    public void refreshToken() {
        // The credential request is sent with an empty parameter map.
        HashMap<String, Object> param = new HashMap<>();
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is unescaped as a Java string before being parsed as JSON into
                // AliTokenBean.
                response = StringEscapeUtils.unescapeJava(response);
                AliTokenBean aliTokenBean = new Gson().fromJson(response, AliTokenBean.class);
                // The key id, secret and security token are stored app-wide before the uploader
                // instance is fetched.
                BaseApp.getmUtil().setAccessKeyId(aliTokenBean.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(aliTokenBean.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(aliTokenBean.SecurityToken);
                // aliyunOSSUtils stays null until a token response succeeds; uploadPictoAlioss
                // uses that null as its sign that it is not ready.
                aliyunOSSUtils = AliyunOSSUtils.getInstance();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, param);
    }

    public void uploadPictoAlioss(String path) {
        // If credentials have not arrived yet, the picture is dropped with a warning and a new
        // token request is started, so the user has to pick the picture again.
        if (aliyunOSSUtils == null) {
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }
        // Shows the chosen local image in the avatar view right away, before the upload finishes.
        TextUtil.getImagePath(getContext(), path, ivMyHead, 1, false);
        File file = new File(path);
        // The file's name is passed along with its full path; the listener's result becomes
        // headPath, which the next save sends as headurl.
        aliyunOSSUtils.upLoadMultipleFile(file.getName(), path, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String localPath) {
                headPath = localPath;
            }
        });
    }

    /**
     * Sends the stored nickname and face URL to the IM SDK's own user info; success is only
     * logged, and an error is ignored.
     */
    public void setImHead() {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setNickname(BaseApp.getmUtil().getUserinfo().NickName);
        // The stored HeadUrl is passed through TextUtil.getImagePath before being used as the face
        // URL.
        v2TIMUserFullInfo.setFaceUrl(TextUtil.getImagePath(BaseApp.getmUtil().getUserinfo().HeadUrl));
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToolsUtils.print("tuikit", "设置个人信息成功");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

}

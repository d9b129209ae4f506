/*
 * Runs the sign-up screen: it collects nickname, avatar, phone, SMS code and password and submits
 * them as a mobile registration. During setup it builds the agreement line with two links and asks
 * the server for OSS upload credentials, which are stored app-wide and enable avatar uploads.
 * Tapping the avatar checks camera and media permissions, then offers gallery or camera; the
 * chosen file is shown in the avatar view and uploaded, and the returned URL replaces headPath. A
 * successful registration stores the token and user data app-wide, then opens MainActivity and
 * closes this screen.
 */
package com.velmerio.fandu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.QuanxianPopup;
import com.velmerio.fandu.popup.RealnameAuthenPicPopup;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.TimeCount;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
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

public class RegisterActivity extends ToolBarActivity {


    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_yanzhengma)
    LinearLayout llYanzhengma;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_mima)
    LinearLayout llMima;
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.tv_login)
    TextView tvLogin;


    /**
     * Countdown for the get-code button; it is started only after an SMS request succeeds.
     */
    TimeCount timeCount;
    /**
     * Permissions needed before picking an avatar; initAllMembersView chooses the set by Android
     * version.
     */
    String[] tukuPermission;
    /**
     * Both popups are created on first use and then reused, so later taps only show them again if
     * they are not already visible.
     */
    RealnameAuthenPicPopup picPopup;
    QuanxianPopup quanxianPopup;
    /**
     * Toggled by tapping the agreement row; registration stops with a warning while this is false.
     */
    boolean isAgree = false;

    /**
     * Avatar URL sent as headurl; it starts as a default image and is overwritten by whatever URL
     * a finished upload reports.
     */
    String headPath = "http://cdn.example/1705556978411.jpeg";
    /**
     * Set only after the STS credential request succeeds; uploadPictoAlioss checks it before use.
     */
    AliyunOSSUtils aliyunOSSUtils;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Android 13 replaces broad storage access with per-media read permissions, so those stand
        // in for the external-storage pair there; camera is requested in both cases.
        if (AndroidVersion.isAndroid13()) {
            //使用新的细化权限请求
            tukuPermission = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA};
        } else {
            tukuPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }

        // Builds the agreement line as one span: plain text, then two underlined theme-blue links
        // that open H5Activity with type 2 for the user agreement and type 1 for the privacy
        // policy.
        SpanUtils.with(tvXieyi)
                .append("我已阅读同意")
                .append("《用户协议》").setUnderline().setForegroundColor(getContext().getResources().getColor(R.color.theme_blue))
                .setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 2));
                            }
                        })
                .append("和").append("《隐私政策》").setUnderline().setForegroundColor(getContext().getResources().getColor(R.color.theme_blue))
                .setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 1));
                            }
                        })
                .create();
        // Requests upload credentials as soon as the screen is set up, so aliyunOSSUtils can be
        // ready before the user picks an avatar.
        refreshToken();
        // Counts down 60 000 ms in 1 000 ms steps, which is 60 ticks, with tvGetCode passed in as
        // its view.
        timeCount = new TimeCount(60 * 1000, 1000, tvGetCode);


    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register_new;
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    protected String provideButton() {
        // Returning null means no toolbar button on this screen.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; every request here goes straight through HttpUtils.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the @OnClick handler through the generated
        // RegisterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler for all four clickable views, branching on the view id.
     */
    @OnClick({R.id.iv_head, R.id.tv_get_code, R.id.ll_xieyi, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // If every permission is already held, the picker opens at once; otherwise an
                // explanation popup stays up while PermissionX asks.
                if (hasPermissions(this, tukuPermission)) {
                    showSelectPicPopup(); //权限已有，进行拍照
                } else {
                    if (quanxianPopup == null) {
                        quanxianPopup = new QuanxianPopup(getContext());
                    }
                    // The explanation text is set on every tap, but the popup is shown only if it
                    // is not already visible.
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
                    // On denial the interceptor only closes the explanation, and the picker opens
                    // only when every requested permission is granted.
                    PermissionX.with(this)
                            .unchecked()
                            .permission(tukuPermission)
                            .interceptor(new IPermissionInterceptor() {
                                @Override
                                public void deniedPermissions(Activity activity, List<String> grantedList, List<String> deniedList, boolean neverAskAgain, OnPermissionCallback callback) {
                                    quanxianPopup.dismiss();
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (!allGranted) {
                                        return;
                                    }
                                    quanxianPopup.dismiss();
                                    showSelectPicPopup(); //权限已有，进行拍照
                                }
                            });
                }
                break;
            case R.id.tv_get_code:
                // Trimmed, so a phone field holding only spaces counts as empty.
                String phone = etPhone.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("mobile", phone);
                paramMap.put("type", 1);
                // The countdown starts only from onSuccess, so a failed send does not start it.
                HttpUtils.SendSms(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object object) {
                        timeCount.start();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, paramMap);
                break;
            case R.id.ll_xieyi:
                // Flips the flag and swaps the checkbox image to match its new state.
                if (!isAgree) {
                    isAgree = true;
                    ivXieyi.setImageResource(R.drawable.agree1);
                } else {
                    isAgree = false;
                    ivXieyi.setImageResource(R.drawable.agree0);
                }
                break;
            case R.id.tv_login:
                // All four inputs are trimmed, then checked in the order nickname, avatar, phone,
                // password, code, agreement; the first failure shows a warning and stops the
                // request.
                String nickname = etNickname.getText().toString().trim();
                String phone2 = etPhone.getText().toString().trim();
                String mima = etPassword.getText().toString().trim();
                String yanzhengma = etCode.getText().toString().trim();
                if (StringUtil.isEmpty(nickname)) {
                    ToolsUtils.showWarning("请输入昵称");
                    return;
                }
                if (StringUtil.isEmpty(headPath)) {
                    ToolsUtils.showWarning("请设置头像");
                    return;
                }
                if (StringUtil.isEmpty(phone2)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(mima)) {
                    ToolsUtils.showWarning("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(yanzhengma)) {
                    ToolsUtils.showWarning("请输入验证码");
                    return;
                }
                if (!isAgree) {
                    ToolsUtils.showWarning("请阅读并同意用户协议和隐私政策");
                    // Shakes the agreement row for one second to draw attention to the missing
                    // consent.
                    YoYo.with(Techniques.Shake) // 选择动画效果
                            .duration(1000)         // 动画持续时间（以毫秒为单位）
                            .playOn(llXieyi);
                    return;
                }


                // Keys are the server's field names; headurl carries either the default or the
                // last uploaded avatar URL.
                Map<String, Object> logintMap = new HashMap<>();
                logintMap.put("mobile", phone2);
                logintMap.put("nickname", nickname);
                logintMap.put("headurl", headPath);
                logintMap.put("smscode", yanzhengma);
                logintMap.put("password", mima);
                HttpUtils.RegisterByMobile(new SubscriberRes<UserBean>() {
                    // The envelope's token signs in the requests MainActivity makes.
                    @Override
                    public void onNext(BaseEntityRes<UserBean> res) {
                        // The token is saved before handing off to super.onNext, and only when the
                        // response code is 200.
                        if (res.code == 200) BaseApp.getmUtil().setToken(res.Token);
                        super.onNext(res);
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        // The user data is saved and the screen left only when the response
                        // carries a non-empty user id; otherwise the screen stays open.
                        if (!StringUtil.isEmpty(userBean.UserId)) {
                            BaseApp.getmUtil().setUserInfo(userBean);
                            BaseApp.getmUtil().setUserId(userBean.UserId);
                            BaseApp.getmUtil().setImtoken(userBean.IMToken);
                            startActivity(MainActivity.class);
                            finishActivity();
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, logintMap);
                break;
        }
    }



    /**
     * Fetches temporary OSS credentials with an empty parameter map. The reply string is unescaped
     * with StringEscapeUtils.unescapeJava before Gson parses it into AliTokenBean. The key id,
     * secret and security token are stored in BaseApp's util before the shared AliyunOSSUtils
     * instance is taken, so a non-null aliyunOSSUtils means the credentials are stored.
     */
    public void refreshToken() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String s) {
                String json = StringEscapeUtils.unescapeJava(s);
                AliTokenBean ossBean = new Gson().fromJson(json, AliTokenBean.class);
                BaseApp.getmUtil().setAccessKeyId(ossBean.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(ossBean.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(ossBean.SecurityToken);
                aliyunOSSUtils = AliyunOSSUtils.getInstance();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, params);
    }

    //选择图片
    public void showSelectPicPopup() {
        // Built once and reused; the click listener below is set again on every call and replaces
        // the previous one.
        if (picPopup == null) {
            picPopup = new RealnameAuthenPicPopup(getContext(), 4);
        }
        if (!picPopup.isShow()) {
            new XPopup.Builder(this)
                    .asCustom(picPopup)
                    .show();
        }
        picPopup.setMyClickListener(new RealnameAuthenPicPopup.MyClickListener() {
            @Override
            public void click(int type) {
                // Type 1 opens the gallery limited to one image; type 2 opens the camera.
                if (type == 1) {
                    PictureSelector.create(RegisterActivity.this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // 结果回调
                            for (LocalMedia media : result) {
                                String input = media.getPath();
                                String path = input;
                                // A content URI is turned into a file path through MediaStore, and
                                // if that lookup returns null the library's real path is used
                                // instead; plain paths pass through unchanged. Each result is then
                                // uploaded.
                                if (input.startsWith("content")) {
                                    Uri contentUri = Uri.parse(input);
                                    // 使用getRealPathFromUri()方法转换为真实文件路径
                                    path = getRealPathFromUri(getContext(), contentUri);
                                    if (path == null) {
                                        path = media.getRealPath();
                                    }
                                }
                                uploadPictoAlioss(path);

                            }
                        }

                        @Override
                        public void onCancel() {
                            // 取消回调
                        }
                    });
                } else if (type == 2) {
                    PictureSelector.create(RegisterActivity.this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            for (LocalMedia media : result) {
                                String input = media.getPath();
                                String path = input;
                                // Same path resolution and upload as the gallery branch.
                                if (input.startsWith("content")) {
                                    Uri contentUri = Uri.parse(input);
                                    // 使用getRealPathFromUri()方法转换为真实文件路径
                                    path = getRealPathFromUri(getContext(), contentUri);
                                    if (path == null) {
                                        path = media.getRealPath();
                                    }
                                }
                                uploadPictoAlioss(path);
                            }
                        }

                        @Override
                        public void onCancel() {
                            // 取消回调
                        }
                    });
                }
            }
        });
    }

    /**
     * Queries the DATA column of the given content URI and returns its value from the first row.
     * The cursor is closed in finally on every exit, including when getColumnIndexOrThrow throws.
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
     * Without credentials the picked image is dropped with a warning and a new credential request
     * is sent, so the user has to pick again once it succeeds.
     */
    public void uploadPictoAlioss(String sourcelocalPath) {
        if (aliyunOSSUtils == null) {
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }
        // Shows the local image in ivHead right away, before the upload has finished.
        TextUtil.getImagePath(getContext(), sourcelocalPath, ivHead, 2, false);
        File file = new File(sourcelocalPath);
        // Uploads under the file's own name. headPath changes only when the upload reports its
        // URL, so registering before that sends the previous value.
        aliyunOSSUtils.upLoadMultipleFile(file.getName(), sourcelocalPath, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String url) {
                headPath = url;
            }
        });

    }

}

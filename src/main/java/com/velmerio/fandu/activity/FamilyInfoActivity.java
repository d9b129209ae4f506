/*
 * Loads one family's profile through FamilyInfoPresenter and shows it in model. The ManagerType in
 * that reply decides whether the introduction can be edited, whether the save text and admin block
 * show, and whether OSS credentials are fetched. An avatar change needs three steps in order:
 * refreshToken stores STS keys in BaseApp and creates the uploader, pickHead takes one gallery
 * image, and uploadHead sends it to OSS and then reports the object URL to the server.
 * Introduction saves go straight through HttpUtils, and the link texts open other screens with the
 * same familyid.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.bean.FamilyInfoBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.presenter.FamilyInfoPresenter;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
import com.velmerio.fandu.view.EntityView;

import org.apache.commons.lang3.StringEscapeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 家族资料 of the family in extra "familyid": avatar, name and introduction. Every member may
 * complain about a manager; a manager (ManagerType 1 or 2) also edits the introduction and the
 * avatar and reaches the family's admin screens.
 */
public class FamilyInfoActivity extends ToolBarActivity<FamilyInfoPresenter> implements EntityView<FamilyInfoBean> {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_guanli)
    LinearLayout llGuanli;

    /**
     * Read once at setup and passed to every request and every screen opened from here.
     */
    String familyid;
    /**
     * Set only in model, so it stays false, and the avatar click does nothing, until the first
     * profile arrives.
     */
    boolean isManager;
    /**
     * Stays null until refreshToken succeeds; only managers fetch it.
     */
    AliyunOSSUtils aliyunOSSUtils;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        familyid = getIntent().getStringExtra("familyid");
        // The profile request goes out during setup; its data is shown by model, the EntityView
        // callback.
        presenter.getData(familyid);
    }

    @Override
    public FamilyInfoPresenter createPresenter() {
        return new FamilyInfoPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "家族资料";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_family_info;
    }

    @Override
    public void model(FamilyInfoBean data) {
        TextUtil.getImagePath(getContext(), data.FamilyHead, ivHead, 1, true);
        tvName.setText(data.FamilyName);
        etIntroduction.setText(data.FamilyIntroduction);
        // Any other ManagerType, 0 included, leaves the introduction read-only and hides the save
        // text and the admin block.
        isManager = data.ManagerType == 1 || data.ManagerType == 2;
        etIntroduction.setEnabled(isManager);
        tvSave.setVisibility(isManager ? View.VISIBLE : View.GONE);
        llGuanli.setVisibility(isManager ? View.VISIBLE : View.GONE);
        // The null check keeps later model calls from fetching credentials again once the uploader
        // exists.
        if (isManager && aliyunOSSUtils == null) {
            refreshToken();
        }
    }

    @OnClick({R.id.iv_head, R.id.tv_save, R.id.tv_zugui, R.id.tv_zuzhang, R.id.tv_fengjin, R.id.tv_shensu, R.id.tv_tousu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Both must hold: a manager whose credentials have not arrived yet also gets no
                // reaction to the tap.
                if (isManager && aliyunOSSUtils != null) {
                    pickHead();
                }
                break;
            case R.id.tv_save:
                // Trimmed first, so an introduction of only spaces becomes empty and is stopped by
                // the check below.
                String introduction = etIntroduction.getText().toString().trim();
                if (StringUtil.isEmpty(introduction)) {
                    ToolsUtils.showWarning("请输入家族简介");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("familyid", familyid);
                map.put("introduction", introduction);
                // The text stays in the field after saving; only a toast confirms success.
                HttpUtils.SetFamilyIntroduction(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        ToolsUtils.showSuccess("已修改");
                    }
                }, map);
                break;
            case R.id.tv_zugui:
                open(FamilyRuleSetActivity.class);
                break;
            case R.id.tv_zuzhang:
                open(FamilyZuzhangManageActivity.class);
                break;
            case R.id.tv_fengjin:
                open(FengjinUserActivity.class);
                break;
            case R.id.tv_shensu:
                open(ShensuUserActivity.class);
                break;
            case R.id.tv_tousu:
                open(TousuZuzhangActivity.class);
                break;
        }
    }

    /**
     * The family's screens all read the family from extra "familyid".
     */
    private void open(Class<?> cls) {
        startActivity(new Intent(getContext(), cls).putExtra("familyid", familyid));
    }

    /**
     * One picture from the gallery becomes the family's avatar once uploaded.
     */
    private void pickHead() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Selection is capped at one, so only the first item is read. A path
                        // starting with "content" is a content URI and is turned into a file path
                        // through FamilyCreateActivity's helper, because uploadHead builds a File
                        // from it.
                        String realPath = result.get(0).getPath();
                        if (realPath.startsWith("content")) {
                            realPath = FamilyCreateActivity.getRealPathFromUri(getContext(), Uri.parse(realPath));
                        }
                        uploadHead(realPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads the picture, then sets the uploaded object as the family's avatar.
     */
    public void uploadHead(String picPath) {
        // The object name is the file's base name, for example "/sdcard/a/x.jpg" gives "x.jpg";
        // the listener gets the uploaded object's URL.
        aliyunOSSUtils.upLoadMultipleFile(new File(picPath).getName(), picPath, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String imageUrl) {
                Map<String, Object> map = new HashMap<>();
                map.put("familyid", familyid);
                map.put("familyhead", imageUrl);
                // The server hears of the new avatar only after the upload completes.
                HttpUtils.ChangeFamilyHead(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        ToolsUtils.showSuccess("已修改");
                        // The shown avatar changes only once the server accepts the new URL.
                        TextUtil.getImagePath(getContext(), imageUrl, ivHead, 1, true);
                    }
                }, map);
            }
        });
    }

    /**
     * Fetches the STS credentials the uploader signs with, as FamilyCreateActivity does.
     */
    public void refreshToken() {
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String response) {
                // The reply is a Java-escaped JSON string, so it is unescaped before Gson parses
                // it into AliTokenBean.
                AliTokenBean aliTokenBean = new Gson().fromJson(StringEscapeUtils.unescapeJava(response), AliTokenBean.class);
                BaseApp.getmUtil().setAccessKeyId(aliTokenBean.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(aliTokenBean.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(aliTokenBean.SecurityToken);
                // Assigned last, after all three keys are stored in BaseApp; this non-null value
                // is what unlocks avatar picking.
                aliyunOSSUtils = AliyunOSSUtils.getInstance();
            }
        }, new HashMap<>());
    }
}

/*
 * Lets the user file a complaint against a family manager, with up to three optional pictures. On
 * setup, the family id from the intent goes to the presenter, whose manager list arrives in
 * model(). An STS token request also starts, and it creates the OSS uploader when it succeeds. The
 * user picks a manager in a popup, types an explanation and picks pictures into the adapter grid.
 * On confirm, the pictures are uploaded to OSS and the complaint is posted from the upload
 * callback; with no pictures, the complaint is posted at once. Both posting paths hide the loading
 * dialog and close the screen on success.
 */
package com.velmerio.fandu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.ImgLocalAdapter;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AliTokenBean;
import com.velmerio.fandu.bean.FamilyManagerBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.TousuZuzhangPopup;
import com.velmerio.fandu.presenter.TousuZuzhangPresenter;
import com.velmerio.fandu.utils.GlideEngine;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.utils.ali.AliyunOSSUtils;
import com.velmerio.fandu.view.EntityView;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 投诉族长
 */
public class TousuZuzhangActivity extends ToolBarActivity<TousuZuzhangPresenter> implements EntityView<ArrayList<FamilyManagerBean>> {
    /**
     * familyid comes from the launching intent. manageruserid stays null until a manager is picked
     * in the popup, and confirm will not submit while it is empty.
     */
    String familyid,manageruserid;
    /**
     * This is null until model() runs, and the picker popup gets whatever value it holds at click
     * time.
     */
    List<FamilyManagerBean> zuzhangList;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.et_shuoming)
    EditText etShuoming;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        familyid=getIntent().getStringExtra("familyid");
        presenter.getData(familyid);

                //上传OSS多媒体文件：图片
        refreshToken();
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleView.setAdapter(imgAdapter);
        imgAdapter.setNewInstance(mList);

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_pic_header, null);
        imgAdapter.addFooterView(footerView);
        // With the footer set as flow, the upload tile takes one cell of the four-column grid
        // after the pictures, not a full-width row.
        imgAdapter.setFooterViewAsFlow(true);

        imageViewUpload = footerView.findViewById(R.id.iv_upload);
        imageViewUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPicPopup();
            }
        });
        //删除图片
        imgAdapter.addChildClickViewIds(R.id.iv_close);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter entry is removed first. imgs is only filled by uploadPictoAlioss, so
                // when it has no entry at this position the exception from imgs.remove is
                // swallowed and the picture still leaves the grid.
                if (view.getId() == R.id.iv_close) {
                    try {
                        imgAdapter.getData().remove(position);
                        imgAdapter.notifyItemRemoved(position);
                        imgs.remove(position);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tousuzuzhang;
    }

    @Override
    protected String provideTitle() {
        return "投诉族长";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TousuZuzhangPresenter createPresenter() {
        return new TousuZuzhangPresenter();
    }

    @Override
    public void model(ArrayList<FamilyManagerBean> familyManagerBeans) {
        // The list is only stored, not shown; it is used when the user opens the manager picker.
        this.zuzhangList=familyManagerBeans;

    }

    SimpleLoadingDialog loadingDialog;

    /**
     * The dialog is created on first use and reused after that; hiddenDialog cancels it.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) loadingDialog = new SimpleLoadingDialog(this);
            loadingDialog.showFirst("请稍后...");
        } catch (Exception e) {
        }
    }

    @Override
    public void hiddenDialog() {
        // The catch absorbs the failure when hiddenDialog runs before showDialog has ever created
        // the dialog.
        try {
            loadingDialog.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * This is set only by refreshToken's success callback, so null means no STS credentials have
     * been stored yet.
     */
    AliyunOSSUtils aliyunOSSUtils;
    /*****************************************上传图片*****************************************/
    ImgLocalAdapter imgAdapter = new ImgLocalAdapter();
    View footerView;
    ImageView imageViewUpload;
    /**
     * mList backs the picture grid and holds the local paths picked from the gallery, while imgs
     * collects the URLs returned by uploadPictoAlioss.
     */
    List<String> mList = new ArrayList<>();
    List<String> imgs = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    //显示选图Popup
    public void showSelectPicPopup() {
        // Selection is limited to the free slots out of three. With one picture already chosen, at
        // most 3 - 1 = 2 more can be picked; with three chosen, the limit is 0.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3 - imgAdapter.getData().size())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia i : result) {
                            String path = i.getPath();
                            // Content URIs are resolved to a file path through MediaStore, and if
                            // that lookup gives null, the library's real path is used instead.
                            // Plain paths are added unchanged.
                            if (path.startsWith("content")) {
                                Uri uri = Uri.parse(path);
                                path = getRealPathFromUri(getContext(), uri);
                                if (path == null) {
                                    path = i.getRealPath();
                                }
                            }
                            imgAdapter.addData(path);
                            imgAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /***
     * 从content Uri中查询图片的文件路径
     ***/
    @SuppressLint("Range")
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // This asks for only the DATA column of the URI and reads it from the first row. The
            // finally closes the cursor on every exit, including when a step throws.
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri,
                    proj, null, null, null);

            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();

            return cursor.getString(column_index);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    public void uploadPictoAlioss(String mUrl, int pos) {
        // 请求阿里云
        File file = new File(mUrl);
        String fileName = file.getName();
        // The file is uploaded under its own name. On completion, the returned URL is appended to
        // imgs and also to the adapter's data, so the grid shows it next to the local paths.
        aliyunOSSUtils.upLoadMultipleFile(fileName, mUrl, new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String Url) {
                imgs.add(Url);
                imgAdapter.getData().add(Url);
                imgAdapter.notifyDataSetChanged();

            }
        });
    }

    public void refreshToken() {
        HashMap<String, Object> map = new HashMap<>();
        // The token request is sent with an empty parameter map.
        HttpUtils.CreateOSSSTSInfo(new SubscriberRes<String>() {
            @Override
            public void onSuccess(String model) {
                // Java-style escapes in the response string are undone before Gson parses it into
                // AliTokenBean.
                String json = StringEscapeUtils.unescapeJava(model);
                Gson gson = new Gson();
                AliTokenBean alires = gson.fromJson(json, AliTokenBean.class); // 拿到Alirs中的信息
                // The three STS values are stored app-wide first, and then the uploader singleton
                // is taken, which makes uploads possible on this screen.
                BaseApp.getmUtil().setAccessKeyId(alires.AccessKeyId);
                BaseApp.getmUtil().setAccessKeySecret(alires.AccessKeySecret);
                BaseApp.getmUtil().setSecurityToken(alires.SecurityToken);
                aliyunOSSUtils = AliyunOSSUtils.getInstance();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);

    }


    @OnClick({R.id.rl_type, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                // A new popup is built on every tap from the current zuzhangList. Its listener
                // copies the chosen user id into manageruserid, which confirm checks, and shows
                // the name in tvType.
                TousuZuzhangPopup typePopup=new TousuZuzhangPopup(getContext(),zuzhangList);
                new XPopup.Builder(getContext()).asCustom(typePopup).show();
                typePopup.setMyClickListener(new TousuZuzhangPopup.MyClickListener() {
                    @Override
                    public void click(String userid,String username) {
                        manageruserid=userid;
                        tvType.setText(username);
                    }
                });
                break;
            case R.id.tv_confirm:
                String et_shuoming=etShuoming.getText().toString();
                // The checks run in order, so a missing manager is reported before missing text,
                // and nothing is sent until both are set.
                if(StringUtil.isEmpty(manageruserid)){
                    ToolsUtils.showWarning("选择投诉族长");
                }else if(StringUtil.isEmpty(et_shuoming)){
                    ToolsUtils.showWarning("请输入投诉说明");
                }else {
                    // The dialog is hidden only in the success callbacks, which also finish the
                    // activity.
                    showDialog();
                    // With pictures, the images go to OSS first and the complaint is posted from
                    // the upload callback. Without pictures, the same three fields are posted
                    // right away.
                    if (imgAdapter.getData().size() > 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("familyid",familyid);map.put("manageruserid",manageruserid);map.put("supplement",et_shuoming);
                        uploadMuiltiPictureAndVideo(imgAdapter.getData(),map);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("familyid",familyid);map.put("manageruserid",manageruserid);map.put("supplement",et_shuoming);
                        HttpUtils.ComplaintFamilyManager(new SubscriberRes(){
                            @Override
                            public void onSuccess(Object model) {
                                ToolsUtils.showSuccess("投诉成功");
                                hiddenDialog();
                                finishActivity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        },map);
                    }
                }

                break;
        }
    }
    /***
     * 上传多媒体文件
     * @param url
     */
    public void uploadMuiltiPictureAndVideo(List<String> url, Map<String, Object> map) {
        // If the uploader is not ready yet, the dialog is hidden, a warning is shown and the token
        // is fetched again; the user has to tap confirm again.
        if (aliyunOSSUtils == null) {
            hiddenDialog();
            ToolsUtils.showWarning("上传服务未就绪，请稍后重试");
            refreshToken();
            return;
        }
        // 请求阿里云
        aliyunOSSUtils.upLoadMultipleFile(0, url, new AliyunOSSUtils.Upload2Listener() {
            @Override
            public void onUpLoadComplete(List<String> Urls) {
                // The uploaded URLs are joined into one string under imgs, added to the same
                // familyid, manageruserid and supplement fields that the picture-free path sends.
                String images = TextUtil.listToString(Urls);
                map.put("imgs", images);
                HttpUtils.ComplaintFamilyManager(new SubscriberRes(){
                    @Override
                    public void onSuccess(Object model) {
                        ToolsUtils.showSuccess("投诉成功");
                        hiddenDialog();
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                },map);
            }
        });
    }
}

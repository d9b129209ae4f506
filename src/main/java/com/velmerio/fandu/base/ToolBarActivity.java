/*
 * Activity base that fixes the font scale, styles the status bar, builds a loading popup, and
 * fills in the toolbar when the layout contains one. The title and the optional action text come
 * from provideTitle and provideButton, and the back icon finishes the activity. Static helpers
 * check runtime permissions. A reusable loading dialog is driven by showDialog, showResult and
 * hiddenDialog; the last two depend on the dialog that showDialog creates.
 */
package com.velmerio.fandu.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.velmerio.fandu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public abstract class ToolBarActivity<P extends BasePresenter> extends BaseActivity<P>{

    protected AppBarLayout appBar;
    protected Toolbar toolBar;
    protected ImageView iv_back;
    protected TextView tv_head,tv_edit;
    protected ImageView  iv_col;
    /**
     * Static, so each activity's setup replaces the popup that every other screen sees.
     */
    public static LoadingPopupView loadingPopupView;
    SimpleLoadingDialog loadingDialog;
    private boolean mIsHidden = false;
    /**
     * Determine if the application lacks a permission
     * @return true if the permission is not granted
     */
    public static boolean lacksPermission(Context mContexts, String permission) {
        // Only PERMISSION_DENIED counts as lacking; any other result is treated as granted.
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Determine if the application holds all the permissions
     * If one permission is missing, will return false
     */
    public static boolean hasPermissions(Context mContexts, String[] permissions) {
        // Returns false at the first missing permission; an empty array returns true.
        for (String permission : permissions) {
            if (lacksPermission(mContexts, permission)) {
                return false;
            }
        }
        return true;
    }
    public void initFontScale() {
        // Ignore system font sizes
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        // A scale of 1 makes sp text use the default size and ignore the user's larger or smaller
        // font setting.
        config.fontScale = 1;//Set to standard font size, base on scaled-pixel units (SP)
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    ImmersionBar immersionBar;
    @Override
    protected void initAllMembersView() {
        initFontScale();
        // The ImmersionBar instance is created once and reused if setup runs again.
        if (immersionBar==null){
            immersionBar =  ImmersionBar.with(this);
        }
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        loadingPopupView = new XPopup.Builder(getContext())
                .hasShadowBg(true).asLoading().bindLayout( R.layout.ui_popup_loading);
        toolBar = findViewById(R.id.toolbar);
        // Layouts without a toolbar id skip all toolbar setup, which leaves these view fields
        // null.
        if (toolBar != null){
            setSupportActionBar(toolBar);
            iv_back = findViewById(R.id.iv_back);
            tv_head = findViewById(R.id.tv_head);
            iv_col = findViewById(R.id.iv_col);
            tv_edit = findViewById(R.id.tv_edit);
            appBar = findViewById(R.id.app_bar_layout);
            tv_head.setText(provideTitle());
         // The edit text is made visible only when a button label is supplied; otherwise it keeps
         // the visibility set in the layout.
         if (provideButton()!=null){
             tv_edit.setVisibility(View.VISIBLE);
             tv_edit.setText(provideButton());
         }
            tv_edit.setText(provideButton());
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }
    public void showDialog(String name){
try {
    // The dialog is created on first use and reused afterwards; any exception while showing it is
    // caught and ignored.
    if (loadingDialog==null){
        loadingDialog = new SimpleLoadingDialog(this);
    }
    loadingDialog.showFirst(name);
}catch (Exception e){

}
    }
    public void showResult(String result){
        try {
            // Has no visible effect if showDialog has not created the dialog yet, because the
            // resulting exception is caught.
            loadingDialog.showResult(result);
        } catch (Exception e) {
        }
    }
    public void hiddenDialog(){
        // Cancels only a dialog that is currently showing; any exception, including one thrown
        // when no dialog exists, is ignored.
        try {
            if (loadingDialog.isShowing())
                loadingDialog.cancel();
        } catch (Exception e) {
        }
    }
}

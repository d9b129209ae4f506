/*
 * Fragment base that fixes the font scale, builds a loading popup, and sets the toolbar title from
 * provideTitle when the root view contains a toolbar. The popup is stored both in a static field
 * shared across screens and in an instance field. This lets onDestroyView clear the static field
 * only when this fragment created its current value. Static permission helpers check runtime
 * grants the same way as in the activity base.
 */
package com.velmerio.fandu.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.velmerio.fandu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {


    protected AppBarLayout  appBar;
    protected Toolbar  toolBar;
    protected  ImageView iv_back;
    protected TextView tv_head,tv_edit;
    protected ImageView  iv_col;
    public static LoadingPopupView loadingPopupView;
    /**
     * Records which popup this fragment placed in the static field, so teardown can tell whether
     * that popup is still current.
     */
    private LoadingPopupView ownLoadingPopupView;
    /**
     * Determine if the application lacks a permission
     * @return true if the permission is not granted
     */
    public static boolean lacksPermission(Context mContexts, String permission) {
        // Only a PERMISSION_DENIED result counts as lacking the permission.
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Determine if the application holds all the permissions
     * If one permission is missing, will return false
     */
    public static boolean hasPermissions(Context mContexts, String[] permissions) {
        // Stops at the first denied permission and returns false; an empty array returns true.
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
        // Sets the host resources to a font scale of 1, so sp text ignores the user's font size
        // setting.
        config.fontScale = 1;//Set to standard font size, base on scaled-pixel units (SP)
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    protected void initAllMembersView(@NonNull View rootView) {
        initFontScale();
        loadingPopupView = new XPopup.Builder(getContext())
                .hasShadowBg(true).asLoading().bindLayout( R.layout.ui_popup_loading);
        ownLoadingPopupView = loadingPopupView;
        toolBar = rootView.findViewById(R.id.toolbar);
        if (toolBar != null){
            iv_back = rootView.findViewById(R.id.iv_back);
            // The back icon is invisible but still takes up its space in the layout.
            iv_back.setVisibility(View.INVISIBLE);
            tv_head = rootView.findViewById(R.id.tv_head);
            iv_col = rootView.findViewById(R.id.iv_col);
            tv_edit = rootView.findViewById(R.id.tv_edit);
            appBar = rootView.findViewById(R.id.app_bar_layout);
            tv_head.setText(provideTitle());


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment set up later may have replaced the static popup, and that newer value is
        // kept. For example, if fragments A and B are set up in that order, destroying A leaves
        // B's popup in place.
        if (loadingPopupView == ownLoadingPopupView) {
            loadingPopupView = null;
        }
        ownLoadingPopupView = null;
    }

}

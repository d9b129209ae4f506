/*
 * Shows the installed app's display label and its version name, prefixed with "版本", under a
 * toolbar titled 关于我们. Both values come from the PackageManager at setup; the screen has no
 * presenter and no toolbar button text.
 */
package com.velmerio.fandu.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;

/**
 * 关于我们: the app's name and version, read from the installed package.
 */
public class AboutUsActivity extends ToolBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        try {
            // Flags 0 ask only for the basic package record, which is enough for versionName and
            // applicationInfo.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // loadLabel resolves the label through the PackageManager, so a localized label is
            // shown as localized.
            tvName.setText(info.applicationInfo.loadLabel(getPackageManager()));
            tvVersion.setText("版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_about_us;
    }
}

/*
 * Shows a web game full-screen. The address comes from the "gameUrl" intent extra and is loaded
 * into an AgentWeb view placed inside flContent. The activity's pause, resume and destroy
 * callbacks are passed on to AgentWeb's web lifecycle, so the page pauses and is released along
 * with the screen. The back icon closes the activity, and no presenter is used.
 */
package com.velmerio.fandu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

public class GameActivity extends ToolBarActivity {


    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    AgentWeb mAgentWeb;
    String gameUrl;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_game;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Resets ImmersionBar to its defaults and applies them, replacing any status bar styling
        // set earlier for this window.
        ImmersionBar.with(this).reset().init();
        gameUrl = getIntent().getStringExtra("gameUrl");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContent, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(Color.parseColor("#61CF97"))//设置进度条颜色
                .createAgentWeb()
                .ready()
                .go(gameUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // This callback and the two below use mAgentWeb, which is assigned in initAllMembersView,
        // so that setup must already have run.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Passes destruction to the web view before the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.iv_fanhui)
    public void onViewClicked() {
        // finishActivity comes from the base class.
        finishActivity();
    }
}

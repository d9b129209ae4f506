/*
 * Plays a single video inside a toolbar-based activity using SuperPlayerView. initAllMembersView
 * reads the videoUrl extra, converts it with TextUtil.getImagePath, registers this activity as the
 * player's callback and starts playback. The callbacks then drive the screen. Entering and leaving
 * full screen hides and restores the top bar rl_top. The float close, small return and float
 * window callbacks finish the activity, as the back arrow does.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class TxVideoPlayer2Activity extends ToolBarActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    @BindView(R.id.iv_fanhui_pre)
    ImageView ivFanhuiPre;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Not bound by ButterKnife; initAllMembersView assigns it with findViewById.
     */
    SuperPlayerView mSuperPlayerView;

    @Override
    protected String provideTitle() {
        return "视频详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tx_video_player;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String videoUrl = getIntent().getStringExtra("videoUrl");
        mSuperPlayerView = findViewById(R.id.superVodPlayerView);
        //设置UI监听
        mSuperPlayerView.setPlayerViewCallback(this);
        // 构建播放对象
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = TextUtil.getImagePath(videoUrl);
        ToolsUtils.print("videoUrl", model.url);
        //启动播放
        mSuperPlayerView.playWithModel(model);
        // Sets the layout's own tv_title, which ButterKnife binds separately from the toolbar
        // title supplied by provideTitle.
        tvTitle.setText("视频详情");
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onShowCacheListClick() {

    }

    @Override
    public void onStartFullScreenPlay() {
        rlTop.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        rlTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickFloatCloseBtn() {
        finishActivity();
    }

    @Override
    public void onClickSmallReturnBtn() {
        finishActivity();
    }

    /**
     * Closes this screen when the player moves to floating window mode.
     */
    @Override
    public void onStartFloatWindowPlay() {
        finishActivity();
    }

    @Override
    public void onPlaying() {

    }

    @Override
    protected void onCreate(Bundle typeIds) {
        super.onCreate(typeIds);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_fanhui_pre)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing happens after super.onDestroy, and any exception from the player is swallowed so
        // teardown cannot fail here.
        try {
            mSuperPlayerView.onPause();
        } catch (Exception e) {
        }
    }
}

/*
 * Plays a video full-window in a plain Activity, without the app's toolbar base class. onCreate
 * sets up a no-title full-screen window with a black status bar and inflates the layout. It
 * reports the post id to HttpUtils.AddVideoPostHistory when one is given, starts SuperPlayerView
 * on the converted videoUrl, and picks full-screen or window mode from the current orientation.
 * After that, orientation changes, the full-screen callbacks and the activity lifecycle keep the
 * player and status bar in step: the player pauses and resumes with the activity and is reset on
 * destroy.
 */
package com.velmerio.fandu.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.velmerio.fandu.R;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.HashMap;
import java.util.Map;

public class TxVideoPlayerActivity extends Activity implements SuperPlayerView.OnSuperPlayerViewCallback {
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superVodPlayerView;
    @BindView(R.id.iv_fanhui_pre)
    ImageView ivFanhuiPre;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Sends the post id under the key postid; the response is ignored, so the outcome does not
     * affect playback.
     */
    public void addRecord(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("postid", id);
        HttpUtils.AddVideoPostHistory(new SubscriberRes() {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onSuccess(Object b) {

            }
        }, map);

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onShowCacheListClick() {

    }

    @Override
    public void onStartFullScreenPlay() {
        // Entering full screen hides the status bar and resets ImmersionBar to its defaults, which
        // drops the black bar and system-window fitting set in onCreate.
        BarUtils.setStatusBarVisibility(TxVideoPlayerActivity.this, false);
        ImmersionBar.with(TxVideoPlayerActivity.this)
                .reset()
                .init();
    }

    @Override
    public void onStopFullScreenPlay() {
        // Leaving full screen keeps the status bar hidden but restores the fitting and black
        // colour from onCreate.
        BarUtils.setStatusBarVisibility(TxVideoPlayerActivity.this, false);
        ImmersionBar.with(TxVideoPlayerActivity.this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClickFloatCloseBtn() {
        // Pausing after finish still works, because finish only schedules the teardown and the
        // view is alive at this point.
        finish();
        superVodPlayerView.onPause();
    }

    @Override
    public void onClickSmallReturnBtn() {
        finish();
        superVodPlayerView.onPause();
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    protected void onCreate(Bundle typeIds) {
        super.onCreate(typeIds);
        // requestWindowFeature must run before setContentView, so the window is configured ahead
        // of inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(TxVideoPlayerActivity.this)
                .reset()
                .fitsSystemWindows(true) // true表示解决状态栏遮挡问题
                .statusBarColor(R.color.black)
                .init();
        setContentView(R.layout.ui_activity_tx_video_player);
        ButterKnife.bind(this);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String postid = getIntent().getStringExtra("postid");
        // Only a non-empty postid is recorded, so opening a video without one skips the history
        // call.
        if (!StringUtil.isEmpty(postid)) {
            addRecord(postid);
        }
        // Looks up the same id that ButterKnife just bound, so it returns the same view.
        superVodPlayerView = findViewById(R.id.superVodPlayerView);
        //设置UI监听
        superVodPlayerView.setPlayerViewCallback(TxVideoPlayerActivity.this);
        // 构建播放对象
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = TextUtil.getImagePath(videoUrl);
        ToolsUtils.print("videoUrl", model.url);
        //启动播放
        superVodPlayerView.playWithModel(model);
        int currentOrientation = getResources().getConfiguration().orientation;
        // In landscape, the full-screen switch waits 500 ms, posted on a Handler for the main
        // looper, instead of running during onCreate.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时延迟切换全屏
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    superVodPlayerView.toSwitchFullMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                    ToolsUtils.print("屏幕0", "横屏");
                }
            }, 500);
        } else {
            superVodPlayerView.toSwitchWindowMode(SuperPlayerDef.PlayerMode.WINDOW);
            ToolsUtils.print("屏幕0", "竖屏");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            ToolsUtils.print("屏幕1", "横屏");
            superVodPlayerView.toSwitchFullMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
        } else {
            //竖屏
            ToolsUtils.print("屏幕1", "竖屏");
            superVodPlayerView.toSwitchWindowMode(SuperPlayerDef.PlayerMode.WINDOW);
        }
    }

    @OnClick(R.id.iv_fanhui_pre)
    public void onViewClicked() {
        finish();
        superVodPlayerView.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        superVodPlayerView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        superVodPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        superVodPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is reset before super.onDestroy, so it is released while the activity still
        // exists.
        superVodPlayerView.resetPlayer();
        super.onDestroy();
    }
}

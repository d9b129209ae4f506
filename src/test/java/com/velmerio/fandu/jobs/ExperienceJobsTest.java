package com.velmerio.fandu.jobs;

import static com.velmerio.fandu.jobs.WalletJobsTest.next;
import static com.velmerio.fandu.jobs.WalletJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.velmerio.fandu.R;
import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.activity.GameActivity;
import com.velmerio.fandu.activity.HuiyuanActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.TxVideoPlayerActivity;
import com.velmerio.fandu.bean.TiyanBean;
import com.velmerio.fandu.fragment.TiyanshijieduFragment;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import standin.Me;
import standin.StandInServer;

/** The experience stage: its tab, the VIP-gated game and the video, through the app's screens. */
public class ExperienceJobsTest extends StandInTest {

    private static int count;

    /** The app started for a new user (a VIP by points when vip), on the experience tab once it has loaded. */
    static View stageTab(MainActivity[] main, boolean vip) {
        String userId = signIn(String.format("1369%07d", ++count)).UserId;
        if (vip) {
            StandInServer.area(Me.class).addPoints(userId, 300, "测试");
            call(HttpUtils::JiFenToVip, "vipid", "11");
        }
        main[0] = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 3)).setup().get();
        tap(main[0].findViewById(R.id.ll_tab5));
        View stage = main[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TiyanshijieduFragment).findFirst().get().getView();
        TextView notice = stage.findViewById(R.id.tv_content);
        idleUntil(() -> notice.getText().length() > 0);
        return stage;
    }

    /** EXP-1: the experience tab shows the stage's notice, the game frame, the video's play count and covers that load. */
    @Test
    public void stageTabShowsNoticeGameAndVideo() {
        View stage = stageTab(new MainActivity[1], false);
        assertEquals("体验式戒赌：在游戏中体验输赢，看清赌博的真相。", ((TextView) stage.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) stage.findViewById(R.id.tv_bofangliang)).getText().toString().matches("播放 \\d+次"));
        assertEquals(View.VISIBLE, stage.findViewById(R.id.fl_youxi).getVisibility());
        assertEquals(View.GONE, stage.findViewById(R.id.card_video).getVisibility());
        TiyanBean data = ReflectionHelpers.getField(FragmentManager.findFragment(stage), "data");
        for (String cover : new String[]{data.MiddleImg, data.VideoSumImg, data.AnZhuoVideoSumImg}) assertTrue(served(cover));
    }

    /** EXP-2: a VIP's tap on the game opens it full-screen with the server's address. */
    @Test
    public void vipPlaysTheGame() {
        MainActivity[] main = new MainActivity[1];
        tap(stageTab(main, true).findViewById(R.id.iv_center_fengmian));
        Activity game = next(main[0], GameActivity.class);
        assertEquals("http://www.app-docs.example/game/index.html", game.getIntent().getStringExtra("gameUrl"));
    }

    /** EXP-2 refusal: without VIP the server answers 9011 and the VIP tip opens the VIP screen. */
    @Test
    public void gameWithoutVipShowsVipTip() {
        MainActivity[] main = new MainActivity[1];
        tap(stageTab(main, false).findViewById(R.id.iv_center_fengmian));
        idleUntil(() -> main[0].findViewById(R.id.tv_kaitong) != null);
        tap(main[0].findViewById(R.id.tv_kaitong));
        next(main[0], HuiyuanActivity.class);
        assertEquals(null, main[0].findViewById(R.id.tv_kaitong));
    }

    /** EXP-3: the video cover opens the player with the stage's video. */
    @Test
    public void videoCoverOpensPlayer() {
        MainActivity[] main = new MainActivity[1];
        tap(stageTab(main, false).findViewById(R.id.iv_bottom_fengmian));
        Activity player = next(main[0], TxVideoPlayerActivity.class);
        assertEquals("exp/video.mp4", player.getIntent().getStringExtra("videoUrl"));
    }
}

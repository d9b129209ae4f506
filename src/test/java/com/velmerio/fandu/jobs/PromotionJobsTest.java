package com.velmerio.fandu.jobs;

import static com.velmerio.fandu.jobs.WalletJobsTest.next;
import static com.velmerio.fandu.jobs.WalletJobsTest.row;
import static com.velmerio.fandu.jobs.WalletJobsTest.tap;
import static com.velmerio.fandu.jobs.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.MyTeamActivity;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.activity.TuiguangCenterActivity;
import com.velmerio.fandu.activity.YaoqingUserActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.Me;
import standin.StandInServer;
import standin.Wallet;

/** Promotion: the promotion centre, inviting, invitation records and the team, through the app's screens. */
public class PromotionJobsTest extends StandInTest {

    private static int count;

    /** A signed-in user and the token the server knows it by. */
    static final class Who {
        final UserBean u;
        final String token;

        Who(UserBean u) {
            this.u = u;
            this.token = BaseApp.getmUtil().getToken();
        }

        /** The app now acts for this user. */
        Who act() {
            BaseApp.getmUtil().setToken(token);
            BaseApp.getmUtil().setUserInfo(u);
            BaseApp.getmUtil().setUserId(u.UserId);
            return this;
        }
    }

    static String mobile() {
        return String.format("1368%07d", ++count);
    }

    /**
     * A new user who signs up on the share page of inviter's ShareUrl (a web page outside the app,
     * whose form posts the code and the number), then registers in the app.
     */
    static Who invitedBy(Who inviter) {
        String mobile = mobile();
        String code = inviter.u.UserCode;
        assertEquals(200, sharePage(code, mobile));
        return new Who(signIn(mobile));
    }

    /** What the share page sends: the code of the link and the number typed; the envelope's code. */
    static int sharePage(String code, String mobile) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(BASE_URL_PROPERTY) + "api/User/ShareSignUp").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"code\":\"" + code + "\",\"mobile\":\"" + mobile + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return Integer.parseInt(body.replaceAll("(?s).*\"code\":(\\d+).*", "$1"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app started for who, on the Me tab. */
    static MainActivity meTab(Who who) {
        who.act();
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 3)).setup().get();
    }

    /** PRO-1: Me -> promotion centre shows what promotion earned and the latest invitations. */
    @Test
    public void promotionCentreShowsEarningsAndInvitations() {
        Who inviter = new Who(signIn(mobile()));
        Who invitee = invitedBy(inviter);
        StandInServer.area(Wallet.class).credit(invitee.u.UserId, "100", "充值");
        StandInServer.area(Wallet.class).pay(invitee.u.UserId, "49.8", null, "开通会员");
        MainActivity main = meTab(inviter);
        tap(main.findViewById(R.id.rl_tuiguang));
        Activity centre = next(main, TuiguangCenterActivity.class);
        idleUntil(() -> text(centre, R.id.tv_money).equals("￥4.98"));
        idleUntil(() -> centre.findViewById(R.id.tv_view_all).getVisibility() == View.VISIBLE);
        RecyclerView list = centre.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 1);
        assertEquals(invitee.u.NickName, ((TextView) row(list, 0).findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** PRO-2: the invite button and the toolbar icon open the share sheet: copy the link, share to WeChat. */
    @Test
    public void inviteCopiesLinkAndShares() {
        Who inviter = new Who(signIn(mobile()));
        invitedBy(inviter);
        MainActivity main = meTab(inviter);
        tap(main.findViewById(R.id.rl_tuiguang));
        Activity centre = next(main, TuiguangCenterActivity.class);
        idleUntil(() -> BaseApp.getmUtil().getUserinfo().ShareUrl != null); // the user as MainActivity refreshed it
        String link = BaseApp.getmUtil().getUserinfo().ShareUrl;
        assertEquals(true, link.endsWith("code=" + inviter.u.UserCode));
        tap(centre.findViewById(R.id.tv_yaoqinghaoyou));
        tap(centre.findViewById(R.id.tv_copy_link));
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        tap(centre.findViewById(R.id.iv_col));
        tap(centre.findViewById(R.id.tv_weixin));
        assertEquals("没有可用的分享平台：Wechat", ShadowToast.getTextOfLatestToast());
    }

    /** PRO-3: promotion centre -> view all lists everyone registered through the user's link, newest first. */
    @Test
    public void invitationRecordsListInvitees() {
        Who inviter = new Who(signIn(mobile()));
        Who first = invitedBy(inviter), second = invitedBy(inviter);
        new Who(signIn(mobile())); // registered without the link
        inviter.act();
        TuiguangCenterActivity centre = Robolectric.buildActivity(TuiguangCenterActivity.class).setup().get();
        View viewAll = centre.findViewById(R.id.tv_view_all);
        idleUntil(() -> viewAll.getVisibility() == View.VISIBLE);
        tap(viewAll);
        Activity records = next(centre, YaoqingUserActivity.class);
        RecyclerView list = records.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 2);
        assertEquals(second.u.NickName, ((TextView) row(list, 0).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(first.u.NickName, ((TextView) row(list, 1).findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** PRO-3 refusals: the share page takes no number that is already registered, and no unknown code. */
    @Test
    public void sharePageRefusesRegisteredNumbersAndUnknownCodes() {
        Who inviter = new Who(signIn(mobile()));
        Who other = new Who(signIn(mobile()));
        assertEquals(400, sharePage(inviter.u.UserCode, other.u.Mobile));
        assertEquals(400, sharePage("nobody", mobile()));
        inviter.act();
        assertEquals(0, StandInTest.<Object>call(HttpUtils::InvitationRecord, "page", 1, "size", 10).res.recordCount);
    }

    /** PRO-4: Me -> my team counts members who paid, who became VIP by points and the rest; a row opens the member's page. */
    @Test
    public void teamCountsMembersAndOpensTheirPages() {
        Who head = new Who(signIn(mobile()));
        Who plain = invitedBy(head), payer = invitedBy(head), points = invitedBy(head);
        StandInServer.area(Wallet.class).credit(payer.u.UserId, "30", "充值");
        StandInServer.area(Wallet.class).pay(payer.u.UserId, "30", null, "开通会员");
        StandInServer.area(Me.class).addPoints(points.u.UserId, 300, "测试");
        points.act();
        call(HttpUtils::JiFenToVip, "vipid", "11");
        MainActivity main = meTab(head);
        tap(main.findViewById(R.id.rl_tuandui));
        Activity team = next(main, MyTeamActivity.class);
        RecyclerView list = team.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 3); // three members below the header
        View header = row(list, 0);
        assertEquals("1", ((TextView) header.findViewById(R.id.tv_num_putong)).getText().toString());
        assertEquals("1", ((TextView) header.findViewById(R.id.tv_num_chongzhi)).getText().toString());
        assertEquals("1", ((TextView) header.findViewById(R.id.tv_num_duihuan)).getText().toString());
        assertEquals(points.u.NickName, ((TextView) row(list, 1).findViewById(R.id.tv_nickname)).getText().toString());
        tap(row(list, 3));
        Intent home = shadowOf(team).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(plain.u.UserId, home.getStringExtra("friendid"));
    }
}

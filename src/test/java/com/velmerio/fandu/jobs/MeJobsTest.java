/*
 * Drives the Me tab and the screens it opens in Robolectric against the test server, checking what
 * the user sees and what the server stores. Each test signs in a fresh mobile number and seeds
 * server state, such as points or wallet credit, through StandInServer areas. It then opens a
 * screen, taps and types, and waits with idleUntil for asynchronous answers. After that it asserts
 * on views, toasts, started intents and the server's copy of the user. The local helpers find
 * laid-out list rows, write a gallery file, swipe the address wheel and locate the page a web view
 * loaded. Steps inside a test depend on the state that earlier taps left on the server.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.ImStore;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.AboutUsActivity;
import com.velmerio.fandu.activity.EditPersonInfoActivity;
import com.velmerio.fandu.activity.FankuiActivity;
import com.velmerio.fandu.activity.H5Activity;
import com.velmerio.fandu.activity.HuiyuanActivity;
import com.velmerio.fandu.activity.JifenActivity;
import com.velmerio.fandu.activity.JifenJiluActivity;
import com.velmerio.fandu.activity.JifenduihuanhuiyuanActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.RealNameAuthenActivity;
import com.velmerio.fandu.activity.SetCenterActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.fragment.JifenRenwuFragment;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import standin.Me;
import standin.StandInServer;
import standin.Wallet;

/** The "Me" tab, the profile, points and VIP (ME-1..8, PTS-1..4, VIP-1). */
public class MeJobsTest extends AccountTestBase {

    /** The server's copy of the signed-in user. */
    private static UserBean server(UserBean me) {
        // Looks the user up by id on the server instead of trusting the app's cached bean, so the
        // assertions see what the save and pay calls actually wrote.
        return users().byId(me.UserId).bean;
    }

    /**
     * Returns a list row's view once it exists.
     */
    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Waits until the adapter has more than position items and the row is laid out, because
        // findViewHolderForAdapterPosition returns null for rows that have no holder yet.
        idleUntil(() -> rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A file the gallery would hand the screen. */
    private static String picture(Activity a) throws Exception {
        // The nanoTime suffix gives each call its own path, so the two card uploads in one test
        // never share a file; the few bytes only make the file non-empty.
        File f = new File(a.getCacheDir(), "pic-" + System.nanoTime() + ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f.getPath();
    }

    @Test
    public void meTabShowsTheAccountAndOpensItsEntries() {
        UserBean me = signIn(newMobile());
        StandInServer.area(Me.class).addPoints(me.UserId, 35, "测试");
        // The "index" extra of 3 opens MainActivity on the tab whose views the assertions below
        // read.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("index", 3));
        // User data arrives asynchronously, so the test waits for the seeded 35 points before
        // checking the other fields.
        idleUntil(() -> text(main, R.id.tv_jifen).equals("35"));
        assertEquals(me.NickName, text(main, R.id.tv_nickname));
        assertEquals("VIP 会员", text(main, R.id.tv_vip));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_realname).getVisibility());
        // The two arrays are parallel, and tapping entry i must start screen i; the points row and
        // the sign button both lead to JifenActivity.
        int[] entries = {R.id.ll_jifen, R.id.tv_sign, R.id.rl_vip, R.id.rl_fankui, R.id.rl_shezhi, R.id.tv_realname};
        Class<?>[] screens = {JifenActivity.class, JifenActivity.class, HuiyuanActivity.class, FankuiActivity.class,
                SetCenterActivity.class, RealNameAuthenActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Swipes the wheel up by one item, as a finger would. */
    private static void swipeUp(View wheel) {
        // Both events share the down time t, and the up event comes 100 ms later.
        long t = SystemClock.uptimeMillis();
        // One item is taken as a ninth of the wheel's height; for a 900 px wheel the finger moves
        // from y 450 up to 350.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, item = wheel.getHeight() / 9f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - item, 0));
    }

    @Test
    public void profileEditReachesTheServerAndTheChat() throws Exception {
        UserBean me = signIn(newMobile());
        // Signs the chat store in as this user, so the nickname change can be read back from it at
        // the end.
        ImStore.get().login(me.UserCode);
        EditPersonInfoActivity edit = open(EditPersonInfoActivity.class);
        // The upload below is only called once the screen shows the account and has created its
        // upload helper.
        idleUntil(() -> text(edit, R.id.tv_yonghuming).equals(me.Mobile)
                && ReflectionHelpers.getField(edit, "aliyunOSSUtils") != null);
        String picture = picture(edit);
        // Calls the screen's upload directly with a file path, standing in for the gallery result;
        // headPath is set when the upload finishes.
        edit.uploadPictoAlioss(picture);
        idleUntil(() -> ReflectionHelpers.getField(edit, "headPath") != null);
        type(edit, R.id.tv_nickname, "新昵称");
        tap(edit, R.id.tv_sex);
        tap(edit, R.id.tv_nv);
        tap(edit, R.id.tv_address);
        // Moves the first wheel by one item before confirming; the address the test expects
        // depends on this single step.
        swipeUp(edit.findViewById(R.id.wheel1));
        tap(edit, R.id.tv_confirm);
        assertEquals("广东省-广州市-越秀区", text(edit, R.id.tv_address));
        type(edit, R.id.et_desc, "远离赌博");
        tap(edit, R.id.tv_edit);
        // The save must report success before the server copy is read.
        toastShows("保存成功");
        UserBean saved = server(me);
        assertEquals("新昵称", saved.NickName);
        assertEquals(0, saved.Sex);
        assertEquals("广东省-广州市-越秀区", saved.Area);
        assertEquals("远离赌博", saved.PersonalSignature);
        // Only the uploaded file's name is expected on the server, not its full cache path.
        assertEquals(new File(picture).getName(), saved.HeadUrl);
        // The chat nickname changes asynchronously after the save, so the test polls for it.
        idleUntil(() -> "新昵称".equals(ImStore.get().nickname(me.UserCode)));
    }

    @Test
    public void realNameVerificationWarnsThenVerifies() throws Exception {
        UserBean me = signIn(newMobile());
        RealNameAuthenActivity auth = open(RealNameAuthenActivity.class);
        idleUntil(() -> ReflectionHelpers.getField(auth, "aliyunOSSUtils") != null);
        // The checks fire in a fixed order: front image, then name, then the ID number's format;
        // each tap here fixes one and reaches the next.
        tap(auth, R.id.tv_lijirenzheng);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        tap(auth, R.id.iv_renzheng1);
        auth.uploadPictoAlioss(picture(auth));
        idleUntil(() -> ReflectionHelpers.getField(auth, "cardFrontPath") != null);
        tap(auth, R.id.iv_renzheng2);
        auth.uploadPictoAlioss(picture(auth));
        idleUntil(() -> ReflectionHelpers.getField(auth, "cardBackPath") != null);
        tap(auth, R.id.tv_lijirenzheng);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.tv_name, "张三");
        // "123" is too short to pass the format check, while the 18-character number below is
        // accepted.
        type(auth, R.id.tv_card_num, "123");
        tap(auth, R.id.tv_lijirenzheng);
        toastShows("身份证号格式不正确");
        type(auth, R.id.tv_card_num, "11010519491231002X");
        tap(auth, R.id.tv_lijirenzheng);
        toastShows("已提交");
        // A successful submit marks the user verified on the server and closes the screen.
        assertTrue(server(me).IsAuth && auth.isFinishing());
    }

    @Test
    public void feedbackNeedsATopicThenIsKept() {
        UserBean me = signIn(newMobile());
        FankuiActivity feedback = open(FankuiActivity.class);
        tap(feedback, R.id.tv_fankui);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // The topic list must be laid out and row 1 picked before the empty-content check is
        // reached.
        tap(row(feedback, R.id.recycle_view, 1));
        tap(feedback, R.id.tv_fankui);
        assertEquals("请描述您的问题", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "闪退了");
        tap(feedback, R.id.tv_fankui);
        toastShows("已提交");
        // The screen closes once the feedback is submitted.
        assertTrue(feedback.isFinishing());
    }

    /** The url the screen's web view loaded. */
    private static String page(View v) {
        // Depth-first search for the first WebView under v; its shadow gives the last URL loaded.
        if (v instanceof WebView) return shadowOf((WebView) v).getLastLoadedUrl();
        // The instanceof test sits in the loop condition, so a view that is not a group stops the
        // loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String url = page(((ViewGroup) v).getChildAt(i));
            if (url != null) return url;
        }
        // Null means no web view in this subtree has loaded a page.
        return null;
    }

    private static String page(Activity h5) {
        // Searches from the container the H5 screen puts its content in.
        return page(h5.findViewById(R.id.fl_content));
    }

    @Test
    public void settingsOpenTheRulePagesAndAboutUs() {
        signIn(newMobile());
        SetCenterActivity settings = open(SetCenterActivity.class);
        // Rows and pages are parallel arrays, and each row's H5 screen must load the matching page
        // under "/share/".
        int[] rows = {R.id.rl_anquan, R.id.rl_jifen, R.id.rl_lianxiwomen, R.id.rl_level};
        String[] pages = {"yinsi.html", "jifenguize.html", "lianxiwomen.html", "levelinfo.html"};
        for (int i = 0; i < rows.length; i++) {
            tap(settings, rows[i]);
            // next takes the intent this tap started, so each pass checks only its own page.
            assertTrue(page(next(settings, H5Activity.class)).endsWith("/share/" + pages[i]));
        }
        tap(settings, R.id.rl_guanyuwomen);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals("版本 1.0", text(about, R.id.tv_version));
    }

    @Test
    public void customerServiceOpensTheChatbot() {
        signIn(newMobile());
        MainActivity main = open(MainActivity.class, new Intent().putExtra("index", 3));
        tap(main, R.id.rl_kefu);
        // Only the prefix is checked, so any query the screen appends is accepted.
        assertTrue(page(next(main, H5Activity.class)).startsWith("https://chatbot.aliyuncs.com/"));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        signIn(newMobile());
        SetCenterActivity settings = open(SetCenterActivity.class);
        // A 1 KB file makes sure the cache directory is not empty before clearing.
        Files.write(new File(settings.getCacheDir(), "cached.jpg").toPath(), new byte[1024]);
        tap(settings, R.id.rl_qinglihuancun);
        // list() counts every entry, so the clear must also remove anything else already in the
        // cache directory.
        assertEquals(0, settings.getCacheDir().list().length);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInOnceADayAddsTheDaysPointsAndARecord() {
        UserBean me = signIn(newMobile());
        JifenActivity points = open(JifenActivity.class);
        // A new user starts with 0 points and a streak of 0, and the sign button is enabled.
        idleUntil(() -> text(points, R.id.tv_jifen).equals("0"));
        assertTrue(text(points, R.id.tv_lianxu_qiandao).contains("已连续签到0天"));
        assertTrue(points.findViewById(R.id.tv_qiandao).isEnabled());
        Fragment tab = points.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JifenRenwuFragment).findFirst().get();
        RecyclerView tasks = tab.getView().findViewById(R.id.recycle_view);
        // The task tab must have loaded its three tasks before signing in.
        idleUntil(() -> tasks.getAdapter().getItemCount() == 3);
        tap(points, R.id.tv_qiandao);
        toastShows("签到成功");
        // One sign-in raises the points from 0 to 5, and the button is then disabled.
        idleUntil(() -> text(points, R.id.tv_jifen).equals("5"));
        assertTrue(text(points, R.id.tv_lianxu_qiandao).contains("已连续签到1天"));
        assertFalse(points.findViewById(R.id.tv_qiandao).isEnabled());
        // A second sign-in on the same day, sent directly through HttpUtils, is refused with the
        // server's message.
        assertEquals("今日已签到", call(HttpUtils::SignIn).res.message);
        assertEquals("5", server(me).PointAmount);

        tap(points, R.id.ll_jifenjilu);
        JifenJiluActivity records = next(points, JifenJiluActivity.class);
        View first = row(records, R.id.recycle_view, 0);
        // The newest record, row 0, is the +5 from this sign-in.
        assertEquals("+5", ((android.widget.TextView) first.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void pointsBuyVipOnlyWhenTheyReachThePrice() {
        UserBean me = signIn(newMobile());
        // 299 points is one short of the price: the first tap fails, and the second, after 1 more
        // point is added, spends all 300 and leaves 0.
        StandInServer.area(Me.class).addPoints(me.UserId, 299, "测试");
        JifenActivity points = open(JifenActivity.class);
        tap(points, R.id.ll_duihuanhuiyuan);
        JifenduihuanhuiyuanActivity exchange = next(points, JifenduihuanhuiyuanActivity.class);
        idleUntil(() -> text(exchange, R.id.tv_name).equals(me.NickName));
        tap(exchange, R.id.tv_open);
        toastShows("积分不足");
        // After a refused exchange the screen stays open.
        assertFalse(exchange.isFinishing());
        StandInServer.area(Me.class).addPoints(me.UserId, 1, "测试");
        tap(exchange, R.id.tv_open);
        toastShows("兑换成功");
        assertEquals("0", server(me).PointAmount);
        assertEquals(2, server(me).UserType);
        assertTrue(StandInServer.area(Me.class).isVip(me.UserId));
    }

    /** Opens the payment sheet and picks a way to pay. */
    private static void payBy(Activity vip, int way) {
        // Opens the payment sheet, then taps the chosen way to pay.
        tap(vip, R.id.tv_open);
        tap(vip, way);
    }

    @Test
    public void vipIsPaidFromTheBalanceAndBillingStaysUnpaid() {
        UserBean me = signIn(newMobile());
        HuiyuanActivity vip = open(HuiyuanActivity.class);
        idleUntil(() -> text(vip, R.id.tv_name).equals(me.NickName));
        tap(vip, R.id.tv_open);
        // Paying is blocked until the agreement row below is tapped.
        assertEquals("请先阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast());
        tap(vip, R.id.ll_xieyi);
        // Alipay, WeChat Pay and an empty balance each fail in turn, and the user type stays 0.
        payBy(vip, R.id.tv_zhifubao);
        toastShows("支付服务不可用");
        payBy(vip, R.id.tv_weixin);
        idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        payBy(vip, R.id.tv_yue);
        toastShows("余额不足");
        assertEquals(0, server(me).UserType);

        // After a 50.00 credit, a successful payment leaves 20.00, so the price is 30.00.
        StandInServer.area(Wallet.class).credit(me.UserId, "50.00", "测试");
        payBy(vip, R.id.tv_yue);
        toastShows("支付成功");
        assertEquals("20.00", server(me).Amount);
        assertEquals(2, server(me).UserType);
        // The app's cached user info picks up the new type asynchronously.
        idleUntil(() -> BaseApp.getmUtil().getUserinfo().UserType == 2);
    }
}

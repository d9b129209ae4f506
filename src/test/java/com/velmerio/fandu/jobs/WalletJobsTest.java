/*
 * Drives the app's wallet screens under Robolectric against the Wallet and Users areas of
 * StandInServer. Every test signs in a fresh user, seeds the server either through the app's own
 * HttpUtils calls or straight through Wallet, then opens screens with buildActivity, taps and
 * types, and checks toasts, view texts, list rows and the server's stored balance. next() follows
 * the app's navigation: it waits for the intent a tap starts, checks its target and builds that
 * screen from the same intent. The WeChat and Alipay answers are produced here: one goes through
 * the WeChat SDK's message to WXEntryActivity, the other is posted to the authorisation screen's
 * private handler.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velmerio.fandu.R;
import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.PasswordSetActivity;
import com.velmerio.fandu.activity.QianbaoActivity;
import com.velmerio.fandu.activity.QianbaoGuanliActivity;
import com.velmerio.fandu.activity.ShouquanGuanliActivity;
import com.velmerio.fandu.activity.TixianActivity;
import com.velmerio.fandu.activity.TixianJiluActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;
import standin.Users;
import standin.Wallet;

/** Wallet: balance and records, withdrawals, pay password and payout bindings, through the app's screens. */
public class WalletJobsTest extends StandInTest {

    /**
     * Numbers the users of this class. Being static, it is shared by all its tests and never
     * reset, so each newUser call in a run gets a mobile no earlier call used.
     */
    private static int count;

    /** A new signed-in user. */
    static UserBean newUser() {
        // With count 1 this gives "13670000001". The 1367 prefix keeps these mobiles apart from
        // SocialTestBase's 1376 ones, and %07d pads to at least seven digits, so a count past
        // 9,999,999 would make a longer number.
        return signIn(String.format("1367%07d", ++count));
    }

    static Wallet wallet() {
        return StandInServer.area(Wallet.class);
    }

    static String balance(UserBean u) {
        // Reads the Amount from the server's own record rather than from the app's cached
        // UserBean, so a deduction shows here even when no screen has refreshed the user.
        return StandInServer.area(Users.class).byId(u.UserId).bean.Amount;
    }

    /** The signed-in user gets a pay password, WeChat bound and 100 yuan, as the app's own calls do it. */
    static UserBean readyToWithdraw() {
        UserBean u = newUser();
        // The SMS must be requested first, because the code passed on the next line is whatever
        // the Wallet area recorded as sent to this user.
        call(HttpUtils::ChangePayPassSendSms);
        call(HttpUtils::ChangePayPassWord, "code", wallet().sentCode(u.UserId), "paypassword", "123456");
        // "wx-" plus the user id is the same code form that wechatAnswers hands to WXEntryActivity
        // in bindWeChatAndAlipay.
        call(HttpUtils::WechatAuthoriz, "code", "wx-" + u.UserId);
        wallet().credit(u.UserId, "100", "打赏收入");
        // The cached user is refreshed from UserCenter after the server-side changes, as
        // withdrawalScreenChecks also does before each tap that depends on them; the explicit type
        // argument lets .data be read as a UserBean.
        BaseApp.getmUtil().setUserInfo(StandInTest.<UserBean>call(HttpUtils::UserCenter).data);
        return u;
    }

    static void tap(View v) {
        v.performClick();
        // idle() runs only the tasks due now and does not move the looper's clock, unlike
        // SocialTestBase's tap, which advances it a second. Anything delayed is left to the
        // idleUntil calls that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText puts the text in directly, with no focus or key events, so only text watchers and
     * later reads of the field see it.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits until from starts the expected screen, then opens it. */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        // peek waits without taking the intent; get on the next line takes it, so a later next()
        // on the same screen waits for the following start.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built with setup() but not made visible, unlike SocialTestBase.open.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The view of a list row, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView makes view holders only once it is laid out, so it is first measured and
        // laid out at a fixed 1000 by 3000. A row that falls outside that height has no holder,
        // and the return line then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** WAL-1: Me -> wallet shows the balance and its records. */
    @Test
    public void walletShowsBalanceAndRecords() {
        UserBean u = newUser();
        wallet().credit(u.UserId, "88.5", "打赏收入");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 3)).setup().get();
        tap(main.findViewById(R.id.ll_jiangli));
        Activity qianbao = next(main, QianbaoActivity.class);
        // 88.5 is credited and shown with two decimals, "￥88.50". The wait is needed because the
        // balance arrives by a request after setup.
        idleUntil(() -> text(qianbao, R.id.tv_money).equals("￥88.50"));
        RecyclerView list = qianbao.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 1);
        View r = row(list, 0);
        assertEquals("打赏收入", ((TextView) r.findViewById(R.id.tv_title)).getText().toString());
        // The record row carries the sign and two decimals but no ￥, unlike the withdrawal rows
        // checked in withdrawalRecords.
        assertEquals("+88.50", ((TextView) r.findViewById(R.id.tv_money)).getText().toString());
    }

    /** WAL-2: wallet -> withdraw 50 to WeChat with the pay password; the server records and deducts it. */
    @Test
    public void withdrawToWeChat() {
        UserBean u = readyToWithdraw();
        Activity qianbao = Robolectric.buildActivity(QianbaoActivity.class).setup().get();
        tap(qianbao.findViewById(R.id.tv_tixian));
        Activity tixian = next(qianbao, TixianActivity.class);
        // The withdrawable balance is shown with one decimal, "￥100.0", unlike the wallet's two.
        idleUntil(() -> text(tixian, R.id.tv_jiangliyue).equals("可提现余额：￥100.0"));
        type(tixian, R.id.et_money, "50");
        tap(tixian.findViewById(R.id.tv_tixian));
        // No further tap follows, so the withdrawal is sent from the six typed digits alone; the
        // screen finishing marks the end of the request.
        type(tixian, R.id.et_password, "123456");
        idleUntil(tixian::isFinishing);
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
        // 100 minus the 50 withdrawn, read from the server with two decimals.
        assertEquals("50.00", balance(u));
    }

    /** WAL-2 checks on the screen: the channel bound, then the pay password, empty, minimum and maximum. */
    @Test
    public void withdrawalScreenChecks() {
        UserBean u = newUser();
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class).setup().get();
        idleUntil(() -> text(tixian, R.id.tv_jiangliyue).length() > 0);
        // With neither a channel bound nor a pay password set, the first tap leads to
        // ShouquanGuanliActivity, so the binding is checked before the password.
        tap(tixian.findViewById(R.id.tv_tixian));
        next(tixian, ShouquanGuanliActivity.class);

        call(HttpUtils::WechatAuthoriz, "code", "wx-" + u.UserId);
        BaseApp.getmUtil().setUserInfo(StandInTest.<UserBean>call(HttpUtils::UserCenter).data);
        // After the refresh shows WeChat bound, the same tap moves on to the pay password check.
        tap(tixian.findViewById(R.id.tv_tixian));
        assertEquals("您尚未设置支付密码，请设置支付密码", ShadowToast.getTextOfLatestToast());
        next(tixian, PasswordSetActivity.class);

        call(HttpUtils::ChangePayPassSendSms);
        call(HttpUtils::ChangePayPassWord, "code", wallet().sentCode(u.UserId), "paypassword", "123456");
        BaseApp.getmUtil().setUserInfo(StandInTest.<UserBean>call(HttpUtils::UserCenter).data);
        // Amount cases once both checks pass. An empty field and a lone "." give the same prompt,
        // 5 is under the 10.0 minimum and 6000 is over the 5000.0 maximum. The user holds no
        // balance here, yet 6000 gets the maximum message.
        String[][] cases = {{"", "请输入提现金额"}, {".", "请输入提现金额"}, {"5", "最低提现10.0元"}, {"6000", "最高提现5000.0元"}};
        for (String[] c : cases) {
            type(tixian, R.id.et_money, c[0]);
            tap(tixian.findViewById(R.id.tv_tixian));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /** WAL-2 on the server: a wrong pay password, an amount not a multiple of 10, over the balance or to an unbound channel is refused and nothing is deducted. */
    @Test
    public void withdrawalRefusals() {
        UserBean u = readyToWithdraw();
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class).setup().get();
        idleUntil(() -> text(tixian, R.id.tv_jiangliyue).length() > 0);
        // 15 lies inside the screen's 10 to 5000 range, so it passes the screen and reaches the
        // server, which refuses it for not being a multiple of 10.
        type(tixian, R.id.et_money, "15");
        tap(tixian.findViewById(R.id.tv_tixian));
        type(tixian, R.id.et_password, "123456");
        idleUntil(() -> "提现金额须为10的整数倍".equals(ShadowToast.getTextOfLatestToast()));

        // Each row holds an amount, a pay password, an arrivetype and the expected server error.
        // The three rows are a wrong password, 200 against a balance of 100, and arrivetype 0, a
        // channel readyToWithdraw did not bind.
        Object[][] cases = {{"20", "654321", 1, "支付密码错误"}, {"200", "123456", 1, "余额不足"}, {"20", "123456", 0, "请先授权支付宝"}};
        for (Object[] c : cases) {
            // These go straight through HttpUtils, so the screen's checks are bypassed and only
            // the server's rules apply.
            Result<Object> r = call(HttpUtils::CreateCash, "amount", c[0], "paypass", c[1], "arrivetype", c[2]);
            assertEquals(c[3], r.res.error);
        }
        assertEquals("100.00", balance(u));
        // Neither the balance nor the record list changed, and this includes the 15 tried through
        // the screen.
        assertEquals(0, StandInTest.<Object>call(HttpUtils::CashRecordList, "page", 1, "size", 10).res.recordCount);
    }

    /** WAL-3: withdraw -> records lists the withdrawal. */
    @Test
    public void withdrawalRecords() {
        readyToWithdraw();
        // arrivetype 1 goes to the channel readyToWithdraw bound. The withdrawal is made by this
        // call, so only the records screen is exercised through the UI.
        call(HttpUtils::CreateCash, "amount", "30", "paypass", "123456", "arrivetype", 1);
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class).setup().get();
        tap(tixian.findViewById(R.id.tv_tixianjilu));
        Activity jilu = next(tixian, TixianJiluActivity.class);
        RecyclerView list = jilu.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 1);
        View r = row(list, 0);
        assertEquals("提现到微信", ((TextView) r.findViewById(R.id.tv_title)).getText().toString());
        // Withdrawal rows carry a minus, the ￥ and two decimals: 30 shows as "-￥30.00".
        assertEquals("-￥30.00", ((TextView) r.findViewById(R.id.tv_money)).getText().toString());
    }

    /** WAL-4: wallet management -> pay password -> SMS code and six digits set the pay password. */
    @Test
    public void setPayPassword() {
        UserBean u = newUser();
        Activity guanli = Robolectric.buildActivity(QianbaoGuanliActivity.class).setup().get();
        tap(guanli.findViewById(R.id.rl_zhifumima));
        Activity set = next(guanli, PasswordSetActivity.class);
        tap(set.findViewById(R.id.rl_edit_password));
        assertEquals(u.Mobile, text(set, R.id.tv_mobile));
        tap(set.findViewById(R.id.tv_get_code));
        // The code request is asynchronous, so the test waits for the server to record a code
        // before typing it.
        idleUntil(() -> wallet().sentCode(u.UserId) != null);
        type(set, R.id.et_code, wallet().sentCode(u.UserId));
        type(set, R.id.et_password, "246810");
        type(set, R.id.et_password_two, "246810");
        tap(set.findViewById(R.id.tv_confirm));
        // Success is read from the cached user's flag, which the app must update itself, since the
        // test never sets it.
        idleUntil(() -> BaseApp.getmUtil().getUserinfo().IsSetPayPassWord);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Crediting 5 first gives the pay of 5 a balance to draw on, and that pay is made with the
        // new password 246810.
        wallet().credit(u.UserId, "5", "测试");
        wallet().pay(u.UserId, "5", "246810", "测试");
    }

    /** WAL-4 refusals: passwords that differ or aren't six digits (the popup's own), a wrong SMS code (the server's). */
    @Test
    public void payPasswordRefusals() {
        newUser();
        Activity set = Robolectric.buildActivity(PasswordSetActivity.class).setup().get();
        tap(set.findViewById(R.id.rl_edit_password));
        // The first two cases are caught by the popup before any request, so the single code typed
        // below reaches the server only in the third, which refuses it.
        String[][] cases = {{"111111", "222222", "两次输入密码不一致"}, {"12345", "12345", "请输入6位数字支付密码"}, {"111111", "111111", "验证码错误"}};
        type(set, R.id.et_code, "000000");
        for (String[] c : cases) {
            type(set, R.id.et_password, c[0]);
            type(set, R.id.et_password_two, c[1]);
            tap(set.findViewById(R.id.tv_confirm));
            // Each case has its own message, so waiting for that exact toast tells it apart from
            // the previous case's.
            idleUntil(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(false, StandInTest.<UserBean>call(HttpUtils::UserCenter).data.IsSetPayPassWord);
    }

    /** WAL-5: WeChat and Alipay are authorised for withdrawals; the providers' answers come from the host. */
    @Test
    public void bindWeChatAndAlipay() {
        UserBean u = newUser();
        Activity guanli = Robolectric.buildActivity(QianbaoGuanliActivity.class).setup().get();
        tap(guanli.findViewById(R.id.rl_shouquan));
        ShouquanGuanliActivity shouquan = (ShouquanGuanliActivity) next(guanli, ShouquanGuanliActivity.class);
        assertEquals("授权", text(shouquan, R.id.tv_shouquan_weixin));
        tap(shouquan.findViewById(R.id.rl_weixin));
        // Plays WeChat's reply to the tap, with the same code form readyToWithdraw uses.
        wechatAnswers(shouquan, "wx-" + u.UserId);
        idleUntil(shouquan::isFinishing);
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("已授权"));
        assertTrue(BaseApp.getmUtil().getUserinfo().IsBindWeChat);

        // A new screen reads the binding afresh, so its label now shows the bound state.
        ShouquanGuanliActivity again = Robolectric.buildActivity(ShouquanGuanliActivity.class).setup().get();
        assertEquals("已授权", text(again, R.id.tv_shouquan_weixin));
        tap(again.findViewById(R.id.rl_ali));
        idleUntil(again::isFinishing);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast()); // the Alipay SDK's answer on this host

        ShouquanGuanliActivity ali = Robolectric.buildActivity(ShouquanGuanliActivity.class).setup().get();
        // A third screen is used, since again has finished. The answer is posted straight to its
        // handler, with the user's id in user_id.
        alipayAnswers(ali, "success=true&result_code=200&user_id=2088" + u.UserId);
        idleUntil(ali::isFinishing);
        assertTrue(BaseApp.getmUtil().getUserinfo().IsBindAli);
    }

    /**
     * What WeChat does with a granted authorisation: it opens the app's WXEntryActivity with the
     * answer (the SDK's own message form, marked as coming from WeChat).
     */
    static void wechatAnswers(Activity from, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        assertTrue(MMessageActV2.send(from, args));
        // getNextStartedActivity takes the intent that send() started, so it is not left for a
        // later next(). The token extra is added before WXEntryActivity is built from the intent.
        Intent answer = shadowOf(from).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup() takes WXEntryActivity through create, start and resume with this intent; the
        // controller is not kept.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    /** What Alipay's AuthTask answers on a granted authorisation, handed to the screen's handler. */
    static void alipayAnswers(ShouquanGuanliActivity screen, String result) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("result", result);
        try {
            // mHandler is private, so it is fetched by reflection. sendToTarget only queues the
            // message, so the screen handles it when the test next idles the looper.
            Field f = ShouquanGuanliActivity.class.getDeclaredField("mHandler");
            f.setAccessible(true);
            ((Handler) f.get(screen)).obtainMessage(ShouquanGuanliActivity.SDK_AUTH_FLAG, answer).sendToTarget();
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access fails the test as an AssertionError, so callers
            // need no checked exception.
            throw new AssertionError(e);
        }
    }
}

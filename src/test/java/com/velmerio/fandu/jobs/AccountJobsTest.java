/*
 * Drives the login, registration, password, WeChat, logout, cancellation and home-screen flows
 * through the real screens, then checks the outcome on the server's user records and in BaseApp's
 * stored token and user info. Each test builds its own account from a fresh number, so no test
 * depends on another. Most steps follow one pattern: type into fields, tap, wait with started or
 * next for the screen the app launches, then open that screen with the intent it was given. A test
 * that needs a signed-out account first signs in and then clears the local session.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.BindPhoneActivity;
import com.velmerio.fandu.activity.ForgotPasswordActivity;
import com.velmerio.fandu.activity.LoginPasswordActivity;
import com.velmerio.fandu.activity.LogincodeActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.RegisterActivity;
import com.velmerio.fandu.activity.SetCenterActivity;
import com.velmerio.fandu.activity.SetPasswordActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.utils.EmotionUtils;
import com.velmerio.fandu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;


/** Signing in, up and out, passwords and WeChat, from the login screens (ACC-1..11). */
public class AccountJobsTest extends AccountTestBase {

    /** An account with the password "secret" whose session the app no longer holds. */
    private static String account() {
        // signIn sets the password and stores a session. Clearing the token and the user info
        // right after leaves a server-side account that the app itself is no longer signed into.
        String mobile = newMobile();
        signIn(mobile);
        BaseApp.getmUtil().setToken("");
        BaseApp.getmUtil().setUserInfo(null);
        return mobile;
    }

    private static String signedInMobile() {
        // Reads the mobile from the server record that the current token maps to, so it proves the
        // stored token belongs to that account and not just that some user info was cached.
        return users().byToken(BaseApp.getmUtil().getToken()).bean.Mobile;
    }

    @Test
    public void smsLoginOfAnAccountOpensTheHome() {
        String mobile = account();
        LogincodeActivity login = open(LogincodeActivity.class);
        type(login, R.id.et_phone, mobile);
        getCode(login, mobile);
        tap(login, R.id.ll_xieyi);
        tap(login, R.id.tv_login);
        started(login, MainActivity.class);
        assertEquals(mobile, signedInMobile());
        assertEquals(mobile, BaseApp.getmUtil().getUserinfo().Mobile);
    }

    @Test
    public void smsLoginWarnsInOrderAndAWrongCodeOpensNoSession() {
        String mobile = account();
        LogincodeActivity login = open(LogincodeActivity.class);
        tap(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, mobile);
        tap(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        getCode(login, mobile);
        String right = text(login, R.id.et_code);
        // Types a code that is certain to be wrong. If the sent code is 000000 it types 000001,
        // otherwise it types 000000.
        type(login, R.id.et_code, right.equals("000000") ? "000001" : "000000");
        tap(login, R.id.tv_login);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.ll_xieyi);
        tap(login, R.id.tv_login);
        // Every code but 200 goes on to set a password: a refused code carries no session.
        Intent setPassword = started(login, SetPasswordActivity.class);
        // With no sessionid passed on, the set-password screen has nothing to sign in with.
        assertNull(setPassword.getStringExtra("sessionid"));
        // account() left the token as an empty string, and the refused login must not replace it.
        assertEquals("", BaseApp.getmUtil().getToken());
    }

    @Test
    public void firstPasswordWarnsInOrder() {
        SetPasswordActivity set = open(SetPasswordActivity.class, new Intent()
                .putExtra("mobile", newMobile()).putExtra("sessionid", "s"));
        tap(set, R.id.tv_confirm);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password, "secret1 ");
        tap(set, R.id.tv_confirm);
        assertEquals("请验证密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password_two, "secret2");
        tap(set, R.id.tv_confirm);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginFromTheSmsScreen() {
        String mobile = account();
        LogincodeActivity code = open(LogincodeActivity.class);
        tap(code, R.id.tv_mimadenglu);
        LoginPasswordActivity login = next(code, LoginPasswordActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, "wrong");
        tap(login, R.id.tv_login);
        toastShows("手机号或密码错误");
        type(login, R.id.et_password, "secret");
        tap(login, R.id.tv_login);
        started(login, MainActivity.class);
        assertEquals(mobile, signedInMobile());
    }

    @Test
    public void registerWithAnAvatar() throws Exception {
        LoginPasswordActivity login = open(LoginPasswordActivity.class);
        tap(login, R.id.tv_zhuce);
        RegisterActivity register = next(login, RegisterActivity.class);
        // The upload below needs the screen's OSS helper, which is created after setup has
        // returned, so the test waits for it.
        idleUntil(() -> ReflectionHelpers.getField(register, "aliyunOSSUtils") != null);
        File avatar = new File(register.getCacheDir(), "avatar-" + System.nanoTime() + ".jpg");
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        // Calls the upload entry point directly with a three-byte file in place of picking a
        // picture. A nanoTime name keeps repeated runs from reusing an earlier file.
        register.uploadPictoAlioss(avatar.getPath());
        // The upload counts as done once the screen has stored the file's name as headPath, and
        // that name is what registration sends as HeadUrl.
        idleUntil(() -> avatar.getName().equals(ReflectionHelpers.getField(register, "headPath")));

        String mobile = newMobile();
        type(register, R.id.et_nickname, "新用户");
        type(register, R.id.et_phone, mobile);
        type(register, R.id.et_password, "secret");
        getCode(register, mobile);
        tap(register, R.id.ll_xieyi);
        tap(register, R.id.tv_login);
        started(register, MainActivity.class);
        UserBean me = users().byToken(BaseApp.getmUtil().getToken()).bean;
        assertEquals(mobile, me.Mobile);
        assertEquals("新用户", me.NickName);
        assertEquals(avatar.getName(), me.HeadUrl);
    }

    @Test
    public void aRegisteredNumberGetsNoRegisterCode() {
        String mobile = account();
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_phone, mobile);
        tap(register, R.id.tv_get_code);
        toastShows("该手机号已注册");
        // The server must not have stored any code for that number, so the toast alone does not
        // prove that no SMS was sent.
        assertNull(users().sentCode(mobile));
    }

    @Test
    public void forgottenPasswordIsReset() {
        String mobile = account();
        LoginPasswordActivity login = open(LoginPasswordActivity.class);
        tap(login, R.id.tv_wangjimima);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_phone, mobile);
        getCode(forgot, mobile);
        tap(forgot, R.id.tv_next);
        SetPasswordActivity set = next(forgot, SetPasswordActivity.class);
        type(set, R.id.et_password, "newpass");
        type(set, R.id.et_password_two, "newpass");
        tap(set, R.id.tv_confirm);
        toastShows("设置成功");
        // Logging in with the new password now succeeds.
        assertEquals(200, call(HttpUtils::LoginByMobileAndPass, "mobile", mobile, "password", "newpass").res.code);
        // After the reset, both the set-password screen and the forgot screen finish, so the user
        // lands back on the login screen.
        assertTrue(set.isFinishing() && forgot.isFinishing());
    }

    @Test
    public void resetCodesGoOnlyToAccountsAndMustMatch() {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        type(forgot, R.id.et_phone, newMobile());
        tap(forgot, R.id.tv_get_code);
        toastShows("该手机号未注册");

        String mobile = account();
        // Opens the set-password step directly with a code that no SMS carried. The server must
        // refuse it with a code-error toast.
        SetPasswordActivity set = open(SetPasswordActivity.class, new Intent()
                .putExtra("mobile", mobile).putExtra("code", "123456"));
        type(set, R.id.et_password, "newpass");
        type(set, R.id.et_password_two, "newpass");
        tap(set, R.id.tv_confirm);
        toastShows("验证码错误");
        // The old password still works, so the refused reset changed nothing.
        assertEquals(200, call(HttpUtils::LoginByMobileAndPass, "mobile", mobile, "password", "secret").res.code);
    }

    /** What the WeChat app hands WXEntryActivity when the user grants the login. */
    private static void weChatAnswers(String code) {
        // errCode 0 is a granted login. The code stands for the WeChat identity, so sending the
        // same code again maps to the same account.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void weChatLoginBindsAPhoneOnceThenSignsIn() {
        // A unique code per run means the first answer finds no account, and the app then asks for
        // a phone to be bound.
        String wechat = "wx" + System.nanoTime();
        LogincodeActivity login = open(LogincodeActivity.class);
        tap(login, R.id.ll_xieyi);
        tap(login, R.id.iv_weixin);
        weChatAnswers(wechat);
        toastShows("请绑定手机号");
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        String mobile = newMobile();
        type(bind, R.id.et_phone, mobile);
        getCode(bind, mobile);
        tap(bind, R.id.tv_confirm);
        started(bind, MainActivity.class);
        String userId = BaseApp.getmUtil().getUserinfo().UserId;
        assertEquals(mobile, BaseApp.getmUtil().getUserinfo().Mobile);

        // Only the user info is cleared. The second WeChat answer with the same code must then go
        // straight home, to the same UserId, without asking for a phone again.
        BaseApp.getmUtil().setUserInfo(null);
        LogincodeActivity again = open(LogincodeActivity.class);
        tap(again, R.id.ll_xieyi);
        tap(again, R.id.iv_weixin);
        weChatAnswers(wechat);
        started(again, MainActivity.class);
        assertEquals(userId, BaseApp.getmUtil().getUserinfo().UserId);
    }

    @Test
    public void qqButtonOnlyChecksTheAgreement() {
        LogincodeActivity login = open(LogincodeActivity.class);
        tap(login, R.id.iv_qq);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // Resetting makes the null check below prove that no toast at all followed the second tap.
        ShadowToast.reset();
        tap(login, R.id.ll_xieyi);
        tap(login, R.id.iv_qq);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Once the agreement is accepted, the QQ button neither warns nor starts any screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** Me tab -> settings, as the user reaches them. */
    private static SetCenterActivity settings(String mobile) {
        signIn(mobile);
        // Index 3 opens the main screen on the Me tab, where the settings entry lives.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("index", 3));
        tap(main, R.id.rl_shezhi);
        return next(main, SetCenterActivity.class);
    }

    /** ACC-8, then ACC-6 on the login screen it opens: the closed login screen of the start takes no part. */
    @Test
    public void logoutReturnsToTheLoginScreen() {
        // This login screen is destroyed at once and dropped from the opened list, so it cannot
        // react to the WeChat answer below.
        close(open(LogincodeActivity.class));
        SetCenterActivity settings = settings(newMobile());
        tap(settings, R.id.rl_tuichu);
        tapText(settings, "确定");
        LogincodeActivity login = next(settings, LogincodeActivity.class);
        assertNull(BaseApp.getmUtil().getUserinfo());
        tap(login, R.id.ll_xieyi);
        tap(login, R.id.iv_weixin);
        weChatAnswers("wx" + System.nanoTime());
        started(login, BindPhoneActivity.class);
        // Idles the main looper for about 300 ms of wall-clock time, so any second start caused by
        // the same answer would have time to appear.
        long settled = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > settled);
        // Only one screen, the phone binding, may follow the WeChat answer.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void cancelledAccountLosesItsSessionAndNumber() {
        String mobile = newMobile();
        SetCenterActivity settings = settings(mobile);
        String oldId = users().byToken(BaseApp.getmUtil().getToken()).bean.UserId;
        tap(settings, R.id.rl_zhuxiao);
        tapText(settings, "确定");
        started(settings, LogincodeActivity.class);
        assertNull(BaseApp.getmUtil().getUserinfo());
        // The cancelled account's token is now refused by the server.
        assertEquals(401, call(HttpUtils::UserCenter).res.code);
        // Signing in again with the same number creates a new account with a different UserId, so
        // the number was freed.
        assertFalse(oldId.equals(signIn(mobile).UserId));
    }

    @Test
    public void loginPasswordChangesInSettings() {
        String mobile = newMobile();
        signIn(mobile);
        SetCenterActivity settings = open(SetCenterActivity.class);
        tap(settings, R.id.rl_xiugaimima);
        // The change-password form opens on the settings screen itself and shows the signed-in
        // mobile.
        assertEquals(mobile, text(settings, R.id.tv_mobile));
        getCode(settings, mobile);
        type(settings, R.id.et_password, "changed");
        type(settings, R.id.et_password_two, "changed");
        tap(settings, R.id.tv_confirm);
        toastShows("设置成功");
        assertEquals(200, call(HttpUtils::LoginByMobileAndPass, "mobile", mobile, "password", "changed").res.code);
    }

    @Test
    public void mainStartsUpSignsIntoChatAndOpensEachTab() {
        UserBean me = signIn(newMobile());
        // a stale copy of the user (the chat sign-in needs one stored, as after any login)
        UserBean stale = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(me), UserBean.class);
        stale.NickName = "旧昵称";
        BaseApp.getmUtil().setUserInfo(stale);
        MainActivity main = open(MainActivity.class);
        // Startup must sign the chat SDK in as the user's UserCode and then replace the stale
        // stored user with the server's copy, which brings the nickname back.
        idleUntil(() -> me.UserCode.equals(com.tencent.imsdk.v2.ImStore.get().self())
                && me.NickName.equals(BaseApp.getmUtil().getUserinfo().NickName));
        // The startup also loads the 65 emoticons, and the name lookup resolves through them.
        assertEquals(65, BaseApp.getmUtil().getBiaoqing().size());
        assertEquals(R.drawable.b_wanpi, EmotionUtils.getImgByName("[顽皮]"));
        int[] tabs = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5};
        String[] fragments = {"HomeFragment", "FamilyFragment", "XiaoxiFragment", "MyFragment", "TiyanshijieduFragment"};
        // Each tab tap must leave its own fragment as the visible one. When several fragments are
        // visible, the last one in the manager's list is the one checked.
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            androidx.fragment.app.Fragment shown = null;
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
            assertEquals(fragments[i], shown.getClass().getSimpleName());
        }
    }
}

// Stand-in server (test code): accounts and signing in (SMS code, password, WeChat).
package standin;

import com.velmerio.fandu.bean.UserBean;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts. The app gets each user's UserBean; passwords, tokens, sessions and SMS codes stay
 * here. SMS cannot be sent: SendSms prints the code to the log.
 */
public class Users implements StandInServer.Area {

    /** RegisterOrLoginBySms answers this for a number that has no password yet. */
    public static final int NEED_PASSWORD = 9001;
    /** WeChatLogin answers this for a WeChat identity no number is bound to yet. */
    public static final int WECHAT_UNBOUND = 9006;
    /** SendSms types: a code to sign in by SMS (also binding WeChat), to register, to reset the password. */
    static final int SMS_LOGIN = 0, SMS_REGISTER = 1, SMS_RESET = 2;

    /** A user: what the app sees (bean) and what only the server knows. */
    public static class Account {
        public final UserBean bean = new UserBean();
        /** The login password, null until one is set. */
        String password;
        /** The current session token, null when signed out. */
        String token;
        /** The WeChat identity bound to this account (the code WXEntryActivity delivers), or null. */
        String wechat;
        /** Set by CancelAccount: the account keeps its id for others' data but can't sign in. */
        public boolean cancelled;
    }

    /** Every account ever made, in order of creation (cancelled ones too). */
    final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, Account> bySession = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** The SMS_* purpose of each number's code. */
    private final Map<String, Integer> smsTypes = new HashMap<>();
    /** WeChat identities waiting for a number, by the SessionId WeChatLogin handed out. */
    private final Map<String, String> wechatSessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int count;

    /**
     * {mobile, type}: a new 6-digit code for the number and that purpose (SMS_*); registering a
     * number that has an account with a password, or resetting one that has none, is refused.
     */
    public Object SendSms(Call c) {
        String mobile = c.need("mobile", "请输入手机号");
        int type = c.num("type", SMS_LOGIN);
        Account a = byMobile.get(mobile);
        if (type == SMS_REGISTER && a != null && a.password != null) throw new Call.Fail(Call.BAD, "该手机号已注册");
        if (type == SMS_RESET && (a == null || a.password == null)) throw new Call.Fail(Call.BAD, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        smsTypes.put(mobile, type);
        System.out.println("SMS code for " + mobile + " (type " + type + "): " + code);
        return null;
    }

    /**
     * {mobile, smscode}. A wrong code is refused (BAD, no SessionId). The right code signs in a
     * user who has a password (user, Token, SessionId); a new number gets its account and is
     * answered NEED_PASSWORD with a SessionId, which the app carries to SetPasswordActivity and
     * FirstSetPassWord.
     */
    public Object RegisterOrLoginBySms(Call c) {
        String mobile = c.need("mobile", "请输入手机号");
        useCode(mobile, c.need("smscode", "请输入验证码"), SMS_LOGIN);
        Account a = byMobile.computeIfAbsent(mobile, this::create);
        if (a.password == null) {
            c.res.SessionId = newSession(a);
            throw new Call.Fail(NEED_PASSWORD, "请设置登录密码");
        }
        return signIn(c, a);
    }

    /** {mobile, password, sessionid}: the first password of the session's number; signs in. */
    public Object FirstSetPassWord(Call c) {
        Account a = bySession.get(c.str("sessionid"));
        if (a == null || a.password != null || !a.bean.Mobile.equals(c.str("mobile"))) {
            throw new Call.Fail(Call.BAD, "会话已失效，请重新获取验证码");
        }
        a.password = c.need("password", "请输入密码");
        return signIn(c, a);
    }

    /** {mobile, password}: signs in an account whose password matches. */
    public Object LoginByMobileAndPass(Call c) {
        Account a = byMobile.get(c.need("mobile", "请输入手机号"));
        String password = c.need("password", "请输入密码");
        if (a == null || !password.equals(a.password)) throw new Call.Fail(Call.BAD, "手机号或密码错误");
        return signIn(c, a);
    }

    /**
     * {mobile, nickname, headurl, smscode, password}: a new account with a register code (a number
     * that only signed in by SMS and never set a password is completed); signs in.
     */
    public Object RegisterByMobile(Call c) {
        String mobile = c.need("mobile", "请输入手机号");
        String nickname = c.need("nickname", "请输入昵称");
        String password = c.need("password", "请输入密码");
        useCode(mobile, c.need("smscode", "请输入验证码"), SMS_REGISTER);
        Account a = byMobile.computeIfAbsent(mobile, this::create);
        if (a.password != null) throw new Call.Fail(Call.BAD, "该手机号已注册");
        a.password = password;
        a.bean.NickName = nickname;
        a.bean.HeadUrl = c.str("headurl") == null ? "" : c.str("headurl");
        return signIn(c, a);
    }

    /** {mobile, password, code}: a new password with a reset code (the sessions stay). */
    public Object FindPassWord(Call c) {
        String mobile = c.need("mobile", "请输入手机号");
        String password = c.need("password", "请输入密码");
        useCode(mobile, c.need("code", "请输入验证码"), SMS_RESET);
        byMobile.get(mobile).password = password;
        return null;
    }

    /**
     * {code}: the code WXEntryActivity delivers stands for the WeChat identity. A bound one signs
     * its account in; an unbound one is answered WECHAT_UNBOUND with a SessionId for
     * WeChatLoginBindMobile.
     */
    public Object WeChatLogin(Call c) {
        String wechat = c.need("code", "微信授权失败");
        for (Account a : byMobile.values()) if (wechat.equals(a.wechat)) return signIn(c, a);
        c.res.SessionId = newId();
        wechatSessions.put(c.res.SessionId, wechat);
        throw new Call.Fail(WECHAT_UNBOUND, "请绑定手机号");
    }

    /**
     * {mobile, smscode, sessionid}: binds the session's WeChat identity to the number (its account,
     * or a new one) with a login code; signs in.
     */
    public Object WeChatLoginBindMobile(Call c) {
        String wechat = wechatSessions.get(c.str("sessionid"));
        if (wechat == null) throw new Call.Fail(Call.BAD, "会话已失效，请重新微信登录");
        String mobile = c.need("mobile", "请输入手机号");
        useCode(mobile, c.need("smscode", "请输入验证码"), SMS_LOGIN);
        wechatSessions.remove(c.str("sessionid"));
        Account a = byMobile.computeIfAbsent(mobile, this::create);
        a.wechat = wechat;
        return signIn(c, a);
    }

    /** {}: cancels the signed-in account: its session ends and its number and WeChat are freed. */
    public Object CancelAccount(Call c) {
        Account a = c.user();
        a.cancelled = true;
        byMobile.remove(a.bean.Mobile);
        byToken.remove(a.token);
        a.token = a.wechat = null;
        return null;
    }

    /** {}: the signed-in user. */
    public Object UserCenter(Call c) {
        UserBean u = c.user().bean;
        StandInServer.area(Me.class).refresh(u);
        return u;
    }

    /** The account a token belongs to, or null. */
    public Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The account of a UserId, or null. */
    public Account byId(String userId) {
        for (Account a : accounts) if (a.bean.UserId.equals(userId)) return a;
        return null;
    }

    /** The code last sent to the number and not yet used (what the SMS would carry). */
    public String sentCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Uses up the code last sent to the number, refused unless it matches and was sent for type. */
    private void useCode(String mobile, String code, int type) {
        if (!code.equals(smsCodes.get(mobile)) || smsTypes.get(mobile) != type) throw new Call.Fail(Call.BAD, "验证码错误");
        smsCodes.remove(mobile);
    }

    private Account create(String mobile) {
        Account a = new Account();
        UserBean u = a.bean;
        u.UserId = String.valueOf(++count);
        u.UserCode = String.valueOf(100000 + count);
        u.NickName = "用户" + u.UserCode;
        u.Mobile = mobile;
        u.HeadUrl = "";
        u.IMToken = newId();
        u.Amount = "0.00";
        u.RewardAmount = "0.00";
        u.PointAmount = "0";
        u.LevelId = 0;
        accounts.add(a);
        StandInServer.area(Wallet.class).join(u);
        return a;
    }

    private UserBean signIn(Call c, Account a) {
        byToken.remove(a.token);
        a.token = newId();
        byToken.put(a.token, a);
        c.res.Token = a.token;
        c.res.SessionId = a.bean.sessionid = newSession(a);
        return a.bean;
    }

    private String newSession(Account a) {
        String id = newId();
        bySession.put(id, a);
        return id;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

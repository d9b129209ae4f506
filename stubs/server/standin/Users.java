// Stand-in server (test code): accounts and signing in by SMS code.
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
    private final SecureRandom random = new SecureRandom();
    private int count;

    /** {mobile, type}: a new 6-digit code for the number, valid for it alone. */
    public Object SendSms(Call c) {
        String mobile = c.need("mobile", "请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + " (type " + c.str("type") + "): " + code);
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
        String code = c.need("smscode", "请输入验证码");
        if (!code.equals(smsCodes.get(mobile))) throw new Call.Fail(Call.BAD, "验证码错误");
        smsCodes.remove(mobile);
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

    /** {}: the signed-in user. */
    public Object UserCenter(Call c) {
        return c.user().bean;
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
        accounts.add(a);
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

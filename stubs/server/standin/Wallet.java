// Stand-in server (test code): wallets (balance, records, withdrawals, pay password, payout bindings), promotion and the experience stage.
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.velmerio.fandu.bean.GameBean;
import com.velmerio.fandu.bean.MyQianbaoBean;
import com.velmerio.fandu.bean.QianbaoBean;
import com.velmerio.fandu.bean.QianbaosBean;
import com.velmerio.fandu.bean.TeamUserBean;
import com.velmerio.fandu.bean.TiyanBean;
import com.velmerio.fandu.bean.TixianjiluBean;
import com.velmerio.fandu.bean.TuanduiResBean;
import com.velmerio.fandu.bean.TuiguangCenterBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.UserCashBean;
import com.velmerio.fandu.bean.YaoqingUserBean;
import com.velmerio.fandu.bean.YaoqingUsersBean;
import com.velmerio.fandu.network.PageRes;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Each user's balance (UserBean.Amount, kept in line here) and its records, withdrawals, the pay
 * password, the WeChat/Alipay accounts bound for payouts, who invited whom and what promotion
 * earned. Other areas move money with {@link #pay} and {@link #credit}.
 */
public class Wallet implements StandInServer.Area {

    /** GameUrlInfo answers this to a user without VIP. */
    public static final int NEED_VIP = 9011;

    /** Balance records per UserId, newest first (UserFinList): every payment, credit and withdrawal. */
    final Map<String, List<QianbaoBean>> records = new HashMap<>();
    /** Withdrawals per UserId, newest first (CashRecordList). */
    final Map<String, List<TixianjiluBean>> cashes = new HashMap<>();
    /** Pay password per UserId; absent until set (UserBean.IsSetPayPassWord). */
    final Map<String, String> payPasswords = new HashMap<>();
    /** WeChat identity bound for payouts per UserId (UserBean.IsBindWeChat). */
    final Map<String, String> wechats = new HashMap<>();
    /** Alipay user id bound for payouts per UserId (UserBean.IsBindAli). */
    final Map<String, String> alis = new HashMap<>();
    /** The inviter's UserId per invited UserId (InvitationRecord, MyTeam). */
    final Map<String, String> inviters = new HashMap<>();
    /** When each invited UserId joined its inviter (CreateDate of the invitation rows). */
    final Map<String, String> invitedAt = new HashMap<>();
    /** Promotion earnings per UserId (MyWallet ExtensionAmount, ObtainedAmount). */
    final Map<String, BigDecimal> extension = new HashMap<>();
    /** UserIds that have paid from their balance (a team's 充值 members). */
    final Set<String> payers = new HashSet<>();
    /** Mobiles signed up on a share page and not yet registered, with the inviter's UserId. */
    final Map<String, String> invitedMobiles = new HashMap<>();
    /** The pay-password SMS code sent to each UserId and not yet used. */
    private final Map<String, String> payCodes = new HashMap<>();
    /** How often the experience stage was opened (its 播放 count). */
    private int stageViews;
    private final SecureRandom random = new SecureRandom();

    /**
     * Pays amount (yuan) from the user's balance, recorded as what. A non-null payPassword must be
     * the user's pay password (null: the endpoint asks for none, as VipBalancePay). Refused with
     * Call.Fail when the pay password is unset or wrong or the balance is short.
     */
    public void pay(String userId, String amount, String payPassword, String what) {
        UserBean u = user(userId);
        if (payPassword != null) checkPayPassword(userId, payPassword);
        BigDecimal a = money(amount);
        if (balance(u).compareTo(a) < 0) throw new Call.Fail(Call.BAD, "余额不足");
        move(u, a.negate(), what);
        payers.add(userId);
        String inviter = inviters.get(userId);
        if (inviter != null) {
            BigDecimal earned = a.multiply(Call.config("InviteRate", BigDecimal.class)).setScale(2, RoundingMode.DOWN);
            if (earned.signum() > 0) {
                credit(inviter, earned.toPlainString(), "推广收益：" + u.NickName);
                extension.merge(inviter, earned, BigDecimal::add);
            }
        }
    }

    /** Adds amount (yuan) to the user's balance, recorded as what. */
    public void credit(String userId, String amount, String what) {
        move(user(userId), money(amount), what);
    }

    /**
     * A new account: its invitation link (UserBean.ShareUrl: the share page with its UserCode)
     * and, when its mobile signed up on someone's share page, its inviter (Users calls it for
     * each account it creates).
     */
    public void join(UserBean u) {
        if (u.ShareUrl == null) u.ShareUrl = Call.config("InviteUrl", String.class) + u.UserCode;
        if (u.QrCode == null) u.QrCode = StandInServer.area(Oss.class).put("/qr/" + u.UserCode + ".png", qrCode(u.ShareUrl), "image/png");
        String inviter = invitedMobiles.remove(u.Mobile);
        if (inviter != null) {
            inviters.put(u.UserId, inviter);
            invitedAt.put(u.UserId, now());
        }
    }

    /** A PNG of the QR code of text. */
    private static byte[] qrCode(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return Oss.png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- wallet ----

    /** {}: the balance and what promotion earned. */
    public Object MyWallet(Call c) {
        UserBean u = c.user().bean;
        MyQianbaoBean b = new MyQianbaoBean();
        b.Amount = balance(u).setScale(2, RoundingMode.HALF_UP).toPlainString();
        b.ExtensionAmount = earned(u.UserId).toPlainString();
        return b;
    }

    /** {page, size}: the balance records, newest first. */
    public Object UserFinList(Call c) {
        UserBean u = c.user().bean;
        QianbaosBean b = new QianbaosBean();
        b.Data = c.page(records.getOrDefault(u.UserId, new ArrayList<>()));
        b.ItemCount = c.res.recordCount;
        b.PageSize = Math.max(1, c.num("size", 20));
        b.PageNum = c.num("page", 1);
        b.PageCount = (b.ItemCount + b.PageSize - 1) / b.PageSize;
        return b;
    }

    /**
     * {}: what may be withdrawn and the withdrawal rules (config CashConfig). A withdrawal is
     * deducted at once, so nothing stays locked.
     */
    public Object UserCashInfo(Call c) {
        UserBean u = state(c.user().bean);
        UserCashBean b = new UserCashBean();
        b.Amount = u.Amount;
        b.LockAmount = "0.00";
        b.IsSetPayPassWord = u.IsSetPayPassWord;
        b.IsBindWeChat = u.IsBindWeChat;
        b.IsBindAli = u.IsBindAli;
        b.CachConfig = Call.config("CashConfig", UserCashBean.CachConfigEntity.class);
        return b;
    }

    /**
     * {amount, paypass, arrivetype (1 WeChat, 0 Alipay)}: checks the pay password, the rules of
     * CashConfig (minimum, maximum, multiple), the balance and the channel's binding, then records
     * the withdrawal and deducts it.
     */
    public Object CreateCash(Call c) {
        UserBean u = c.user().bean;
        checkPayPassword(u.UserId, c.need("paypass", "请输入支付密码"));
        BigDecimal a = money(c.str("amount"));
        UserCashBean.CachConfigEntity rule = Call.config("CashConfig", UserCashBean.CachConfigEntity.class);
        if (a.compareTo(BigDecimal.valueOf(rule.Min)) < 0) throw new Call.Fail(Call.BAD, "最低提现" + rule.Min + "元");
        if (a.compareTo(BigDecimal.valueOf(rule.Max)) > 0) throw new Call.Fail(Call.BAD, "最高提现" + rule.Max + "元");
        if (a.remainder(BigDecimal.valueOf(rule.Multiple)).signum() != 0) {
            throw new Call.Fail(Call.BAD, "提现金额须为" + BigDecimal.valueOf(rule.Multiple).stripTrailingZeros().toPlainString() + "的整数倍");
        }
        boolean wechat = c.num("arrivetype", -1) == 1;
        if (!(wechat ? wechats : alis).containsKey(u.UserId)) throw new Call.Fail(Call.BAD, wechat ? "请先授权微信" : "请先授权支付宝");
        if (balance(u).compareTo(a) < 0) throw new Call.Fail(Call.BAD, "余额不足");
        String what = wechat ? "提现到微信" : "提现到支付宝";
        move(u, a.negate(), what);
        TixianjiluBean t = new TixianjiluBean();
        t.Id = UUID.randomUUID().toString();
        t.Description = what;
        t.CreateDate = now();
        t.Amount = a.setScale(2, RoundingMode.HALF_UP).toPlainString();
        cashes.computeIfAbsent(u.UserId, k -> new ArrayList<>()).add(0, t);
        return null;
    }

    /** {page, size}: the withdrawals, newest first. */
    public Object CashRecordList(Call c) {
        PageRes<TixianjiluBean> p = new PageRes<>();
        p.Data = c.page(cashes.getOrDefault(c.user().bean.UserId, new ArrayList<>()));
        p.ItemCount = c.res.recordCount;
        return p;
    }

    /** {}: a pay-password code to the user's mobile (printed: SMS can't be sent). */
    public Object ChangePayPassSendSms(Call c) {
        UserBean u = c.user().bean;
        String code = String.format("%06d", random.nextInt(1000000));
        payCodes.put(u.UserId, code);
        System.out.println("SMS code for " + u.Mobile + " (pay password): " + code);
        return null;
    }

    /** {code, paypassword}: sets or changes the pay password (six digits) with the code sent. */
    public Object ChangePayPassWord(Call c) {
        UserBean u = c.user().bean;
        String code = c.need("code", "请输入验证码");
        String pass = c.need("paypassword", "请输入支付密码");
        if (!code.equals(payCodes.get(u.UserId))) throw new Call.Fail(Call.BAD, "验证码错误");
        if (!pass.matches("\\d{6}")) throw new Call.Fail(Call.BAD, "请输入6位数字支付密码");
        payCodes.remove(u.UserId);
        payPasswords.put(u.UserId, pass);
        state(u);
        return null;
    }

    /** The pay-password code last sent to the user and not yet used (what the SMS would carry). */
    public String sentCode(String userId) {
        return payCodes.get(userId);
    }

    /** {code}: binds the WeChat identity the code stands for (as WXEntryActivity delivers it). */
    public Object WechatAuthoriz(Call c) {
        bind(wechats, c.user().bean, c.need("code", "微信授权失败"), "该微信已绑定其他账号");
        return null;
    }

    /**
     * {}: the auth info the Alipay SDK's AuthTask.authV2 takes (config AliAuth: the app's ids; a
     * new target_id each time). The platform key that would sign it is the real server's: the sign
     * is a digest of the text.
     */
    public Object AliLoginParam(Call c) {
        c.user();
        String info = Call.config("AliAuth", String.class) + "&target_id=" + UUID.randomUUID().toString().replace("-", "");
        return info + "&sign=" + Integer.toHexString(info.hashCode());
    }

    /** {aliuserid}: binds the Alipay user the SDK's authorisation answered. */
    public Object AliAuthoriz(Call c) {
        bind(alis, c.user().bean, c.need("aliuserid", "支付宝授权失败"), "该支付宝已绑定其他账号");
        return null;
    }

    private void bind(Map<String, String> bound, UserBean u, String account, String taken) {
        for (Map.Entry<String, String> e : bound.entrySet()) {
            if (e.getValue().equals(account) && !e.getKey().equals(u.UserId)) throw new Call.Fail(Call.BAD, taken);
        }
        bound.put(u.UserId, account);
        state(u);
    }

    /** Keeps the user's IsSetPayPassWord, IsBindWeChat and IsBindAli in line with the store. */
    private UserBean state(UserBean u) {
        u.IsSetPayPassWord = payPasswords.containsKey(u.UserId);
        u.IsBindWeChat = wechats.containsKey(u.UserId);
        u.IsBindAli = alis.containsKey(u.UserId);
        return u;
    }

    // ---- promotion ----

    /**
     * {code, mobile}: the share page's sign-up (a web page outside the app, opened from ShareUrl):
     * the number, once registered, counts as invited by the user of that UserCode.
     */
    public Object ShareSignUp(Call c) {
        String code = c.need("code", "邀请码无效");
        String mobile = c.need("mobile", "请输入手机号");
        Users users = StandInServer.area(Users.class);
        Users.Account inviter = null;
        for (Users.Account a : users.accounts) {
            if (a.bean.Mobile.equals(mobile)) throw new Call.Fail(Call.BAD, "该手机号已注册");
            if (a.bean.UserCode.equals(code) && !a.cancelled) inviter = a;
        }
        if (inviter == null) throw new Call.Fail(Call.BAD, "邀请码无效");
        invitedMobiles.put(mobile, inviter.bean.UserId);
        return null;
    }

    /** {}: the promotion centre: QR code, the inviter's code, earnings and the latest invitations. */
    public Object ExtensionPageData(Call c) {
        UserBean u = c.user().bean;
        TuiguangCenterBean b = new TuiguangCenterBean();
        b.MyQrCode = u.QrCode;
        String by = inviters.get(u.UserId);
        b.TjUserCode = by == null ? "" : user(by).UserCode;
        b.ObtainedAmount = earned(u.UserId).toPlainString();
        List<YaoqingUserBean> all = invited(u.UserId);
        b.InvitationList = new ArrayList<>(all.subList(0, Math.min(all.size(), Call.config("RecentInvitations", Integer.class))));
        return b;
    }

    /** {page, size}: everyone the user invited, newest first. */
    public Object InvitationRecord(Call c) {
        UserBean u = c.user().bean;
        YaoqingUsersBean b = new YaoqingUsersBean();
        b.Data = c.page(invited(u.UserId));
        b.ItemCount = c.res.recordCount;
        b.PageSize = Math.max(1, c.num("size", 20));
        b.PageNum = c.num("page", 1);
        b.PageCount = (b.ItemCount + b.PageSize - 1) / b.PageSize;
        return b;
    }

    /**
     * {page, size}: the team (everyone the user invited), newest first, with the counts of members
     * who paid (充值), who became VIP otherwise, i.e. by points (兑换), and the rest (普通).
     */
    public Object MyTeam(Call c) {
        UserBean u = c.user().bean;
        Me me = StandInServer.area(Me.class);
        TuanduiResBean b = new TuanduiResBean();
        List<TeamUserBean> team = new ArrayList<>();
        for (YaoqingUserBean y : invited(u.UserId)) {
            UserBean m = user(y.UserId);
            if (payers.contains(m.UserId)) b.PayNums++;
            else if (me.isVip(m.UserId)) b.ChangeNums++;
            else b.NormalNums++;
            TeamUserBean t = new TeamUserBean();
            t.UserId = m.UserId;
            t.UserCode = m.UserCode;
            t.HeadUrl = m.HeadUrl;
            t.NickName = m.NickName;
            t.UserType = me.isVip(m.UserId) ? m.UserType : 0;
            t.CreateDate = y.CreateDate;
            team.add(t);
        }
        b.Teamlist = new TuanduiResBean.TeamlistBean();
        b.Teamlist.Data = c.page(team);
        b.Teamlist.ItemCount = c.res.recordCount;
        b.Teamlist.PageSize = Math.max(1, c.num("size", 20));
        b.Teamlist.PageNum = c.num("page", 1);
        b.Teamlist.PageCount = (b.Teamlist.ItemCount + b.Teamlist.PageSize - 1) / b.Teamlist.PageSize;
        return b;
    }

    /** The users invited by userId, newest first. */
    private List<YaoqingUserBean> invited(String userId) {
        List<YaoqingUserBean> list = new ArrayList<>();
        for (Users.Account a : StandInServer.area(Users.class).accounts) {
            if (!userId.equals(inviters.get(a.bean.UserId)) || a.cancelled) continue;
            YaoqingUserBean y = new YaoqingUserBean();
            y.UserId = a.bean.UserId;
            y.HeadUrl = a.bean.HeadUrl;
            y.NickName = a.bean.NickName;
            y.CreateDate = invitedAt.get(a.bean.UserId);
            list.add(0, y);
        }
        return list;
    }

    private BigDecimal earned(String userId) {
        return extension.getOrDefault(userId, BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    // ---- experience stage ----

    /** {}: the experience stage (config ExpStage) with the user's VIP state and the times it was opened. */
    public Object ExpJieDu(Call c) {
        UserBean u = c.user().bean;
        TiyanBean b = Call.config("ExpStage", TiyanBean.class);
        b.IsVip = StandInServer.area(Me.class).isVip(u.UserId);
        b.SeeNums = String.valueOf(++stageViews);
        if (b.IsNeedVip && !b.IsVip) b.GameUrl = null;
        return b;
    }

    /** {}: the game's address; NEED_VIP when the stage needs VIP and the user has none. */
    public Object GameUrlInfo(Call c) {
        UserBean u = c.user().bean;
        TiyanBean stage = Call.config("ExpStage", TiyanBean.class);
        if (stage.IsNeedVip && !StandInServer.area(Me.class).isVip(u.UserId)) throw new Call.Fail(NEED_VIP, "开通会员后即可进入游戏");
        GameBean b = new GameBean();
        b.GameUrl = stage.GameUrl;
        return b;
    }

    /** Refuses with the pay-password warnings unless pass is the user's pay password. */
    void checkPayPassword(String userId, String pass) {
        String set = payPasswords.get(userId);
        if (set == null) throw new Call.Fail(Call.BAD, "您尚未设置支付密码，请设置支付密码");
        if (!set.equals(pass)) throw new Call.Fail(Call.BAD, "支付密码错误");
    }

    /** Changes the balance by signed (yuan) and records it. */
    private void move(UserBean u, BigDecimal signed, String what) {
        u.Amount = balance(u).add(signed).setScale(2, RoundingMode.HALF_UP).toPlainString();
        QianbaoBean r = new QianbaoBean();
        r.Description = what;
        r.CreateDate = now();
        r.IsCompanyIncome = signed.signum() > 0;
        r.Amount = signed.abs().setScale(2, RoundingMode.HALF_UP).toPlainString();
        records.computeIfAbsent(u.UserId, k -> new ArrayList<>()).add(0, r);
    }

    /** The user's balance (yuan). */
    static BigDecimal balance(UserBean u) {
        return u.Amount == null || u.Amount.isEmpty() ? BigDecimal.ZERO : new BigDecimal(u.Amount);
    }

    /** An amount of yuan, refused unless a positive number. */
    static BigDecimal money(String amount) {
        try {
            BigDecimal a = new BigDecimal(amount.trim());
            if (a.signum() > 0) return a;
        } catch (NumberFormatException | NullPointerException e) {
            // refused below
        }
        throw new Call.Fail(Call.BAD, "金额有误");
    }

    /** The time now as the app shows it. */
    static String now() {
        return LocalDateTime.now().format(Me.TIME);
    }

    private static UserBean user(String userId) {
        return StandInServer.area(Users.class).byId(userId).bean;
    }
}

// Stand-in server (test code): wallets (balance, records, withdrawals, pay password, payout bindings), promotion and the experience stage.
package standin;

import com.velmerio.fandu.bean.QianbaoBean;
import com.velmerio.fandu.bean.TixianjiluBean;
import com.velmerio.fandu.bean.UserBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's balance (UserBean.Amount, kept in line here) and its records, withdrawals, the pay
 * password, the WeChat/Alipay accounts bound for payouts, who invited whom and what promotion
 * earned. Other areas move money with {@link #pay} and {@link #credit}.
 */
public class Wallet implements StandInServer.Area {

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
    }

    /** Adds amount (yuan) to the user's balance, recorded as what. */
    public void credit(String userId, String amount, String what) {
        move(user(userId), money(amount), what);
    }

    /** Refuses unless pass is the user's pay password. */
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
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static UserBean user(String userId) {
        return StandInServer.area(Users.class).byId(userId).bean;
    }
}

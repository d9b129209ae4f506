// Stand-in server (test code): the "Me" area: profile, real-name verification, feedback, points, sign-in and VIP.
package standin;

import com.google.gson.reflect.TypeToken;
import com.velmerio.fandu.bean.AlipayBean;
import com.velmerio.fandu.bean.DayBean;
import com.velmerio.fandu.bean.FankuiBean;
import com.velmerio.fandu.bean.HuiyuanBean;
import com.velmerio.fandu.bean.HuiyuansBean;
import com.velmerio.fandu.bean.JifenBean;
import com.velmerio.fandu.bean.JifenJiluBean;
import com.velmerio.fandu.bean.JifenJilusBean;
import com.velmerio.fandu.bean.JifenRenwuBean;
import com.velmerio.fandu.bean.JifenvipBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.WeixinPay;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The signed-in user's own data beside the account: points (UserBean.PointAmount and its records),
 * daily sign-ins, VIP (UserBean.UserType and VipEndTime), real-name submissions and feedback.
 */
public class Me implements StandInServer.Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A real-name submission (UserAuth). */
    static class Auth {
        /** Object keys of the ID card's front and back. */
        String idzm, idfm;
        /** The name and ID number as typed. */
        String realname, idcardno;
    }

    /** A feedback message (FeedBack). */
    static class Feedback {
        /** Who sent it. */
        String userId;
        /** The chosen topic's Id (config FeedBackAndHelpConfig.ChoiceList). */
        String fbid;
        /** The text and when it came. */
        String content, createDate;
    }

    /** A VIP package of config.json (VipPackages: Price in yuan; PointVipPackages: Price in points). */
    static class VipPackage {
        String Id, Name, Price, OldPrice;
        /** How long it lasts, and the UserType it gives (1 白金, 2 黄金). */
        int Days, UserType;
    }

    /** A VIP order made for Alipay or WeChat Pay; only a payment report would mark it paid. */
    static class Order {
        /** The buyer, the package and its price. */
        String userId, vipid, price;
        /** Whether the payment arrived (the billing stand-in never reports one). */
        boolean paid;
    }

    /** Points records per UserId, newest first (what JiFenRecordList pages). */
    final Map<String, List<JifenJiluBean>> pointRecords = new HashMap<>();
    /** Days each UserId signed in on, in order. */
    final Map<String, List<LocalDate>> signIns = new HashMap<>();
    /** Real-name submissions per UserId. */
    final Map<String, Auth> auths = new HashMap<>();
    /** All feedback, in order of arrival. */
    final List<Feedback> feedbacks = new ArrayList<>();
    /** Background image object key per UserId (SetUserNormalInfo backgroundimg; BackGroundImg of a home page). */
    final Map<String, String> backgrounds = new HashMap<>();
    /** VIP orders by order number. */
    final Map<String, Order> orders = new HashMap<>();

    /**
     * {nickname?, personalsignature?, headurl?, area?, sex?, backgroundimg?}: sets the keys sent
     * (EditPersonInfoActivity always sends nickname: an empty one is refused).
     */
    public Object SetUserNormalInfo(Call c) {
        UserBean u = c.user().bean;
        if (c.body.containsKey("nickname")) u.NickName = c.need("nickname", "请输入昵称");
        if (c.str("personalsignature") != null) u.PersonalSignature = c.str("personalsignature");
        if (c.str("headurl") != null) u.HeadUrl = c.str("headurl");
        if (c.str("area") != null) u.Area = c.str("area");
        if (c.str("sex") != null) u.Sex = c.num("sex", 0) == 1 ? 1 : 0;
        if (c.str("backgroundimg") != null) backgrounds.put(u.UserId, c.str("backgroundimg"));
        return null;
    }

    /** {idzm, idfm, realname, idcardno}: keeps the submission and marks the user verified (IsAuth). */
    public Object UserAuth(Call c) {
        UserBean u = c.user().bean;
        Auth a = new Auth();
        a.idzm = c.need("idzm", "请上传身份证正面");
        a.idfm = c.need("idfm", "请上传身份证反面");
        a.realname = c.need("realname", "请输入姓名");
        a.idcardno = c.need("idcardno", "请输入身份证号");
        if (!a.idcardno.matches("\\d{17}[\\dXx]")) throw new Call.Fail(Call.BAD, "身份证号格式不正确");
        auths.put(u.UserId, a);
        u.IsAuth = true;
        return null;
    }

    /** {}: the feedback topics and help answers of config.json. */
    public Object FeedBackAndHelpConfig(Call c) {
        return Call.config("FeedBackAndHelpConfig", FankuiBean.class);
    }

    /** {fbid, content}: keeps the feedback; fbid must be one of the topics. */
    public Object FeedBack(Call c) {
        Feedback f = new Feedback();
        f.userId = c.user().bean.UserId;
        f.fbid = c.need("fbid", "请选择类型");
        f.content = c.need("content", "请描述您的问题");
        FankuiBean topics = Call.config("FeedBackAndHelpConfig", FankuiBean.class);
        if (topics.ChoiceList.stream().noneMatch(q -> q.Id.equals(f.fbid))) {
            throw new Call.Fail(Call.BAD, "请选择类型");
        }
        f.createDate = LocalDateTime.now().format(TIME);
        feedbacks.add(f);
        return null;
    }

    /**
     * {}: the points, the sign-in streak (days in a row up to today or yesterday, by rounds of
     * seven), whether today is signed, the week's rewards, the point tasks and the points packages.
     */
    public Object SignInConfig(Call c) {
        UserBean u = c.user().bean;
        JifenBean j = new JifenBean();
        j.NowJiFenAmount = String.valueOf(points(u));
        j.ContinuedDays = streak(u.UserId, LocalDate.now().minusDays(1));
        j.IsTodaySign = signedOn(u.UserId, LocalDate.now());
        if (j.IsTodaySign) j.ContinuedDays = streak(u.UserId, LocalDate.now());
        j.DayList = days();
        j.JiFenItemList = Call.config("PointTasks", new TypeToken<List<JifenRenwuBean>>() {}.getType());
        j.JiFenToVipList = new ArrayList<>();
        for (VipPackage p : packages("PointVipPackages")) {
            JifenvipBean v = new JifenvipBean();
            v.Id = p.Id;
            v.Name = p.Name;
            v.JiFenAmount = p.Price;
            j.JiFenToVipList.add(v);
        }
        return j;
    }

    /** {}: today's sign-in (refused the second time the same day): the streak day's points. */
    public Object SignIn(Call c) {
        String userId = c.user().bean.UserId;
        LocalDate today = LocalDate.now();
        if (signedOn(userId, today)) throw new Call.Fail(Call.BAD, "今日已签到");
        List<DayBean> days = days();
        signIns.computeIfAbsent(userId, k -> new ArrayList<>()).add(today);
        int day = streak(userId, today);
        addPoints(userId, days.get(day - 1).JiFen, "连续签到第" + day + "天");
        return null;
    }

    /** {page, size}: the user's points records, newest first. */
    public Object JiFenRecordList(Call c) {
        JifenJilusBean b = new JifenJilusBean();
        List<JifenJiluBean> all = pointRecords.getOrDefault(c.user().bean.UserId, new ArrayList<>());
        b.Data = c.page(all);
        b.ItemCount = all.size();
        return b;
    }

    /** {}: the packages bought with points (Price in points) and the user's VIP state. */
    public Object JiFenVipConfig(Call c) {
        return vipConfig(c.user(), "PointVipPackages");
    }

    /** {vipid}: spends the package's points on it; refused when the points don't reach the price. */
    public Object JiFenToVip(Call c) {
        UserBean u = c.user().bean;
        VipPackage p = vipPackage("PointVipPackages", c.str("vipid"));
        int price = Integer.parseInt(p.Price);
        if (points(u) < price) throw new Call.Fail(Call.BAD, "积分不足");
        addPoints(u.UserId, -price, "兑换" + p.Name);
        giveVip(u, p);
        return null;
    }

    /** {}: the packages bought with money (Price in yuan) and the user's VIP state. */
    public Object OpenVipConfig(Call c) {
        return vipConfig(c.user(), "VipPackages");
    }

    /** {vipid}: an unpaid order; Body is the order text the app hands to the Alipay SDK. */
    public Object OpenVipAli(Call c) {
        String no = order(c);
        Order o = orders.get(no);
        AlipayBean b = new AlipayBean();
        b.Body = "out_trade_no=" + no + "&total_amount=" + o.price + "&subject=" + vipPackage("VipPackages", o.vipid).Name;
        return b;
    }

    /** {vipid}: an unpaid order as WeChat Pay's prepay data (prepayid names the order). */
    public Object OpenVipWeChat(Call c) {
        WeixinPay w = new WeixinPay();
        w.prepayid = order(c);
        w.partnerid = "standin";
        w.noncestr = UUID.randomUUID().toString().replace("-", "");
        w.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        w.sign = Integer.toHexString((w.partnerid + w.prepayid + w.noncestr + w.timestamp).hashCode());
        return w;
    }

    /** {vipid}: pays the package from the wallet (no pay password asked); refused when it is short. */
    public Object VipBalancePay(Call c) {
        UserBean u = c.user().bean;
        VipPackage p = vipPackage("VipPackages", c.str("vipid"));
        StandInServer.area(Wallet.class).pay(u.UserId, p.Price, null, "开通" + p.Name);
        giveVip(u, p);
        return null;
    }

    /** Brings what UserCenter answers up to date: VIP ends when VipEndTime has passed. */
    void refresh(UserBean u) {
        if (u.UserType != 0 && !isVip(u.UserId)) u.UserType = 0;
    }

    /**
     * Adds points (negative: spends them) to the user's PointAmount; earned points also get a
     * record with the text what.
     */
    public void addPoints(String userId, int points, String what) {
        UserBean u = StandInServer.area(Users.class).byId(userId).bean;
        u.PointAmount = String.valueOf(points(u) + points);
        if (points > 0) {
            JifenJiluBean r = new JifenJiluBean();
            r.Description = what;
            r.Amount = String.valueOf(points);
            r.CreateDate = LocalDateTime.now().format(TIME);
            pointRecords.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, r);
        }
    }

    /** Whether the user is a VIP now (UserType 1 or 2 and VipEndTime not passed). */
    public boolean isVip(String userId) {
        UserBean u = StandInServer.area(Users.class).byId(userId).bean;
        return u.UserType != 0 && u.VipEndTime != null && LocalDateTime.parse(u.VipEndTime, TIME).isAfter(LocalDateTime.now());
    }

    private String order(Call c) {
        Order o = new Order();
        o.userId = c.user().bean.UserId;
        o.vipid = c.str("vipid");
        o.price = vipPackage("VipPackages", o.vipid).Price;
        String no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (orders.size() + 1);
        orders.put(no, o);
        return no;
    }

    /** Extends the user's VIP by the package's days (from its end if still running) at its UserType. */
    private void giveVip(UserBean u, VipPackage p) {
        LocalDateTime from = isVip(u.UserId) ? LocalDateTime.parse(u.VipEndTime, TIME) : LocalDateTime.now();
        u.VipEndTime = from.plusDays(p.Days).format(TIME);
        u.UserType = p.UserType;
    }

    private HuiyuansBean vipConfig(Users.Account a, String key) {
        HuiyuansBean b = new HuiyuansBean();
        b.NickName = a.bean.NickName;
        b.HeadUrl = a.bean.HeadUrl;
        b.IsVip = isVip(a.bean.UserId);
        b.Description = Call.config("VipDescription", String.class);
        b.ItemList = new ArrayList<>();
        for (VipPackage p : packages(key)) {
            HuiyuanBean h = new HuiyuanBean();
            h.Id = p.Id;
            h.Name = p.Name;
            h.Price = p.Price;
            h.OldPrice = p.OldPrice;
            b.ItemList.add(h);
        }
        return b;
    }

    private static List<VipPackage> packages(String key) {
        return Call.config(key, new TypeToken<List<VipPackage>>() {}.getType());
    }

    private static VipPackage vipPackage(String key, String id) {
        for (VipPackage p : packages(key)) if (p.Id.equals(id)) return p;
        throw new Call.Fail(Call.BAD, "请选择任一套餐");
    }

    private static List<DayBean> days() {
        return Call.config("SignInDays", new TypeToken<List<DayBean>>() {}.getType());
    }

    private boolean signedOn(String userId, LocalDate day) {
        return signIns.getOrDefault(userId, new ArrayList<>()).contains(day);
    }

    /** Days signed in a row ending on last (0 if not signed that day), counted in rounds of 1 to 7. */
    private int streak(String userId, LocalDate last) {
        int n = 0;
        while (signedOn(userId, last.minusDays(n))) n++;
        return n == 0 ? 0 : (n - 1) % 7 + 1;
    }

    static int points(UserBean u) {
        return u.PointAmount == null || u.PointAmount.isEmpty() ? 0 : Integer.parseInt(u.PointAmount);
    }
}

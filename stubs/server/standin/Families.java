// Stand-in server (test code): families, their followers, managers, manager applications, bans, complaints and ban appeals.
package standin;

import com.google.gson.reflect.TypeToken;
import com.velmerio.fandu.bean.ApplyUserBean;
import com.velmerio.fandu.bean.ApplyUsersBean;
import com.velmerio.fandu.bean.CreateFamilyConfigBean;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.FamilyDetailBean;
import com.velmerio.fandu.bean.FamilyInfoBean;
import com.velmerio.fandu.bean.FamilyManagerBean;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.bean.FengjinReasonBean;
import com.velmerio.fandu.bean.FengjinUserBean;
import com.velmerio.fandu.bean.FengjinUsersBean;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.ManagerBean;
import com.velmerio.fandu.bean.ManagersBean;
import com.velmerio.fandu.bean.ShensuUserBean;
import com.velmerio.fandu.bean.ShensuUsersBean;
import com.velmerio.fandu.bean.ToppostBean;
import com.velmerio.fandu.bean.UserBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Families. A family's creator is its head (ManagerType 2); managers (ManagerType 1) are the
 * users whose application the head passed. Managers ban users from posting and/or commenting in
 * the family, lift bans and settle the ban appeals. Other areas read this state:
 * {@link #managerType}, {@link #banType}, {@link #family}; jobs-msg's AppealBan adds to
 * {@link #appeals} (a family ban appeal lands in the list BanAppealList shows).
 */
public class Families implements StandInServer.Area {

    /** The answer to a family action the caller's rank does not allow. */
    static final int NOT_MANAGER = 403;
    /** What each BanType forbids, as a notice says it. */
    private static final String[] BAN_NAMES = {"", "禁止发帖", "禁止评论", "禁止发帖和评论"};

    /** A family. */
    static class Family {
        String id;                                       // FamilyId (also FamilyBean.Id)
        String name;                                     // FamilyName
        String head;                                     // FamilyHead: avatar object key or URL
        String rules;                                    // FamilyRules
        String introduction;                             // set by SetFamilyIntroduction
        String headUserId;                               // the creator, ManagerType 2
        final List<String> managers = new ArrayList<>(); // ManagerType 1 user ids, in order of appointment
        final Set<String> followers = new LinkedHashSet<>(); // user ids following the family (FollowNums)
        String idNumber, createName, createMobile, idFront, idBack; // the creator's identity as sent to CreateFamily
        long created;                                    // creation time, ms
    }

    /** A user's application to become a manager of a family. */
    static class Application {
        String familyId;   // the family
        String userId;     // the applicant (ApplyUserId)
        String content;    // what the applicant wrote
        long created;      // CreateDate, ms
        int state = -1;    // -1 pending, 1 passed, 0 rejected
    }

    /** A ban of a user in a family. */
    static class Ban {
        String familyId;   // the family
        String userId;     // the banned user
        String byUserId;   // the manager who banned
        int type;          // BanType: 1 posting, 2 commenting, 3 both
        int days;          // 0 for ever, else the length in days
        String reason;     // the reason chosen
        long from;         // start, ms
        boolean lifted;    // lifted by a manager (StopPostInFamily state 0)

        /** In force now: not lifted and not run out. */
        boolean active() {
            return !lifted && (days == 0 || System.currentTimeMillis() < from + days * 86_400_000L);
        }
    }

    /** A complaint about a family manager. */
    static class Complaint {
        String familyId;       // the family
        String managerUserId;  // the manager complained about
        String userId;         // who complained
        String supplement;     // the explanation
        String imgs;           // uploaded image keys, comma-separated ("" when none)
        long created;          // ms
    }

    /** An appeal against a family ban; jobs-msg's AppealBan adds these, StopPostInFamily with appealid settles them. */
    static class Appeal {
        String id;             // AppealId
        String familyId;       // the family whose ban is appealed
        String userId;         // the banned user who appeals
        String reason;         // AppealReason (the reason picked)
        String supplement;     // Supplement (the text written)
        long created;          // CreateDate, ms
        boolean settled;       // settled by a manager: off BanAppealList
    }

    /** All families, in order of creation. */
    final List<Family> families = new ArrayList<>();
    /** Manager applications, all states. */
    final List<Application> applications = new ArrayList<>();
    /** Bans, lifted and run-out ones included. */
    final List<Ban> bans = new ArrayList<>();
    /** Complaints about managers. */
    final List<Complaint> complaints = new ArrayList<>();
    /** Ban appeals (added by AppealBan in Messages), settled ones included. */
    final List<Appeal> appeals = new ArrayList<>();

    /** The family of that id, or null. */
    Family family(String familyId) {
        for (Family f : families) if (f.id.equals(familyId)) return f;
        return null;
    }

    /** 0 none, 1 manager, 2 head of the family (0 for an unknown family or user). */
    int managerType(String familyId, String userId) {
        Family f = family(familyId);
        if (f == null || userId == null) return 0;
        return userId.equals(f.headUserId) ? 2 : f.managers.contains(userId) ? 1 : 0;
    }

    /** The ban in force on the user in the family: 0 none, 1 posting, 2 commenting, 3 both. */
    int banType(String familyId, String userId) {
        int type = 0;
        for (Ban b : bans) {
            if (b.familyId.equals(familyId) && b.userId.equals(userId) && b.active()) type |= b.type;
        }
        return type;
    }

    private int ids;

    /** {page, size, type "0" followed by the caller / "1" all, searchkey?}: newest first. */
    public Object AllFamilyList(Call c) {
        Users.Account viewer = c.userOrNull();
        String key = c.str("searchkey");
        List<FamilyBean> rows = new ArrayList<>();
        for (int i = families.size() - 1; i >= 0; i--) {
            Family f = families.get(i);
            if ("0".equals(c.str("type")) && (viewer == null || !f.followers.contains(viewer.bean.UserId))) continue;
            if (key != null && !key.isEmpty() && !f.name.contains(key)) continue;
            rows.add(row(f, viewer));
        }
        FamilysBean b = new FamilysBean();
        b.Data = c.page(rows);
        b.ItemCount = rows.size();
        return b;
    }

    /** {familyid, state "1" follow / "0" leave}. */
    public Object FollowFamilyOrNot(Call c) {
        Family f = need(c);
        String me = c.user().bean.UserId;
        if ("1".equals(c.str("state"))) f.followers.add(me);
        else f.followers.remove(me);
        return null;
    }

    /** {familyid}: the family's page header as the caller sees it. */
    public Object FamilyDetail(Call c) {
        Family f = need(c);
        Users.Account viewer = c.userOrNull();
        FamilyDetailBean b = new FamilyDetailBean();
        FamilyBean r = row(f, viewer);
        b.FamilyId = f.id;
        b.FamilyName = f.name;
        b.FamilyHead = f.head;
        b.FamilyRules = f.rules;
        b.FollowNums = r.FollowNums;
        b.PostNums = r.PostNums;
        b.IsFollow = r.IsFollow;
        b.TopPostList = r.TopPostList;
        b.ManagerType = viewer == null ? 0 : managerType(f.id, viewer.bean.UserId);
        b.FamilyManagerList = managers(f);
        return b;
    }

    /** {page, size, familyid, type "0" hot / "1" newest / "2" videos / "3" essence}. */
    public Object FamilyPostList(Call c) {
        Family f = need(c);
        Posts posts = StandInServer.area(Posts.class);
        String type = c.str("type");
        List<Posts.Post> list = new ArrayList<>();
        for (Posts.Post p : posts.posts) {
            if (!p.familyId.equals(f.id) || !Posts.visible(p)) continue;
            if ("2".equals(type) && p.type != 1 || "3".equals(type) && !p.essence) continue;
            list.add(p);
        }
        list.sort(Comparator.comparingLong((Posts.Post p) -> p.created).reversed());
        if ("0".equals(type)) {
            list.sort(Comparator.comparingInt((Posts.Post p) -> p.views + p.praisedBy.size() + posts.commentsOf(p).size()).reversed());
        }
        HomeTieziBean b = new HomeTieziBean();
        b.Data = new ArrayList<>();
        for (Posts.Post p : c.page(list)) b.Data.add(posts.bean(p, c.userOrNull()));
        b.ItemCount = list.size();
        return b;
    }

    /** {}: whether creating a family needs VIP (config) and whether the caller is one. */
    public Object CreateFamilyConfig(Call c) {
        CreateFamilyConfigBean b = new CreateFamilyConfigBean();
        b.IsNeedVip = Boolean.TRUE.equals(Call.config("familyCreateNeedsVip", Boolean.class));
        b.IsVip = StandInServer.area(Me.class).isVip(c.user().bean.UserId);
        return b;
    }

    /**
     * {idnumber, createname, createmobile, familyname, familyhead, familyrules, idfront, idback}:
     * a new family headed (and followed) by the caller. There is no back office here to review
     * it, so it is open at once.
     */
    public Object CreateFamily(Call c) {
        Users.Account a = c.user();
        if (Boolean.TRUE.equals(Call.config("familyCreateNeedsVip", Boolean.class))
                && !StandInServer.area(Me.class).isVip(a.bean.UserId)) {
            throw new Call.Fail(Call.BAD, "开通会员后才能创建家族");
        }
        Family f = new Family();
        f.createName = c.need("createname", "请输入创建人");
        f.idNumber = c.need("idnumber", "请输入身份证号");
        f.createMobile = c.need("createmobile", "请输入手机号");
        f.name = c.need("familyname", "请输入家族名");
        f.head = c.need("familyhead", "请上传家族头像");
        f.rules = c.need("familyrules", "请输入家族规则");
        f.idFront = c.need("idfront", "请上传身份证正面");
        f.idBack = c.need("idback", "请上传身份证反面");
        f.introduction = "";
        f.headUserId = a.bean.UserId;
        f.followers.add(a.bean.UserId);
        f.created = System.currentTimeMillis();
        synchronized (this) {
            f.id = String.valueOf(++ids);
            families.add(f);
        }
        return null;
    }

    /** {familyid}: the family's info page, with the caller's ManagerType. */
    public Object FamilyData(Call c) {
        Family f = need(c);
        Users.Account viewer = c.userOrNull();
        FamilyInfoBean b = new FamilyInfoBean();
        b.FamilyName = f.name;
        b.FamilyHead = f.head;
        b.FamilyIntroduction = f.introduction;
        b.ManagerType = viewer == null ? 0 : managerType(f.id, viewer.bean.UserId);
        return b;
    }

    /** {familyid, introduction}: the head or a manager sets the introduction. */
    public Object SetFamilyIntroduction(Call c) {
        Family f = manage(c, 1);
        f.introduction = c.need("introduction", "请输入家族简介");
        return null;
    }

    /** {familyid, familyhead}: the head or a manager sets the avatar (an uploaded object). */
    public Object ChangeFamilyHead(Call c) {
        Family f = manage(c, 1);
        f.head = c.need("familyhead", "请上传家族头像");
        return null;
    }

    /** {familyid, rules}: the head or a manager sets the rules. */
    public Object SetFamilyRules(Call c) {
        Family f = manage(c, 1);
        f.rules = c.need("rules", "请输入族规");
        return null;
    }

    /** {familyid, content}: the caller applies to be a manager (again: the pending one is replaced). */
    public Object ApplyFamilyManager(Call c) {
        Family f = need(c);
        String me = c.user().bean.UserId;
        if (managerType(f.id, me) != 0) throw new Call.Fail(Call.BAD, "您已是家族管理员");
        applications.removeIf(x -> x.familyId.equals(f.id) && x.userId.equals(me) && x.state == -1);
        Application x = new Application();
        x.familyId = f.id;
        x.userId = me;
        x.content = c.str("content");
        x.created = System.currentTimeMillis();
        applications.add(x);
        return null;
    }

    /** {page, size, familyid}: the pending applications, for the head; oldest first. */
    public Object FamilyManagerApplyList(Call c) {
        Family f = manage(c, 2);
        List<ApplyUserBean> rows = new ArrayList<>();
        for (Application x : pending(f)) {
            ApplyUserBean b = new ApplyUserBean();
            UserBean u = user(x.userId);
            b.ApplyUserId = x.userId;
            b.HeadUrl = u.HeadUrl;
            b.NickName = u.NickName;
            b.CreateDate = Posts.date(x.created);
            rows.add(b);
        }
        ApplyUsersBean b = new ApplyUsersBean();
        b.Data = c.page(rows);
        b.ItemCount = rows.size();
        return b;
    }

    /** {state "1" pass / "0" reject, familyid, applyuserid}: the head decides; a pass makes a manager. */
    public Object FamilyManagerApplyCheck(Call c) {
        Family f = manage(c, 2);
        String userId = c.str("applyuserid");
        for (Application x : pending(f)) {
            if (!x.userId.equals(userId)) continue;
            x.state = "1".equals(c.str("state")) ? 1 : 0;
            if (x.state == 1 && managerType(f.id, userId) == 0) f.managers.add(userId);
            return null;
        }
        throw new Call.Fail(Call.BAD, "申请不存在或已处理");
    }

    /** {familyid}: the managers (not the head) and the number of pending applications. */
    public Object FamilyManagerList(Call c) {
        Family f = need(c);
        ManagersBean b = new ManagersBean();
        b.ApplyNums = pending(f).size();
        b.ManagerList = new ArrayList<>();
        for (String id : f.managers) {
            ManagerBean m = new ManagerBean();
            UserBean u = user(id);
            m.ManagerUserId = id;
            m.NickName = u.NickName;
            m.HeadUrl = u.HeadUrl;
            b.ManagerList.add(m);
        }
        return b;
    }

    /** {familyid, manageruserid}: the head takes a manager's rank away. */
    public Object RevokeFamilyManager(Call c) {
        Family f = manage(c, 2);
        if (!f.managers.remove(c.str("manageruserid"))) throw new Call.Fail(Call.BAD, "该用户不是家族管理员");
        return null;
    }

    /** {familyid}: the head and managers the caller may complain about (not the caller). */
    public Object ComplaintFamilyManagerList(Call c) {
        Family f = need(c);
        String me = c.user().bean.UserId;
        ArrayList<FamilyManagerBean> list = managers(f);
        list.removeIf(m -> m.ManagerUserId.equals(me));
        return list;
    }

    /** {familyid, manageruserid, supplement, imgs?}: a complaint about the family's head or a manager. */
    public Object ComplaintFamilyManager(Call c) {
        Family f = need(c);
        Complaint x = new Complaint();
        x.familyId = f.id;
        x.managerUserId = c.need("manageruserid", "选择投诉族长");
        if (managerType(f.id, x.managerUserId) == 0) throw new Call.Fail(Call.BAD, "该用户不是家族管理员");
        x.userId = c.user().bean.UserId;
        x.supplement = c.need("supplement", "请输入投诉说明");
        x.imgs = c.str("imgs") == null ? "" : c.str("imgs");
        x.created = System.currentTimeMillis();
        complaints.add(x);
        return null;
    }

    /** {banuserid}: the reasons a manager may give for a ban (config). */
    public Object BanUserInFamilyConfig(Call c) {
        c.user();
        FengjinReasonBean b = new FengjinReasonBean();
        b.Reasons = Call.config("familyBanReasons", new TypeToken<List<String>>() {}.getType());
        return b;
    }

    /**
     * {familyid, banuserid, days, state, reason, appealid?}: a manager bans a user of a lower rank
     * (state 1 posting, 2 commenting, 3 both; days 0 for ever), replacing the ban in force, or
     * lifts it (state 0), which with appealid also settles that appeal. The user gets a notice.
     */
    public Object StopPostInFamily(Call c) {
        Family f = manage(c, 1);
        String me = c.user().bean.UserId;
        String userId = c.need("banuserid", "请选择用户");
        if (user(userId).UserId == null) throw new Call.Fail(Call.BAD, "用户不存在");
        int state = c.num("state", -1);
        if (state < 0 || state > 3) throw new Call.Fail(Call.BAD, "请选择封禁类型");
        if (state > 0 && managerType(f.id, userId) >= managerType(f.id, me)) throw new Call.Fail(NOT_MANAGER, "不能封禁该用户");
        String reason = state > 0 ? c.need("reason", "请选择原因") : null;
        boolean wasBanned = banType(f.id, userId) != 0;
        for (Ban b : bans) if (b.familyId.equals(f.id) && b.userId.equals(userId) && b.active()) b.lifted = true;
        Messages messages = StandInServer.area(Messages.class);
        if (state == 0) {
            String appealId = c.str("appealid");
            for (Appeal x : appeals) if (x.id.equals(appealId) && x.familyId.equals(f.id)) x.settled = true;
            if (wasBanned) messages.notice(userId, Messages.FAMILY_BAN, "您在家族「" + f.name + "」的封禁已解除，已恢复正常", f.id);
            return null;
        }
        Ban b = new Ban();
        b.familyId = f.id;
        b.userId = userId;
        b.byUserId = me;
        b.type = state;
        b.days = c.num("days", 0);
        b.reason = reason;
        b.from = System.currentTimeMillis();
        bans.add(b);
        messages.notice(userId, Messages.FAMILY_BAN, "您在家族「" + f.name + "」被" + BAN_NAMES[state]
                + (b.days == 0 ? "（永久）" : "（" + b.days + "天）") + "，原因：" + reason, f.id);
        return null;
    }

    /** {page, size, familyid, searchkey?}: the users (whose nickname has searchkey) banned in the family now, for its managers; latest ban first. */
    public Object FanilyBanUserList(Call c) {
        Family f = manage(c, 1);
        String key = c.str("searchkey") == null ? "" : c.str("searchkey");
        List<FengjinUserBean> rows = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (int i = bans.size() - 1; i >= 0; i--) {
            Ban b = bans.get(i);
            if (!b.familyId.equals(f.id) || !b.active() || !seen.add(b.userId)) continue;
            FengjinUserBean r = new FengjinUserBean();
            UserBean u = user(b.userId);
            if (!u.NickName.contains(key)) continue;
            r.UserId = b.userId;
            r.NickName = u.NickName;
            r.HeadUrl = u.HeadUrl;
            r.BanType = banType(f.id, b.userId);
            rows.add(r);
        }
        FengjinUsersBean b = new FengjinUsersBean();
        b.Data = c.page(rows);
        b.ItemCount = rows.size();
        return b;
    }

    /** {familyid, page, size}: the family's unsettled ban appeals, for its managers; newest first. */
    public Object BanAppealList(Call c) {
        Family f = manage(c, 1);
        List<ShensuUserBean> rows = new ArrayList<>();
        for (int i = appeals.size() - 1; i >= 0; i--) {
            Appeal x = appeals.get(i);
            if (!x.familyId.equals(f.id) || x.settled) continue;
            ShensuUserBean r = new ShensuUserBean();
            UserBean u = user(x.userId);
            r.UserId = x.userId;
            r.FamilyId = f.id;
            r.AppealId = x.id;
            r.HeadUrl = u.HeadUrl;
            r.NickName = u.NickName;
            r.AppealReason = x.reason;
            r.Supplement = x.supplement;
            r.CreateDate = Posts.date(x.created);
            r.BanType = banType(f.id, x.userId);
            for (Ban b : bans) if (b.familyId.equals(f.id) && b.userId.equals(x.userId)) r.Reason = b.reason;
            rows.add(r);
        }
        ShensuUsersBean b = new ShensuUsersBean();
        b.Data = c.page(rows);
        b.ItemCount = rows.size();
        b.PageNum = Math.max(1, c.num("page", 1));
        b.PageSize = Math.max(1, c.num("size", 20));
        b.PageCount = (rows.size() + b.PageSize - 1) / b.PageSize;
        return b;
    }

    /** The family of the body's familyid; refused when there is none. */
    private Family need(Call c) {
        Family f = family(c.str("familyid"));
        if (f == null) throw new Call.Fail(Call.NOT_FOUND, "家族不存在");
        return f;
    }

    /** The family of the body's familyid, when the caller's ManagerType is at least rank. */
    private Family manage(Call c, int rank) {
        Family f = need(c);
        if (managerType(f.id, c.user().bean.UserId) < rank) throw new Call.Fail(NOT_MANAGER, "您没有该家族的管理权限");
        return f;
    }

    private List<Application> pending(Family f) {
        List<Application> list = new ArrayList<>();
        for (Application x : applications) if (x.familyId.equals(f.id) && x.state == -1) list.add(x);
        return list;
    }

    /** The head and the managers, as FamilyManagerBeans. */
    private ArrayList<FamilyManagerBean> managers(Family f) {
        List<String> ids = new ArrayList<>(f.managers);
        ids.add(0, f.headUserId);
        ArrayList<FamilyManagerBean> list = new ArrayList<>();
        for (String id : ids) {
            FamilyManagerBean m = new FamilyManagerBean();
            UserBean u = user(id);
            m.ManagerUserId = id;
            m.NickName = u.NickName;
            m.HeadUrl = u.HeadUrl;
            list.add(m);
        }
        return list;
    }

    /** The family as a list row seen by viewer (null: nobody signed in). */
    FamilyBean row(Family f, Users.Account viewer) {
        FamilyBean b = new FamilyBean();
        b.Id = b.FamilyId = f.id;
        b.FamilyName = f.name;
        b.FamilyHead = f.head;
        b.FamilyRules = f.rules;
        b.FollowNums = f.followers.size();
        b.IsFollow = viewer != null && f.followers.contains(viewer.bean.UserId);
        b.TopPostList = new ArrayList<>();
        for (Posts.Post p : StandInServer.area(Posts.class).posts) {
            if (!p.familyId.equals(f.id) || !Posts.visible(p)) continue;
            b.PostNums++;
            if (!p.top) continue;
            ToppostBean t = new ToppostBean();
            t.PostId = p.id;
            t.Title = p.title;
            t.IsTop = true;
            t.IsEssence = p.essence;
            b.TopPostList.add(0, t);
        }
        return b;
    }

    /** A user's public data (an empty bean if there is no such account). */
    private static UserBean user(String userId) {
        Users.Account a = StandInServer.area(Users.class).byId(userId);
        return a == null ? new UserBean() : a.bean;
    }
}

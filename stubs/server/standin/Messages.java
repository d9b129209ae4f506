// Stand-in server (test code): the messages tab, notices, reports, blocks and appeals.
package standin;

import com.google.gson.reflect.TypeToken;
import com.velmerio.fandu.bean.JubaoConfigBean;
import com.velmerio.fandu.bean.PinglunHuifuBean;
import com.velmerio.fandu.bean.TongzhiBean;
import com.velmerio.fandu.bean.UserJianBean;
import com.velmerio.fandu.bean.XiaoxiBean;
import com.velmerio.fandu.network.PageRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Messages: the notices the server writes to a user (other areas call {@link #notice}), what each
 * user has read, reports, blocks and appeals. Chat itself runs on the IM stand-in, not here.
 */
public class Messages implements StandInServer.Area {

    /** TongzhiBean.Type: a family ban or its lifting (ToId = familyid), a platform ban, a user's act (ToId = that user). */
    public static final int FAMILY_BAN = 3, PLATFORM_BAN = 4, USER = 5;

    /** BlockUser types (LaheiPopup): hide the user's posts and comments from me; forbid the user to chat with me. */
    public static final int HIDE = 1, NO_CHAT = 2;

    /** A notice written to a user. */
    static class Notice {
        /** the user it is written to */
        String userId;
        /** what NoticeList answers */
        final TongzhiBean bean = new TongzhiBean();
        /** listed to the user by NoticeList at least once */
        boolean read;
    }

    /** A report (JuBao) of one user about another. */
    static class Report {
        /** who reported */
        String userId;
        /** the reported user (banuserid) */
        String banUserId;
        /** the chosen category (a JuBaoConfig reason) */
        String reason;
        /** the reporter's own words */
        String content;
        String createDate;
    }

    /** An appeal (PostAppeal) against the removal of a post. */
    static class PostAppealRecord {
        /** the post's author, who appeals */
        String userId;
        String postId;
        String content;
        String createDate;
    }

    /** An appeal (AppealBan) against a platform ban; family ban appeals go to the family's list. */
    static class PlatformAppeal {
        String userId;
        String reason;
        String content;
        String createDate;
    }

    /** Notices of every user, oldest first. */
    final List<Notice> notices = new ArrayList<>();
    /** userId -> how many comments and replies to that user MyCommentAndReply has already listed. */
    final Map<String, Integer> commentsSeen = new HashMap<>();
    /** Reports, oldest first. */
    final List<Report> reports = new ArrayList<>();
    /** userId -> (otherId -> the BlockUser types userId has put on otherId, as bits HIDE | NO_CHAT). */
    final Map<String, Map<String, Integer>> blocks = new HashMap<>();
    /** Post appeals, oldest first. */
    final List<PostAppealRecord> postAppeals = new ArrayList<>();
    /** Platform ban appeals, oldest first. */
    final List<PlatformAppeal> platformAppeals = new ArrayList<>();

    /**
     * Writes a notice to userId, of a TongzhiBean type (FAMILY_BAN, PLATFORM_BAN, USER), with the
     * content the user reads and toId (the family of a family ban, the user of a user notice).
     * A notice that lifts a ban says "恢复正常" in its content (the app then hides the appeal).
     * The title is the type's, from config.json "noticeTitles".
     */
    public void notice(String userId, int type, String content, String toId) {
        Map<String, String> titles = Call.config("noticeTitles", new TypeToken<Map<String, String>>() {}.getType());
        Notice n = new Notice();
        n.userId = userId;
        n.bean.Type = type;
        n.bean.Title = titles.get(String.valueOf(type));
        n.bean.Content = content;
        n.bean.ToId = toId;
        n.bean.CreateDate = now();
        synchronized (this) {
            notices.add(n);
        }
    }

    /**
     * UserHomePage's BlockType for userId viewing otherId's page: the blocks otherId has put on
     * userId, as bits: 0 none, 1 otherId hides userId's posts and comments (chat still allowed),
     * 2 otherId forbids userId to chat with them, 3 both. The app lets userId chat with otherId for
     * 0 and 1 and warns "您已被禁止聊天" for 2 and 3. (Whether viewer hides author's posts:
     * blockType(author, viewer) & HIDE.)
     */
    public synchronized int blockType(String userId, String otherId) {
        Map<String, Integer> byOther = blocks.get(otherId);
        Integer type = byOther == null ? null : byOther.get(userId);
        return type == null ? 0 : type;
    }

    /** {page, size}: the user's notices, newest first; those listed count as read. */
    public synchronized Object NoticeList(Call c) {
        String me = c.user().bean.UserId;
        List<Notice> mine = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) if (notices.get(i).userId.equals(me)) mine.add(notices.get(i));
        PageRes<TongzhiBean> res = new PageRes<>();
        res.Data = new ArrayList<>();
        for (Notice n : c.page(mine)) {
            n.read = true;
            res.Data.add(n.bean);
        }
        res.ItemCount = mine.size();
        return res;
    }

    /**
     * {}: the unread counts of the messages tab: comments and replies to the user not yet listed by
     * MyCommentAndReply, notices not yet listed by NoticeList, friend requests waiting for the
     * user's answer, and of those notices the ones from friends (Type USER, ToId a friend). Chat
     * messages themselves live on the IM service, which counts their unread state.
     */
    public synchronized Object NewsPageData(Call c) {
        String me = c.user().bean.UserId;
        XiaoxiBean res = new XiaoxiBean();
        Social social = StandInServer.area(Social.class);
        res.CommentAndReplyNums = Math.max(0, commentsAndReplies(me).size() - commentsSeen.getOrDefault(me, 0));
        for (Notice n : notices) {
            if (!n.userId.equals(me) || n.read) continue;
            res.NoticeNums++;
            if (n.bean.Type == USER && social.friends(me, n.bean.ToId)) res.FriendMessageNums++;
        }
        for (Social.FriendRequest r : social.requests) {
            if (r.toId.equals(me) && r.state == 0) res.FriendApplyNums++;
        }
        return res;
    }

    /** {page, size}: comments on the user's posts and replies to the user, newest first; all count as read. */
    public synchronized Object MyCommentAndReply(Call c) {
        String me = c.user().bean.UserId;
        List<PinglunHuifuBean> all = commentsAndReplies(me);
        commentsSeen.put(me, all.size());
        PageRes<PinglunHuifuBean> res = new PageRes<>();
        res.Data = c.page(all);
        res.ItemCount = all.size();
        return res;
    }

    /** {usercode}: the short profile of the user with that UserCode (the IM id). */
    public Object ObtainUserInfoByUserCode(Call c) {
        c.user();
        String code = c.need("usercode", "用户不存在");
        for (Users.Account a : StandInServer.area(Users.class).accounts) {
            if (!code.equals(a.bean.UserCode)) continue;
            UserJianBean res = new UserJianBean();
            res.HeadUrl = a.bean.HeadUrl;
            res.NickName = a.bean.NickName;
            res.UserId = a.bean.UserId;
            res.UserCode = a.bean.UserCode;
            return res;
        }
        throw new Call.Fail(Call.BAD, "用户不存在");
    }

    /**
     * {type "0" family | "1" platform, familyid (type "0"), reason (an AppealReasonList entry),
     * content}: a family ban appeal goes to that family's appeal list (Families.appeals, which
     * BanAppealList shows its managers) and needs a ban in force there; a platform one is kept here.
     * Without familyid (the all-replies sheet sends none) it goes to the family of the user's last
     * 9010 answer.
     */
    public synchronized Object AppealBan(Call c) {
        String me = c.user().bean.UserId;
        String reason = c.need("reason", "请选择申诉原因");
        List<String> reasons = Call.config("appealReasons", new TypeToken<List<String>>() {}.getType());
        if (!reasons.contains(reason)) throw new Call.Fail(Call.BAD, "申诉原因不存在");
        String content = c.need("content", "请输入申诉内容");
        if (!"0".equals(c.str("type"))) {
            PlatformAppeal a = new PlatformAppeal();
            a.userId = me;
            a.reason = reason;
            a.content = content;
            a.createDate = now();
            platformAppeals.add(a);
            return null;
        }
        Families families = StandInServer.area(Families.class);
        String familyId = c.str("familyid");
        if (familyId == null) familyId = StandInServer.area(Posts.class).lastBanFamily.get(me);
        Families.Family f = families.family(familyId);
        if (f == null) throw new Call.Fail(Call.BAD, "家族不存在");
        if (families.banType(f.id, me) == 0) throw new Call.Fail(Call.BAD, "您未被该家族封禁");
        Families.Appeal a = new Families.Appeal();
        a.id = String.valueOf(families.appeals.size() + 1);
        a.familyId = f.id;
        a.userId = me;
        a.reason = reason;
        a.supplement = content;
        a.created = System.currentTimeMillis();
        families.appeals.add(a);
        return null;
    }

    /** {postid, content}: the author appeals against a manager's removal of the post. */
    public synchronized Object PostAppeal(Call c) {
        String me = c.user().bean.UserId;
        Posts.Post post = StandInServer.area(Posts.class).post(c.need("postid", "帖子不存在"));
        if (post == null || !post.userId.equals(me)) throw new Call.Fail(Call.BAD, "帖子不存在");
        if (!post.deleted) throw new Call.Fail(Call.BAD, "该帖子未被删除，无需申诉");
        PostAppealRecord a = new PostAppealRecord();
        a.userId = me;
        a.postId = post.id;
        a.content = c.need("content", "请输入申诉内容");
        a.createDate = now();
        postAppeals.add(a);
        return null;
    }

    /** {banuserid}: the report categories (config.json "reportReasons") for reporting that user. */
    public Object JuBaoConfig(Call c) {
        c.user();
        other(c, "banuserid");
        JubaoConfigBean res = new JubaoConfigBean();
        res.Reasons = reportReasons();
        return res;
    }

    /** {banuserid, reason (a category), "content " (the key has a trailing space)}: keeps the report. */
    public synchronized Object JuBao(Call c) {
        Report r = new Report();
        r.userId = c.user().bean.UserId;
        r.banUserId = other(c, "banuserid").bean.UserId;
        r.reason = c.need("reason", "选择举报类型");
        if (!reportReasons().contains(r.reason)) throw new Call.Fail(Call.BAD, "举报类型不存在");
        r.content = c.need("content ", "请输入举报理由");
        r.createDate = now();
        reports.add(r);
        return null;
    }

    /** {type: HIDE or NO_CHAT, touserid}: adds that block of the user on touserid. */
    public synchronized Object BlockUser(Call c) {
        String me = c.user().bean.UserId;
        String other = other(c, "touserid").bean.UserId;
        int type = c.num("type", 0);
        if (type != HIDE && type != NO_CHAT) throw new Call.Fail(Call.BAD, "拉黑类型不存在");
        blocks.computeIfAbsent(me, k -> new HashMap<>()).merge(other, type, (a, b) -> a | b);
        return null;
    }

    /** {}: the reasons a ban appeal may give (config.json "appealReasons"). */
    public Object AppealReasonList(Call c) {
        c.user();
        return Call.config("appealReasons", new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * Comments by others on userId's posts (Type 0) and replies by others to userId (Type 1),
     * newest first, leaving out users userId hides (BlockUser HIDE).
     */
    private List<PinglunHuifuBean> commentsAndReplies(String userId) {
        Posts posts = StandInServer.area(Posts.class);
        List<PinglunHuifuBean> list = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        for (Posts.Comment cm : posts.comments) {
            Posts.Post p = posts.post(cm.postId);
            if (p == null) continue;
            if (p.userId.equals(userId) && shown(cm.userId, userId)) {
                PinglunHuifuBean b = row(0, cm.userId, p, cm.content, cm.created);
                b.PostModel = new PinglunHuifuBean.PostModelBean();
                b.PostModel.PostNickName = Posts.author(p).NickName;
                b.PostModel.Title = p.title;
                add(list, times, b, cm.created);
            }
            for (Posts.Reply r : cm.replies) {
                if (!userId.equals(r.toUserId) || !shown(r.userId, userId)) continue;
                PinglunHuifuBean b = row(1, r.userId, p, r.content, r.created);
                b.CommentReplyModel = new PinglunHuifuBean.CommentReplyModelBean();
                b.CommentReplyModel.ToNickName = name(userId);
                b.CommentReplyModel.CommentContent = cm.content;
                for (Posts.Reply to : cm.replies) if (to.id.equals(r.toReplyId)) b.CommentReplyModel.CommentContent = to.content;
                b.CommentReplyModel.ReplyContent = r.content;
                add(list, times, b, r.created);
            }
        }
        return list;
    }

    /** Whether what fromId wrote is shown to userId: not userId's own, and fromId not hidden by userId. */
    private boolean shown(String fromId, String userId) {
        return !fromId.equals(userId) && (blockType(fromId, userId) & HIDE) == 0;
    }

    /** A row written by fromId on the post p. */
    private static PinglunHuifuBean row(int type, String fromId, Posts.Post p, String content, long created) {
        Users.Account from = StandInServer.area(Users.class).byId(fromId);
        Families.Family f = StandInServer.area(Families.class).family(p.familyId);
        PinglunHuifuBean b = new PinglunHuifuBean();
        b.Type = type;
        b.NickName = from == null ? "" : from.bean.NickName;
        b.HeadUrl = from == null ? "" : from.bean.HeadUrl;
        b.FamilyName = f == null ? "" : f.name;
        b.Content = content;
        b.CreateDate = Posts.date(created);
        return b;
    }

    /** Inserts b into list, kept newest first by times. */
    private static void add(List<PinglunHuifuBean> list, List<Long> times, PinglunHuifuBean b, long created) {
        int i = 0;
        while (i < times.size() && times.get(i) >= created) i++;
        list.add(i, b);
        times.add(i, created);
    }

    private static String name(String userId) {
        Users.Account a = StandInServer.area(Users.class).byId(userId);
        return a == null ? "" : a.bean.NickName;
    }

    /** The other user the key names: refused when unknown or when it is the caller. */
    private static Users.Account other(Call c, String key) {
        Users.Account a = StandInServer.area(Users.class).byId(c.need(key, "用户不存在"));
        if (a == null) throw new Call.Fail(Call.BAD, "用户不存在");
        if (a == c.user()) throw new Call.Fail(Call.BAD, "不能对自己操作");
        return a;
    }

    private static List<String> reportReasons() {
        return Call.config("reportReasons", new TypeToken<List<String>>() {}.getType());
    }

    /** The date as the app reads it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

// Stand-in server (test code): posts, comments, likes, collections, history, polls, shares and tips.
package standin;

import com.google.gson.reflect.TypeToken;
import com.velmerio.fandu.bean.AlipayBean;
import com.velmerio.fandu.bean.BannerNewsBean;
import com.velmerio.fandu.bean.CommentBean;
import com.velmerio.fandu.bean.CommentHuifuAllBean;
import com.velmerio.fandu.bean.CommentHuifuAllsBean;
import com.velmerio.fandu.bean.CommentResBean;
import com.velmerio.fandu.bean.CommentsBean;
import com.velmerio.fandu.bean.DashangConfigBean;
import com.velmerio.fandu.bean.FatieLimitBean;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.HuifuBean;
import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.OptionBean;
import com.velmerio.fandu.bean.PostResBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.VoteModelBean;
import com.velmerio.fandu.bean.WeixinPay;
import com.velmerio.fandu.network.PageRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Posts of users in families, their comments and replies, and what users do with them. Other
 * areas read the package-visible collections below and list posts through {@link #bean}.
 */
public class Posts implements StandInServer.Area {

    /** A post. */
    public static class Post {
        String id;                                      // PostId
        String userId;                                  // the author's UserId
        String familyId;                                // the family it was posted in
        String title;                                   // title (required)
        String content;                                 // text, may be null
        int type;                                       // 0 text/images/voice/poll, 1 video
        List<String> imgs = new ArrayList<>();          // image object keys
        List<String> videos = new ArrayList<>();        // video object keys (type 1)
        List<String> audios = new ArrayList<>();        // voice object keys
        String coverImg;                                // the video's cover frame
        Double height, width;                           // the video's size
        Vote vote;                                      // the poll, or null
        long created;                                   // when it was made (ms)
        final Set<String> praisedBy = new LinkedHashSet<>();  // UserIds who like it
        int shares;                                     // times shared
        int rewards;                                    // tips received
        int views;                                      // detail views (drive "hot")
        boolean top;                                    // pinned in its family
        boolean essence;                                // marked essence (精华)
        boolean selfDeleted;                            // deleted by its author: in the recycle bin, restorable
        boolean deleted;                                // deleted by a manager: appealable
    }

    /** A post's poll. */
    public static class Vote {
        String title;                                   // VoteTitle
        int type;                                       // 0 single choice, 1 multiple
        int days;                                       // 0 permanent, else days from the post's creation
        final List<Option> options = new ArrayList<>(); // the choices, in order
        final Set<String> voters = new LinkedHashSet<>();  // UserIds who voted
    }

    /** A choice of a poll. */
    public static class Option {
        String id;                                      // OptionBean.Id
        String text;                                    // the option's text
        final Set<String> voters = new LinkedHashSet<>();  // UserIds who chose it
    }

    /** A first-level comment on a post. */
    public static class Comment {
        String id;                                      // CommentId
        String postId;                                  // the post commented on
        String userId;                                  // the commenter
        String content;                                 // text, may be null
        List<String> imgs = new ArrayList<>();          // image object keys
        long created;                                   // when (ms)
        final Set<String> praisedBy = new LinkedHashSet<>();  // UserIds who like it
        final List<Reply> replies = new ArrayList<>();  // replies under it, oldest first
    }

    /** A reply under a comment: to the comment itself or to another reply. */
    public static class Reply {
        String id;                                      // NowCommentId
        String commentId;                               // the top comment
        String userId;                                  // who replied
        String toUserId;                                // whom it answers
        String toReplyId;                               // the reply it answers, or the comment's id
        String content;                                 // text, may be null
        List<String> imgs = new ArrayList<>();          // image object keys
        long created;                                   // when (ms)
    }

    /** A tip ordered through WeChat Pay or Alipay (the payment services can't be had: it stays unpaid). */
    public static class Order {
        String id;                                      // the order number (prepayid / out_trade_no)
        String userId;                                  // who tips
        String postId;                                  // the post tipped
        String amount;                                  // yuan, as sent
        String channel;                                 // "wechat" or "ali"
    }

    final List<Post> posts = new ArrayList<>();                   // every post, oldest first
    final List<Comment> comments = new ArrayList<>();             // every live comment, oldest first
    final Map<String, LinkedHashSet<String>> collections = new HashMap<>();  // UserId -> collected PostIds, in order
    final Map<String, LinkedHashSet<String>> history = new HashMap<>();      // UserId -> viewed PostIds, latest last
    final List<Order> orders = new ArrayList<>();                 // tips ordered through the payment services
    final Map<String, String> lastBanFamily = new HashMap<>();     // UserId -> FamilyId of the last 9010 answer to the user
    private int ids;

    /** A new id for a post, comment, reply or option. */
    synchronized String newId() {
        return String.valueOf(++ids);
    }

    // ---- H: the feed and reading posts ----

    /** {page, size, type "0" hot / "1" newest / "2" video / "3" essence, searchkey?}: the home feed. */
    public Object HomePagePosts(Call c) {
        String type = c.str("type"), key = c.str("searchkey");
        List<Post> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (!visible(p) || "2".equals(type) && p.type != 1 || "3".equals(type) && !p.essence) continue;
            if (key != null && !key.isEmpty() && !(p.title + " " + (p.content == null ? "" : p.content)).contains(key)) continue;
            list.add(p);
        }
        if ("0".equals(type)) list.sort((a, b) -> heat(b) - heat(a));
        return rows(c, list);
    }

    /** {}: the home page's banners and news titles (config home_banners). */
    public Object BannersAndNews(Call c) {
        return Call.config("home_banners", BannerNewsBean.class);
    }

    /** {}: whether video and voice posts need VIP (config post_limits), and the user's type. */
    public Object MakePostConfig(Call c) {
        FatieLimitBean b = Call.config("post_limits", FatieLimitBean.class);
        UserBean u = c.user().bean;
        b.UserType = StandInServer.area(Me.class).isVip(u.UserId) ? u.UserType : 0;
        return b;
    }

    /** {postid}: the post as its detail screen shows it; viewing it records the browsing history. */
    public Object PostDetail(Call c) {
        Users.Account me = c.user();
        Post p = live(c);
        p.views++;
        see(me, p);
        UserBean u = author(p);
        Families fs = StandInServer.area(Families.class);
        Families.Family f = fs.family(p.familyId);
        TieziDetailBean b = new TieziDetailBean();
        b.PostId = p.id;
        b.Title = p.title;
        b.Content = p.content;
        b.Height = p.height;
        b.Width = p.width;
        b.CoverImg = p.coverImg;
        b.CreateDate = date(p.created);
        b.FamilyId = p.familyId;
        b.FamilyName = f == null ? "" : f.name;
        b.FamilyHeadUrl = f == null ? "" : f.head;
        b.FollowNums = f == null ? 0 : f.followers.size();
        for (Post q : posts) if (visible(q) && q.familyId.equals(p.familyId)) b.PostNums++;
        b.ManagerType = fs.managerType(p.familyId, me.bean.UserId);
        b.IsPraise = p.praisedBy.contains(me.bean.UserId);
        b.PraiseNums = p.praisedBy.size();
        b.IsCollectionPost = collected(me).contains(p.id);
        b.ShareNums = p.shares;
        b.CommentNums = commentsOf(p).size();
        b.RewardNums = p.rewards;
        b.Imgs = medias(p.imgs);
        b.Videos = medias(p.videos);
        b.Audios = medias(p.audios);
        b.PostUserId = p.userId;
        b.PostNickName = u.NickName;
        b.PostHeadUrl = u.HeadUrl;
        b.PostUserType = u.UserType;
        b.Sex = u.Sex;
        b.IsDaRen = u.IsDaRen;
        b.LevelId = u.LevelId == null ? 0 : u.LevelId;
        b.IsFollowPost = StandInServer.area(Social.class).follows(me.bean.UserId, p.userId);
        b.VoteModel = vote(p, me);
        return b;
    }

    /** {postid, page, size}: the post's comments, newest first, each with its first replies. */
    public Object PostCommentList(Call c) {
        Users.Account me = c.userOrNull();
        List<Comment> list = commentsOf(live(c));
        java.util.Collections.reverse(list);
        CommentsBean res = new CommentsBean();
        res.Data = new ArrayList<>();
        for (Comment cm : c.page(list)) {
            CommentBean b = new CommentBean();
            UserBean u = user(cm.userId);
            b.CommentId = cm.id;
            b.PostId = cm.postId;
            b.UserId = cm.userId;
            b.NickName = u.NickName;
            b.HeadUrl = u.HeadUrl;
            b.UserType = u.UserType;
            b.Content = cm.content;
            b.Imgs = cm.imgs;
            b.CreateDate = date(cm.created);
            b.PraiseNums = cm.praisedBy.size();
            b.IsPraise = me != null && cm.praisedBy.contains(me.bean.UserId);
            b.SecondCount = cm.replies.size();
            b.ToCommentList = new ArrayList<>();
            for (Reply r : cm.replies.subList(0, Math.min(2, cm.replies.size()))) {
                HuifuBean h = new HuifuBean();
                h.NickName = user(r.userId).NickName;
                h.Content = r.content;
                b.ToCommentList.add(h);
            }
            res.Data.add(b);
        }
        res.ItemCount = list.size();
        return res;
    }

    /** {postid, state 1 like / 0 take it back}. */
    public Object PostPraise(Call c) {
        String me = c.user().bean.UserId;
        Post p = live(c);
        if (c.num("state", 1) == 1) p.praisedBy.add(me); else p.praisedBy.remove(me);
        return null;
    }

    /** {postid, state 1 collect / 0 uncollect}. */
    public Object CollectionPostOrNot(Call c) {
        Set<String> mine = collected(c.user());
        Post p = live(c);
        if (c.num("state", 1) == 1) mine.add(p.id); else mine.remove(p.id);
        return null;
    }

    /** {postid}: the post was shared once more. */
    public Object ShareNumsAdd(Call c) {
        c.user();
        live(c).shares++;
        return null;
    }

    /** {}: the tip amounts offered (config reward_amounts). */
    public Object RewardConfig(Call c) {
        DashangConfigBean b = new DashangConfigBean();
        b.Amounts = Call.config("reward_amounts", new TypeToken<List<String>>() {}.getType());
        return b;
    }

    /** {postid, amount, paypassword}: a tip paid from the balance (Wallet checks the password and the balance) to the author. */
    public Object RewardBalancePay(Call c) {
        Users.Account me = c.user();
        Post p = live(c);
        String amount = amount(c);
        Wallet w = StandInServer.area(Wallet.class);
        w.pay(me.bean.UserId, amount, c.need("paypassword", "请输入支付密码"), "打赏帖子");
        w.credit(p.userId, amount, "帖子获得打赏");
        p.rewards++;
        return null;
    }

    /** {postid, amount}: a WeChat Pay order for a tip, for the payment SDK. */
    public Object RewardWeChat(Call c) {
        Order o = order(c, "wechat");
        WeixinPay w = new WeixinPay();
        w.partnerid = "fandu";
        w.prepayid = o.id;
        w.noncestr = UUID.randomUUID().toString().replace("-", "");
        w.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        w.sign = Integer.toHexString((w.partnerid + w.prepayid + w.noncestr + w.timestamp).hashCode());
        return w;
    }

    /** {postid, amount}: an Alipay order string for a tip, for the payment SDK. */
    public Object RewardAli(Call c) {
        Order o = order(c, "ali");
        AlipayBean a = new AlipayBean();
        a.Body = "out_trade_no=" + o.id + "&total_amount=" + o.amount + "&subject=打赏";
        return a;
    }

    /** {postid, content?, imgs?}: a comment, and the points it earns (9010: banned from commenting in the family). */
    public Object CommentPost(Call c) {
        Users.Account me = c.user();
        Post p = live(c);
        mayComment(p, me);
        Comment cm = new Comment();
        cm.id = newId();
        cm.postId = p.id;
        cm.userId = me.bean.UserId;
        cm.content = text(c);
        cm.imgs = list(c, "imgs");
        cm.created = System.currentTimeMillis();
        if (cm.content == null && cm.imgs.isEmpty()) throw new Call.Fail(Call.BAD, "请输入评论内容");
        comments.add(cm);
        CommentResBean res = new CommentResBean();
        res.GetPointCount = earn(me, "comment", "评论");
        return res;
    }

    /** {commentid, page, size}: the replies under a comment, oldest first. */
    public Object CommentPostCommentList(Call c) {
        Comment cm = comment(c.need("commentid", "评论不存在"));
        if (cm == null) throw new Call.Fail(Call.BAD, "评论不存在");
        CommentHuifuAllsBean res = new CommentHuifuAllsBean();
        res.Data = new ArrayList<>();
        for (Reply r : c.page(cm.replies)) {
            CommentHuifuAllBean b = new CommentHuifuAllBean();
            UserBean u = user(r.userId);
            b.NowCommentId = r.id;
            b.UserId = r.userId;
            b.NickName = u.NickName;
            b.HeadUrl = u.HeadUrl;
            if (!cm.id.equals(r.toReplyId)) {
                b.ToUserId = r.toUserId;
                b.ToNickName = user(r.toUserId).NickName;
            }
            b.Content = r.content;
            b.CreateDate = date(r.created);
            res.Data.add(b);
        }
        res.ItemCount = cm.replies.size();
        return res;
    }

    /** {postid, commentid, tocommentcommentid, touserid, content?, imgs?}: a reply to a comment or to a reply. */
    public Object CommentComment(Call c) {
        Users.Account me = c.user();
        Post p = live(c);
        Comment cm = comment(c.str("commentid"));
        if (cm == null || !cm.postId.equals(p.id)) throw new Call.Fail(Call.BAD, "评论不存在");
        mayComment(p, me);
        Reply r = new Reply();
        r.id = newId();
        r.commentId = cm.id;
        r.userId = me.bean.UserId;
        r.toUserId = c.str("touserid");
        r.toReplyId = c.str("tocommentcommentid");
        r.content = text(c);
        r.imgs = list(c, "imgs");
        r.created = System.currentTimeMillis();
        if (r.content == null && r.imgs.isEmpty()) throw new Call.Fail(Call.BAD, "请输入回复内容");
        cm.replies.add(r);
        return null;
    }

    /** {postid, commentid, state 1 like / 0 take it back}. */
    public Object CommentPraise(Call c) {
        String me = c.user().bean.UserId;
        Comment cm = comment(c.str("commentid"));
        if (cm == null) throw new Call.Fail(Call.BAD, "评论不存在");
        if (c.num("state", 1) == 1) cm.praisedBy.add(me); else cm.praisedBy.remove(me);
        return null;
    }

    /** {commentid, postid}: deletes a comment; its author, the post's author or the family's managers may. */
    public Object CommentDel(Call c) {
        String me = c.user().bean.UserId;
        Comment cm = comment(c.str("commentid"));
        if (cm == null) throw new Call.Fail(Call.BAD, "评论不存在");
        Post p = post(cm.postId);
        if (!me.equals(cm.userId) && !me.equals(p.userId)
                && StandInServer.area(Families.class).managerType(p.familyId, me) == 0) {
            throw new Call.Fail(Call.BAD, "无权删除该评论");
        }
        comments.remove(cm);
        return null;
    }

    /** {postid, ids "id,id"}: votes once in the post's poll (one option for a single-choice poll). */
    public Object PostVoting(Call c) {
        String me = c.user().bean.UserId;
        Post p = live(c);
        Vote v = p.vote;
        if (v == null) throw new Call.Fail(Call.BAD, "该帖子没有投票");
        if (v.voters.contains(me)) throw new Call.Fail(Call.BAD, "您已投过票");
        if (ended(p)) throw new Call.Fail(Call.BAD, "投票已结束");
        List<Option> chosen = new ArrayList<>();
        for (Option o : v.options) if (("," + c.str("ids") + ",").contains("," + o.id + ",")) chosen.add(o);
        if (chosen.isEmpty() || v.type == 0 && chosen.size() > 1) throw new Call.Fail(Call.BAD, "请选择正确的选项");
        for (Option o : chosen) o.voters.add(me);
        v.voters.add(me);
        return null;
    }

    // ---- I: writing and managing posts ----

    /**
     * {familyid, title, content?, type 0 / 1 video, audios?, votemodel?, imgs? | videos, coverimg?,
     * height, width}: a new post and the points it earns (9010: banned from posting in the family).
     */
    public Object MakePost(Call c) {
        Users.Account me = c.user();
        Families fs = StandInServer.area(Families.class);
        Families.Family f = fs.family(c.need("familyid", "请选择家族"));
        if (f == null) throw new Call.Fail(Call.BAD, "家族不存在");
        String title = c.need("title", "请输入标题");
        if ((fs.banType(f.id, me.bean.UserId) & 1) != 0) throw familyBan(me, f.id, "您已被家族禁止发帖");
        Post p = new Post();
        p.type = c.num("type", 0);
        p.imgs = list(c, "imgs");
        p.videos = list(c, "videos");
        p.audios = list(c, "audios");
        FatieLimitBean limits = Call.config("post_limits", FatieLimitBean.class);
        boolean vip = StandInServer.area(Me.class).isVip(me.bean.UserId);
        if (!vip && (limits.IsVideoPostNeedVip && !p.videos.isEmpty() || limits.IsAudioPostNeedVip && !p.audios.isEmpty())) {
            throw new Call.Fail(Call.BAD, "抱歉，您还不是会员，请升级会员");
        }
        if (p.type == 1 && p.videos.isEmpty()) throw new Call.Fail(Call.BAD, "请上传视频");
        p.id = newId();
        p.userId = me.bean.UserId;
        p.familyId = f.id;
        p.title = title;
        p.content = c.str("content");
        p.coverImg = c.str("coverimg");
        if (c.body.get("height") != null) p.height = (double) c.num("height", 0);
        if (c.body.get("width") != null) p.width = (double) c.num("width", 0);
        Object vm = c.body.get("votemodel");
        if (vm instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) vm;
            Vote v = new Vote();
            v.title = String.valueOf(m.get("votetitle"));
            v.type = "1".equals(String.valueOf(m.get("votetype"))) ? 1 : 0;
            v.days = m.get("days") == null ? 0 : Integer.parseInt(String.valueOf(m.get("days")));
            for (Object item : (List<?>) m.get("items")) {
                Option o = new Option();
                o.id = newId();
                o.text = String.valueOf(item);
                v.options.add(o);
            }
            if (v.options.size() < 2) throw new Call.Fail(Call.BAD, "投票至少需要两个选项");
            p.vote = v;
        }
        p.created = System.currentTimeMillis();
        posts.add(p);
        PostResBean res = new PostResBean();
        res.GetPointCount = earn(me, "post", "发帖");
        return res;
    }

    /** {postid, state 0 delete / 1 restore}: the author moves the post to the recycle bin or back. */
    public Object SelfDelPost(Call c) {
        String me = c.user().bean.UserId;
        Post p = post(c.str("postid"));
        if (p == null || !p.userId.equals(me)) throw new Call.Fail(Call.BAD, "只能操作自己的帖子");
        if (c.num("state", 0) == 0) {
            p.selfDeleted = true;
        } else {
            if (p.deleted) throw new Call.Fail(Call.BAD, "帖子已被管理员删除，请申诉");
            p.selfDeleted = false;
        }
        return null;
    }

    /** {postid}: deletes a post: its author (to the recycle bin) or the family's managers (appealable). */
    public Object PostDel(Call c) {
        String me = c.user().bean.UserId;
        Post p = live(c);
        if (p.userId.equals(me)) {
            p.selfDeleted = true;
        } else if (StandInServer.area(Families.class).managerType(p.familyId, me) != 0) {
            p.deleted = true;
        } else {
            throw new Call.Fail(Call.BAD, "无权删除该帖子");
        }
        return null;
    }

    /** {postid}: pins the post in its family; managers only. */
    public Object SetPostTop(Call c) {
        managed(c).top = true;
        return null;
    }

    /** {postid}: marks the post as essence; managers only. */
    public Object SetPostEssence(Call c) {
        managed(c).essence = true;
        return null;
    }

    /** {page, size, friendid, type "3": essence only}: a user's posts, newest first. */
    public Object UserPostsList(Call c) {
        String who = c.need("friendid", "用户不存在");
        List<Post> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (visible(p) && p.userId.equals(who) && (!"3".equals(c.str("type")) || p.essence)) list.add(p);
        }
        return rows(c, list);
    }

    /** {page, size, friendid, type}: the recycle bin: the user's deleted posts, newest first. */
    public Object MyPostsList(Call c) {
        String me = c.user().bean.UserId;
        List<Post> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (!visible(p) && p.userId.equals(me)) list.add(p);
        }
        return rows(c, list);
    }

    /** {page, size}: the user's collected posts, last collected first. */
    public Object MyCollection(Call c) {
        PageRes<TieziBean> res = new PageRes<>();
        HomeTieziBean page = rows(c, latestFirst(collected(c.user())));
        res.Data = page.Data;
        res.ItemCount = page.ItemCount;
        return res;
    }

    /** {page, size}: the posts the user viewed, last viewed first (a bare list). */
    public Object BrowseHistory(Call c) {
        return rows(c, latestFirst(history.computeIfAbsent(c.user().bean.UserId, k -> new LinkedHashSet<>()))).Data;
    }

    /** {postid?, type 0 all / 1 one}: clears the browsing history. */
    public Object ClearHistory(Call c) {
        Set<String> seen = history.computeIfAbsent(c.user().bean.UserId, k -> new LinkedHashSet<>());
        if (c.num("type", 0) == 0) seen.clear(); else seen.remove(c.str("postid"));
        return null;
    }

    /** {postid}: the user watched the post's video: it goes into the browsing history. */
    public Object AddVideoPostHistory(Call c) {
        see(c.user(), live(c));
        return null;
    }

    // ---- helpers ----

    /** A new unpaid tip order of the body's post and amount. */
    private Order order(Call c, String channel) {
        Order o = new Order();
        o.userId = c.user().bean.UserId;
        o.postId = live(c).id;
        o.amount = amount(c);
        o.channel = channel;
        o.id = "T" + System.currentTimeMillis() + newId();
        orders.add(o);
        return o;
    }

    /** The body's amount (yuan), refused unless a positive number. */
    private static String amount(Call c) {
        String s = c.need("amount", "请选择打赏金额");
        try {
            if (new java.math.BigDecimal(s).signum() > 0) return s;
        } catch (NumberFormatException ignored) {
        }
        throw new Call.Fail(Call.BAD, "打赏金额不正确");
    }

    /** Envelope code of a user banned by the family (the app offers an appeal). */
    static final int FAMILY_BAN = 9010;

    /** The visible post the body's postid names; refused when absent or deleted. */
    private Post live(Call c) {
        Post p = post(c.str("postid"));
        if (p == null || !visible(p)) throw new Call.Fail(Call.BAD, "帖子不存在或已删除");
        return p;
    }

    /** The visible post of the body, when the user manages its family; refused otherwise. */
    private Post managed(Call c) {
        String me = c.user().bean.UserId;
        Post p = live(c);
        if (StandInServer.area(Families.class).managerType(p.familyId, me) == 0) {
            throw new Call.Fail(Call.BAD, "只有家族管理员可以操作");
        }
        return p;
    }

    private void mayComment(Post p, Users.Account me) {
        if ((StandInServer.area(Families.class).banType(p.familyId, me.bean.UserId) & 2) != 0) {
            throw familyBan(me, p.familyId, "您已被家族禁止评论");
        }
    }

    /** The 9010 refusal; its family is kept as the user's last (AppealBan without familyid goes to it). */
    private Call.Fail familyBan(Users.Account me, String familyId, String message) {
        lastBanFamily.put(me.bean.UserId, familyId);
        return new Call.Fail(FAMILY_BAN, message);
    }

    /** Records that the user viewed the post (it becomes the latest of the history). */
    private void see(Users.Account me, Post p) {
        Set<String> seen = history.computeIfAbsent(me.bean.UserId, k -> new LinkedHashSet<>());
        seen.remove(p.id);
        seen.add(p.id);
    }

    private LinkedHashSet<String> collected(Users.Account me) {
        return collections.computeIfAbsent(me.bean.UserId, k -> new LinkedHashSet<>());
    }

    /** The visible posts of ids kept in order of adding, latest first. */
    private List<Post> latestFirst(Set<String> ids) {
        List<Post> list = new ArrayList<>();
        for (String id : ids) {
            Post p = post(id);
            if (p != null && visible(p)) list.add(0, p);
        }
        return list;
    }

    /** One page of the posts as rows for the caller. */
    private HomeTieziBean rows(Call c, List<Post> list) {
        HomeTieziBean res = new HomeTieziBean();
        res.Data = new ArrayList<>();
        for (Post p : c.page(list)) res.Data.add(bean(p, c.userOrNull()));
        res.ItemCount = list.size();
        return res;
    }

    /** How hot a post is: likes, comments, shares and views. */
    private int heat(Post p) {
        return p.praisedBy.size() + commentsOf(p).size() + p.shares + p.views;
    }

    /**
     * The points a post or comment earns (config post_points: points per kind and how many a day
     * earn them); credited through the Me area.
     */
    private int earn(Users.Account me, String kind, String what) {
        Map<String, Double> rule = Call.config("post_points", new TypeToken<Map<String, Double>>() {}.getType());
        String today = date(System.currentTimeMillis()).substring(0, 10);
        int done = 0;
        if (kind.equals("post")) {
            for (Post p : posts) if (p.userId.equals(me.bean.UserId) && date(p.created).startsWith(today)) done++;
        } else {
            for (Comment cm : comments) if (cm.userId.equals(me.bean.UserId) && date(cm.created).startsWith(today)) done++;
        }
        if (done > rule.get(kind + "_daily")) return 0;
        int points = rule.get(kind).intValue();
        StandInServer.area(Me.class).addPoints(me.bean.UserId, points, what);
        return points;
    }

    /** The post's poll as the viewer sees it; an empty one (no items) when there is none. */
    private VoteModelBean vote(Post p, Users.Account me) {
        VoteModelBean b = new VoteModelBean();
        b.PostId = p.id;
        b.Items = new ArrayList<>();
        Vote v = p.vote;
        if (v == null) return b;
        b.VoteTitle = v.title;
        b.VoteType = v.type;
        b.Days = v.days;
        b.BeginDate = date(p.created);
        b.EndDate = v.days == 0 ? "" : date(p.created + v.days * 86_400_000L);
        b.IsEnd = ended(p);
        b.AllVoteNums = v.voters.size();
        b.IsVoted = v.voters.contains(me.bean.UserId);
        for (Option o : v.options) {
            OptionBean ob = new OptionBean();
            ob.Id = o.id;
            ob.Option = o.text;
            ob.VoteNums = String.valueOf(o.voters.size());
            ob.IsChoice = o.voters.contains(me.bean.UserId);
            b.Items.add(ob);
        }
        return b;
    }

    private static boolean ended(Post p) {
        return p.vote.days != 0 && System.currentTimeMillis() > p.created + p.vote.days * 86_400_000L;
    }

    /** The body's text (content), null when empty. */
    private static String text(Call c) {
        String s = c.str("content");
        return s == null || s.trim().isEmpty() ? null : s;
    }

    /** The body's list of texts (e.g. object keys), empty when absent. */
    private static List<String> list(Call c, String key) {
        List<String> list = new ArrayList<>();
        if (c.body.get(key) instanceof List) for (Object o : (List<?>) c.body.get(key)) list.add(String.valueOf(o));
        return list;
    }

    private static List<MediaBean> medias(List<String> keys) {
        List<MediaBean> list = new ArrayList<>();
        for (String key : keys) list.add(media(key));
        return list;
    }

    /** A user's public data (an empty bean for an unknown id). */
    static UserBean user(String userId) {
        Users.Account a = userId == null ? null : StandInServer.area(Users.class).byId(userId);
        return a == null ? new UserBean() : a.bean;
    }

    /** The post of an id (deleted ones too), or null. */
    Post post(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        return null;
    }

    /** Whether the post shows in lists (not deleted by anyone). */
    static boolean visible(Post p) {
        return !p.deleted && !p.selfDeleted;
    }

    /** The comment of an id, or null. */
    Comment comment(String id) {
        for (Comment cm : comments) if (cm.id.equals(id)) return cm;
        return null;
    }

    /** The post's live comments. */
    List<Comment> commentsOf(Post p) {
        List<Comment> list = new ArrayList<>();
        for (Comment cm : comments) if (cm.postId.equals(p.id)) list.add(cm);
        return list;
    }

    /** The post as a list row, seen by viewer (null: nobody signed in). */
    TieziBean bean(Post p, Users.Account viewer) {
        TieziBean b = new TieziBean();
        UserBean u = author(p);
        b.Id = p.id;
        b.FamilyId = p.familyId;
        b.Title = p.title;
        b.Content = p.content;
        b.Type = p.type;
        b.CoverImg = p.coverImg;
        b.Height = p.height;
        b.Width = p.width;
        b.MediaList = new ArrayList<>();
        for (String key : p.type == 1 ? p.videos : p.imgs) b.MediaList.add(media(key));
        b.PraiseNums = p.praisedBy.size();
        b.ShareNums = p.shares;
        b.CommentNums = commentsOf(p).size();
        b.RewardNums = p.rewards;
        b.CreateDate = date(p.created);
        b.IsSelfDel = p.selfDeleted;
        b.IsDel = p.deleted;
        b.PostUserId = p.userId;
        b.PostNickName = u.NickName;
        b.PostHeadUrl = u.HeadUrl;
        b.PostUserType = u.UserType;
        b.Sex = u.Sex;
        b.IsDaRen = u.IsDaRen;
        b.LevelId = u.LevelId == null ? 0 : u.LevelId;
        b.IsPraise = viewer != null && p.praisedBy.contains(viewer.bean.UserId);
        b.IsFollowPost = viewer != null && StandInServer.area(Social.class).follows(viewer.bean.UserId, p.userId);
        Families.Family f = StandInServer.area(Families.class).family(p.familyId);
        b.FamilyName = f == null ? "" : f.name;
        return b;
    }

    /** The author's public data (an empty bean if the account is gone). */
    static UserBean author(Post p) {
        return user(p.userId);
    }

    static MediaBean media(String key) {
        MediaBean m = new MediaBean();
        m.Url = key;
        return m;
    }

    /** A time as the server's dates: "yyyy-MM-dd HH:mm:ss". */
    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }
}

// Stand-in server (test code): posts, comments, likes, collections, history, polls, shares and tips.
package standin;

import com.velmerio.fandu.bean.MediaBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.UserBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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

    final List<Post> posts = new ArrayList<>();                   // every post, oldest first
    final List<Comment> comments = new ArrayList<>();             // every live comment, oldest first
    final Map<String, LinkedHashSet<String>> collections = new HashMap<>();  // UserId -> collected PostIds, in order
    final Map<String, LinkedHashSet<String>> history = new HashMap<>();      // UserId -> viewed PostIds, latest last
    private int ids;

    /** A new id for a post, comment, reply or option. */
    synchronized String newId() {
        return String.valueOf(++ids);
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
        b.LevelId = u.LevelId;
        b.IsPraise = viewer != null && p.praisedBy.contains(viewer.bean.UserId);
        return b;
    }

    /** The author's public data (an empty bean if the account is gone). */
    static UserBean author(Post p) {
        Users.Account a = StandInServer.area(Users.class).byId(p.userId);
        return a == null ? new UserBean() : a.bean;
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

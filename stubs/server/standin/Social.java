// Stand-in server (test code): people, follows and fans, friends, searches and experts ("daren").
package standin;

import com.velmerio.fandu.bean.DarenBean;
import com.velmerio.fandu.bean.DarenDataBean;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.FansiBean;
import com.velmerio.fandu.bean.FansiListBean;
import com.velmerio.fandu.bean.FriendApplyBean;
import com.velmerio.fandu.bean.FriendBean;
import com.velmerio.fandu.bean.SearchAllBean;
import com.velmerio.fandu.bean.SearchBean;
import com.velmerio.fandu.bean.SearchFamilyBean;
import com.velmerio.fandu.bean.SearchPostBean;
import com.velmerio.fandu.bean.SearchUser;
import com.velmerio.fandu.bean.SearchUserBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.ToppostBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.UserhomeDataBean;
import com.velmerio.fandu.network.PageRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Who follows whom, friends and friend requests, each user's search history and the searches of
 * all users (the hot list), the experts and the applications to become one.
 */
public class Social implements StandInServer.Area {

    /** One user following another. */
    static class Follow {
        /** The follower's UserId. */
        final String userId;
        /** The followed user's UserId. */
        final String otherId;
        /** When the follow was made (ms). */
        final long time = System.currentTimeMillis();

        Follow(String userId, String otherId) {
            this.userId = userId;
            this.otherId = otherId;
        }
    }

    /** A request to be friends. */
    static class FriendRequest {
        /** The asking user's UserId. */
        final String fromId;
        /** The asked user's UserId. */
        final String toId;
        /** When it was sent (ms). */
        long time = System.currentTimeMillis();
        /** 0 waiting, 1 agreed, 2 declined. */
        int state;

        FriendRequest(String fromId, String toId) {
            this.fromId = fromId;
            this.toId = toId;
        }
    }

    /** An application to become an expert. */
    static class TalentApplication {
        /** The applicant's UserId. */
        final String userId;
        /** The applicant's declaration. */
        final String content;
        /** When it was sent (ms). */
        final long time = System.currentTimeMillis();

        TalentApplication(String userId, String content) {
            this.userId = userId;
            this.content = content;
        }
    }

    /** Every follow, oldest first. */
    final List<Follow> follows = new ArrayList<>();
    /** Every friend request, oldest first (answered ones stay with their state). */
    final List<FriendRequest> requests = new ArrayList<>();
    /** UserId -> the UserIds of the user's friends (kept in both directions). */
    final Map<String, Set<String>> friends = new HashMap<>();
    /** UserId -> the user's search keys, latest first, each once. */
    final Map<String, List<String>> history = new HashMap<>();
    /** Search key -> how often any user searched it (the hot list ranks by it). */
    final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    /** The UserIds of the experts, in the order they became one. */
    final Set<String> darens = new LinkedHashSet<>();
    /** Every application to become an expert, oldest first. */
    final List<TalentApplication> talentApplications = new ArrayList<>();

    /** Whether userId follows otherId. */
    public boolean follows(String userId, String otherId) {
        for (Follow f : follows) if (f.userId.equals(userId) && f.otherId.equals(otherId)) return true;
        return false;
    }

    /** Whether a and b are friends. */
    public boolean friends(String a, String b) {
        return friends.getOrDefault(a, new LinkedHashSet<>()).contains(b);
    }

    /** How many users userId follows. */
    public int followCount(String userId) {
        int n = 0;
        for (Follow f : follows) if (f.userId.equals(userId)) n++;
        return n;
    }

    /** How many users follow userId. */
    public int fanCount(String userId) {
        int n = 0;
        for (Follow f : follows) if (f.otherId.equals(userId)) n++;
        return n;
    }

    /** Whether the user is an expert. */
    public boolean isDaren(String userId) {
        return darens.contains(userId);
    }

    /** How many keys the hot list and a user's history show. */
    static final int HOT_SIZE = 10, HISTORY_SIZE = 10;

    // ---- people ----

    /** {friendid}: a user's page as the signed-in user sees it. */
    public Object UserHomePage(Call c) {
        Users.Account me = c.user();
        UserBean u = account(c.str("friendid")).bean;
        UserhomeDataBean b = new UserhomeDataBean();
        b.FriendId = u.UserId;
        b.UserCode = u.UserCode;
        b.HeadUrl = u.HeadUrl;
        b.NickName = u.NickName;
        b.Sex = u.Sex;
        b.UserType = u.UserType;
        b.IsDaRen = u.IsDaRen;
        b.LevelId = u.LevelId == null ? 0 : u.LevelId;
        b.PersonalSignature = u.PersonalSignature;
        b.BackGroundImg = StandInServer.area(Me.class).backgrounds.get(u.UserId);
        b.PraiseNums = praises(u.UserId);
        b.FollowNums = followCount(u.UserId);
        b.FansNums = fanCount(u.UserId);
        b.IsFollow = follows(me.bean.UserId, u.UserId);
        b.IsFriend = friends(me.bean.UserId, u.UserId);
        b.BlockType = StandInServer.area(Messages.class).blockType(me.bean.UserId, u.UserId);
        return b;
    }

    /** {state: 1 follow / 0 unfollow, friendid}; the followed user gets a notice. */
    public Object FollowUserOrNot(Call c) {
        Users.Account me = c.user();
        Users.Account other = account(c.str("friendid"));
        if (other == me) throw new Call.Fail(Call.BAD, "不能关注自己");
        boolean following = follows(me.bean.UserId, other.bean.UserId);
        if (c.num("state", 1) == 1 && !following) {
            follows.add(new Follow(me.bean.UserId, other.bean.UserId));
            StandInServer.area(Messages.class).notice(other.bean.UserId, Messages.USER, me.bean.NickName + "关注了你", me.bean.UserId);
        } else if (c.num("state", 1) == 0) {
            follows.removeIf(f -> f.userId.equals(me.bean.UserId) && f.otherId.equals(other.bean.UserId));
        }
        me.bean.FollowNums = followCount(me.bean.UserId);
        other.bean.FansNum = fanCount(other.bean.UserId);
        return null;
    }

    /** {page, size}: whom I follow, latest first. */
    public Object MyFollows(Call c) {
        String me = c.user().bean.UserId;
        List<String> ids = new ArrayList<>();
        for (Follow f : follows) if (f.userId.equals(me)) ids.add(0, f.otherId);
        return fansi(c, me, ids);
    }

    /** {page, size}: who follows me, latest first. */
    public Object FansList(Call c) {
        String me = c.user().bean.UserId;
        List<String> ids = new ArrayList<>();
        for (Follow f : follows) if (f.otherId.equals(me)) ids.add(0, f.userId);
        return fansi(c, me, ids);
    }

    // ---- friends ----

    /** {}: my friends, in the order we became friends. */
    public Object FriendList(Call c) {
        ArrayList<FriendBean> list = new ArrayList<>();
        for (String id : friends.getOrDefault(c.user().bean.UserId, new LinkedHashSet<>())) {
            UserBean u = StandInServer.area(Users.class).byId(id).bean;
            FriendBean b = new FriendBean();
            b.UserCode = u.UserCode;
            b.NickName = u.NickName;
            b.HeadUrl = u.HeadUrl;
            b.PersonalSignature = u.PersonalSignature;
            b.Sex = u.Sex;
            b.UserType = u.UserType;
            b.LevelId = u.LevelId == null ? 0 : u.LevelId;
            b.IsDaRen = u.IsDaRen;
            list.add(b);
        }
        return list;
    }

    /** {friendid}: asks the user to be friends; a request still waiting is sent again. */
    public Object ApplyFriend(Call c) {
        Users.Account me = c.user();
        Users.Account other = account(c.str("friendid"));
        if (other == me) throw new Call.Fail(Call.BAD, "不能添加自己为好友");
        if (friends(me.bean.UserId, other.bean.UserId)) throw new Call.Fail(Call.BAD, "你们已经是好友了");
        FriendRequest r = waiting(me.bean.UserId, other.bean.UserId);
        if (r == null) requests.add(new FriendRequest(me.bean.UserId, other.bean.UserId));
        else r.time = System.currentTimeMillis();
        return null;
    }

    /** {page, size}: the requests waiting for my answer, latest first. */
    public Object MyApplyList(Call c) {
        String me = c.user().bean.UserId;
        List<FriendApplyBean> list = new ArrayList<>();
        for (FriendRequest r : requests) {
            if (!r.toId.equals(me) || r.state != 0) continue;
            UserBean u = StandInServer.area(Users.class).byId(r.fromId).bean;
            FriendApplyBean b = new FriendApplyBean();
            b.FriendId = r.fromId;
            b.NickName = u.NickName;
            b.HeadUrl = u.HeadUrl;
            b.ApplyTime = Posts.date(r.time);
            list.add(0, b);
        }
        return pageRes(c, list);
    }

    /** {frinendid (sic), state: 0 agree / 1 decline}: answers that user's waiting request. */
    public Object AgreeOrNotFriendApply(Call c) {
        String me = c.user().bean.UserId;
        FriendRequest r = waiting(c.str("frinendid"), me);
        if (r == null) throw new Call.Fail(Call.BAD, "好友申请不存在");
        if (c.num("state", -1) == 0) {
            r.state = 1;
            friends.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(r.fromId);
            friends.computeIfAbsent(r.fromId, k -> new LinkedHashSet<>()).add(me);
            FriendRequest mine = waiting(me, r.fromId);
            if (mine != null) mine.state = 1;
        } else if (c.num("state", -1) == 1) {
            r.state = 2;
        } else {
            throw new Call.Fail(Call.BAD, "参数错误");
        }
        return null;
    }

    /** {type: 0, usercode}: ends the friendship with the user of that UserCode. */
    public Object DelFriend(Call c) {
        String me = c.user().bean.UserId;
        String other = null;
        for (Users.Account a : StandInServer.area(Users.class).accounts) {
            if (a.bean.UserCode.equals(c.str("usercode"))) other = a.bean.UserId;
        }
        if (other == null || !friends(me, other)) throw new Call.Fail(Call.BAD, "对方不是你的好友");
        friends.get(me).remove(other);
        friends.get(other).remove(me);
        return null;
    }

    // ---- search ----

    /** {searchkey}: users, families and posts that match. */
    public Object SearchAllType(Call c) {
        SearchAllBean b = new SearchAllBean();
        b.UserList = users(c);
        b.FamilyList = families(c);
        b.PostList = posts(c);
        return b;
    }

    /** {searchkey, page, size}: families whose name, rules or introduction hold the key. */
    public Object SearchFamily(Call c) {
        SearchFamilyBean b = new SearchFamilyBean();
        b.Data = c.page(families(c));
        b.ItemCount = c.res.recordCount;
        return b;
    }

    /** {searchkey, page, size}: live posts whose title or content holds the key, latest first. */
    public Object SearchPosts(Call c) {
        SearchPostBean b = new SearchPostBean();
        b.Data = c.page(posts(c));
        b.ItemCount = c.res.recordCount;
        return b;
    }

    /** {searchkey, page, size}: users whose nickname or UserCode holds the key. */
    public Object SearchUser(Call c) {
        SearchUserBean b = new SearchUserBean();
        b.Data = c.page(users(c));
        b.ItemCount = c.res.recordCount;
        return b;
    }

    /** {}: the hot keys (most searched first) and my history (latest first). */
    public Object HotAndHistorySearch(Call c) {
        Users.Account me = c.userOrNull();
        SearchBean b = new SearchBean();
        b.HistoryList = new ArrayList<>(me == null ? new ArrayList<>() : history.getOrDefault(me.bean.UserId, new ArrayList<>()));
        List<String> keys = new ArrayList<>(searchCounts.keySet());
        keys.sort((x, y) -> searchCounts.get(y) - searchCounts.get(x));
        b.HostList = new ArrayList<>(keys.subList(0, Math.min(HOT_SIZE, keys.size())));
        return b;
    }

    /** {}: clears my search history (the hot list keeps its counts). */
    public Object HistorySearchRemove(Call c) {
        history.remove(c.user().bean.UserId);
        return null;
    }

    // ---- experts ----

    /** {page, size}: the experts, in the order they became one, and the rules for applying. */
    public Object DaRenData(Call c) {
        Users.Account me = c.userOrNull();
        List<DarenBean> list = new ArrayList<>();
        for (String id : darens) {
            UserBean u = StandInServer.area(Users.class).byId(id).bean;
            DarenBean b = new DarenBean();
            b.DaRenId = id;
            b.NickName = u.NickName;
            b.HeadUrl = u.HeadUrl;
            b.Sex = u.Sex;
            b.UserType = u.UserType;
            b.LevelId = u.LevelId == null ? 0 : u.LevelId;
            b.IsDaRen = true;
            b.IsFollow = me != null && follows(me.bean.UserId, id);
            b.FansNums = fanCount(id);
            for (Posts.Post p : StandInServer.area(Posts.class).posts) if (p.userId.equals(id) && Posts.visible(p)) b.PostNums++;
            list.add(b);
        }
        DarenDataBean<DarenBean> d = new DarenDataBean<>();
        d.ApplyRule = Call.config("darenApplyRule", String.class);
        d.list = pageRes(c, list);
        return d;
    }

    /** {content}: an application to become an expert, which waits for the staff's review. */
    public Object ApplyTalent(Call c) {
        Users.Account me = c.user();
        String content = c.need("content", "请输入申请达人的宣言");
        if (isDaren(me.bean.UserId)) throw new Call.Fail(Call.BAD, "您已经是达人了");
        for (TalentApplication t : talentApplications) {
            if (t.userId.equals(me.bean.UserId)) throw new Call.Fail(Call.BAD, "您已提交申请，请等待审核");
        }
        talentApplications.add(new TalentApplication(me.bean.UserId, content));
        return null;
    }

    /**
     * The staff's review (no app screen does it): the user's application passes and the user
     * becomes an expert; false when the user has not applied.
     */
    public boolean approveTalent(String userId) {
        if (!talentApplications.removeIf(t -> t.userId.equals(userId))) return false;
        darens.add(userId);
        StandInServer.area(Users.class).byId(userId).bean.IsDaRen = true;
        return true;
    }

    // ---- helpers ----

    /** The account of a UserId; refused when there is none. */
    static Users.Account account(String userId) {
        Users.Account a = userId == null ? null : StandInServer.area(Users.class).byId(userId);
        if (a == null) throw new Call.Fail(Call.BAD, "用户不存在");
        return a;
    }

    /** The request from one user to another that waits for an answer, or null. */
    FriendRequest waiting(String fromId, String toId) {
        for (FriendRequest r : requests) {
            if (r.fromId.equals(fromId) && r.toId.equals(toId) && r.state == 0) return r;
        }
        return null;
    }

    /** The likes the user's live posts have. */
    static int praises(String userId) {
        int n = 0;
        for (Posts.Post p : StandInServer.area(Posts.class).posts) {
            if (p.userId.equals(userId) && Posts.visible(p)) n += p.praisedBy.size();
        }
        return n;
    }

    /** One page of the users as rows of the follow and fan lists, seen by me. */
    FansiListBean fansi(Call c, String me, List<String> ids) {
        FansiListBean list = new FansiListBean();
        list.Data = new ArrayList<>();
        for (String id : c.page(ids)) {
            UserBean u = StandInServer.area(Users.class).byId(id).bean;
            FansiBean b = new FansiBean();
            b.OppositeId = id;
            b.NickName = u.NickName;
            b.HeadUrl = u.HeadUrl;
            b.IsFollow = follows(me, id);
            b.IsFollowMe = follows(id, me);
            list.Data.add(b);
        }
        list.ItemCount = ids.size();
        return list;
    }

    static <T> PageRes<T> pageRes(Call c, List<T> all) {
        PageRes<T> page = new PageRes<>();
        page.Data = c.page(all);
        page.ItemCount = all.size();
        return page;
    }

    /**
     * The request's key, lower-cased, after recording it: first in the user's history, and counted
     * once for the hot list (the search screen asks all four searches at once for one key).
     */
    String key(Call c) {
        String key = c.need("searchkey", "请输入搜索内容").trim();
        Users.Account me = c.userOrNull();
        if (me != null) {
            List<String> mine = history.computeIfAbsent(me.bean.UserId, k -> new ArrayList<>());
            if (mine.isEmpty() || !mine.get(0).equals(key)) {
                searchCounts.merge(key, 1, Integer::sum);
                mine.remove(key);
                mine.add(0, key);
                if (mine.size() > HISTORY_SIZE) mine.remove(HISTORY_SIZE);
            }
        }
        return key.toLowerCase(Locale.ROOT);
    }

    static boolean holds(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    List<SearchUser> users(Call c) {
        String key = key(c);
        List<SearchUser> list = new ArrayList<>();
        for (Users.Account a : StandInServer.area(Users.class).accounts) {
            UserBean u = a.bean;
            if (a.cancelled || !holds(u.NickName, key) && !holds(u.UserCode, key)) continue;
            SearchUser b = new SearchUser();
            b.FriendId = u.UserId;
            b.UserCode = u.UserCode;
            b.NickName = u.NickName;
            b.HeadUrl = u.HeadUrl;
            b.Sex = u.Sex;
            b.IsDaRen = u.IsDaRen;
            b.LevelId = u.LevelId == null ? 0 : u.LevelId;
            b.FansNums = fanCount(u.UserId);
            list.add(b);
        }
        return list;
    }

    List<FamilyBean> families(Call c) {
        String key = key(c);
        Users.Account me = c.userOrNull();
        Posts posts = StandInServer.area(Posts.class);
        List<FamilyBean> list = new ArrayList<>();
        for (Families.Family f : StandInServer.area(Families.class).families) {
            if (!holds(f.name, key) && !holds(f.rules, key) && !holds(f.introduction, key)) continue;
            FamilyBean b = new FamilyBean();
            b.Id = b.FamilyId = f.id;
            b.FamilyName = f.name;
            b.FamilyHead = f.head;
            b.FamilyRules = f.rules;
            b.FollowNums = f.followers.size();
            b.IsFollow = me != null && f.followers.contains(me.bean.UserId);
            b.TopPostList = new ArrayList<>();
            for (Posts.Post p : posts.posts) {
                if (!f.id.equals(p.familyId) || !Posts.visible(p)) continue;
                b.PostNums++;
                if (!p.top) continue;
                ToppostBean t = new ToppostBean();
                t.PostId = p.id;
                t.Title = p.title;
                t.IsTop = true;
                t.IsEssence = p.essence;
                b.TopPostList.add(t);
            }
            list.add(b);
        }
        return list;
    }

    List<TieziBean> posts(Call c) {
        String key = key(c);
        Users.Account me = c.userOrNull();
        Posts posts = StandInServer.area(Posts.class);
        List<TieziBean> list = new ArrayList<>();
        for (Posts.Post p : posts.posts) {
            if (!Posts.visible(p) || !holds(p.title, key) && !holds(p.content, key)) continue;
            list.add(0, posts.bean(p, me));
        }
        return list;
    }
}

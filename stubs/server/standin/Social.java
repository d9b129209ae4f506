// Stand-in server (test code): people, follows and fans, friends, searches and experts ("daren").
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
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
    final Map<String, Integer> searchCounts = new HashMap<>();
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
}

// Stand-in server (test code): families, their followers, managers, manager applications, bans, complaints and ban appeals.
package standin;

import java.util.ArrayList;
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
}

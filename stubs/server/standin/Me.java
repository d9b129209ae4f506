// Stand-in server (test code): the "Me" area: profile, real-name verification, feedback, points, sign-in and VIP.
package standin;

import com.velmerio.fandu.bean.JifenJiluBean;
import com.velmerio.fandu.bean.UserBean;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /** Points records per UserId, newest first (what JiFenRecordList pages). */
    final Map<String, List<JifenJiluBean>> pointRecords = new HashMap<>();
    /** Days each UserId signed in on, in order. */
    final Map<String, List<LocalDate>> signIns = new HashMap<>();
    /** Real-name submissions per UserId. */
    final Map<String, Auth> auths = new HashMap<>();
    /** All feedback, in order of arrival. */
    final List<Feedback> feedbacks = new ArrayList<>();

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

    static int points(UserBean u) {
        return u.PointAmount == null || u.PointAmount.isEmpty() ? 0 : Integer.parseInt(u.PointAmount);
    }
}

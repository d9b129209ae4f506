package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.CommentsBean;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;

import org.robolectric.Robolectric;

import standin.Me;
import standin.StandInServer;

/** Helpers of the message and moderation job tests: users acting in turn, their families, posts and comments, taps on the screens. */
abstract class MessageJobsBase extends StandInTest {

    private static int count;

    /** A signed-in user and the token the server knows it by. */
    static final class Who {
        final UserBean u;
        final String token;

        Who(UserBean u, String token) {
            this.u = u;
            this.token = token;
        }
    }

    /** A new user, signed in through the app's SMS path. */
    static Who newUser() {
        UserBean u = signIn(String.format("1365%07d", ++count));
        return new Who(u, BaseApp.getmUtil().getToken());
    }

    /** The app now acts for w (its session as the login screen stores it). */
    static void as(Who w) {
        BaseApp.getmUtil().setToken(w.token);
        BaseApp.getmUtil().setUserInfo(w.u);
        BaseApp.getmUtil().setUserId(w.u.UserId);
    }

    /** A new family headed by head, who first becomes VIP with points (JiFenToVip); its id. */
    static String family(Who head) {
        as(head);
        StandInServer.area(Me.class).addPoints(head.u.UserId, 300, "测试");
        call(HttpUtils::JiFenToVip, "vipid", "11");
        call(HttpUtils::CreateFamily, "createname", "张三", "idnumber", "110101199001011234", "createmobile", head.u.Mobile,
                "familyname", "家族" + head.u.UserId, "familyhead", "h.png", "familyrules", "不赌", "idfront", "f.png", "idback", "b.png");
        Result<FamilysBean> mine = call(HttpUtils::AllFamilyList, "page", 1, "size", 20, "type", "0");
        return mine.data.Data.get(0).Id;
    }

    /** Taps a view as a user would; ButterKnife takes the next tap once the looper has run. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the row's view of that id (0: the row's second child, a message's text). */
    static String text(View row, int id) {
        return ((TextView) (id == 0 ? ((ViewGroup) row).getChildAt(1) : row.findViewById(id))).getText().toString();
    }

    /** Waits until from starts the expected screen, then opens it. */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The view holder's view of a list row, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A post of author's in the family; its id. */
    static String post(Who author, String familyId, String title) {
        as(author);
        call(HttpUtils::MakePost, "familyid", familyId, "title", title, "type", 0, "content", "正文");
        Result<HomeTieziBean> posts = call(HttpUtils::UserPostsList, "page", 1, "size", 20, "friendid", author.u.UserId, "type", "1");
        return posts.data.Data.get(0).Id;
    }

    /** A comment of who's on the post; its id. */
    static String comment(Who who, String postId, String content) {
        as(who);
        call(HttpUtils::CommentPost, "postid", postId, "content", content);
        Result<CommentsBean> comments = call(HttpUtils::PostCommentList, "postid", postId, "page", 1, "size", 20);
        return comments.data.Data.get(0).CommentId;
    }

    /** a and b become friends (a asks, b agrees). */
    static void friends(Who a, Who b) {
        as(a);
        call(HttpUtils::ApplyFriend, "friendid", b.u.UserId);
        as(b);
        call(HttpUtils::AgreeOrNotFriendApply, "frinendid", a.u.UserId, "state", 0);
    }

    /** A family ban of user by head, who heads the family; the family's id. */
    static String ban(Who head, Who user) {
        String familyId = family(head);
        call(HttpUtils::StopPostInFamily, "familyid", familyId, "banuserid", user.u.UserId, "days", "1", "state", 1, "reason", "发布广告");
        return familyId;
    }
}

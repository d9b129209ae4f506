package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.ImStore;
import com.velmerio.fandu.R;
import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.activity.FengjinshensuActivity;
import com.velmerio.fandu.activity.FriendApplyActivity;
import com.velmerio.fandu.activity.JubaoActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.TongzhiActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.bean.ShensuUserBean;
import com.velmerio.fandu.bean.ShensuUsersBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Me;
import standin.StandInServer;

/** Issue L: messages, notices, chat, reports and appeals, through the app's screens against the stand-in. */
public class MessageJobsTest extends StandInTest {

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

    /** MSG-1: the messages tab shows the unread counts and the user's conversations. */
    @Test
    public void messagesTabShowsUnreadCountsAndConversations() {
        Who me = newUser(), other = newUser();
        as(other);
        call(HttpUtils::ApplyFriend, "friendid", me.u.UserId);
        as(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        TextView requests = main.findViewById(R.id.tv_shenqing_num);
        idleUntil(() -> requests.getVisibility() == View.VISIBLE);
        assertEquals("1", requests.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_tongzhi_num).getVisibility());

        ImStore.get().send(other.u.UserCode, "你好");
        RecyclerView conversations = (RecyclerView) ((ViewGroup) main.findViewById(R.id.conversation_layout)).getChildAt(0);
        assertEquals(1, conversations.getAdapter().getItemCount());
        tap(main.findViewById(R.id.ll_shenqing));
        next(main, FriendApplyActivity.class);
    }

    /** A family ban of user by head, who heads the family; the family's id. */
    static String ban(Who head, Who user) {
        String familyId = family(head);
        call(HttpUtils::StopPostInFamily, "familyid", familyId, "banuserid", user.u.UserId, "days", "1", "state", 1, "reason", "发布广告");
        return familyId;
    }

    /** MSG-2: a family ban writes the user a notice; from the home screen its appeal button opens the appeal. */
    @Test
    public void banNoticeOpensTheAppeal() {
        Who head = newUser(), user = newUser();
        String familyId = ban(head, user);
        as(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.iv_tongzhi));
        Activity notices = next(main, TongzhiActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        View notice = row(list, 0);
        assertEquals("家族通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.tv_content)).getText().toString().contains("原因：发布广告"));
        tap(notice.findViewById(R.id.tv_shensu));
        Activity appeal = next(notices, FengjinshensuActivity.class);
        assertEquals("0", appeal.getIntent().getStringExtra("type"));
        assertEquals(familyId, appeal.getIntent().getStringExtra("familyid"));
    }

    /**
     * MOD-3: an appeal needs a reason from the server's list and words; it then shows in the
     * family's appeal list, and lifting the ban from there writes a notice without the appeal button.
     */
    @Test
    public void banAppealReachesTheFamilysListAndItsLiftingNotice() {
        Who head = newUser(), user = newUser();
        String familyId = ban(head, user);
        as(user);
        Activity a = Robolectric.buildActivity(FengjinshensuActivity.class, new Intent()
                .putExtra("type", "0").putExtra("familyid", familyId)).setup().get();
        tap(a.findViewById(R.id.tv_confirm));
        assertEquals("请选择申诉原因", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.ll_reason));
        RecyclerView reasons = a.findViewById(R.id.recycle_view);
        idleUntil(() -> reasons.getAdapter().getItemCount() > 0);
        tap(row(reasons, 0));
        assertEquals("误封", ((TextView) a.findViewById(R.id.tv_reason)).getText().toString());
        ((EditText) a.findViewById(R.id.et_content)).setText("我没有发广告");
        tap(a.findViewById(R.id.tv_confirm));
        idleUntil(a::isFinishing);
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());

        as(head);
        Result<ShensuUsersBean> appeals = call(HttpUtils::BanAppealList, "familyid", familyId, "page", 1, "size", 20);
        ShensuUserBean appeal = appeals.data.Data.get(0);
        assertEquals(user.u.UserId, appeal.UserId);
        assertEquals("误封", appeal.AppealReason);
        assertEquals("我没有发广告", appeal.Supplement);
        call(HttpUtils::StopPostInFamily, "familyid", familyId, "banuserid", user.u.UserId, "state", 0, "appealid", appeal.AppealId);

        as(user);
        Activity notices = Robolectric.buildActivity(TongzhiActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_shensu).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_shensu).getVisibility());
    }

    /** MOD-1: a report needs a category and words; then it is sent and the screen closes. */
    @Test
    public void reportAUser() {
        Who bad = newUser();
        newUser();
        Activity a = Robolectric.buildActivity(JubaoActivity.class, new Intent()
                .putExtra("PostUserId", bad.u.UserId).putExtra("PostNickName", bad.u.NickName)).setup().get();
        RecyclerView reasons = a.findViewById(R.id.recycle_view_leixing);
        idleUntil(() -> reasons.getAdapter().getItemCount() > 0);
        tap(a.findViewById(R.id.tv_tijiao));
        assertEquals("选择举报类型", ShadowToast.getTextOfLatestToast());
        tap(row(reasons, 0));
        tap(a.findViewById(R.id.tv_tijiao));
        assertEquals("请输入举报理由", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_reason)).setText("发赌博广告");
        tap(a.findViewById(R.id.tv_tijiao));
        idleUntil(a::isFinishing);
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
    }
}

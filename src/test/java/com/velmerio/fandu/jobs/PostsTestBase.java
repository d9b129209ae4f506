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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmerio.fandu.R;
import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.activity.TieziDetailActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.Users;

/** What the posts job tests share: users, families and posts made through the app's own calls, and taps. */
abstract class PostsTestBase extends StandInTest {

    private static int count;

    /**
     * Lets answers still on their way arrive while this test's user is signed in: screens of
     * earlier tests stay registered on EventBus and reload their lists on a like or a publish.
     */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static final Map<String, String> tokens = new HashMap<>();

    /** A new user, signed in as the app stores a session. */
    static UserBean user() {
        UserBean u = signIn(String.format("1374%07d", ++count));
        tokens.put(u.UserId, BaseApp.getmUtil().getToken());
        return u;
    }

    /** Makes the user's session the app's again. */
    static void as(UserBean u) {
        BaseApp.getmUtil().setUserInfo(u);
        BaseApp.getmUtil().setUserId(u.UserId);
        BaseApp.getmUtil().setToken(tokens.get(u.UserId));
    }

    /** The head of the family made last. */
    static UserBean head;

    /** A new family (CreateFamily) headed by a new VIP user ({@link #head}), who stays signed in; its id. */
    static String family() {
        head = user();
        Users.Account a = StandInServer.area(Users.class).byId(head.UserId);
        a.bean.UserType = 1;
        a.bean.VipEndTime = "2099-12-31 00:00:00";
        assertEquals(200, call(HttpUtils::CreateFamily, "idnumber", "110101199001011234", "createname", "张三",
                "createmobile", head.Mobile, "familyname", "家族" + count, "familyhead", "head.png",
                "familyrules", "规则", "idfront", "front.png", "idback", "back.png").res.code);
        Result<FamilysBean> mine = call(HttpUtils::AllFamilyList, "page", 1, "size", 1, "type", "0");
        return mine.data.Data.get(0).Id;
    }

    /** The signed-in user follows the family (as its list page does). */
    static void follow(String familyId) {
        assertEquals(200, call(HttpUtils::FollowFamilyOrNot, "familyid", familyId, "state", "1").res.code);
    }

    /** A post by the signed-in user (MakePost; more keys and values may follow); its id. */
    static String post(String familyId, String title, Object... more) {
        List<Object> keys = new ArrayList<>(Arrays.asList("familyid", familyId, "title", title, "type", 0));
        keys.addAll(Arrays.asList(more));
        Result<Object> made = call(HttpUtils::MakePost, keys.toArray());
        assertEquals(made.res.message, 200, made.res.code);
        Result<HomeTieziBean> mine = call(HttpUtils::UserPostsList, "page", 1, "size", 1, "type", 1,
                "friendid", BaseApp.getmUtil().getUserId());
        return mine.data.Data.get(0).Id;
    }

    static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a post's detail and waits for it to show. */
    static TieziDetailActivity detail(String id) {
        TieziDetailActivity detail = open(TieziDetailActivity.class, "postid", id);
        idleUntil(() -> text(detail.adapter.getHeaderLayout(), R.id.tv_tiezi_title).length() > 0);
        return detail;
    }

    /** The screen the activity started last (checked to be of type), opened. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps as a user would; ButterKnife takes the next tap only once the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup on top of the activity (the XPopup stand-in lays it over the content). */
    static View popup(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** The list's adapter. */
    static BaseQuickAdapter<?, ?> list(View parent, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) parent.findViewById(id)).getAdapter();
    }

    /** The view (0: the row itself) in the list's row of data item index, laid out first. */
    static View row(View parent, int listId, int index, int childId) {
        RecyclerView rv = parent.findViewById(listId);
        int position = index + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? item : item.findViewById(childId);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view under root showing exactly this text (e.g. a button of a confirm popup). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

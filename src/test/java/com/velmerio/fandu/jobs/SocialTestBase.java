package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.Users;

/** What the people and search job tests share: users they switch between, screens and taps. */
abstract class SocialTestBase extends StandInTest {

    private static int count;

    /** A user of the tests; use() makes them the app's signed-in user again. */
    static final class Who {
        final UserBean bean;
        final String token;

        Who(UserBean bean, String token) {
            this.bean = bean;
            this.token = token;
        }

        Who use() {
            BaseApp.getmUtil().setUserInfo(bean);
            BaseApp.getmUtil().setUserId(bean.UserId);
            BaseApp.getmUtil().setToken(token);
            return this;
        }
    }

    /** A new user, now signed in. */
    static Who newUser() {
        UserBean u = signIn(String.format("1376%07d", ++count));
        return new Who(u, BaseApp.getmUtil().getToken());
    }

    /** A family of that name made by the signed-in user (made VIP first), with a post of that title and content. */
    static void familyWithPost(String name, String title, String content) {
        Users.Account a = StandInServer.area(Users.class).byId(BaseApp.getmUtil().getUserId());
        a.bean.UserType = 1;
        a.bean.VipEndTime = "2099-12-31 00:00:00";
        call(HttpUtils::CreateFamily, "idnumber", "110101199001011234", "createname", "张三", "createmobile", a.bean.Mobile,
                "familyname", name, "familyhead", "h.png", "familyrules", "规则", "idfront", "f.png", "idback", "b.png");
        Result<FamilysBean> mine = call(HttpUtils::AllFamilyList, "page", 1, "size", 1, "type", "0");
        call(HttpUtils::MakePost, "familyid", mine.data.Data.get(0).Id, "title", title, "content", content, "type", 0);
    }

    /** The screens a test opened, closed after it. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the test's screens, so none of them draws in a later test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that fails to close is left as it is
            }
        }
        screens.clear();
    }

    /** Opens the screen with the intent, as Android does. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup().visible();
        screens.add(c);
        return c.get();
    }

    /** Opens the screen as the app does, with the extras. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(screen, intent);
    }

    /** Opens the screen the activity has just started (waiting for it), as Android would. */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** Taps the view, then lets a second pass (ButterKnife's and ClickUtil's intervals: 1 s on the looper's clock). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of the view of that id under root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of that id in the list's row at position (laid out first). */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}

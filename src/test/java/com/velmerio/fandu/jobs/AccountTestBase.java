package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velmerio.fandu.StandInTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;
import standin.Users;

/** Helpers of the account and "Me" job tests: new numbers, typing, tapping and following screens. */
abstract class AccountTestBase extends StandInTest {

    private static final AtomicInteger COUNT = new AtomicInteger();

    static Users users() {
        return StandInServer.area(Users.class);
    }

    /** A number no other test uses (prefix 1371). */
    static String newMobile() {
        return String.format("1371%07d", COUNT.incrementAndGet());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps as a user would; ButterKnife takes the next tap only once the main looper has run. */
    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing exactly this text (e.g. a confirm popup's button). */
    static void tapText(Activity a, String text) {
        tap(find(a.getWindow().getDecorView(), text));
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the toast shows this text (a server answer or a check of the screen). */
    static void toastShows(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps get-code and types the code the SMS would carry. */
    static void getCode(Activity a, String mobile) {
        tap(a, com.velmerio.fandu.R.id.tv_get_code);
        idleUntil(() -> users().sentCode(mobile) != null);
        type(a, com.velmerio.fandu.R.id.et_code, users().sentCode(mobile));
    }

    /** Waits until the activity starts the expected screen, then opens it with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(expected, started(from, expected));
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** Asserts the screen the activity started last (without opening it) and returns its intent. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        idleUntil(() -> ownNext(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the activity started, past those of other apps (the WeChat app's login). */
    private static Intent ownNext(Activity from) {
        Intent next;
        while ((next = shadowOf(from).peekNextStartedActivity()) != null
                && !next.getComponent().getClassName().startsWith("com.velmerio.")) {
            shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Closes the screen as the system does once it has finished. */
    static void close(Activity a) {
        for (ActivityController<?> c : OPENED) {
            if (c.get() == a) {
                c.pause().stop().destroy();
                OPENED.remove(c);
                return;
            }
        }
    }

    /**
     * Closes the screens this test opened, so none of them draws or answers in a later test; most
     * never unregister from EventBus (a static bus that outlives the test), so that is done here.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : OPENED) {
            if (EventBus.getDefault().isRegistered(c.get())) EventBus.getDefault().unregister(c.get());
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }
}

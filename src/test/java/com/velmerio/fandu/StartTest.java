package com.velmerio.fandu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.SetPasswordActivity;
import com.velmerio.fandu.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;
import standin.Users;

/**
 * The app's start: the manifest's launcher opens (its texts are printed, so
 * `mvn -q -o test -Dtest=StartTest` shows the first screen), and an SMS-code login of a new number
 * sets its password and lands on the home tab.
 */
public class StartTest extends StandInTest {

    @Test
    public void launcherLogsANewNumberInToTheHomeTab() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StringBuilder screen = new StringBuilder();
        texts(login.getWindow().getDecorView(), screen);
        System.out.println("\nFirst screen (" + launch.getComponent().getShortClassName() + "):" + screen + "\n");

        String mobile = "13900000101";
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        tap(login, R.id.tv_get_code);
        Users users = StandInServer.area(Users.class);
        idleUntil(() -> users.sentCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(users.sentCode(mobile));
        tap(login, R.id.ll_xieyi);
        tap(login, R.id.tv_login);

        Activity setPassword = next(login, SetPasswordActivity.class);
        ((EditText) setPassword.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) setPassword.findViewById(R.id.et_password_two)).setText("secret1");
        tap(setPassword, R.id.tv_confirm);

        MainActivity main = (MainActivity) next(setPassword, MainActivity.class);
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(tab instanceof HomeFragment);
        assertTrue(tab.isVisible());
    }

    /** Taps as a user would; ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts the expected screen (after a server answer), then opens it. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The visible texts under view, one a line; an empty field shows its hint in brackets. */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean hint = text.getText().length() == 0 && text.getHint() != null;
            if (hint || text.getText().length() > 0) {
                out.append("\n  ").append(hint ? "[" + text.getHint() + "]" : text.getText());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}

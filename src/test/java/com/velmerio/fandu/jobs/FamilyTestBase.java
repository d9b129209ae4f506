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
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import java.time.Duration;

import standin.StandInServer;
import standin.Users;

/** What the family job tests share: users they switch between, families made through CreateFamily. */
abstract class FamilyTestBase extends StandInTest {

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
        UserBean u = signIn(String.format("1362%07d", ++count));
        return new Who(u, BaseApp.getmUtil().getToken());
    }

    /** A family name no other test uses. */
    static String newName() {
        return "测试家族" + (++count);
    }

    /** Makes the user a VIP in the stand-in's store (as buying VIP would). */
    static void vip(Who who) {
        UserBean u = StandInServer.area(Users.class).byId(who.bean.UserId).bean;
        u.UserType = 1;
        u.VipEndTime = "2099-12-31 00:00:00";
    }

    /** A new family of that name headed by who (made VIP), through CreateFamily; its id. who stays signed in. */
    static String family(Who head, String name) {
        vip(head.use());
        call(HttpUtils::CreateFamily, "idnumber", "110101199001011234", "createname", "张三", "createmobile", head.bean.Mobile,
                "familyname", name, "familyhead", "head.png", "familyrules", "文明发言", "idfront", "f.png", "idback", "b.png");
        Result<FamilysBean> found = call(HttpUtils::AllFamilyList, "page", 1, "size", 20, "type", "1", "searchkey", name);
        FamilyBean f = found.data.Data.get(0);
        assertEquals(name, f.FamilyName);
        return f.Id;
    }

    /** Opens the screen as the app does, with the extras. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Waits until the screen starts the expected one (after a server answer), then opens it. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

    /** The text of the screen's view of that id, null when it has none (yet). */
    static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Taps the view, then lets a second pass (ButterKnife's and ClickUtil's intervals: 1 s on the looper's clock). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Picks the file in the picture selector the screen has just opened (the gallery is the
     * device's: its answer is handed to the screen's listener as the selector would).
     */
    static void pickPicture(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** A small picture file of that name. */
    static File picture(String name) {
        try {
            File file = new File(Files.createTempDirectory("pic").toFile(), name);
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The list's row at position (laid out first). */
    static View rowView(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of that id in the list's row at position. */
    static View row(RecyclerView list, int position, int id) {
        return rowView(list, position).findViewById(id);
    }
}

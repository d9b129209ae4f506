/*
 * Shows TieziPinglunGunaliPopup through XPopup in a bare Activity, for a comment and a post built
 * in place, with the signed-in user fixed as u1, and reads which of its four buttons are visible.
 * Each case varies only the comment's UserId and the post's ManagerType, so the visible set
 * follows from those two alone. A tap on a button is reported to the listener as a number and
 * dismisses the popup.
 */
package com.velmerio.fandu.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.CommentBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.bean.UserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TieziPinglunGunaliPopupTest {

    @After
    public void idleMainLooper() {
        // Runs what the popups left queued on the main looper, so it does not spill into a later
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Delete is offered to the comment's author and to the post's managers, block to anyone but the
     * author, ban to a manager on someone else's comment; a tap reports the caller's number.
     */
    @Test
    public void choicesFollowAuthorAndManager() {
        UserBean me = new UserBean();
        me.UserId = "u1";
        BaseApp.getmUtil().setUserInfo(me);

        // Traced cases: u1's own comment with ManagerType 0 gives like and del; u2's with 0 gives
        // like and block; u2's with 2 gives all four; u1's with 1 gives like and del again, so
        // block never appears on one's own comment here.
        assertEquals("like del", shown(sheet("u1", 0)));
        assertEquals("like block", shown(sheet("u2", 0)));
        assertEquals("like del block ban", shown(sheet("u2", 2)));
        assertEquals("like del", shown(sheet("u1", 1)));

        TieziPinglunGunaliPopup popup = sheet("u2", 1);
        List<Integer> clicked = new ArrayList<>();
        popup.setMyClickListener(clicked::add);
        // Block reports 3, and the popup counts as not shown right after the click, before any
        // idling.
        popup.findViewById(R.id.tv_lahei).performClick();
        assertEquals(List.of(3), clicked);
        assertEquals(false, popup.isShow());
    }

    private static TieziPinglunGunaliPopup sheet(String commentUserId, int managerType) {
        // A new Activity for each popup keeps earlier popups out of its window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentBean comment = new CommentBean();
        comment.UserId = commentUserId;
        TieziDetailBean post = new TieziDetailBean();
        post.ManagerType = managerType;
        TieziPinglunGunaliPopup popup = new TieziPinglunGunaliPopup(activity, comment, post);
        new XPopup.Builder(activity).asCustom(popup).show();
        return popup;
    }

    private static String shown(TieziPinglunGunaliPopup popup) {
        StringBuilder names = new StringBuilder();
        String[] labels = {"like", "del", "block", "ban"};
        int[] ids = {R.id.tv_dianzan, R.id.tv_del, R.id.tv_lahei, R.id.tv_fengjin};
        for (int i = 0; i < ids.length; i++) {
            // INVISIBLE and GONE both count as hidden. Labels are joined in the arrays' fixed
            // order with single spaces, so "" means no button is visible.
            if (popup.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                names.append(names.length() > 0 ? " " : "").append(labels[i]);
            }
        }
        return names.toString();
    }
}

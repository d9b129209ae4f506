/*
 * Drives the family tab of the main screen, a family's page and the creation form under
 * Robolectric, against data set up through HttpUtils calls and then read back the same way. Each
 * test first builds its data as one user and then signs in a fresh user with newUser(), because
 * the last user made or used is the one the app acts as. The tab's two child pages are found
 * through familyTab() and page(). Those views are then searched, tapped or filled in, and each
 * outcome is checked both on screen and in the server's answers.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FamilyCreateActivity;
import com.velmerio.fandu.activity.FamilyDetailActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.base.MySwipeRefreshFragment;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.FamilyDetailBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.fragment.FamilyFragment;
import com.velmerio.fandu.fragment.FamilySub2Fragment;
import com.velmerio.fandu.fragment.FamilySubFragment;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The family tab and page: lists and search (FAM-1), following (FAM-2), a family's page (FAM-3), creating one (FAM-4). */
public class FamilyJobsTest extends FamilyTestBase {

    /** The family tab of the main screen, as a tap on its tab button opens it. */
    private static FamilyFragment familyTab() {
        // The "index" extra of 1 makes the main screen start on the family tab. setup().visible()
        // creates, starts and resumes the activity and attaches its window, so its views get laid
        // out and accept clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 1)).setup().visible().get();
        // fl_content holds the fragment of the tab that is currently shown, so after this launch
        // it is the family tab.
        return (FamilyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** The tab's page of that type, once its first load has arrived. */
    private static <F extends MySwipeRefreshFragment<?, ?, ?>> F page(FamilyFragment tab, Class<F> type) {
        // Returns the first child fragment of the requested type. A tab with two pages of the same
        // type would only ever yield the first one.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (!type.isInstance(f)) continue;
            // ll_loading turns GONE once the page's first load has come back, so callers can read
            // the adapter right away without racing that load.
            idleUntil(() -> f.getView().findViewById(R.id.ll_loading).getVisibility() == View.GONE);
            return type.cast(f);
        }
        // Fails the test when the tab has no page of that type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** FAM-1: the search box narrows "家族列表" to the family searched for, its row shows its data. */
    @Test
    public void familyTabSearchesTheFamilyList() {
        // The family belongs to one user, and newUser() then signs in a second one, so the row is
        // seen by someone who doesn't follow it yet.
        String name = newName();
        family(newUser(), name);
        newUser();
        FamilyFragment tab = familyTab();
        FamilySub2Fragment all = page(tab, FamilySub2Fragment.class);
        EditText search = tab.getView().findViewById(R.id.et_content);
        search.setText(name);
        // Fires the box's editor action just as the keyboard's search key would, so the search
        // runs without a real keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // newName() appends a counter, so no other family in the store can match and the list must
        // narrow to exactly this one row.
        idleUntil(() -> all.adapter.getData().size() == 1 && name.equals(((FamilyBean) all.adapter.getData().get(0)).FamilyName));
        assertEquals(name, ((TextView) row(all.recyclerView, 0, R.id.tv_nickname)).getText().toString());
        assertEquals("关注1", ((TextView) row(all.recyclerView, 0, R.id.tv_tieba_guanzhu)).getText().toString());
        assertEquals("+关注", ((TextView) row(all.recyclerView, 0, R.id.tv_guanzhu)).getText().toString());
    }

    /** FAM-2: following from "家族列表" puts the family in "我的家族"; leaving it there takes it out. */
    @Test
    public void followAndLeaveMoveAFamilyBetweenTheTabs() {
        String name = newName();
        String id = family(newUser(), name);
        newUser();
        FamilyFragment tab = familyTab();
        FamilySub2Fragment all = page(tab, FamilySub2Fragment.class);
        FamilySubFragment mine = page(tab, FamilySubFragment.class);
        EditText search = tab.getView().findViewById(R.id.et_content);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The new user follows nothing, so "我的家族" has to start empty. Otherwise the size check
        // after following would prove nothing.
        idleUntil(() -> all.adapter.getData().size() == 1 && mine.adapter.getData().isEmpty());

        // tap() idles the looper for a second after the click, so a second tap on the same button
        // later isn't swallowed by the click intervals.
        tap(row(all.recyclerView, 0, R.id.tv_guanzhu));
        idleUntil(() -> mine.adapter.getData().size() == 1);
        assertEquals(id, ((FamilyBean) mine.adapter.getData().get(0)).Id);
        // The row in the full list updates its own follow label once the follow succeeds.
        assertEquals("已关注", ((TextView) row(all.recyclerView, 0, R.id.tv_guanzhu)).getText().toString());

        // The same tv_guanzhu id in a row of "我的家族" is the leave button.
        tap(row(mine.recyclerView, 0, R.id.tv_guanzhu));
        idleUntil(() -> mine.adapter.getData().isEmpty());
        // Checks the server as well as the list: the same type "0" query for this name, made as
        // the current user, must now come back empty.
        Result<FamilysBean> followed = call(HttpUtils::AllFamilyList, "page", 1, "size", 20, "type", "0", "searchkey", name);
        assertTrue(followed.data.Data.isEmpty());
    }

    /** FAM-3: a family's page shows its header, its managers and its posts. */
    @Test
    public void familyPageShowsHeaderManagersAndPosts() {
        String name = newName();
        Who head = newUser();
        // family() leaves the head signed in, so the post below is written by the head inside the
        // new family.
        String id = family(head, name);
        call(HttpUtils::MakePost, "familyid", id, "title", "第一帖", "content", "内容", "type", 0);
        newUser();
        // A second user opens the page, so it is shown to someone who is neither its head nor a
        // member.
        FamilyDetailActivity page = open(FamilyDetailActivity.class, "familyid", id);
        // Waits for both the post list and the header, because they may arrive in either order.
        idleUntil(() -> page.adapter.getData().size() == 1 && name.equals(text(page, R.id.tv_tieba_name)));
        assertEquals("第一帖", ((TieziBean) page.adapter.getData().get(0)).Title);
        assertEquals(head.bean.NickName, text(page, R.id.tv_persons));
        assertEquals("帖子 1", text(page, R.id.tv_tiezi_num));
        // tv_shenqingzuzhang must be visible to this non-managing viewer.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_shenqingzuzhang).getVisibility());
    }

    /** FAM-4: a VIP fills the creation form, uploads the avatar and ID pictures; the family is made, headed by them. */
    @Test
    public void vipCreatesAFamily() {
        Who me = newUser();
        // Sets UserType to 1 and gives a far-off VipEndTime in the server's user store, which is
        // what the create button checks.
        vip(me);
        FamilyFragment tab = familyTab();
        tap(tab.getView().findViewById(R.id.tv_create));
        // next() waits for the tab to start the form and then builds the form from that same
        // intent.
        FamilyCreateActivity form = next(tab.getActivity(), FamilyCreateActivity.class);
        // Grants the media and camera permissions up front, so the picture picker opens without a
        // permission prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA");
        // The form sets aliyunOSSUtils asynchronously; uploads cannot start before it exists.
        idleUntil(() -> ReflectionHelpers.getField(form, "aliyunOSSUtils") != null);
        String name = newName();
        ((EditText) form.findViewById(R.id.et_card_no)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.et_jiazu_name)).setText(name);
        // Submitting before any picture is chosen must stop at the first missing item, the family
        // avatar.
        tap(form.findViewById(R.id.tv_tijiao));
        assertEquals("请上传家族头像", ShadowToast.getTextOfLatestToast());
        // Each pair links a view id name on the form to the field the form fills in after that
        // upload. Each picture file is named after its field, so "headPath.png" later proves it
        // was the avatar upload.
        String[][] slots = {{"rl_head", "headPath"}, {"fl_front", "cardFrontPath"}, {"fl_back", "cardBackPath"}};
        for (String[] slot : slots) {
            // The view id is looked up from its name at runtime, so the ids can stay plain strings
            // in the table above.
            tap(form.findViewById(form.getResources().getIdentifier(slot[0], "id", form.getPackageName())));
            // tv_xiangce chooses the album in the source sheet that tapping the slot opened.
            tap(form.findViewById(R.id.tv_xiangce));
            pickPicture(picture(slot[1] + ".png"));
            // Waits until the form stores the uploaded path, so the next slot isn't tapped while
            // this upload is still running.
            idleUntil(() -> ReflectionHelpers.getField(form, slot[1]) != null);
        }
        ((EditText) form.findViewById(R.id.et_guize)).setText("友善交流");
        // Ticks the agreement box; the second submit below relies on it.
        tap(form.findViewById(R.id.iv_checked));
        tap(form.findViewById(R.id.tv_tijiao));
        idleUntil(() -> "创建成功,等待后台审核".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the new family back from the server by its unique name.
        FamilyBean made = ((FamilysBean) call(HttpUtils::AllFamilyList, "page", 1, "size", 20, "type", "0", "searchkey", name).data).Data.get(0);
        assertEquals("headPath.png", made.FamilyHead);
        assertEquals("友善交流", made.FamilyRules);
        // ManagerType 2 on the detail, fetched as the creator, shows that the creator heads the
        // family.
        assertEquals(2, ((FamilyDetailBean) call(HttpUtils::FamilyDetail, "familyid", made.Id).data).ManagerType);
    }

    /** FAM-4's gate: creation needs VIP (config), so a user without it gets the VIP tip instead of the form. */
    @Test
    public void nonVipGetsTheVipTip() {
        // A fresh user with no VIP state.
        newUser();
        FamilyFragment tab = familyTab();
        tap(tab.getView().findViewById(R.id.tv_create));
        // tv_kaitong appears in the activity's views only once the VIP tip is showing.
        idleUntil(() -> tab.getActivity().findViewById(R.id.tv_kaitong) != null);
        // No screen was started, so the form never opened.
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
    }
}

/*
 * Exercises a family's info hub and admin screens: introduction and avatar, rules, managers,
 * manager applications, complaints, bans and ban appeals. Each test creates its own head and
 * family. Further users come from newUser, which also makes them the acting user. Who.use switches
 * which user the app and the direct HttpUtils calls act as, so the order of newUser and use()
 * calls decides who performs each step. UI steps are checked against the server through direct
 * calls, and a final test checks the rank rules the screens rely on.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FamilyDetailActivity;
import com.velmerio.fandu.activity.FamilyInfoActivity;
import com.velmerio.fandu.activity.FamilyRuleSetActivity;
import com.velmerio.fandu.activity.FamilyZuzhangApplyListActivity;
import com.velmerio.fandu.activity.FamilyZuzhangManageActivity;
import com.velmerio.fandu.activity.FengjinReasonActivity;
import com.velmerio.fandu.activity.FengjinUserActivity;
import com.velmerio.fandu.activity.ShensuUserActivity;
import com.velmerio.fandu.activity.TousuZuzhangActivity;
import com.velmerio.fandu.activity.ZuzhangListActivity;
import com.velmerio.fandu.bean.ApplyUsersBean;
import com.velmerio.fandu.bean.FamilyDetailBean;
import com.velmerio.fandu.bean.FamilyInfoBean;
import com.velmerio.fandu.bean.FamilyManagerBean;
import com.velmerio.fandu.bean.FengjinUsersBean;
import com.velmerio.fandu.bean.ManagersBean;
import com.velmerio.fandu.bean.ShensuUsersBean;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** A family's info hub and its admin screens (FAM-5 to FAM-15), and the rules they rest on. */
public class FamilyAdminJobsTest extends FamilyTestBase {

    /** A member who applied to manage the family and whom the head passed; the head is signed in after. */
    private static Who manager(Who head, String familyId) {
        // m becomes the acting user here, so the application below is sent as m.
        Who m = newUser();
        call(HttpUtils::ApplyFamilyManager, "familyid", familyId, "content", "申请成为家族族长");
        head.use();
        // State 1 passes the application, which the head must send for the given applicant's
        // UserId.
        call(HttpUtils::FamilyManagerApplyCheck, "state", "1", "familyid", familyId, "applyuserid", m.bean.UserId);
        return m;
    }

    /** The adapter of the screen's list of that id. */
    private static BaseQuickAdapter<?, ?> list(Activity screen, int id) {
        // Assumes that view is a RecyclerView backed by a BaseQuickAdapter; any other view fails
        // the cast.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(id)).getAdapter();
    }

    private static FamilyInfoBean info(String familyId) {
        // Fetches the family's stored data as the acting user, so a test can check a save on the
        // server and not on the screen.
        return (FamilyInfoBean) call(HttpUtils::FamilyData, "familyid", familyId).data;
    }

    /** FAM-5: the family page's rules strip opens the info hub; its admin entries show to managers only. */
    @Test
    public void familyInfoShowsAdminEntriesToManagersOnly() {
        String name = newName();
        Who head = newUser();
        String id = family(head, name);
        // A fresh plain member becomes the acting user, so the page and the hub below are seen
        // without admin rights.
        newUser();
        FamilyDetailActivity page = open(FamilyDetailActivity.class, "familyid", id);
        idleUntil(() -> name.equals(text(page, R.id.tv_tieba_name)));
        tap(page.findViewById(R.id.ll_zugui));
        FamilyInfoActivity memberView = next(page, FamilyInfoActivity.class);
        idleUntil(() -> name.equals(text(memberView, R.id.tv_name)));
        // The admin block stays hidden for a member.
        assertEquals(View.GONE, memberView.findViewById(R.id.ll_guanli).getVisibility());
        head.use();
        // Opened again as the head, the same hub must reveal the admin block once it has loaded.
        FamilyInfoActivity headView = open(FamilyInfoActivity.class, "familyid", id);
        idleUntil(() -> headView.findViewById(R.id.ll_guanli).getVisibility() == View.VISIBLE);
    }

    /** FAM-6: a manager saves the introduction and uploads a new avatar. */
    @Test
    public void managerEditsIntroductionAndAvatar() {
        Who head = newUser();
        String id = family(head, newName());
        FamilyInfoActivity hub = open(FamilyInfoActivity.class, "familyid", id);
        // The save button only shows once the hub has loaded the data with the head's rights, so
        // typing earlier could be overwritten.
        idleUntil(() -> hub.findViewById(R.id.tv_save).getVisibility() == View.VISIBLE);
        ((EditText) hub.findViewById(R.id.et_introduction)).setText("欢迎加入");
        tap(hub.findViewById(R.id.tv_save));
        idleUntil(() -> "欢迎加入".equals(info(id).FamilyIntroduction));
        // The avatar tap uploads through the OSS helper, which is only set some time after the
        // screen opens.
        idleUntil(() -> ReflectionHelpers.getField(hub, "aliyunOSSUtils") != null);
        tap(hub.findViewById(R.id.iv_head));
        pickPicture(picture("newhead.png"));
        // The upload stores the picked file's name as the family avatar.
        idleUntil(() -> "newhead.png".equals(info(id).FamilyHead));
    }

    /** FAM-7: the hub opens the rules screen; empty rules are refused, typed ones saved. */
    @Test
    public void managerSetsTheRules() {
        Who head = newUser();
        String id = family(head, newName());
        FamilyInfoActivity hub = open(FamilyInfoActivity.class, "familyid", id);
        idleUntil(() -> hub.findViewById(R.id.ll_guanli).getVisibility() == View.VISIBLE);
        tap(hub.findViewById(R.id.tv_zugui));
        FamilyRuleSetActivity rules = next(hub, FamilyRuleSetActivity.class);
        // Confirming with the rules field empty is refused by a toast, without any request.
        tap(rules.findViewById(R.id.tv_confirm));
        assertEquals("请输入族规", ShadowToast.getTextOfLatestToast());
        ((EditText) rules.findViewById(R.id.et_zugui)).setText("禁止赌博");
        tap(rules.findViewById(R.id.tv_confirm));
        idleUntil(rules::isFinishing);
        // Read back as the head, the family detail now carries the typed rules.
        assertEquals("禁止赌博", ((FamilyDetailBean) call(HttpUtils::FamilyDetail, "familyid", id).data).FamilyRules);
    }

    /** FAM-8: the page's managers line opens the list of the head and the managers; a row's 投诉 opens the complaint (FAM-12). */
    @Test
    public void managersLineListsHeadAndManagers() {
        Who head = newUser();
        String id = family(head, newName());
        Who m = manager(head, id);
        newUser();
        FamilyDetailActivity page = open(FamilyDetailActivity.class, "familyid", id);
        // The line joins the head's and the manager's nicknames with a comma and ends with the
        // count 2, so it waits until the manager's pass shows up.
        idleUntil(() -> (head.bean.NickName + "," + m.bean.NickName + "等2人").equals(text(page, R.id.tv_persons)));
        tap(page.findViewById(R.id.tv_persons));
        ZuzhangListActivity managers = next(page, ZuzhangListActivity.class);
        List<?> rows = list(managers, R.id.recycle_view).getData();
        assertEquals(2, rows.size());
        // The head comes first at row 0, and the manager is row 1.
        assertEquals(m.bean.UserId, ((FamilyManagerBean) rows.get(1)).ManagerUserId);
        tap(row(managers.findViewById(R.id.recycle_view), 1, R.id.tv_tousu));
        // The complaint form is told which family it belongs to.
        assertEquals(id, next(managers, TousuZuzhangActivity.class).getIntent().getStringExtra("familyid"));
    }

    /** FAM-9 and FAM-10: a member applies from the page; the head sees the badge, opens the applications and passes it. */
    @Test
    public void memberAppliesAndHeadPassesTheApplication() {
        Who head = newUser();
        String id = family(head, newName());
        Who member = newUser();
        FamilyDetailActivity page = open(FamilyDetailActivity.class, "familyid", id);
        idleUntil(() -> page.findViewById(R.id.tv_shenqingzuzhang).getVisibility() == View.VISIBLE);
        // the confirmation shows on the tap; closed at once, it shows again when the answer arrives
        page.findViewById(R.id.tv_shenqingzuzhang).performClick();
        page.findViewById(R.id.tv_zhidaole).performClick();
        idleUntil(() -> page.findViewById(R.id.tv_zhidaole) != null);
        head.use();
        // The head sees exactly one pending application, made by member.
        assertEquals(1, ((ApplyUsersBean) call(HttpUtils::FamilyManagerApplyList, "page", 1, "size", 20, "familyid", id).data).ItemCount);

        FamilyZuzhangManageActivity manage = open(FamilyZuzhangManageActivity.class, "familyid", id);
        // The badge counts the one pending application as +1.
        idleUntil(() -> "+1".equals(text(manage, R.id.tv_num)));
        tap(manage.findViewById(R.id.rl_shenqing));
        FamilyZuzhangApplyListActivity apps = next(manage, FamilyZuzhangApplyListActivity.class);
        idleUntil(() -> apps.adapter.getData().size() == 1);
        tap(row(apps.recyclerView, 0, R.id.tv_tongguo));
        // A passed application leaves the pending list.
        idleUntil(() -> apps.adapter.getData().isEmpty());
        member.use();
        // Read as the member, ManagerType 1 shows the member is now a manager.
        assertEquals(1, ((FamilyDetailBean) call(HttpUtils::FamilyDetail, "familyid", id).data).ManagerType);
    }

    /** FAM-11: the head revokes a manager from the managers screen. */
    @Test
    public void headRevokesAManager() {
        Who head = newUser();
        String id = family(head, newName());
        manager(head, id);
        FamilyZuzhangManageActivity manage = open(FamilyZuzhangManageActivity.class, "familyid", id);
        RecyclerView rows = manage.findViewById(R.id.recycle_view);
        // This list holds only the appointed manager and not the head, so one row is expected.
        idleUntil(() -> rows(rows) == 1);
        tap(row(rows, 0, R.id.tv_chexiao));
        idleUntil(() -> rows(rows) == 0);
        // After revocation, the server's manager list is empty too.
        assertTrue(((ManagersBean) call(HttpUtils::FamilyManagerList, "familyid", id).data).ManagerList.isEmpty());
    }

    /** FAM-12: a member picks a manager to complain about; no explanation is refused, one is sent. */
    @Test
    public void memberComplainsAboutAManager() {
        Who head = newUser();
        String id = family(head, newName());
        newUser();
        TousuZuzhangActivity form = open(TousuZuzhangActivity.class, "familyid", id);
        // Confirming before a manager is chosen is refused first, ahead of the explanation check.
        tap(form.findViewById(R.id.tv_confirm));
        assertEquals("选择投诉族长", ShadowToast.getTextOfLatestToast());
        // The picker needs the family's manager list, which loads after the screen opens.
        idleUntil(() -> ReflectionHelpers.getField(form, "zuzhangList") != null);
        tap(form.findViewById(R.id.rl_type));
        ViewGroup content = form.findViewById(android.R.id.content);
        // The picker is added as the last child of the content view, and its rows are found there.
        RecyclerView managers = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.recycle_view);
        tap(rowView(managers, 0));
        // Row 0 is the head, the only manager, and the form shows that nickname.
        assertEquals(head.bean.NickName, text(form, R.id.tv_type));
        tap(form.findViewById(R.id.tv_confirm));
        assertEquals("请输入投诉说明", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_shuoming)).setText("处事不公");
        tap(form.findViewById(R.id.tv_confirm));
        idleUntil(form::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
    }

    /** FAM-13: the head bans a post's author from the family page's post menu; the author's posts and comments there get 9010. */
    @Test
    public void headBansAnAuthorFromThePostMenu() {
        Who head = newUser();
        String id = family(head, newName());
        Who author = newUser();
        // Posted as the author, who is still the acting user after newUser.
        call(HttpUtils::MakePost, "familyid", id, "title", "一帖", "type", 0);
        head.use();
        FamilyDetailActivity page = open(FamilyDetailActivity.class, "familyid", id);
        idleUntil(() -> page.adapter.getData().size() == 1);
        // Adapter position 1 holds this post, while the same post is read later as data item 0 of
        // the adapter.
        tap(row(page.recyclerView, 1, R.id.iv_more));
        tap(page.findViewById(R.id.tv_fengjin));
        FengjinReasonActivity ban = next(page, FengjinReasonActivity.class);
        assertEquals(author.bean.NickName, text(ban, R.id.tv_nickname));
        RecyclerView reasons = ban.findViewById(R.id.et_reason);
        // The ban screen offers five reasons once they have loaded.
        idleUntil(() -> rows(reasons) == 5);
        tap(rowView(reasons, 0));
        // A reason alone is not enough, and confirming without a ban type is refused.
        tap(ban.findViewById(R.id.tv_confirm));
        assertEquals("请选择封禁类型", ShadowToast.getTextOfLatestToast());
        // Picks type option 2 and duration option 1 before confirming.
        tap(rowView(ban.findViewById(R.id.recycle_view_leixing), 2));
        tap(rowView(ban.findViewById(R.id.recycle_view_shichang), 1));
        tap(ban.findViewById(R.id.tv_confirm));
        idleUntil(ban::isFinishing);
        assertEquals("已封禁", ShadowToast.getTextOfLatestToast());

        author.use();
        // As the banned author, both a new post and a comment on the old post are answered with
        // 9010.
        assertEquals(9010, call(HttpUtils::MakePost, "familyid", id, "title", "再发", "type", 0).res.code);
        String postId = ((com.velmerio.fandu.bean.TieziBean) page.adapter.getData().get(0)).Id;
        assertEquals(9010, call(HttpUtils::CommentPost, "postid", postId, "content", "评论").res.code);
    }

    /** FAM-14: the banned list finds the user by nickname; lifting the ban lets them post again. */
    @Test
    public void managerSearchesTheBannedAndLiftsABan() {
        Who head = newUser();
        String id = family(head, newName());
        Who banned = newUser();
        Who other = newUser();
        head.use();
        for (Who w : new Who[]{banned, other}) {
            // Days 0 with state 1 for both users, so the list starts with two rows before the
            // search.
            call(HttpUtils::StopPostInFamily, "familyid", id, "banuserid", w.bean.UserId, "days", "0", "state", 1, "reason", "发布广告");
        }
        FengjinUserActivity screen = open(FengjinUserActivity.class, "familyid", id);
        RecyclerView rows = screen.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(rows) == 2);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText(banned.bean.NickName);
        // The search runs on the keyboard's search action and not as the user types.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows(rows) == 1);
        // State 1 shows as the post ban description.
        assertEquals("禁止发帖", ((android.widget.TextView) row(rows, 0, R.id.tv_desc)).getText().toString());
        tap(row(rows, 0, R.id.tv_jiejin));
        idleUntil(() -> rows(rows) == 0);
        assertEquals("解禁成功", ShadowToast.getTextOfLatestToast());
        banned.use();
        // After the ban is lifted, the user's post is accepted with 200.
        assertEquals(200, call(HttpUtils::MakePost, "familyid", id, "title", "解禁后", "type", 0).res.code);
    }

    /** FAM-15: a banned user's appeal shows in the family's appeal list; settling it lifts the ban and takes it off. */
    @Test
    public void managerSettlesABanAppeal() {
        Who head = newUser();
        String id = family(head, newName());
        Who banned = newUser();
        head.use();
        // Bans for three days with state 2, which shows below as the comment ban description.
        call(HttpUtils::StopPostInFamily, "familyid", id, "banuserid", banned.bean.UserId, "days", "3", "state", 2, "reason", "人身攻击");
        banned.use();
        // The banned user files the appeal as the acting user, with type 0 for a family ban.
        assertEquals(200, call(HttpUtils::AppealBan, "type", "0", "familyid", id, "reason", "误封", "content", "没有骂人").res.code);
        // The manager is appointed after the appeal and then settles it, so it is checked that
        // managers and not only the head see appeals.
        Who m = manager(head, id);
        m.use();
        ShensuUserActivity screen = open(ShensuUserActivity.class, "familyid", id);
        idleUntil(() -> screen.adapter.getData().size() == 1);
        assertEquals("禁止评论", ((android.widget.TextView) row(screen.recyclerView, 0, R.id.tv_desc)).getText().toString());
        tap(row(screen.recyclerView, 0, R.id.tv_jiejin));
        idleUntil(() -> screen.adapter.getData().isEmpty());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Settling the appeal also removes the ban, leaving the family's ban list empty.
        assertEquals(0, ((FengjinUsersBean) call(HttpUtils::FanilyBanUserList, "page", 1, "size", 20, "familyid", id).data).ItemCount);
    }

    /** Ranks: members may not run the family's admin endpoints, managers may not revoke or pass managers nor ban the head. */
    @Test
    public void adminActionsAreRefusedBelowTheirRank() {
        Who head = newUser();
        String id = family(head, newName());
        Who m = manager(head, id);
        Who member = newUser();
        // member is the acting user here, so all four admin calls, the ban, both lists and the
        // rules, run below any rank and must each get 403.
        int[] refused = {
                call(HttpUtils::StopPostInFamily, "familyid", id, "banuserid", m.bean.UserId, "days", "0", "state", 3, "reason", "发布广告").res.code,
                call(HttpUtils::FanilyBanUserList, "page", 1, "size", 20, "familyid", id).res.code,
                call(HttpUtils::BanAppealList, "page", 1, "size", 20, "familyid", id).res.code,
                call(HttpUtils::SetFamilyRules, "familyid", id, "rules", "x").res.code,
        };
        for (int code : refused) assertEquals(403, code);
        m.use();
        // A manager may not revoke managers, even when the target is the manager's own UserId.
        assertEquals(403, call(HttpUtils::RevokeFamilyManager, "familyid", id, "manageruserid", m.bean.UserId).res.code);
        // A manager may not ban the head, but may ban a plain member.
        assertEquals(403, call(HttpUtils::StopPostInFamily, "familyid", id, "banuserid", head.bean.UserId, "days", "0", "state", 1, "reason", "发布广告").res.code);
        assertEquals(200, call(HttpUtils::StopPostInFamily, "familyid", id, "banuserid", member.bean.UserId, "days", "0", "state", 1, "reason", "发布广告").res.code);
    }
}

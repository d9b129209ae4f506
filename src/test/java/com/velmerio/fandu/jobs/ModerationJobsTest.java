package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FengjinshensuActivity;
import com.velmerio.fandu.activity.JubaoActivity;
import com.velmerio.fandu.activity.MyTieziActivity;
import com.velmerio.fandu.activity.MyTieziHuishouzhanActivity;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.activity.ShensuActivity;
import com.velmerio.fandu.activity.TieziDetailActivity;
import com.velmerio.fandu.activity.TongzhiActivity;
import com.velmerio.fandu.bean.ShensuUserBean;
import com.velmerio.fandu.bean.ShensuUsersBean;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Reports, blocks and appeals (MOD-1..4), through the app's screens against the stand-in. */
public class ModerationJobsTest extends MessageJobsBase {

    /** MOD-1: from a user's page a report needs a category and words; then it is sent and the screen closes. */
    @Test
    public void reportAUser() {
        Who bad = newUser();
        newUser();
        Activity page = Robolectric.buildActivity(PersonHomeActivity.class, new Intent()
                .putExtra("friendid", bad.u.UserId).putExtra("type", "1")).setup().get();
        idleUntil(() -> page.findViewById(R.id.ll_jiahaoyou).getVisibility() == View.VISIBLE);
        tap(page.findViewById(R.id.iv_more));
        tap(page.findViewById(R.id.tv_jubao));
        Activity a = next(page, JubaoActivity.class);
        assertEquals(bad.u.NickName, text(a.getWindow().getDecorView(), R.id.tv_nickname));
        RecyclerView reasons = a.findViewById(R.id.recycle_view_leixing);
        idleUntil(() -> rows(reasons) > 0);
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

    /**
     * MOD-2 and MSG-4's block: a post's author forbids a commenter to chat from the comment's
     * sheet; the commenter's chat button on the author's page then gives the code's warning.
     */
    @Test
    public void blockFromACommentStopsTheChat() {
        Who author = newUser(), me = newUser();
        friends(me, author);
        String postId = post(author, family(author), "求监督");
        comment(me, postId, "一起戒");
        as(author);
        Activity detail = Robolectric.buildActivity(TieziDetailActivity.class, new Intent().putExtra("postid", postId)).setup().get();
        RecyclerView comments = detail.findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        idleUntil(() -> adapter.getData().size() == 1);
        tap(row(comments, adapter.getHeaderLayoutCount()).findViewById(R.id.iv_more));
        tap(detail.findViewById(R.id.tv_lahei));
        tap(detail.findViewById(R.id.tv_jinzhi_siliao));
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        as(me);
        Activity page = Robolectric.buildActivity(PersonHomeActivity.class, new Intent()
                .putExtra("friendid", author.u.UserId).putExtra("type", "1")).setup().get();
        View chat = page.findViewById(R.id.ll_chat);
        idleUntil(() -> chat.getVisibility() == View.VISIBLE);
        tap(chat);
        assertEquals("您已被禁止聊天", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * MOD-3: an appeal needs a reason from the server's list and words; it then shows in the
     * family's appeal list, and lifting the ban from there writes a notice without the appeal
     * button; with no ban left, another appeal is refused. It is opened as the all-replies sheet
     * opens it (no familyid): it goes to the family that refused the user last, none before.
     */
    @Test
    public void banAppealReachesTheFamilysListAndItsLiftingNotice() {
        Who head = newUser(), user = newUser();
        String familyId = ban(head, user);
        as(user);
        assertEquals("家族不存在", call(HttpUtils::AppealBan, "type", "0", "reason", "误封", "content", "无").res.message);
        assertEquals(9010, call(HttpUtils::MakePost, "familyid", familyId, "title", "再发", "type", 0).res.code);
        Activity a = Robolectric.buildActivity(FengjinshensuActivity.class, new Intent().putExtra("type", "0")).setup().get();
        tap(a.findViewById(R.id.tv_confirm));
        assertEquals("请选择申诉原因", ShadowToast.getTextOfLatestToast());
        // the reasons the screen fetched when it opened
        idleUntil(() -> !((List<?>) ReflectionHelpers.getField(a, "reasons")).isEmpty());
        tap(a.findViewById(R.id.ll_reason));
        RecyclerView reasons = a.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(reasons) > 0);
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
        idleUntil(() -> rows(list) == 2);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_shensu).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_shensu).getVisibility());
        Result<Object> again = call(HttpUtils::AppealBan, "type", "0", "familyid", familyId, "reason", "误封", "content", "再申诉");
        assertEquals("您未被该家族封禁", again.res.message);
    }

    /** MOD-4: a post a manager removed is appealed from the recycle bin; the appeal needs words. */
    @Test
    public void appealARemovedPost() {
        Who head = newUser(), me = newUser();
        String familyId = family(head);
        String postId = post(me, familyId, "我的经历");
        as(head);
        call(HttpUtils::PostDel, "postid", postId);
        as(me);
        Activity mine = Robolectric.buildActivity(MyTieziActivity.class).setup().get();
        tap(mine.findViewById(R.id.tv_edit));
        Activity bin = next(mine, MyTieziHuishouzhanActivity.class);
        RecyclerView list = bin.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 1);
        tap(row(list, 0).findViewById(R.id.tv_shensu));
        Activity appeal = next(bin, ShensuActivity.class);
        assertEquals("我的经历", text(appeal.getWindow().getDecorView(), R.id.tv_title));
        tap(appeal.findViewById(R.id.tv_confirm));
        assertEquals("请输入申诉内容", ShadowToast.getTextOfLatestToast());
        ((EditText) appeal.findViewById(R.id.et_shuoming)).setText("没有违规");
        tap(appeal.findViewById(R.id.tv_confirm));
        idleUntil(appeal::isFinishing);
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the home feed and the post detail screen. Most tests create a family and posts as its head
 * through HttpUtils calls, then call user() to switch to a fresh reader. From there they drive the
 * screens with taps and popups. Each result is checked both on screen and through the server's
 * answers, which come back relative to whoever is signed in at that moment. as() switches the
 * signed-in user in the middle of a test. The private helpers at the end write a comment through
 * the popup, fetch a post's detail, find the visible home tab and list the titles of a tab in row
 * order.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FengjinshensuActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.PayActivity;
import com.velmerio.fandu.activity.TieziDetailActivity;
import com.velmerio.fandu.bean.CommentBean;
import com.velmerio.fandu.bean.CommentHuifuAllBean;
import com.velmerio.fandu.bean.CommentsBean;
import com.velmerio.fandu.bean.OptionBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.bean.Votemodel;
import com.velmerio.fandu.fragment.HomeFragment;
import com.velmerio.fandu.fragment.TieziFragment;
import com.velmerio.fandu.network.HttpUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.Users;
import standin.Wallet;

/** The home feed and reading posts (POST-1 to POST-11). */
public class FeedJobsTest extends PostsTestBase {

    /** POST-1: the home tab lists the newest posts and its banners load; the essence tab only essence ones. */
    @Test
    public void homeFeedListsPostsByTab() {
        // Both posts go into one family, and the essence one is written second.
        String family = family();
        String plain = post(family, "普通帖子");
        String best = post(family, "精华帖子");
        // Marking a post as essence must succeed before the essence tab can be checked.
        assertEquals(200, call(HttpUtils::SetPostEssence, "postid", best).res.code);
        // The feed is read by a fresh user, not by the head.
        user();
        MainActivity main = open(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The home fragment keeps several tabs as child fragments; only the shown one is visible.
        TieziFragment newest = (TieziFragment) visibleTab(home);
        idleUntil(() -> titles(newest).contains("普通帖子"));
        // The essence post was written after the plain one, so it leads the newest list at index
        // 0.
        assertEquals(0, titles(newest).indexOf("精华帖子"));
        // The banner is a private field of the tab, so it is read through reflection.
        Banner banner = ReflectionHelpers.getField(newest, "banner");
        idleUntil(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getRealCount());
        // Every banner address must be one the server actually serves.
        for (int i = 0; i < 2; i++) assertTrue(served((String) banner.getAdapter().getRealData(i)));

        // tap() idles for a second, which gives the essence tab time to be shown before it is
        // looked up.
        tap(home.getView().findViewById(R.id.tv_jinghua));
        TieziFragment essence = (TieziFragment) visibleTab(home);
        idleUntil(() -> titles(essence).contains("精华帖子"));
        // The essence tab may list only essence posts, so the plain post must be missing from it.
        assertTrue(!titles(essence).contains("普通帖子"));
    }

    /** POST-2: a post's detail shows its text and comments; viewing it records the browsing history. */
    @Test
    public void detailShowsPostAndComments() {
        String id = post(family(), "详情帖子", "content", "正文");
        // This comment is written as the head, before the reader signs in.
        call(HttpUtils::CommentPost, "postid", id, "content", "第一条评论");
        user();
        TieziDetailActivity detail = detail(id);
        assertEquals("正文", text(detail.adapter.getHeaderLayout(), R.id.tv_content));
        idleUntil(() -> detail.adapter.getData().size() == 1);
        assertEquals("第一条评论", detail.adapter.getData().get(0).Content);
        // Viewing the detail records it in the reader's history, and this post is the first entry.
        Result<ArrayList<TieziBean>> seen = call(HttpUtils::BrowseHistory, "page", 1, "size", 20);
        assertEquals(id, seen.data.get(0).Id);
    }

    /** POST-3: a like counts once and a second tap takes it back. */
    @Test
    public void likeTogglesAndCounts() {
        String id = post(family(), "点赞帖子");
        user();
        View header = detail(id).adapter.getHeaderLayout();
        tap(header.findViewById(R.id.ll_dianzan));
        // The header's counter changes only after the server has answered, so the test waits for
        // the text.
        idleUntil(() -> "1".equals(text(header, R.id.tv_dianzan)));
        // postDetail runs as the reader, so IsPraise is the reader's own like.
        assertTrue(postDetail(id).IsPraise);
        tap(header.findViewById(R.id.ll_dianzan));
        idleUntil(() -> "0".equals(text(header, R.id.tv_dianzan)));
        // The second tap must return the server's count to zero, not only the label.
        assertEquals(0, postDetail(id).PraiseNums);
    }

    /** POST-4: the star collects the post and a second tap uncollects it. */
    @Test
    public void collectAndUncollect() {
        String id = post(family(), "收藏帖子");
        user();
        TieziDetailActivity detail = detail(id);
        tap(detail.findViewById(R.id.iv_shoucang));
        idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // recordCount comes from the response envelope, so it counts the reader's collections on
        // the server.
        assertEquals(1, call(HttpUtils::MyCollection, "page", 1, "size", 20).res.recordCount);
        tap(detail.findViewById(R.id.iv_shoucang));
        idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, call(HttpUtils::MyCollection, "page", 1, "size", 20).res.recordCount);
    }

    /** POST-5: sharing to a platform counts the share, and the detail reloads the counter. */
    @Test
    public void shareCountsOnTheServer() {
        String id = post(family(), "分享帖子");
        user();
        TieziDetailActivity detail = detail(id);
        tap(detail.findViewById(R.id.iv_share));
        // tv_weixin picks a platform in the share popup that iv_share opened.
        tap(popup(detail).findViewById(R.id.tv_weixin));
        // The counter in the header changes only when the detail reloads the post after the share
        // is counted.
        idleUntil(() -> "1".equals(text(detail.adapter.getHeaderLayout(), R.id.tv_share)));
    }

    /** POST-5 from the feed: each row's share counts for its own post. */
    @Test
    public void feedSharesTheTappedPost() {
        String family = family();
        // Two posts, so a share that landed on the wrong row's post would show up in the counts.
        String first = post(family, "先分享"), second = post(family, "后分享");
        user();
        MainActivity main = open(MainActivity.class);
        TieziFragment newest = (TieziFragment) visibleTab((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        idleUntil(() -> titles(newest).containsAll(Arrays.asList("先分享", "后分享")));
        for (String title : new String[]{"先分享", "后分享"}) {
            // Row positions follow the server's order, so each title is looked up in the adapter's
            // data instead of assumed.
            tap(row(newest.getView(), R.id.recycle_view, titles(newest).indexOf(title), R.id.tv_share));
            tap(popup(main).findViewById(R.id.tv_weixin));
        }
        // Each post must end up with exactly one share. Two shares on one post and none on the
        // other fails.
        idleUntil(() -> postDetail(first).ShareNums == 1 && postDetail(second).ShareNums == 1);
    }

    /**
     * POST-6: a tip chosen in the amount sheet is paid from the balance with the pay password and
     * credited to the author; WeChat Pay fails (the billing stand-in never pays), as does a wrong password.
     */
    @Test
    public void tipTheAuthor() {
        String id = post(family(), "打赏帖子");
        // head is the family's head, who wrote the post, so the tip goes to them. user() signs in
        // the payer.
        UserBean author = head, me = user();
        Users users = StandInServer.area(Users.class);
        // Gives the payer a balance of 20.00 in the server's user store.
        users.byId(me.UserId).bean.Amount = "20.00";
        call(HttpUtils::ChangePayPassSendSms);
        // The pay password needs the SMS code, which is read from the server's wallet store for
        // this user.
        call(HttpUtils::ChangePayPassWord, "code", StandInServer.area(Wallet.class).sentCode(me.UserId), "paypassword", "123456");
        TieziDetailActivity detail = detail(id);
        tap(detail.adapter.getHeaderLayout().findViewById(R.id.ll_dashang));
        View amounts = popup(detail);
        // The amounts load into the sheet's list asynchronously; the test waits until "5" is among
        // them.
        idleUntil(() -> list(amounts, R.id.recycle_view).getData().contains("5"));
        tap(row(amounts, R.id.recycle_view, list(amounts, R.id.recycle_view).getData().indexOf("5"), 0));
        // Choosing an amount starts the pay screen, and next() builds it from that intent.
        PayActivity pay = next(detail, PayActivity.class);
        assertEquals("¥5", text(pay.getWindow().getDecorView(), R.id.tv_money));
        tap(pay.findViewById(R.id.rl_weixin));
        tap(pay.findViewById(R.id.tv_pay));
        // The latest toast may still be null. String.valueOf turns it into text, so startsWith
        // cannot throw.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("打赏失败"));
        tap(pay.findViewById(R.id.rl_yue));
        tap(pay.findViewById(R.id.tv_pay));
        ((EditText) popup(pay).findViewById(R.id.et_password)).setText("654321");
        idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay.findViewById(R.id.tv_pay));
        ((EditText) popup(pay).findViewById(R.id.et_password)).setText("123456");
        idleUntil(() -> "已打赏".equals(ShadowToast.getTextOfLatestToast()));
        // 20.00 less the 5 tip leaves 15.00, so the failed attempts charged nothing.
        assertEquals("15.00", users.byId(me.UserId).bean.Amount);
        // The author's balance on the server reads 5.00 after the tip.
        assertEquals("5.00", users.byId(author.UserId).bean.Amount);
        // Exactly one reward is counted, even after the two failed attempts.
        assertEquals(1, postDetail(id).RewardNums);
    }

    /** POST-7: a comment shows in the list and earns points; a user the family banned from commenting is offered the appeal. */
    @Test
    public void commentAndBannedCommenter() {
        String family = family();
        String id = post(family, "评论帖子");
        // The local head copies the base's field before it is used below, next to the reader's
        // bean.
        UserBean head = PostsTestBase.head, me = user();
        TieziDetailActivity detail = detail(id);
        comment(detail, "说得好");
        idleUntil(() -> detail.adapter.getData().size() == 1);
        // The toast reports the points earned for the comment.
        assertEquals("评论获取积分2", ShadowToast.getTextOfLatestToast());

        // The ban has to be issued by the head, so the test switches users and switches back
        // afterwards.
        as(head);
        assertEquals(200, call(HttpUtils::StopPostInFamily, "familyid", family, "banuserid", me.UserId,
                "days", "1", "state", 2, "reason", "刷屏").res.code);
        as(me);
        comment(detail, "再说一句");
        // The second comment is refused with a popup asking whether to appeal, not added to the
        // list.
        idleUntil(() -> withText(popup(detail), "您已经被家族封禁，是否去申诉") != null);
        tap(withText(popup(detail), "确定"));
        // Confirming starts the appeal screen, whose extras carry type "0" and the family's id.
        Intent appeal = shadowOf(detail).getNextStartedActivity();
        assertEquals(FengjinshensuActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals("0", appeal.getStringExtra("type"));
        assertEquals(family, appeal.getStringExtra("familyid"));
    }

    /** POST-8: a comment's replies open in their popup, and a reply from there joins them. */
    @Test
    public void readAndWriteReplies() {
        String id = post(family(), "回复帖子");
        call(HttpUtils::CommentPost, "postid", id, "content", "楼主");
        // The comment's id and author are read back from the server to address the reply.
        Result<CommentsBean> list = call(HttpUtils::PostCommentList, "postid", id, "page", 1, "size", 20);
        CommentBean top = list.data.Data.get(0);
        // The reply points at the top comment both as the comment and as the one replied to.
        call(HttpUtils::CommentComment, "postid", id, "commentid", top.CommentId, "tocommentcommentid", top.CommentId,
                "touserid", top.UserId, "content", "沙发");
        user();
        TieziDetailActivity detail = detail(id);
        idleUntil(() -> detail.adapter.getData().size() == 1);
        // Tapping the reply count of the first row opens the replies popup.
        tap(row(detail.getWindow().getDecorView(), R.id.recycle_view, 0, R.id.tv_huifu_num));
        View replies = popup(detail);
        idleUntil(() -> "1条回复".equals(text(replies, R.id.tv_huifu_num)));
        // Tapping the popup's input field opens a separate input popup on top of it.
        tap(replies.findViewById(R.id.et_content));
        View input = popup(detail);
        ((EditText) input.findViewById(R.id.et_content)).setText("板凳");
        tap(input.findViewById(R.id.tv_fabiao));
        // The replies popup updates its own count after the send, without being reopened.
        idleUntil(() -> "2条回复".equals(text(replies, R.id.tv_huifu_num)));
        // The new reply follows the existing one, at index 1.
        assertEquals("板凳", ((CommentHuifuAllBean) list(replies, R.id.recycle_view).getData().get(1)).Content);
    }

    /** POST-9 and POST-10: a comment's like toggles; its author deletes it, another user may not. */
    @Test
    public void likeAndDeleteComment() {
        String id = post(family(), "管理评论");
        UserBean me = user();
        // The reader is signed in at this point, so the comment belongs to the reader.
        call(HttpUtils::CommentPost, "postid", id, "content", "我的评论");
        TieziDetailActivity detail = detail(id);
        idleUntil(() -> detail.adapter.getData().size() == 1);
        View root = detail.getWindow().getDecorView();
        tap(row(root, R.id.recycle_view, 0, R.id.iv_dianzan));
        // The list reloads after the like, so the size is checked again before reading the first
        // row.
        idleUntil(() -> detail.adapter.getData().size() == 1 && detail.adapter.getData().get(0).IsPraise);
        assertEquals(1, detail.adapter.getData().get(0).PraiseNums);

        String commentId = detail.adapter.getData().get(0).CommentId;
        user();
        // A different user may not delete it: the server answers 400.
        assertEquals(400, call(HttpUtils::CommentDel, "commentid", commentId, "postid", id).res.code);
        as(me);
        // The detail screen is still open, so its row can be used again once the author is back.
        tap(row(root, R.id.recycle_view, 0, R.id.iv_more));
        tap(popup(detail).findViewById(R.id.tv_del));
        idleUntil(() -> detail.adapter.getData().isEmpty());
        // After the delete, the server's comment count is back to zero.
        assertEquals(0, postDetail(id).CommentNums);
    }

    /** POST-11: voting asks for a choice first, then counts once and locks the poll. */
    @Test
    public void voteOnce() {
        // The post carries a poll with the two options "东" and "西".
        String id = post(family(), "投票帖子", "votemodel", new Votemodel("去哪", "0", "0", Arrays.asList("东", "西")));
        user();
        View header = detail(id).adapter.getHeaderLayout();
        tap(header.findViewById(R.id.tv_confirm_toupiao));
        // Confirming with no choice is refused at once, so no wait is needed.
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        // Row 1 is the second option, "西".
        tap(row(header, R.id.recycle_view_xuanxiang, 1, 0));
        tap(header.findViewById(R.id.tv_confirm_toupiao));
        // The button changes its text to "已投票" once the vote is counted.
        idleUntil(() -> "已投票".equals(text(header, R.id.tv_confirm_toupiao)));
        OptionBean west = postDetail(id).VoteModel.Items.get(1);
        assertEquals("1", west.VoteNums);
        // A second vote on the same option, sent straight to the server, is refused with 400.
        assertEquals(400, call(HttpUtils::PostVoting, "postid", id, "ids", west.Id).res.code);
    }

    /** Types a comment into the detail's comment popup and sends it. */
    private static void comment(TieziDetailActivity detail, String text) {
        // ll_ping in the header opens the comment input popup.
        tap(detail.adapter.getHeaderLayout().findViewById(R.id.ll_ping));
        View input = popup(detail);
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        tap(input.findViewById(R.id.tv_fabiao));
    }

    private static TieziDetailBean postDetail(String id) {
        // The answer depends on the signed-in user, so IsPraise and similar fields are that user's
        // view.
        Result<TieziDetailBean> r = call(HttpUtils::PostDetail, "postid", id);
        return r.data;
    }

    private static Fragment visibleTab(HomeFragment home) {
        // Returns the first visible child fragment, and fails when none is shown.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f.isVisible()) return f;
        throw new AssertionError("no tab shown");
    }

    private static List<String> titles(TieziFragment tab) {
        List<String> titles = new java.util.ArrayList<>();
        // Titles come in adapter order, so indexOf gives the row position.
        for (TieziBean b : tab.adapter.getData()) titles.add(b.Title);
        return titles;
    }
}

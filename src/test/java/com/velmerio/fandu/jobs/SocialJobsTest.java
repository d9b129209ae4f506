/*
 * Drives the app's people, follow, fan, friend and expert screens under Robolectric and checks
 * both what they show and what the server then holds. Each test makes fresh users with newUser,
 * switches between them with use(), sets up state through direct HttpUtils requests sent with
 * call, then opens an activity, taps views and waits with idleUntil until the screen or a toast
 * shows the result. The tests depend on each request acting as the user last created or chosen
 * with use(), so the order of those switches is part of every setup. The items and row helpers
 * read a screen's recycle_view, while befriend and friendsOf wrap the friend requests.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.ChatDetailActivity;
import com.velmerio.fandu.activity.DarenActivity;
import com.velmerio.fandu.activity.FansiActivity;
import com.velmerio.fandu.activity.FriendActivity;
import com.velmerio.fandu.activity.FriendApplyActivity;
import com.velmerio.fandu.activity.GuanzhuActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.activity.TxChatActivity;
import com.velmerio.fandu.bean.DarenBean;
import com.velmerio.fandu.bean.FansiListBean;
import com.velmerio.fandu.bean.FriendApplyBean;
import com.velmerio.fandu.bean.FriendBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.UserhomeDataBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.PageRes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Call;
import standin.Social;
import standin.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** People, follows, fans and friends, through the app's screens against the stand-in. */
public class SocialJobsTest extends SocialTestBase {

    /** The items a list screen holds (its adapter also counts an empty view). */
    static List<?> items(Activity screen) {
        // Reads the adapter's data list rather than the RecyclerView's item count, so an empty
        // view the adapter adds is not counted; the casts fail if recycle_view is not a
        // RecyclerView backed by a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recycle_view)).getAdapter()).getData();
    }

    /** The view of that id in the row at position of the screen's list. */
    static View row(Activity screen, int position, int id) {
        // Hands the screen's recycle_view to the RecyclerView overload of row, which picks the
        // view with that id in the row at that adapter position.
        return row((RecyclerView) screen.findViewById(R.id.recycle_view), position, id);
    }

    /** a and b become friends: b asks, a agrees (through the app's calls). a stays signed in. */
    static void befriend(Who a, Who b) {
        // b must be signed in to send the request and a to answer it, so the two use() calls
        // cannot be reordered.
        b.use();
        call(HttpUtils::ApplyFriend, "friendid", a.bean.UserId);
        a.use();
        // A state of 0 is the answer that makes the two users friends, as the friend-list checks
        // in the other tests show.
        call(HttpUtils::AgreeOrNotFriendApply, "frinendid", b.bean.UserId, "state", 0);
    }

    static List<FriendBean> friendsOf(Who who) {
        // Leaves who signed in after it returns, so a caller that sends further requests as
        // someone else must call use() again.
        who.use();
        Result<ArrayList<FriendBean>> r = call(HttpUtils::FriendList);
        return r.data;
    }

    /** SOC-1: another user's page shows their data and posts, the follow button and "add friend". */
    @Test
    public void personPageShowsTheUser() {
        // other makes the family and its post, and the second newUser becomes the viewer, so the
        // page shows someone else.
        Who other = newUser();
        familyWithPost("家族" + other.bean.UserId, "帖子" + other.bean.UserId, "内容");
        newUser();
        PersonHomeActivity page = open(PersonHomeActivity.class, "type", "1", "friendid", other.bean.UserId);
        View root = page.getWindow().getDecorView();
        // The page loads its data after it opens, so the test waits for the nickname before
        // checking any other field.
        idleUntil(() -> text(root, R.id.tv_nickname).equals(other.bean.NickName));
        assertEquals("ID:" + other.bean.UserCode, text(root, R.id.tv_id));
        assertEquals("+关注", text(root, R.id.tv_guanzhu));
        assertEquals("0", text(root, R.id.tv_fensi_num));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_jiahaoyou).getVisibility());
        // The chat entry is not shown here because the viewer and the owner are not friends;
        // friendsPageChatsUnlessForbidden shows the friend case.
        assertTrue(root.findViewById(R.id.ll_chat).getVisibility() != View.VISIBLE);
        idleUntil(() -> items(page).size() == 1);
        assertEquals("帖子" + other.bean.UserId, ((TieziBean) items(page).get(0)).Title);
    }

    /** SOC-2: on one's own page a picked picture is uploaded and becomes the page's background. */
    @Test
    public void ownBackgroundIsUploadedAndSet() throws Exception {
        Who me = newUser();
        Application app = ApplicationProvider.getApplicationContext();
        // The permissions are granted first so that tapping the album entry reaches the picker
        // instead of a permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA");
        PersonHomeActivity page = open(PersonHomeActivity.class, "friendid", me.bean.UserId);
        View root = page.getWindow().getDecorView();
        // Picking waits until the page has set its aliyunOSSUtils field, because the picked file
        // goes to that field for upload.
        idleUntil(() -> ReflectionHelpers.getField(page, "aliyunOSSUtils") != null);
        tap(root.findViewById(R.id.tv_genggaibeijing));
        tap(root.findViewById(R.id.tv_xiangce));
        File picture = new File(Files.createTempDirectory("bg").toFile(), "bg" + me.bean.UserId + ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        // The picker's result listener is called directly with one picked file, in place of
        // choosing a picture on a real gallery screen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        Result<UserhomeDataBean> home = call(HttpUtils::UserHomePage, "friendid", me.bean.UserId);
        // The stored background is the uploaded file's name, e.g. "bg" + UserId + ".png", not its
        // full path.
        assertEquals(picture.getName(), home.data.BackGroundImg);
        // the family tab, tapped twice, shows the family list once
        View familyTab = ReflectionHelpers.getField(page, "tvJiazu");
        tap(familyTab);
        tap(familyTab);
        View families = ReflectionHelpers.getField(page, "footerView");
        // The footer's parent holds only one child, so the second tap on the family tab does not
        // add the family list a second time.
        assertEquals(1, ((ViewGroup) families.getParent()).getChildCount());
    }

    /** SOC-3: the page's follow button follows (the user gains a fan) and unfollows (loses it). */
    @Test
    public void followAndUnfollowFromThePage() {
        Who other = newUser();
        newUser();
        PersonHomeActivity page = open(PersonHomeActivity.class, "type", "1", "friendid", other.bean.UserId);
        View root = page.getWindow().getDecorView();
        idleUntil(() -> text(root, R.id.tv_guanzhu).equals("+关注"));
        // The fan count is read after the button text changes, and it is the followed user's
        // count: from "0" it goes to "1", then back to "0".
        tap(root.findViewById(R.id.tv_guanzhu));
        idleUntil(() -> text(root, R.id.tv_guanzhu).equals("已关注"));
        assertEquals("1", text(root, R.id.tv_fensi_num));
        tap(root.findViewById(R.id.tv_guanzhu));
        idleUntil(() -> text(root, R.id.tv_guanzhu).equals("+关注"));
        assertEquals("0", text(root, R.id.tv_fensi_num));
    }

    /** SOC-4: my follows list shows a mutual follow; unfollowing through the popup empties it. */
    @Test
    public void myFollowsListsAndUnfollows() {
        Who other = newUser(), me = newUser();
        call(HttpUtils::FollowUserOrNot, "state", 1, "friendid", other.bean.UserId);
        other.use();
        // other follows me back, which makes the row show "互相关注"; use() then returns to me, who
        // opens the list.
        call(HttpUtils::FollowUserOrNot, "state", 1, "friendid", me.bean.UserId);
        me.use();
        GuanzhuActivity list = open(GuanzhuActivity.class);
        idleUntil(() -> items(list).size() == 1);
        assertEquals(other.bean.NickName, text(row(list, 0, R.id.tv_nickname), R.id.tv_nickname));
        assertEquals("互相关注", text(row(list, 0, R.id.tv_guanzhu), R.id.tv_guanzhu));
        tap(row(list, 0, R.id.tv_guanzhu));
        // tv_queding confirms the unfollow in the popup that the row's button opens.
        tap(list.getWindow().getDecorView().findViewById(R.id.tv_queding));
        idleUntil(() -> items(list).isEmpty());
        Result<FansiListBean> fans = call(HttpUtils::FansList, "page", 1, "size", 20);
        // me still has one fan, because only me stopped following; other, who lost its only fan,
        // has none.
        assertEquals(1, fans.data.ItemCount);
        other.use();
        assertEquals(0, ((FansiListBean) call(HttpUtils::FansList, "page", 1, "size", 20).data).ItemCount);
    }

    /** SOC-5: a fan shows "回关"; following back makes it "互相关注", unfollowing through the popup undoes it. */
    @Test
    public void fansListFollowsBackAndUnfollows() {
        Who me = newUser(), fan = newUser();
        // fan was created last, so it is signed in and this follow goes from fan to me.
        call(HttpUtils::FollowUserOrNot, "state", 1, "friendid", me.bean.UserId);
        me.use();
        FansiActivity list = open(FansiActivity.class);
        idleUntil(() -> items(list).size() == 1);
        assertEquals("回关", text(row(list, 0, R.id.tv_guanzhu), R.id.tv_guanzhu));
        tap(row(list, 0, R.id.tv_guanzhu));
        idleUntil(() -> text(row(list, 0, R.id.tv_guanzhu), R.id.tv_guanzhu).equals("互相关注"));
        tap(row(list, 0, R.id.tv_guanzhu));
        tap(list.getWindow().getDecorView().findViewById(R.id.tv_queding));
        // The fan's row stays in the list after the unfollow, because fan still follows me; only
        // its button goes back to "回关".
        idleUntil(() -> text(row(list, 0, R.id.tv_guanzhu), R.id.tv_guanzhu).equals("回关"));
        assertEquals(0, ((FansiListBean) call(HttpUtils::MyFollows, "page", 1, "size", 20).data).ItemCount);
    }

    /** SOC-6: the messages tab opens the friends list; a friend's row opens the chat with them. */
    @Test
    public void friendsListOpensTheChat() {
        Who friend = newUser(), me = newUser();
        befriend(me, friend);
        // The "index" extra of 2 opens the main screen on the tab that holds the friends and
        // requests entries.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("index", 2));
        tap(main.findViewById(R.id.ll_haoyou));
        Activity friends = next(main, FriendActivity.class);
        idleUntil(() -> items(friends).size() == 1);
        assertEquals(friend.bean.NickName, text(row(friends, 0, R.id.tv_nickname), R.id.tv_nickname));
        tap(((RecyclerView) friends.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(0).itemView);
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(TxChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the friend's UserCode, not by the UserId that the friend requests
        // use.
        assertEquals(friend.bean.UserCode, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    /** SOC-7: "add friend" on a page and on the chat's details sends a request the other user gets. */
    @Test
    public void friendRequestFromPageAndChatDetails() {
        // me is created last and stays signed in for both requests, to other from the page and to
        // third from the chat details.
        Who other = newUser(), third = newUser(), me = newUser();
        PersonHomeActivity page = open(PersonHomeActivity.class, "type", "1", "friendid", other.bean.UserId);
        View root = page.getWindow().getDecorView();
        idleUntil(() -> root.findViewById(R.id.ll_jiahaoyou).getVisibility() == View.VISIBLE);
        tap(root.findViewById(R.id.ll_jiahaoyou));
        idleUntil(() -> "已申请加好友".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts keeps the second wait from matching the toast left by the first
        // request.
        ShadowToast.reset();
        ChatDetailActivity details = open(ChatDetailActivity.class, "UserCode", third.bean.UserCode);
        idleUntil(() -> details.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.tv_add));
        idleUntil(() -> "已申请加好友".equals(ShadowToast.getTextOfLatestToast()));
        for (Who asked : new Who[]{other, third}) {
            asked.use();
            Result<PageRes<FriendApplyBean>> r = call(HttpUtils::MyApplyList, "page", 1, "size", 20);
            // Each asked user sees me as the first applicant, since no one else has asked them.
            assertEquals(me.bean.UserId, r.data.Data.get(0).FriendId);
        }
    }

    /** SOC-8: from the messages tab, an agreed request makes both friends, a declined one doesn't. */
    @Test
    public void friendRequestsAgreedAndDeclined() {
        Who agreed = newUser(), declined = newUser(), me = newUser();
        agreed.use();
        call(HttpUtils::ApplyFriend, "friendid", me.bean.UserId);
        declined.use();
        // declined asks after agreed, and the list shows declined at position 0, so agreed is at
        // position 1.
        call(HttpUtils::ApplyFriend, "friendid", me.bean.UserId);
        me.use();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("index", 2));
        tap(main.findViewById(R.id.ll_shenqing));
        Activity requests = next(main, FriendApplyActivity.class);
        idleUntil(() -> items(requests).size() == 2);
        assertEquals(declined.bean.NickName, text(row(requests, 0, R.id.tv_nickname), R.id.tv_nickname));
        tap(row(requests, 1, R.id.tv_agree));
        // After the agree, the list holds one request, declined's, now at position 0.
        idleUntil(() -> items(requests).size() == 1);
        tap(row(requests, 0, R.id.tv_agree_not));
        idleUntil(() -> items(requests).isEmpty());
        assertEquals(1, friendsOf(me).size());
        assertEquals(agreed.bean.UserCode, friendsOf(me).get(0).UserCode);
        assertEquals(me.bean.UserCode, friendsOf(agreed).get(0).UserCode);
        // friendsOf(agreed) and friendsOf(declined) switch users, so declined is the one signed in
        // when the test ends.
        assertTrue(friendsOf(declined).isEmpty());
    }

    /** SOC-9: the chat's "更多" shows delete for a friend; deleting ends the friendship for both. */
    @Test
    public void deleteFriendFromChatDetails() {
        Who friend = newUser(), me = newUser();
        befriend(me, friend);
        ChatInfo info = new ChatInfo();
        // Type 1 and the friend's UserCode as id make this the one-to-one chat with the friend
        // that the details screen deletes.
        info.setType(1);
        info.setId(friend.bean.UserCode);
        info.setChatName(friend.bean.NickName);
        TxChatActivity chat = open(TxChatActivity.class, new Intent().putExtra("chatInfo", info));
        tap(chat.findViewById(R.id.tv_edit));
        Activity details = next(chat, ChatDetailActivity.class);
        idleUntil(() -> details.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.tv_delete));
        idleUntil(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        // A successful delete closes both the details and the chat under it.
        assertTrue(chat.isFinishing() && details.isFinishing());
        assertTrue(friendsOf(me).isEmpty());
        assertTrue(friendsOf(friend).isEmpty());
    }

    /** SOC-16: the home tab opens the experts; an expert shows with the rules, and can be followed. */
    @Test
    public void expertsListedAndFollowed() {
        Who expert = newUser();
        call(HttpUtils::ApplyTalent, "content", "我戒赌三年了");
        // The server area approves the application directly, as no app screen does it; it returns
        // true when the application was found and approved.
        assertTrue(StandInServer.area(Social.class).approveTalent(expert.bean.UserId));
        Who me = newUser();
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.tv_fandudaren));
        Activity experts = next(main, DarenActivity.class);
        idleUntil(() -> !items(experts).isEmpty());
        // The expert list can also hold experts made by other tests, so the loop searches for this
        // expert's row; it runs past the end and throws if the row is missing.
        int at = 0;
        while (!((DarenBean) items(experts).get(at)).DaRenId.equals(expert.bean.UserId)) at++;
        assertEquals(expert.bean.NickName, text(row(experts, at, R.id.tv_nickname), R.id.tv_nickname));
        // The rules text shown above the list is the server's "darenApplyRule" config value.
        assertEquals(Call.config("darenApplyRule", String.class), text(experts.getWindow().getDecorView(), R.id.tv_guize));
        tap(row(experts, at, R.id.tv_guanzhu));
        // The lambda needs a value that is effectively final, and at is changed by the loop, so
        // the position is copied first.
        int followed = at;
        idleUntil(() -> text(row(experts, followed, R.id.tv_guanzhu), R.id.tv_guanzhu).equals("已关注"));
        // me follows no one else, so the first entry of its follows is the expert.
        assertEquals(expert.bean.UserId, ((FansiListBean) call(HttpUtils::MyFollows, "page", 1, "size", 20).data).Data.get(0).OppositeId);
    }

    /** SOC-17: applying needs a declaration; one is sent, and a second one waits for the first. */
    @Test
    public void applyToBeAnExpert() {
        newUser();
        DarenActivity experts = open(DarenActivity.class);
        View root = experts.getWindow().getDecorView();
        tap(root.findViewById(R.id.tv_shenqingdaren));
        tap(root.findViewById(R.id.tv_shenqing_now));
        // The empty declaration is refused on the spot without a request, so the toast is checked
        // at once, with no wait.
        assertEquals("请输入申请达人的宣言", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.et_content)).setText("我想帮助更多人戒赌");
        tap(root.findViewById(R.id.tv_shenqing_now));
        idleUntil(() -> "已提交申请".equals(ShadowToast.getTextOfLatestToast()));
        tap(root.findViewById(R.id.tv_shenqingdaren));
        ((EditText) root.findViewById(R.id.et_content)).setText("再次申请");
        tap(root.findViewById(R.id.tv_shenqing_now));
        // The second application is refused while the first one waits for approval, and that
        // refusal has its own toast.
        idleUntil(() -> "您已提交申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A friend's page offers the chat, until the friend forbids chatting with me (BlockType 2). */
    @Test
    public void friendsPageChatsUnlessForbidden() {
        Who friend = newUser(), me = newUser();
        befriend(me, friend);
        PersonHomeActivity page = open(PersonHomeActivity.class, "type", "1", "friendid", friend.bean.UserId);
        View root = page.getWindow().getDecorView();
        idleUntil(() -> root.findViewById(R.id.ll_chat).getVisibility() == View.VISIBLE);
        tap(root.findViewById(R.id.ll_chat));
        // The first tap on the chat entry opens the chat, which consumes that started activity
        // before the page is opened again.
        assertEquals(TxChatActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        friend.use();
        // friend, now signed in, sets a block of type 2 on me, which the test's comment names a
        // chat ban.
        call(HttpUtils::BlockUser, "type", 2, "touserid", me.bean.UserId);
        me.use();
        PersonHomeActivity again = open(PersonHomeActivity.class, "type", "1", "friendid", friend.bean.UserId);
        View root2 = again.getWindow().getDecorView();
        // The chat entry stays visible for a friend under the ban; only tapping it is refused.
        idleUntil(() -> root2.findViewById(R.id.ll_chat).getVisibility() == View.VISIBLE);
        tap(root2.findViewById(R.id.ll_chat));
        assertEquals("您已被禁止聊天", ShadowToast.getTextOfLatestToast());
        // No activity is started after the refusal, so the second page has nothing in its queue of
        // started activities.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** Deleting a friend who has already ended the friendship is refused: the screens stay open. */
    @Test
    public void deletingAFormerFriendIsRefused() {
        Who friend = newUser(), me = newUser();
        befriend(me, friend);
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(friend.bean.UserCode);
        TxChatActivity chat = open(TxChatActivity.class, new Intent().putExtra("chatInfo", info));
        // The details screen is opened directly, on top of the chat, so the test can check that
        // neither one closes.
        ChatDetailActivity details = open(ChatDetailActivity.class, "UserCode", friend.bean.UserCode);
        idleUntil(() -> details.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        friend.use();
        // friend ends the friendship first, while me still has the details screen open with its
        // delete entry shown.
        call(HttpUtils::DelFriend, "type", 0, "usercode", me.bean.UserCode);
        me.use();
        tap(details.findViewById(R.id.tv_delete));
        idleUntil(() -> "对方不是你的好友".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused delete both screens stay open, unlike in deleteFriendFromChatDetails.
        assertTrue(!chat.isFinishing() && !details.isFinishing());
    }
}

/*
 * Exercises the messages tab and the screens it leads to through Robolectric, as several users act
 * one after another. Each test creates fresh users with newUser and switches the app's session
 * between them with as(...). It then makes direct server calls, builds activities, taps rows and
 * follows started intents with next(...). Chat state lives in ImStore, which MainActivity signs
 * into, so chat tests wait until ImStore.get().self() returns the user's code. Several tests read
 * NewsPageData after a screen has listed items, to check that listing marks them read.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.ChatDetailActivity;
import com.velmerio.fandu.activity.FengjinshensuActivity;
import com.velmerio.fandu.activity.FriendActivity;
import com.velmerio.fandu.activity.FriendApplyActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.activity.PinglunhuifuActivity;
import com.velmerio.fandu.activity.TongzhiActivity;
import com.velmerio.fandu.activity.TxChatActivity;
import com.velmerio.fandu.bean.XiaoxiBean;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Messages (MSG-1..5): the messages tab, notices, comments and replies, chat and its settings, against the stand-in. */
public class MessageJobsTest extends MessageJobsBase {

    /** MSG-1: the messages tab shows the unread counts and the user's conversations; a tapped one opens its chat. */
    @Test
    public void messagesTabShowsUnreadCountsAndConversations() {
        // newUser signs each user in, so this session starts as other's until as(...) switches it.
        Who me = newUser(), other = newUser();
        as(other);
        // other's pending friend request is what makes the request count show 1.
        call(HttpUtils::ApplyFriend, "friendid", me.u.UserId);
        as(me);
        // The "index" extra of 2 opens MainActivity on the tab holding the message counts and
        // conversations.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        TextView requests = main.findViewById(R.id.tv_shenqing_num);
        idleUntil(() -> requests.getVisibility() == View.VISIBLE);
        assertEquals("1", requests.getText().toString());
        // No notices exist yet, so their count stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_tongzhi_num).getVisibility());

        // Puts a message in the conversation with other, which gives the list exactly one entry.
        ImStore.get().send(other.u.UserCode, "你好");
        // The conversation list is read as the first child of the conversation layout.
        RecyclerView conversations = (RecyclerView) ((ViewGroup) main.findViewById(R.id.conversation_layout)).getChildAt(0);
        assertEquals(1, conversations.getAdapter().getItemCount());
        tap(row(conversations, 0));
        // The tapped row passes its peer to the chat screen in the "chatInfo" extra.
        ChatInfo chat = (ChatInfo) next(main, TxChatActivity.class).getIntent().getSerializableExtra("chatInfo");
        assertEquals(other.u.UserCode, chat.getId());
        tap(main.findViewById(R.id.ll_shenqing));
        next(main, FriendApplyActivity.class);
    }

    /** MSG-3: comments on my post and replies to my comment are listed from the messages tab, then count as read. */
    @Test
    public void commentsAndRepliesToMe() {
        Who me = newUser(), other = newUser();
        // me posts in a family me heads; other comments, me replies, and other then answers me's
        // comment.
        String postId = post(me, family(me), "戒赌第一天");
        comment(other, postId, "加油");
        String mine = comment(me, postId, "谢谢");
        as(other);
        call(HttpUtils::CommentComment, "postid", postId, "commentid", mine, "touserid", me.u.UserId, "tocommentcommentid", mine, "content", "不客气");
        as(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        TextView unread = main.findViewById(R.id.tv_pinglun_num);
        idleUntil(() -> unread.getVisibility() == View.VISIBLE);
        // Two items are counted: other's comment on the post and other's reply to me's comment;
        // me's own comment is not counted.
        assertEquals("2", unread.getText().toString());
        tap(main.findViewById(R.id.ll_pinglun));
        Activity a = next(main, PinglunhuifuActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 2);
        String name = me.u.NickName;
        // Row 0 holds the reply to me's comment and row 1 the comment on the post; each row shows
        // the original text with the author's nickname.
        assertEquals(name + ":谢谢", text(row(list, 0), R.id.tv_yuanwen));
        assertEquals("回复" + name + ":不客气", text(row(list, 0), R.id.tv_huifu_content));
        assertEquals(name + ":戒赌第一天", text(row(list, 1), R.id.tv_yuanwen));
        assertEquals("加油", text(row(list, 1), R.id.tv_huifu_content));
        Result<XiaoxiBean> counts = call(HttpUtils::NewsPageData);
        // Opening the list clears the comment-and-reply count on the server.
        assertEquals(0, counts.data.CommentAndReplyNums);
    }

    /** MSG-4: from the messages tab's friends a chat opens; a sent message is listed. */
    @Test
    public void chatWithAFriend() {
        Who me = newUser(), friend = newUser();
        // friend asks and me agrees, so me's friend list holds exactly one entry.
        friends(friend, me);
        as(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        // the chat sign-in follows MainActivity's second UserCenter answer
        idleUntil(() -> me.u.UserCode.equals(ImStore.get().self()));
        tap(main.findViewById(R.id.ll_haoyou));
        Activity friendList = next(main, FriendActivity.class);
        RecyclerView list = friendList.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 1);
        tap(row(list, 0));
        Activity chat = next(friendList, TxChatActivity.class);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // The input layout's first child is the text field and its second the send button.
        ViewGroup input = layout.getInputLayout();
        ((EditText) input.getChildAt(0)).setText("今天没赌");
        tap(input.getChildAt(1));
        RecyclerView messages = layout.getMessageLayout();
        // The sent message is the only one in the chat.
        assertEquals(1, messages.getAdapter().getItemCount());
        // Id 0 makes text read the row's second child, where the message text sits.
        assertEquals("今天没赌", text(row(messages, 0), 0));
    }

    /**
     * MSG-5: the chat's "更多" shows the peer (not a friend: add), turns the reminder off (C2C
     * receive option 2, receive without notice) and clears the conversation.
     */
    @Test
    public void chatSettings() {
        Who me = newUser(), other = newUser();
        as(me);
        // MainActivity is built only to sign me into chat; the wait below depends on it.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> me.u.UserCode.equals(ImStore.get().self()));
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(other.u.UserCode);
        info.setChatName(other.u.NickName);
        Activity chat = Robolectric.buildActivity(TxChatActivity.class, new Intent().putExtra("chatInfo", info)).setup().get();
        // The message gives the conversation something to clear at the end.
        ImStore.get().send(other.u.UserCode, "在吗");
        tap(chat.findViewById(R.id.tv_edit));
        Activity detail = next(chat, ChatDetailActivity.class);
        // other is not a friend, so the add button appears and the delete button stays hidden.
        idleUntil(() -> detail.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        assertEquals(other.u.NickName, text(detail.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());

        tap(detail.findViewById(R.id.rl_tixing));
        List<Integer> opts = new ArrayList<>();
        // Reads back the receive option stored for other; the callback collects it into opts.
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Collections.singletonList(other.u.UserCode),
                new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMReceiveMessageOptInfo> infos) {
                        opts.add(infos.get(0).getC2CReceiveMessageOpt());
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        // The list must hold exactly 2, so this also fails if onError ran or if no answer came
        // before this line.
        assertEquals(Collections.singletonList(2), opts);
        tap(detail.findViewById(R.id.rl_clear));
        // Clearing removes the conversation from the chat store.
        assertTrue(ImStore.get().conversations().isEmpty());
    }

    /** MSG-2: a family ban writes the user a notice; from the home screen its appeal button opens the appeal. */
    @Test
    public void banNoticeOpensTheAppeal() {
        Who head = newUser(), user = newUser();
        // The head creates a family and bans user from it with a stated reason.
        String familyId = ban(head, user);
        as(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice list is opened from the home screen's notice icon.
        tap(main.findViewById(R.id.iv_tongzhi));
        Activity notices = next(main, TongzhiActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) > 0);
        View notice = row(list, 0);
        assertEquals("家族通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.tv_content)).getText().toString().contains("原因：发布广告"));
        tap(notice.findViewById(R.id.tv_shensu));
        Activity appeal = next(notices, FengjinshensuActivity.class);
        // The appeal button passes type "0" and the family that issued the ban.
        assertEquals("0", appeal.getIntent().getStringExtra("type"));
        assertEquals(familyId, appeal.getIntent().getStringExtra("familyid"));
    }

    /** MSG-2's other branch: a notice about a user (a follow) opens that user's page; listed notices count as read. */
    @Test
    public void userNoticeOpensTheirPage() {
        Who me = newUser(), fan = newUser();
        // Still in fan's session from newUser, so fan is the one who follows me.
        call(HttpUtils::FollowUserOrNot, "friendid", me.u.UserId, "state", 1);
        as(me);
        Result<XiaoxiBean> before = call(HttpUtils::NewsPageData);
        // The follow gives me one unread notice.
        assertEquals(1, before.data.NoticeNums);
        Activity notices = Robolectric.buildActivity(TongzhiActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        idleUntil(() -> rows(list) == 1);
        // A follow notice has no appeal button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_shensu).getVisibility());
        tap(row(list, 0));
        Activity page = next(notices, PersonHomeActivity.class);
        assertEquals(fan.u.UserId, page.getIntent().getStringExtra("friendid"));
        Result<XiaoxiBean> after = call(HttpUtils::NewsPageData);
        // Listing the notices marks them read on the server.
        assertEquals(0, after.data.NoticeNums);
    }
}

/*
 * Drives the app's post screens under Robolectric and checks the results on screen (toasts,
 * adapters, popups, started intents) and through direct HttpUtils calls. Each test makes its own
 * family and users with the base class helpers. Those helpers also change which user is signed in,
 * so many steps depend on the current session: family() leaves the new head signed in until user()
 * or as() replaces them. Answers that arrive later are awaited with idleUntil, not asserted at
 * once. feedIds and myPosts are read-only server queries that several tests use to confirm what
 * was stored.
 */
package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FengjinshensuActivity;
import com.velmerio.fandu.activity.LishiTieziActivity;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.MyTieziActivity;
import com.velmerio.fandu.activity.MyTieziHuishouzhanActivity;
import com.velmerio.fandu.activity.ShoucangTieziActivity;
import com.velmerio.fandu.activity.TieziDetailActivity;
import com.velmerio.fandu.activity.TieziPostActivity;
import com.velmerio.fandu.activity.TxVideoPlayerActivity;
import com.velmerio.fandu.bean.FamilyDetailBean;
import com.velmerio.fandu.fragment.TieziFragment;
import com.velmerio.fandu.bean.HomeTieziBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.service.RecordingService;
import com.velmerio.fandu.utils.ToolsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Writing and managing posts (POST-12 to POST-21). */
public class PostJobsTest extends PostsTestBase {

    /**
     * POST-12: from the home tab's publish sheet, a text post asks for a family, then a title, and
     * is published into the family picked; video stays VIP-only.
     */
    @Test
    public void publishFromHome() {
        // family() signs in a new VIP head, then user() makes a new plain user the session, so the
        // post below belongs to me and not to the head.
        String family = family();
        UserBean me = user();
        // Following puts exactly one family into the picker, which the wait below relies on.
        follow(family);
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.tv_fabu));
        tap(popup(main).findViewById(R.id.tv_wenzi));
        TieziPostActivity write = next(main, TieziPostActivity.class);
        // Only the head was made VIP, so the video button is refused for me with a toast.
        tap(write.findViewById(R.id.iv_video));
        assertEquals("抱歉，您还不是会员，请升级会员", ShadowToast.getTextOfLatestToast());

        // The first publish has no family, so the screen prompts for one and opens the family
        // popup.
        tap(write.findViewById(R.id.iv_fabu));
        idleUntil(() -> "请选择家族".equals(ShadowToast.getTextOfLatestToast()));
        View families = popup(write);
        idleUntil(() -> list(families, R.id.recycle_view).getData().size() == 1);
        // A child id of 0 returns the row itself, so this picks the only family.
        tap(row(families, R.id.recycle_view, 0, 0));
        // The second publish has a family but no title, so it is refused with the title prompt.
        tap(write.findViewById(R.id.iv_fabu));
        idleUntil(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) write.findViewById(R.id.et_title)).setText("我的第一帖");
        ((EditText) write.findViewById(R.id.et_content)).setText("大家好");
        tap(write.findViewById(R.id.iv_fabu));
        // The points toast marks success, and the server list is read only after it.
        idleUntil(() -> "发帖获取积分5".equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 is this post because me has published nothing else.
        TieziBean made = myPosts(me).Data.get(0);
        assertEquals("我的第一帖", made.Title);
        assertEquals(family, made.FamilyId);
        // TieziFragment is nested: MainActivity's fl_content holds a fragment whose child manager
        // holds the feed under the same id.
        TieziFragment feed = (TieziFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                .getChildFragmentManager().findFragmentById(R.id.fl_content);
        // Waits until the home feed has reloaded and shows the new post on top.
        idleUntil(() -> !feed.adapter.getData().isEmpty() && made.Id.equals(feed.adapter.getData().get(0).Id));
    }

    /** POST-12: a poll, then pictures: both go with the post (the picture through the upload to the stand-in); a failed upload lets the user publish again. */
    @Test
    public void publishPollAndPicture() throws IOException {
        // family() leaves the head signed in, so this post is the head's, and the later checks
        // read myPosts(head).
        String family = family();
        // open() puts Integer values as int extras and every other value as a String.
        TieziPostActivity write = open(TieziPostActivity.class, "type", 2, "familyid", family, "familyname", "家族");
        View poll = popup(write);
        ((EditText) row(poll, R.id.recycle_view_xuanxiang, 0, R.id.et_content)).setText("赞成");
        ((EditText) row(poll, R.id.recycle_view_xuanxiang, 1, R.id.et_content)).setText("反对");
        ((EditText) poll.findViewById(R.id.et_biaoti)).setText("表决");
        // Finishing the poll popup keeps its title and both options on the post screen.
        tap(poll.findViewById(R.id.tv_wancheng));
        // The media and camera permissions are granted before the picture button is tapped, so the
        // picker path is not held up by a request.
        shadowOf(write.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA");
        tap(write.findViewById(R.id.iv_pic));
        // nanoTime keeps the name unique, and the file is not created yet.
        File picture = new File(write.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        // what the picker hands back
        ((BaseQuickAdapter<String, ?>) list(write.getWindow().getDecorView(), R.id.recycle_view_pic)).addData(picture.getPath());
        ((EditText) write.findViewById(R.id.et_title)).setText("图文投票");
        tap(write.findViewById(R.id.iv_fabu)); // the picture is not on the phone yet: its upload fails
        idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed upload the publish button is enabled again, so the same tap can retry.
        assertTrue(write.findViewById(R.id.iv_fabu).isEnabled());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writing a few bytes creates the file, so the next upload has something to send.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        tap(write.findViewById(R.id.iv_fabu));
        idleUntil(() -> myPosts(head).ItemCount == 1);
        // The detail call checks what the server stored, not what the screen shows.
        Result<TieziDetailBean> post = call(HttpUtils::PostDetail, "postid", myPosts(head).Data.get(0).Id);
        // The stored Url is the bare file name.
        assertEquals(picture.getName(), post.data.Imgs.get(0).Url);
        assertEquals("表决", post.data.VoteModel.VoteTitle);
        assertEquals("反对", post.data.VoteModel.Items.get(1).Option);
    }

    /** POST-12: holding the record button records through RecordingService; the voice goes up with the post. */
    @Test
    public void publishVoice() throws Exception {
        String family = family();
        // Permissions go on the application so the recording screen can start its service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO");
        TieziPostActivity write = open(TieziPostActivity.class, "type", 3, "familyid", family, "familyname", "家族");
        View hold = write.findViewById(R.id.ll_start);
        // A press on the hold area starts RecordingService; Robolectric records the start intent
        // instead of running the service.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Intent started = shadowOf(write).getNextStartedService();
        // The service is built from the recorded intent, so it sees the same extras, and is then
        // started.
        ServiceController<RecordingService> recorder = Robolectric.buildService(RecordingService.class, started).create().startCommand(0, 1);
        // The voice file is named from the intent's startTime extra plus .m4a in the app's file
        // path, and the test writes it itself.
        File voice = new File(ToolsUtils.getFilePath(write), started.getStringExtra("startTime") + ".m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}); // what the microphone wrote
        }
        // Releasing the hold stops the service; the assert checks which service was stopped.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(RecordingService.class.getName(), shadowOf(write).getNextStoppedService().getComponent().getClassName());
        // Destroying the service ends the recording, and served then waits until the server has
        // the file.
        recorder.destroy();
        idleUntil(() -> served(voice.getName()));
        ((EditText) write.findViewById(R.id.et_title)).setText("语音帖");
        tap(write.findViewById(R.id.iv_fabu));
        idleUntil(() -> myPosts(head).ItemCount == 1);
        Result<TieziDetailBean> post = call(HttpUtils::PostDetail, "postid", myPosts(head).Data.get(0).Id);
        assertEquals(voice.getName(), post.data.Audios.get(0).Url);
    }

    /** POST-12: a user the family banned from posting is refused (9010), offered the appeal, and may publish again. */
    @Test
    public void bannedPosterIsOfferedTheAppeal() {
        String family = family();
        UserBean me = user();
        // The ban is set while the head is signed in, then the session returns to me for the
        // publish.
        as(head);
        call(HttpUtils::StopPostInFamily, "familyid", family, "banuserid", me.UserId, "days", "0", "state", 1, "reason", "广告");
        as(me);
        TieziPostActivity write = open(TieziPostActivity.class, "type", -1, "familyid", family, "familyname", "家族");
        ((EditText) write.findViewById(R.id.et_title)).setText("被禁言");
        tap(write.findViewById(R.id.iv_fabu));
        // The refusal arrives as a confirm popup, not a toast; withText searches its view tree for
        // the message.
        idleUntil(() -> withText(popup(write), "您已经被家族封禁，是否去申诉") != null);
        // The refusal leaves the publish button usable.
        assertTrue(write.findViewById(R.id.iv_fabu).isEnabled());
        tap(withText(popup(write), "确定"));
        // Confirming starts the appeal screen with the String extra type "0".
        Intent appeal = shadowOf(write).getNextStartedActivity();
        assertEquals(FengjinshensuActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals("0", appeal.getStringExtra("type"));
        // The banned attempt stored no post.
        assertEquals(0, myPosts(me).ItemCount);
    }

    /** POST-17 and POST-13: my posts list only mine; deleting one moves it to the recycle bin and off the feed. */
    @Test
    public void myPostsAndDeleting() {
        // This post belongs to the head, because user() only switches to me after it.
        String family = family();
        post(family, "别人的帖子");
        UserBean me = user();
        String mine = post(family, "我的帖子");
        MyTieziActivity list = open(MyTieziActivity.class);
        // A single row shows that the head's post is left out.
        idleUntil(() -> list.adapter.getData().size() == 1);
        assertEquals("我的帖子", list.adapter.getData().get(0).Title);
        // The row's more button opens the popup that holds the delete action.
        tap(row(list.getWindow().getDecorView(), R.id.recycle_view, 0, R.id.iv_more));
        tap(popup(list).findViewById(R.id.tv_del));
        idleUntil(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.adapter.getData().isEmpty());
        assertTrue(!feedIds().contains(mine));
        // Type 1 on MyPostsList still returns the deleted post, flagged IsSelfDel.
        Result<HomeTieziBean> bin = call(HttpUtils::MyPostsList, "page", 1, "size", 20, "friendid", me.UserId, "type", 1);
        assertTrue(bin.data.Data.get(0).IsSelfDel);
    }

    /** POST-14, POST-15, POST-16: the family's head pins a post, marks it essence and deletes it; others may not. */
    @Test
    public void managersPinMarkAndDelete() {
        String family = family();
        UserBean author = user();
        String id = post(family, "待管理的帖子");
        // The author is not the head, so pinning and essence are refused with 400.
        assertEquals(400, call(HttpUtils::SetPostTop, "postid", id).res.code);
        assertEquals(400, call(HttpUtils::SetPostEssence, "postid", id).res.code);
        as(head);
        // detail() waits until the header title is filled, so the more button and popup are ready.
        TieziDetailActivity detail = detail(id);
        // The more button is visible to the family head.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_more).getVisibility());
        tap(detail.findViewById(R.id.iv_more));
        tap(popup(detail).findViewById(R.id.tv_zhiding));
        idleUntil(() -> "已置顶".equals(ShadowToast.getTextOfLatestToast()));
        Result<FamilyDetailBean> home = call(HttpUtils::FamilyDetail, "familyid", family);
        // Pinning puts the post first in the family's TopPostList.
        assertEquals(id, home.data.TopPostList.get(0).PostId);
        tap(detail.findViewById(R.id.iv_more));
        tap(popup(detail).findViewById(R.id.tv_jinghua));
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Feed type "3" is expected to list the post just marked as essence.
        Result<HomeTieziBean> essence = call(HttpUtils::HomePagePosts, "page", 1, "size", 20, "type", "3");
        assertEquals(id, essence.data.Data.get(0).Id);
        tap(detail.findViewById(R.id.iv_more));
        tap(popup(detail).findViewById(R.id.tv_del));
        // Deleting from the detail screen finishes the activity, which is what this waits for.
        idleUntil(detail::isFinishing);
        assertTrue(!feedIds().contains(id));
        as(author);
        Result<HomeTieziBean> bin = call(HttpUtils::MyPostsList, "page", 1, "size", 20, "friendid", author.UserId, "type", 1);
        // Deleted by the head, the post shows IsDel to its author, and the author's own delete
        // call is refused with 400.
        assertTrue(bin.data.Data.get(0).IsDel);
        assertEquals(400, call(HttpUtils::SelfDelPost, "postid", id, "state", 1).res.code);
    }

    /** POST-18: the recycle bin lists a self-deleted post; restoring it brings it back to the feed. */
    @Test
    public void restoreFromRecycleBin() {
        // The head stays signed in, so the recycle bin opened below is the head's.
        String id = post(family(), "回收站里的帖子");
        // With state 0 the post leaves the feed and shows in the author's recycle bin.
        call(HttpUtils::SelfDelPost, "postid", id, "state", 0);
        MyTieziHuishouzhanActivity bin = open(MyTieziHuishouzhanActivity.class);
        idleUntil(() -> bin.adapter.getData().size() == 1);
        View root = bin.getWindow().getDecorView();
        // Child id 0 returns the whole row, and the status text is read from it.
        assertEquals("已删除，可申请恢复", text(row(root, R.id.recycle_view, 0, 0), R.id.tv_status));
        tap(row(root, R.id.recycle_view, 0, R.id.tv_huifu));
        idleUntil(() -> "已恢复".equals(ShadowToast.getTextOfLatestToast()));
        // Restoring removes the row from the bin at once, before the feed check.
        assertTrue(bin.adapter.getData().isEmpty());
        assertTrue(feedIds().contains(id));
    }

    /** POST-19: my collections list the collected post; uncollecting it from there empties the list. */
    @Test
    public void collectionsListAndUncollect() {
        String id = post(family(), "收藏夹里的帖子");
        // The post is the head's; a new user becomes the session and collects it with state 1.
        user();
        call(HttpUtils::CollectionPostOrNot, "postid", id, "state", 1);
        ShoucangTieziActivity list = open(ShoucangTieziActivity.class);
        idleUntil(() -> list.adapter.getData().size() == 1);
        assertEquals(id, list.adapter.getData().get(0).Id);
        tap(row(list.getWindow().getDecorView(), R.id.recycle_view, 0, R.id.iv_more));
        tap(popup(list).findViewById(R.id.tv_quxiaoshoucang));
        idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads after the toast, so its emptiness is awaited separately.
        idleUntil(() -> list.adapter.getData().isEmpty());
    }

    /** POST-20 and POST-21: watching a video and viewing a post fill the history; one entry or all can be removed. */
    @Test
    public void historyFromViewsAndVideos() {
        String family = family();
        // Keys after the title are appended to MakePost's arguments: a video type with a clip, a
        // width and a height.
        String video = post(family, "视频帖子", "type", 1, "videos", Arrays.asList("clip.mp4"), "width", 640, "height", 360);
        String text = post(family, "文字帖子");
        user();
        open(TxVideoPlayerActivity.class, "videoUrl", "clip.mp4", "postid", video);
        // Waiting for the first history entry before viewing the text post makes the video entry
        // strictly older.
        idleUntil(() -> ((List<?>) call(HttpUtils::BrowseHistory, "page", 1, "size", 20).data).size() == 1);
        detail(text);
        LishiTieziActivity history = open(LishiTieziActivity.class);
        idleUntil(() -> history.adapter.getData().size() == 2);
        // History lists newest first, so the text post viewed last is row 0.
        assertEquals(text, history.adapter.getData().get(0).Id);
        assertEquals(video, history.adapter.getData().get(1).Id);
        tap(row(history.getWindow().getDecorView(), R.id.recycle_view, 0, R.id.iv_more));
        tap(popup(history).findViewById(R.id.tv_del));
        idleUntil(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting row 0 removes one entry, leaving the video.
        assertEquals(1, ((List<?>) call(HttpUtils::BrowseHistory, "page", 1, "size", 20).data).size());
        // The edit button opens the popup that offers clear-all.
        tap(history.findViewById(R.id.tv_edit));
        tap(popup(history).findViewById(R.id.tv_qingkong));
        idleUntil(() -> "已清空".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> history.adapter.getData().isEmpty());
    }

    /**
     * One page of up to 1000 type "1" feed posts, so a membership check does not miss a post on a
     * later page.
     */
    private static List<String> feedIds() {
        List<String> ids = new ArrayList<>();
        Result<HomeTieziBean> feed = call(HttpUtils::HomePagePosts, "page", 1, "size", 1000, "type", "1");
        for (TieziBean b : feed.data.Data) ids.add(b.Id);
        return ids;
    }

    /**
     * The first 20 posts of the user, read with u's id as friendid; callers take index 0 as the
     * newest.
     */
    private static HomeTieziBean myPosts(UserBean u) {
        Result<HomeTieziBean> r = call(HttpUtils::UserPostsList, "page", 1, "size", 20, "friendid", u.UserId, "type", 1);
        return r.data;
    }
}

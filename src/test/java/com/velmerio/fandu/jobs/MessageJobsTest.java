package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velmerio.fandu.R;
import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.activity.JubaoActivity;
import com.velmerio.fandu.bean.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Issue L: messages, notices, chat, reports and appeals, through the app's screens against the stand-in. */
public class MessageJobsTest extends StandInTest {

    private static int count;

    /** A new number for each user of these tests. */
    static String mobile() {
        return String.format("1365%07d", ++count);
    }

    /** MOD-1: a report needs a category and words; then it is sent and the screen closes. */
    @Test
    public void reportAUser() {
        UserBean bad = signIn(mobile());
        signIn(mobile());
        Activity a = Robolectric.buildActivity(JubaoActivity.class, new Intent()
                .putExtra("PostUserId", bad.UserId).putExtra("PostNickName", bad.NickName)).setup().get();
        RecyclerView reasons = a.findViewById(R.id.recycle_view_leixing);
        idleUntil(() -> reasons.getAdapter().getItemCount() > 0);
        a.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("选择举报类型", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> true);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        a.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请输入举报理由", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> true);
        ((EditText) a.findViewById(R.id.et_reason)).setText("发赌博广告");
        a.findViewById(R.id.tv_tijiao).performClick();
        idleUntil(a::isFinishing);
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Bottom sheet that shows one comment with all its replies and lets the user reply either to the
 * comment or to any listed reply. onCreate fills the header from the CommentBean passed in, then
 * loads the reply list through getData. Tapping the input row or a reply's reply action opens one
 * shared PinglunPopup3, posts EventBus events to it after a short delay, and installs a send
 * listener that submits through HttpUtils.CommentComment. A successful send reloads the list and
 * dismisses the input popup; result codes 9010 and 9009 instead open a confirm dialog that can
 * start FengjinshensuActivity.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FengjinshensuActivity;
import com.velmerio.fandu.adapter.TieziCommentSubAllAdapter;
import com.velmerio.fandu.bean.CommentBean;
import com.velmerio.fandu.bean.CommentHuifuAllBean;
import com.velmerio.fandu.bean.CommentHuifuAllsBean;
import com.velmerio.fandu.bean.PopupHuifu3Bean;
import com.velmerio.fandu.bean.ShowKeyboardBean;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.DateUtil;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.widget.CircleImageView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentHuifuAllPopup extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_huifu_num)
    TextView tvHuifuNum;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_content)
    TextView etContent;


    /**
     * Holds the reply rows; created in onCreate and refilled by each getData result.
     */
    TieziCommentSubAllAdapter tieziCommentSubAllAdapter;
    /**
     * The comment whose replies are shown; its CommentId keys both the list request and every
     * reply sent from here, so it must be non-null before onCreate.
     */
    CommentBean commentBean;
    /**
     * Sent as "postid" with each reply; the list itself is loaded by comment id, not by this
     * value.
     */
    String postid;

    /**
     * Both arguments are only stored; nothing touches views until onCreate binds them.
     */
    public CommentHuifuAllPopup(@NonNull Context context, CommentBean commentBean, String postid) {
        super(context);
        this.commentBean = commentBean;
        this.postid = postid;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before any view access below; it also wires iv_close and et_content
        // to onViewClicked.
        ButterKnife.bind(this);

        tieziCommentSubAllAdapter = new TieziCommentSubAllAdapter();
        recycleView.setAdapter(tieziCommentSubAllAdapter);
        // A plain LinearLayoutManager gives a vertical list of replies.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The header shows the parent comment's avatar, name and formatted creation time; content
        // is set, with emotion codes converted, only when non-empty, otherwise the layout's text
        // stays.
        TextUtil.getImagePath(getContext(), commentBean.HeadUrl, ivHead, 1, true);
        TextUtil.setText(tvNickname, commentBean.NickName);
        TextUtil.setText(tvTime, DateUtil.convertTimeToFormat(commentBean.CreateDate));
        if (!StringUtil.isEmpty(commentBean.Content)) {
            tvContent.setText(TextUtil.getEmotionContent(getContext(), tvContent, commentBean.Content));
        }

        // The reply list is requested right away; the count label and rows appear only once the
        // request succeeds.
        getData(commentBean.CommentId);

        // Called when a row's reply action is tapped; position indexes the adapter's current data,
        // which is the list last set by getData.
        tieziCommentSubAllAdapter.setHuifuClickListener(new TieziCommentSubAllAdapter.HuifuClickListener() {
            @Override
            public void huifu(int position) {
                // Captured so the send listener below addresses the tapped reply's author and its
                // NowCommentId.
                CommentHuifuAllBean commentHuifuAllBean = tieziCommentSubAllAdapter.getData().get(position);
                // One PinglunPopup3 is created on first use and shared with the et_content path,
                // so both paths set listeners on the same instance.
                if (pinglunPopup3 == null) {
                    pinglunPopup3 = new PinglunPopup3(getContext());
                }
                // If the input popup is already showing it is not shown again, but its send
                // listener is still replaced below.
                if (!pinglunPopup3.isShow()) {
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(true)
                            .enableDrag(false)
                            .hasShadowBg(false)
                            .asCustom(pinglunPopup3)
                            .show();

                    // The keyboard and header events are posted 100 ms after show(); the final
                    // argument 2 marks this reply-to-a-reply path, where the et_content path posts
                    // 1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new ShowKeyboardBean());
                            EventBus.getDefault().post(new PopupHuifu3Bean(commentBean.NickName, commentBean.Content, true,
                                    2));
                        }
                    }, 100);
                }
                // Installed on every tap, so a send goes to whichever target was tapped most
                // recently.
                pinglunPopup3.setMyClickListener(new PinglunPopup3.MyClickListener() {
                    @Override
                    public void showBiaoqing() {

                    }

                    @Override
                    public void openPic(int type) {

                    }

                    @Override
                    public void send(String content, List<String> imgs) {
                        // Content and imgs are added only when present, so empty text with no
                        // pictures sends just the ids; imgs must be non-null because size() is
                        // called on it.
                        Map<String, Object> map = new HashMap<>();
                        map.put("postid", postid);
                        if (!StringUtil.isEmpty(content)) {
                            map.put("content", content);
                        }
                        if (imgs.size() > 0) {
                            map.put("imgs", imgs);
                        }
                        // commentid is the top comment, while touserid and tocommentcommentid
                        // point at the tapped reply.
                        map.put("commentid", commentBean.CommentId);
                        map.put("touserid", commentHuifuAllBean.UserId);
                        map.put("tocommentcommentid", commentHuifuAllBean.NowCommentId);

                        // Results can arrive through both onSuccess and onNext; each path reloads
                        // the list and closes the input popup.
                        HttpUtils.CommentComment(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object object) {
                                getData(commentBean.CommentId);
                                pinglunPopup3.dismiss();
                            }

                            @Override
                            public void onNext(BaseEntityRes res) {
                                // Code 200 reloads, 9010 and 9009 open a confirm dialog, and any
                                // other code shows res.error.
                                if (res.code == 200) {
                                    getData(commentBean.CommentId);
                                    pinglunPopup3.dismiss();
                                } else if (res.code == 9010 || res.code == 9009) {
                                    // The dialog is shown before its text and listeners are set;
                                    // 9010 and 9009 choose different wording in the message.
                                    ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                                    new XPopup.Builder(getContext())
                                            .asCustom(confirmPopupView)
                                            .show();
                                    confirmPopupView.setTitleContent("提示",
                                            "您已经被" + ((res.code == 9010) ? "家族" : "平台") + "封禁，是否去申诉", "");
                                    confirmPopupView.setListener(new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            confirmPopupView.dismiss();
                                            // The "type" extra is "0" for 9010 and "1" for 9009,
                                            // so the started screen can tell the two codes apart.
                                            ActivityUtils.startActivity(new Intent(getContext(),
                                                    FengjinshensuActivity.class).putExtra("type", res.code == 9010 ?
                                                    "0" : "1"));
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            confirmPopupView.dismiss();
                                        }
                                    });
                                } else {
                                    // Any exception thrown while showing the warning is swallowed,
                                    // so the callback returns normally.
                                    try {
                                        ToolsUtils.showWarning(res.error);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }, map);
                    }
                });

            }
        });
    }

    /**
     * Requests page 1 with size 1000, so at most 1000 replies are listed; every caller passes
     * commentBean.CommentId as the parameter named postid, which is sent as "commentid".
     */
    public void getData(String postid) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("size", 1000);
        map.put("commentid", postid);
        HttpUtils.CommentPostCommentList(new SubscriberRes<CommentHuifuAllsBean>() {
            @Override
            public void onSuccess(CommentHuifuAllsBean bean) {
                // The count label uses the response's ItemCount, not the number of rows in Data.
                tvHuifuNum.setText(bean.ItemCount + "条回复");
                // setNewInstance replaces the whole list; no failure handler is overridden here,
                // so a failed load leaves the previous rows and count untouched.
                tieziCommentSubAllAdapter.setNewInstance(bean.Data);
                tieziCommentSubAllAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Shared input popup, null until the first reply action; both reply paths create it on demand
     * and reuse it afterwards.
     */
    PinglunPopup3 pinglunPopup3;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_two_pinglun;
    }

    /**
     * Clicks arrive through the binding's debounced listeners, and only for iv_close and
     * et_content.
     */
    @OnClick({R.id.iv_close, R.id.et_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.et_content:
                // Same on-demand creation as the reply-to-reply path, so whichever path runs first
                // builds the instance.
                if (pinglunPopup3 == null) {
                    pinglunPopup3 = new PinglunPopup3(getContext());
                }
                if (!pinglunPopup3.isShow()) {
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(true)
                            .enableDrag(false)
                            .hasShadowBg(false)
                            .asCustom(pinglunPopup3)
                            .show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new ShowKeyboardBean());
                            // Mode 1 marks a reply aimed at the top comment itself.
                            EventBus.getDefault().post(new PopupHuifu3Bean(commentBean.NickName, commentBean.Content, true,
                                    1));
                        }
                    }, 100);
                }
                pinglunPopup3.setMyClickListener(new PinglunPopup3.MyClickListener() {
                    @Override
                    public void showBiaoqing() {

                    }

                    @Override
                    public void openPic(int type) {

                    }

                    @Override
                    public void send(String content, List<String> imgs) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("postid", postid);
                        if (!StringUtil.isEmpty(content)) {
                            map.put("content", content);
                        }
                        if (imgs.size() > 0) {
                            map.put("imgs", imgs);
                        }
                        // Here commentid and tocommentcommentid both hold the top comment's id and
                        // touserid is its author, unlike the reply-to-a-reply path.
                        map.put("commentid", commentBean.CommentId);
                        map.put("tocommentcommentid", commentBean.CommentId);
                        map.put("touserid", commentBean.UserId);

                        // Result handling matches the other path: reload and dismiss on success,
                        // an appeal dialog on 9010 or 9009, and a warning otherwise.
                        HttpUtils.CommentComment(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object object) {
                                getData(commentBean.CommentId);
                                pinglunPopup3.dismiss();
                            }

                            @Override
                            public void onNext(BaseEntityRes res) {
                                if (res.code == 200) {
                                    getData(commentBean.CommentId);
                                    pinglunPopup3.dismiss();
                                } else if (res.code == 9010 || res.code == 9009) {
                                    ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext());
                                    new XPopup.Builder(getContext())
                                            .asCustom(confirmPopupView)
                                            .show();
                                    confirmPopupView.setTitleContent("提示",
                                            "您已经被" + ((res.code == 9010) ? "家族" : "平台") + "封禁，是否去申诉", "");
                                    confirmPopupView.setListener(new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            confirmPopupView.dismiss();
                                            ActivityUtils.startActivity(new Intent(getContext(),
                                                    FengjinshensuActivity.class).putExtra("type", res.code == 9010 ?
                                                    "0" : "1"));
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            confirmPopupView.dismiss();
                                        }
                                    });
                                } else {
                                    try {
                                        ToolsUtils.showWarning(res.error);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }, map);
                    }
                });
                break;
        }
    }
}

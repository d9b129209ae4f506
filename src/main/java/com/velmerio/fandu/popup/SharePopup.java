/*
 * Builds a bottom sheet for one post and the FragmentActivity that hosts it. onViewClicked closes
 * the sheet, then sends the tapped view id to one of three places: share(), which fills a
 * OnekeyShare from the post and the logged-in user's ShareUrl; a server call through HttpUtils; or
 * another activity or popup. The popup keeps the caller's TieziBean reference and changes it in
 * place when a like succeeds, so whoever holds that object sees the new flag and count. onCreate
 * must bind the views before any click can be dispatched.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.JubaoActivity;
import com.velmerio.fandu.activity.PayActivity;
import com.velmerio.fandu.activity.TieziDetailActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.DianzanGuanzhuBean;
import com.velmerio.fandu.bean.ShareSuccessBean;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Share and action sheet for one post. A share to a platform counts on the server (ShareNumsAdd)
 * and then posts ShareSuccessBean, so the open lists reload the counter. The second row likes,
 * collects, replies to, rewards or reports the post.
 */
public class SharePopup extends BottomPopupView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_pengyouquan)
    TextView tvPengyouquan;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qq_kongjian)
    TextView tvQqKongjian;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_gentie)
    TextView tvGentie;
    @BindView(R.id.tv_dashang)
    TextView tvDashang;
    @BindView(R.id.tv_jubao)
    TextView tvJubao;
    /**
     * The post this sheet acts on. Every request sends its Id, and dianzan() changes its IsPraise
     * and PraiseNums.
     */
    TieziBean tieziBean;
    FragmentActivity activity;
    /**
     * Created on the first reward tap and kept, so later taps reuse the same popup.
     */
    DashangPopup dashangPopup;

    public SharePopup(Context context, TieziBean tieziBean, FragmentActivity activity) {
        super(context);
        this.tieziBean = tieziBean;
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the @BindView fields and attaches the @OnClick handler. Until this runs, the view
        // fields are null and no click reaches onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_qq_kongjian, R.id.tv_weibo,
            R.id.tv_dianzan, R.id.tv_shoucang, R.id.tv_gentie, R.id.tv_dashang, R.id.tv_jubao, R.id.tv_copy_link})
    public void onViewClicked(View view) {
        // Runs for every listed id, before the switch. iv_close has no case, so it only closes the
        // sheet.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_weixin:
                share(Wechat.NAME);
                break;
            case R.id.tv_pengyouquan:
                share(WechatMoments.NAME);
                break;
            case R.id.tv_qq:
                share(QQ.NAME);
                break;
            case R.id.tv_qq_kongjian:
                share(QZone.NAME);
                break;
            case R.id.tv_weibo:
                // No platform is named here, so the share sheet lets the user pick Weibo.
                share(null);
                break;
            case R.id.tv_copy_link:
                // Copies the user's share link, which is the same URL share() sends, not a link
                // built from this post.
                StringUtil.copy(activity, BaseApp.getmUtil().getUserinfo().ShareUrl);
                break;
            case R.id.tv_dianzan:
                dianzan();
                break;
            case R.id.tv_shoucang:
                Map<String, Object> map = new HashMap<>();
                map.put("postid", tieziBean.Id);
                // This tap always sends state 1, so the sheet can collect a post but never
                // un-collect it.
                map.put("state", 1);
                HttpUtils.CollectionPostOrNot(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        ToolsUtils.showSuccess("已收藏");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, map);
                break;
            case R.id.tv_gentie:
                activity.startActivity(new Intent(activity, TieziDetailActivity.class)
                        .putExtra("postid", tieziBean.Id).putExtra("ping", true));
                break;
            case R.id.tv_dashang:
                // Lazy creation means the reward popup is built only when it is first needed.
                if (dashangPopup == null) {
                    dashangPopup = new DashangPopup(activity);
                }
                // Skips show() when the reward popup is already on screen, so it is never stacked
                // twice.
                if (!dashangPopup.isShow()) {
                    new XPopup.Builder(activity).asCustom(dashangPopup).show();
                }
                // Runs again on every reward tap and replaces the previous listener. The picked
                // amount string and the post id go to PayActivity.
                dashangPopup.setMyClickListener(new DashangPopup.MyClickListener() {
                    @Override
                    public void dashang(String money) {
                        activity.startActivity(new Intent(activity, PayActivity.class)
                                .putExtra("money", money).putExtra("postid", tieziBean.Id));
                    }
                });
                break;
            case R.id.tv_jubao:
                activity.startActivity(new Intent(activity, JubaoActivity.class)
                        .putExtra("PostNickName", tieziBean.PostNickName)
                        .putExtra("PostHeadUrl", tieziBean.PostHeadUrl)
                        .putExtra("Id", tieziBean.Id)
                        .putExtra("PostUserId", tieziBean.PostUserId));
                break;
        }
    }

    /**
     * Shares the post's title and text with the user's share link, as the promotion page does,
     * then counts the share.
     */
    private void share(String platform) {
        // Assumes a logged-in user: getUserinfo() is dereferenced without a check.
        String shareUrl = BaseApp.getmUtil().getUserinfo().ShareUrl;
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // Tells OnekeyShare not to use the platform client's single sign-on during authorization.
        oks.disableSSOWhenAuthorize();
        oks.setTitle(tieziBean.Title);
        oks.setTitleUrl(shareUrl);
        oks.setText(tieziBean.Content);
        // Every post shares the same bundled image, and it is decoded again on each share.
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.my_share));
        oks.setUrl(shareUrl);
        oks.setComment(activity.getString(R.string.app_name));
        oks.setSite(activity.getString(R.string.app_name));
        oks.setSiteUrl(shareUrl);
        oks.show(activity);

        // This request goes out right after show() returns, not from a share callback, so the
        // count rises whatever the user then does in the share UI.
        Map<String, Object> map = new HashMap<>();
        map.put("postid", tieziBean.Id);
        HttpUtils.ShareNumsAdd(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new ShareSuccessBean());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Likes the post, or takes the like back, from the post's flag at tap time (state 1 or 0).
     */
    private void dianzan() {
        Map<String, Object> map = new HashMap<>();
        map.put("postid", tieziBean.Id);
        // The request asks for the opposite of the current flag: IsPraise true sends 0 (unlike),
        // false sends 1 (like).
        map.put("state", tieziBean.IsPraise ? 0 : 1);
        HttpUtils.PostPraise(new SubscriberRes() {
            @Override
            public void onSuccess(Object o) {
                // The local flag changes only after the server succeeds, so a failed call leaves
                // the post as it was.
                tieziBean.IsPraise = !tieziBean.IsPraise;
                // Uses the flag as already flipped. For example, IsPraise false with PraiseNums 5
                // becomes true and 6, and a second success brings it back to false and 5.
                tieziBean.PraiseNums += tieziBean.IsPraise ? 1 : -1;
                ToolsUtils.showSuccess(tieziBean.IsPraise ? "已点赞" : "已取消点赞");
                // Other screens listening on EventBus hear of the change and can refresh.
                EventBus.getDefault().post(new DianzanGuanzhuBean());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}

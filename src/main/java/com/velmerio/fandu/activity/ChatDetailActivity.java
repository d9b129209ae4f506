/*
 * Shows a chat partner's profile card and conversation settings for the user code passed in the
 * "UserCode" extra. Setup starts two independent requests. One loads the profile by code and then,
 * with the returned UserId, loads home-page data that picks between the add and delete buttons.
 * The other reads the C2C receive-message option and mirrors it in ivOpen and isOpen. Every tap
 * goes through onViewClicked: the profile, report and friend-request actions need userJianBean
 * from the first load, while delete, clear and the reminder toggle use UserCode and mList
 * directly.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.UserJianBean;
import com.velmerio.fandu.bean.UserhomeDataBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.ClickUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.velmerio.fandu.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatDetailActivity  extends ToolBarActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.rl_tixing)
    RelativeLayout rlTixing;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_jubao)
    RelativeLayout rlJubao;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Read once from the launching intent and reused by the delete, clear and receive-option
     * calls; it is null if the extra was not supplied.
     */
    String UserCode;
    /**
     * True means new-message reminders are on, shown with the xiao_more_kai1 icon; false pairs
     * with xiao_more_kai0. It starts true until the stored option is read back.
     */
    boolean isOpen = true;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        UserCode = getIntent().getStringExtra("UserCode");
        getUserInfo(UserCode);
        // Clearing first keeps mList at exactly one entry, so the receive-option read and writes
        // always target only this user, even if this method runs again.
        mList.clear();
        mList.add(UserCode);
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(mList, new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                // Only one code is requested, so only the first entry is examined.
                if (v2TIMReceiveMessageOptInfos.size()>0){
                    int temp = v2TIMReceiveMessageOptInfos.get(0).getC2CReceiveMessageOpt();
                    // Options 1 and 2 show the "off" icon and isOpen=false. Option 0 shows
                    // the "on" icon. Any other value leaves isOpen and the icon as they were.
                    if (temp == 1) {
                        ivOpen.setImageResource(R.drawable.xiao_more_kai0);
                        isOpen = false;
                    }else if (temp == 0) {
                        ivOpen.setImageResource(R.drawable.xiao_more_kai1);
                        isOpen = true;
                    }else if (temp == 2) {
                        ivOpen.setImageResource(R.drawable.xiao_more_kai0);
                        isOpen = false;
                    }

                }else {
                    // An empty result is treated as reminders on, and option 0 is written so the
                    // stored setting matches the icon just shown.
                    isOpen = true;
                    ivOpen.setImageResource(R.drawable.xiao_more_kai1);
                    V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(mList, 0, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            ToolsUtils.print("tuikit", "打开新消息提醒");
                        }

                        // A failed write is ignored and the icon stays "on".
                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
            }

            // If the read fails, isOpen stays true and ivOpen keeps the image the layout gave it.
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view or click handler is used, because it assigns every
        // @BindView field.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chat_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all requests go straight through HttpUtils and V2TIMManager.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "聊天详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * rl_zhuye has no bound field but still has a listener routed here, so it shares the rl_header
     * branch.
     */
    @OnClick({R.id.rl_clear, R.id.rl_header,R.id.rl_jubao, R.id.rl_zhuye,R.id.rl_tixing,R.id.tv_add, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This branch, rl_jubao and tv_add read userJianBean.UserId. userJianBean is assigned
            // only after getUserInfo succeeds, so a tap before that is ignored.
            case R.id.rl_zhuye:
            case R.id.rl_header:
                if (userJianBean == null) break;
                startActivity(new Intent(getContext(), PersonHomeActivity.class).putExtra("friendid", userJianBean.UserId).putExtra("type","1"));
                break;
            case R.id.rl_jubao:
                if (userJianBean == null) break;
                getContext().startActivity(new Intent(getContext(), JubaoActivity.class).putExtra("PostUserId",userJianBean.UserId));
                break;
            case R.id.tv_add:
                if (userJianBean == null) break;
                // ClickUtil.canClick throttles repeat friend requests on top of the binding's
                // debounced listener.
                if (ClickUtil.canClick()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("friendid", userJianBean.UserId);
                    HttpUtils.ApplyFriend(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object o) {
                            ToolsUtils.showSuccess("已申请加好友");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, map);
                }
                break;
            case R.id.tv_delete:
                // The request uses UserCode rather than userJianBean, so delete works even before
                // the profile has loaded.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                map.put("usercode", UserCode);
                HttpUtils.DelFriend(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {

                        ToolsUtils.showSuccess("已删除");
                        // Both screens are closed as soon as the server confirms. The local
                        // conversation is then removed and the C2C history cleared, and the
                        // history callback finishes both screens again.
                        TxChatActivity.txChatActivity.finishActivity();
                        ChatDetailActivity.this.finishActivity();
                        ConversationManagerKit.getInstance().deleteConversation(UserCode, false);
                        V2TIMManager.getMessageManager().clearC2CHistoryMessage(UserCode, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                TxChatActivity.txChatActivity.finishActivity();
                                ChatDetailActivity.this.finishActivity();
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, map);
                break;
            case R.id.rl_clear:
                // Only the local conversation entry is removed. The screen stays open and no
                // server request is made.
                ConversationManagerKit.getInstance().deleteConversation(UserCode, false);
                break;
            case R.id.rl_tixing:
                // The flag and icon flip before the request is sent. Option 2 turns the reminder
                // off and 0 turns it on, which matches the mapping read in initAllMembersView.
                // A failed request restores the flag and icon.
                if (isOpen){
                    isOpen = false;
                    ivOpen.setImageResource(R.drawable.xiao_more_kai0);
                    V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(mList, 2, new V2TIMCallback() {

                        @Override
                        public void onSuccess() {
                            ToolsUtils.print("tuikit","关闭新消息提醒");
                        }

                        @Override
                        public void onError(int i, String s) {
                            isOpen = true;
                            ivOpen.setImageResource(R.drawable.xiao_more_kai1);
                        }
                    });
                }else {
                    isOpen = true;
                    ivOpen.setImageResource(R.drawable.xiao_more_kai1);
                    V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(mList, 0, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            ToolsUtils.print("tuikit","打开新消息提醒");
                        }

                        @Override
                        public void onError(int i, String s) {
                            isOpen = false;
                            ivOpen.setImageResource(R.drawable.xiao_more_kai0);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Null until ObtainUserInfoByUserCode succeeds. It is the gate checked by the rl_header,
     * rl_zhuye, rl_jubao and tv_add branches.
     */
    UserJianBean userJianBean;

    /**
     * The second request is chained inside onSuccess, so getUserInfo2 runs only after this one
     * succeeds. It receives bean.UserId, not the original user code.
     */
    public void getUserInfo(String usercode) {
        Map<String, Object> map = new HashMap<>();
        map.put("usercode", usercode);
        HttpUtils.ObtainUserInfoByUserCode(new SubscriberRes<UserJianBean>() {
            @Override
            public void onSuccess(UserJianBean bean) {
                userJianBean = bean;
                TextUtil.getImagePath(getContext(), bean.HeadUrl, ivHead, 1, true);
                tvNickname.setText(bean.NickName);
                getUserInfo2(bean.UserId);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
    /**
     * The parameter is sent as "friendid". IsFriend true shows only tvDelete and false shows only
     * tvAdd, so exactly one of them is visible after success. If the request fails, both keep
     * their layout visibility.
     */
    public void getUserInfo2(String usercode) {
        Map<String, Object> map = new HashMap<>();
        map.put("friendid", usercode);
        HttpUtils.UserHomePage(new SubscriberRes<UserhomeDataBean>() {
            @Override
            public void onSuccess(UserhomeDataBean bean) {
                if (bean.IsFriend){
                    tvAdd.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                }else {
                    tvAdd.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }



    /**
     * Created at construction and filled with UserCode in initAllMembersView. The rl_tixing writes
     * reuse this same list, so they rely on that setup having run.
     */
    List<String> mList = new ArrayList<>();
}

package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FriendActivity;
import com.velmerio.fandu.activity.FriendApplyActivity;
import com.velmerio.fandu.activity.PinglunhuifuActivity;
import com.velmerio.fandu.activity.TongzhiActivity;
import com.velmerio.fandu.activity.TxChatActivity;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.bean.XiaoxiBean;
import com.velmerio.fandu.helper.ConversationLayoutHelper;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;

import java.util.HashMap;

/**
 * Messages tab: the unread counts of comments and replies, notices, friend requests and friend
 * messages, each leading to its list, above the chat conversations. The counts are read again
 * whenever the tab shows.
 */
public class XiaoxiFragment extends ToolBarFragment {

    @BindView(R.id.tv_pinglun_num)
    TextView tvPinglunNum;
    @BindView(R.id.tv_tongzhi_num)
    TextView tvTongzhiNum;
    @BindView(R.id.tv_shenqing_num)
    TextView tvShenqingNum;
    @BindView(R.id.tv_haoyou_num)
    TextView tvHaoyouNum;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    @Override
    protected void initAllMembersView(@NonNull View rootView) {
        super.initAllMembersView(rootView);
        ConversationLayoutHelper.customizeConversation(conversationLayout);
        // A tapped conversation opens its chat, as FriendActivity opens a friend's.
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                ChatInfo info = new ChatInfo();
                // 单聊
                info.setType(1);
                info.setId(conversationInfo.getId());
                info.setChatName(conversationInfo.getTitle());
                startActivity(new Intent(getContext(), TxChatActivity.class).putExtra("chatInfo", info));
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_xiaoxi;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * MainActivity hides and shows its tabs instead of pausing them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    public void getData() {
        HttpUtils.NewsPageData(new SubscriberRes<XiaoxiBean>() {
            @Override
            public void onSuccess(XiaoxiBean bean) {
                showNum(tvPinglunNum, bean.CommentAndReplyNums);
                showNum(tvTongzhiNum, bean.NoticeNums);
                showNum(tvShenqingNum, bean.FriendApplyNums);
                showNum(tvHaoyouNum, bean.FriendMessageNums);
            }
        }, new HashMap<>());
    }

    /**
     * A count shows only when it is above 0.
     */
    private void showNum(TextView textView, int num) {
        textView.setText(String.valueOf(num));
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_pinglun, R.id.ll_tongzhi, R.id.ll_shenqing, R.id.ll_haoyou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pinglun:
                startActivity(PinglunhuifuActivity.class);
                break;
            case R.id.ll_tongzhi:
                startActivity(TongzhiActivity.class);
                break;
            case R.id.ll_shenqing:
                startActivity(FriendApplyActivity.class);
                break;
            case R.id.ll_haoyou:
                startActivity(FriendActivity.class);
                break;
        }
    }
}

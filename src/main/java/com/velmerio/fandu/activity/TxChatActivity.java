/*
 * Shows a chat screen built on the Tencent IM UIKit ChatLayout. Setup runs through
 * initAllMembersView, which calls initView to read the ChatInfo extra, load the conversation into
 * chatLayout, and style its message list and input bar. It then registers the activity on the
 * default EventBus and turns the toolbar's edit button into a link to ChatDetailActivity. That
 * button passes on the memberId that initView takes from ChatInfo, so initView must run before any
 * click.
 */
package com.velmerio.fandu.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.utils.ToolsUtils;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TxChatActivity extends ToolBarActivity {
    /**
     * Set to the instance whose initAllMembersView ran most recently.
     */
    public static TxChatActivity txChatActivity;

    @Override
    protected String provideTitle() {
        // Null title: initView sets the header text from the chat name instead.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_tengxun_im_chat_message;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initView();
        // Checking first avoids EventBus's exception for registering the same subscriber twice,
        // which would happen if initialization ran again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        txChatActivity = TxChatActivity.this;
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("更多");
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the chat partner id read in initView under the extra key UserCode.
                startActivity(new Intent(getContext(), ChatDetailActivity.class).putExtra("UserCode", memberId));
            }
        });
    }

    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    String memberId;

    /**
     * EventBus delivers by event type, so every String posted to the default bus reaches this
     * method on the main thread; it only logs the value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFrientEvent(String userCode) {
        ToolsUtils.print("用户usercode:", userCode);

    }

    @Override
    protected void onCreate(Bundle typeIds) {
        super.onCreate(typeIds);
        ButterKnife.bind(this);
    }

    public void initView() {
        chatLayout.initDefault();
        // Requires a ChatInfo under the key chatInfo, because info.getId() is called on the result
        // without a null check.
        ChatInfo info = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        memberId = info.getId();
        tv_head.setText(info.getChatName());
        //加载聊天信息
        chatLayout.setChatInfo(info);
        // Hidden so that only the activity's own toolbar shows the header; the settings below
        // still apply to the hidden bar.
        chatLayout.getTitleBar().setVisibility(View.GONE);
        //自定义标题栏
        TitleBarLayout layout = chatLayout.getTitleBar();
        layout.getRightIcon().setVisibility(View.GONE);
        layout.getMiddleTitle().setTextColor(getContext().getResources().getColor(R.color.black));
        layout.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        //设置列表点击事件
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            // The popup is shown for position - 1, one less than the position passed in.
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //长按消息
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                //点击用户头像
            }
        });
        //设置头像半径
        messageLayout.setAvatarRadius(360);
        // Avatar size is given as a width and height pair.
        messageLayout.setAvatarSize(new int[]{48, 48});
        //设置昵称大小
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(0x8B5A2B00);
        //设置气泡内文字大小
        messageLayout.setChatContextFontSize(15);
        messageLayout.setRightChatContentFontColor(getContext().getResources().getColor(R.color.white));
        messageLayout.setLeftChatContentFontColor(getContext().getResources().getColor(R.color.black));
        //设置时间字体大小
        messageLayout.setChatTimeFontSize(10);
        messageLayout.setChatTimeFontColor(getContext().getResources().getColor(R.color.theme_hint));
        //设置提示消息气泡背景
        messageLayout.setTipsMessageBubble(new ColorDrawable(0xA020F000));
        //设置提示消息字体大小
        messageLayout.setTipsMessageFontSize(20);
        //设置提示消息字体颜色
        messageLayout.setTipsMessageFontColor(0x7CFC0000);
        //底部输入栏
        InputLayout inputLayout = chatLayout.getInputLayout();
        // Passing false to each disable call leaves capture, photo, video recording and file
        // sending enabled.
        inputLayout.disableCaptureAction(false);
        inputLayout.disableSendPhotoAction(false);
        inputLayout.disableVideoRecordAction(false);
        inputLayout.disableSendFileAction(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}

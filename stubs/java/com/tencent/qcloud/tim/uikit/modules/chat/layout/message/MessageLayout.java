// Stand-in for TUIKit's MessageLayout: the list of a chat's messages from the in-memory IM store, own ones at the end side.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageLayout extends RecyclerView {
    private OnItemClickListener listener;
    private int avatarRadius, nameSize = 12, nameColor = Color.GRAY, contentSize = 15, timeSize = 10, timeColor = Color.GRAY;
    private int rightColor = Color.BLACK, leftColor = Color.BLACK, tipsSize = 12, tipsColor = Color.GRAY;
    private int[] avatarSize;
    private Drawable tipsBubble;
    private final Runnable refresh = () -> {
        getAdapter().notifyDataSetChanged();
        if (getAdapter().getItemCount() > 0) scrollToPosition(getAdapter().getItemCount() - 1);
    };

    /** The chat shown is the peer id held as this view's tag (set by ChatLayout). */
    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad(), pad() / 2, pad(), pad() / 2);
                for (int i = 0; i < 3; i++) row.addView(new TextView(context));
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ImStore.Message m = messages().get(position);
                boolean mine = m.sender.equals(ImStore.get().self());
                LinearLayout row = (LinearLayout) holder.itemView;
                row.setGravity(mine ? Gravity.END : Gravity.START);
                TextView name = (TextView) row.getChildAt(0), text = (TextView) row.getChildAt(1), time = (TextView) row.getChildAt(2);
                name.setText(mine ? ImStore.get().nickname(m.sender) : ImStore.get().chatName(m.sender));
                name.setTextSize(nameSize);
                name.setTextColor(nameColor);
                text.setText(m.text);
                text.setTextSize(contentSize);
                text.setTextColor(mine ? rightColor : leftColor);
                GradientDrawable bubble = new GradientDrawable();
                bubble.setColor(mine ? 0xFF4A90E2 : 0xFFEEEEEE);
                bubble.setCornerRadius(pad());
                text.setBackground(bubble);
                text.setPadding(pad(), pad() / 2, pad(), pad() / 2);
                time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(m.time)));
                time.setTextSize(timeSize);
                time.setTextColor(timeColor);
                // Positions given to the listener count from 1: the caller hands position - 1 to showItemPopMenu.
                name.setOnClickListener(v -> {
                    // The stub raises this on a tap on the name text, as it draws no avatar, and
                    // hands over a new, empty MessageInfo, whereas TUIKit raises it from the
                    // avatar with the tapped message's own MessageInfo.
                    if (listener != null) listener.onUserIconClick(v, holder.getAdapterPosition() + 1, new MessageInfo());
                });
                row.setOnLongClickListener(v -> {
                    // As with the name tap, the listener gets a new, empty MessageInfo here rather
                    // than the long-pressed message's own, so it can only go by the position.
                    if (listener != null) listener.onMessageLongClick(v, holder.getAdapterPosition() + 1, new MessageInfo());
                    return listener != null;
                });
            }

            @Override
            public int getItemCount() {
                return messages().size();
            }
        });
    }

    private int pad() {
        return (int) (8 * getResources().getDisplayMetrics().density);
    }

    private List<ImStore.Message> messages() {
        return ImStore.get().messages((String) getTag());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImStore.get().addListener(refresh);
        refresh.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        ImStore.get().removeListener(refresh);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    /** A menu on the message at index (from 0) offering to copy its text. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        if (index < 0 || index >= messages().size()) return;
        String text = messages().get(index).text;
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制").setOnMenuItemClickListener(item -> {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("message", text));
            return true;
        });
        menu.show();
    }

    /** Avatars are not drawn by the stand-in; the radius and size are kept as settings. */
    public void setAvatarRadius(int r) {
        avatarRadius = r;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setNameFontSize(int size) {
        nameSize = size;
        refresh.run();
    }

    public void setNameFontColor(int color) {
        nameColor = color;
        refresh.run();
    }

    public void setChatContextFontSize(int size) {
        contentSize = size;
        refresh.run();
    }

    /** Colour of the user's own messages. */
    public void setRightChatContentFontColor(int color) {
        rightColor = color;
        refresh.run();
    }

    /** Colour of the peer's messages. */
    public void setLeftChatContentFontColor(int color) {
        leftColor = color;
        refresh.run();
    }

    public void setChatTimeFontSize(int size) {
        timeSize = size;
        refresh.run();
    }

    public void setChatTimeFontColor(int color) {
        timeColor = color;
        refresh.run();
    }

    /** Tip messages (system notices) never occur in the stand-in; their style is kept as settings. */
    public void setTipsMessageBubble(Drawable d) {
        tipsBubble = d;
    }

    public void setTipsMessageFontSize(int size) {
        tipsSize = size;
    }

    public void setTipsMessageFontColor(int color) {
        tipsColor = color;
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}

// Stand-in for TUIKit's ConversationListLayout: one row per conversation in the in-memory IM store (name, date, latest message), latest first.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListLayout extends RecyclerView {
    /** Told of a tap on a conversation. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private int topSize = 16, bottomSize = 12, dateSize = 10, avatarRadius;
    private boolean unreadDotDisabled;
    private OnItemClickListener onItemClickListener;
    private List<ImStore.Conversation> conversations = ImStore.get().conversations();
    private final Runnable refresh = () -> {
        conversations = ImStore.get().conversations();
        getAdapter().notifyDataSetChanged();
    };

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                LinearLayout top = new LinearLayout(context);
                top.addView(new TextView(context), new LinearLayout.LayoutParams(0, -2, 1));
                top.addView(new TextView(context));
                row.addView(top);
                row.addView(new TextView(context));
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ImStore.Conversation c = conversations.get(position);
                LinearLayout row = (LinearLayout) holder.itemView, top = (LinearLayout) row.getChildAt(0);
                TextView name = (TextView) top.getChildAt(0), date = (TextView) top.getChildAt(1), last = (TextView) row.getChildAt(1);
                name.setText(ImStore.get().chatName(c.peer));
                name.setTextSize(topSize);
                name.setTextColor(Color.BLACK);
                date.setText(c.messages.isEmpty() ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(c.lastTime())));
                date.setTextSize(dateSize);
                last.setText(c.messages.isEmpty() ? "" : c.messages.get(c.messages.size() - 1).text);
                last.setTextSize(bottomSize);
                last.setSingleLine(true);
                row.setOnClickListener(v -> {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, position, new ConversationInfo(c.peer, name.getText().toString()));
                });
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setItemTopTextSize(int sp) {
        topSize = sp;
        refresh.run();
    }

    public void setItemBottomTextSize(int sp) {
        bottomSize = sp;
        refresh.run();
    }

    public void setItemDateTextSize(int sp) {
        dateSize = sp;
        refresh.run();
    }

    /** Avatars are not drawn by the stand-in; the radius is kept as a setting. */
    public void setItemAvatarRadius(int r) {
        avatarRadius = r;
    }

    /** Only the user's own messages exist in the stand-in, so there is never an unread dot to show. */
    public void disableItemUnreadDot(boolean b) {
        unreadDotDisabled = b;
    }
}

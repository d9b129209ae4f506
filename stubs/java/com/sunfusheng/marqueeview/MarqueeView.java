// Stand-in for MarqueeView: a ViewFlipper that flips through one TextView per message with the given animations.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    private OnItemClickListener listener;

    /**
     * Unlike the library's MarqueeView, this stub reads none of its XML attributes, such as
     * interval, text size or colour, and always flips every 3000 ms.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Replaces the messages and starts flipping when there is more than one. */
    public void startWithList(List<String> messages, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        for (int i = 0; i < messages.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(messages.get(i));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            int position = i;
            tv.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position, tv);
            });
            addView(tv, new LayoutParams(-1, -1));
        }
        if (messages.size() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}

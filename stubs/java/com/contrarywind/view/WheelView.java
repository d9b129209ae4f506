// Stand-in for Android-PickerView's WheelView: draws the adapter's items around the current one; a drag or a tap on a row moves the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int current, visibleCount = 7, textXOffset;
    private int dividerColor = 0xFFDDDDDD, centerColor = 0xFF333333, outerColor = 0xFFAAAAAA;
    private float textSizePx, lineSpacing = 1.6f, downY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = 16 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Selects the item and redraws from the adapter's present data. */
    public void setCurrentItem(int index) {
        current = index;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        textSizePx = size * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float m) {
        lineSpacing = m;
        requestLayout();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    /** The stand-in moves a whole item at a time, so there is no partial scroll to set. */
    public void setTotalScrollY(float y) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    private float itemHeight() {
        return textSizePx * lineSpacing;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight(), cy = getHeight() / 2f;
        paint.setColor(dividerColor);
        // The divider here is a filled band behind the centre row, while the library's WheelView
        // draws divider lines above and below that row.
        canvas.drawRect(0, cy - ih / 2, getWidth(), cy + ih / 2, paint);
        paint.setTextSize(textSizePx);
        int n = count();
        for (int i = -visibleCount / 2; i <= visibleCount / 2 && n > 0; i++) {
            int index = current + i;
            if (cyclic) index = ((index % n) + n) % n;
            if (index < 0 || index >= n) continue;
            paint.setColor(i == 0 ? centerColor : outerColor);
            float baseline = cy + i * ih - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f + textXOffset, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            int steps = Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    ? -Math.round(dy / itemHeight()) : Math.round((event.getY() - getHeight() / 2f) / itemHeight());
            select(current + steps);
        }
        return true;
    }

    private void select(int index) {
        int n = count();
        if (n == 0) return;
        index = cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
        if (index == current) return;
        current = index;
        invalidate();
        // The listener is called as soon as the finger lifts, while the library reports the
        // selection only after the wheel's scroll has settled.
        if (listener != null) listener.onItemSelected(index);
    }
}

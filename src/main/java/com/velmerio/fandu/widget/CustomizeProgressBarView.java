/*
 * Draws a ring as a light grey full circle with a theme-coloured arc over it; the arc's sweep
 * follows the percentage from setProgress, starting at the top and running clockwise.
 */
package com.velmerio.fandu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velmerio.fandu.R;

/**
 * Round progress: a grey ring filled clockwise from the top in the theme colour.
 */
public class CustomizeProgressBarView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CustomizeProgressBarView(Context context) {
        this(context, null);
    }

    public CustomizeProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.LTGRAY);
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(stroke);
        bar.setStrokeCap(Paint.Cap.ROUND);
        bar.setColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    /**
     * @param progress percent, 0 to 100
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped: 130 draws a full ring and -5 an empty one; invalidate
        // then schedules a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke inside the view, and the smaller side
        // keeps the ring round in a view that isn't square.
        float half = track.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        canvas.drawOval(oval, track);
        // -90 degrees is the top; a progress of 25 sweeps 25 * 360 / 100 = 90 degrees, ending at
        // the right.
        canvas.drawArc(oval, -90, progress * 360f / 100, false, bar);
    }
}

/*
 * Banner indicator that paints the current page as "n/total" over a circle centred in the view.
 * The constructor logs screen metrics and creates a TextView, whose text onMeasure and
 * onPageSelected keep up to date. onDraw reads position and count from the banner's config on each
 * frame. When the banner has one page or none, onDraw paints nothing beyond the base indicator.
 */
package com.velmerio.fandu.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;

public class NumberIndicator extends BaseIndicator {
    int count;
    TextView textView;
    /**
     * These are only starting values; onDraw replaces both with the view's centre before drawing.
     */
    private float cx = 200, cy = 200; //画制指示器位置

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics=getResources().getDisplayMetrics();
        float density=displayMetrics.density;
        int densityDpi=displayMetrics.densityDpi;
        float screenWidth=displayMetrics.xdpi;
        float screenHeight=displayMetrics.ydpi;
        // The dots-per-inch values and the pixel sizes read below are only logged; onDraw centres
        // the indicator in the view.
        //打印日志
        Log.e(" DisplayMetrics","xdpi="+screenWidth+"; ydpi="+screenHeight);
        Log.e(" DisplayMetrics","density="+density+"; densityDPI="+densityDpi);

        screenWidth=displayMetrics.widthPixels;
        screenHeight=displayMetrics.heightPixels;
        Log.e(" DisplayMetrics(111)","screenWidth="+screenWidth+"; screenHeight="+screenHeight);

        textView = new TextView(context);

    }

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // count is cached here so that onPageSelected can build its label without reading config.
        count= config.getIndicatorSize();
        if(count<=1){
            return;
        }

        String str = "1/" + count;
        textView.setText(str);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Positions are zero-based, so selecting position 2 of 5 pages gives "3/5".
        String str = position+1+ "/" + count;
        textView.setText(str);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        config.setGravity(IndicatorConfig.Direction.RIGHT);
        // For a 120 by 60 pixel view the centre is (60, 30). The circle radius of 50 is in pixels,
        // not dp.
        cx = getWidth() / 2f;
        cy = getHeight() / 2f;
        //画制背景
        canvas.drawCircle(cx,cy,50,mPaint);
        //画文字
        canvas.drawText((config.getCurrentPosition() + 1) + "/" + config.getIndicatorSize(), cx, cy, mPaint);

    }

}

// Stand-in for XPopup's BasePopupView: a full-screen layer over the host activity's content holding the popup's layout.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    /** Options, set by XPopup.Builder.asCustom. */
    public boolean hasShadowBg = true, dismissOnTouchOutside = true, dismissOnBackPressed = true;

    private boolean created, showing;
    private View content;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup before onCreate; 0 when the popup builds its view in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on the first show, after the layout is in place. */
    protected void onCreate() {
    }

    /** Puts the popup over the host activity's content; onCreate runs on the first show only. */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = activityOf(getContext());
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            content = getChildCount() > 0 ? getChildAt(0) : null;
            if (content != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
                lp.gravity = this instanceof BottomPopupView ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
                content.setClickable(true);
            }
        }
        setBackgroundColor(hasShadowBg ? 0x80000000 : 0);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    /** Takes the popup away; nothing happens when it is not showing. */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShow() {
        return showing;
    }

    /** Touches never reach the screen below; a tap beside the content dismisses when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            Rect r = new Rect();
            if (content != null) content.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

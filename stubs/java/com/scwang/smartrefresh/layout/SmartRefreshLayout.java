// Stand-in for SmartRefreshLayout 1.x: shows its content full size; pull down refreshes, reaching the list's end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, noMoreData, disableWhenRefresh, disableWhenLoading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener l) {
        refreshListener = l;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener l) {
        loadMoreListener = l;
        return this;
    }

    /** While refreshing, touches do not reach the content. */
    public RefreshLayout setDisableContentWhenRefresh(boolean b) {
        disableWhenRefresh = b;
        return this;
    }

    /** While loading more, touches do not reach the content. */
    public RefreshLayout setDisableContentWhenLoading(boolean b) {
        disableWhenLoading = b;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean b) {
        enableRefresh = b;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean b) {
        noMoreData = b;
        return this;
    }

    /** Enters the refreshing state; the listener is called on the next turn of the main loop. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        state = RefreshState.Refreshing;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    public RefreshState getState() {
        return state;
    }

    public RefreshLayout finishRefresh() {
        // The state returns to None at once, with no closing delay, while the library animates its
        // header back before it settles.
        if (state.isHeader) state = RefreshState.None;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state.isFooter) state = RefreshState.None;
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    private void loadMore() {
        if (noMoreData || state != RefreshState.None || loadMoreListener == null) return;
        state = RefreshState.Loading;
        loadMoreListener.onLoadMore(this);
    }

    /** A list inside asks for more once it is scrolled to its end. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        RecyclerView list = findList(child);
        if (list != null) list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
            }
        });
    }

    /** A downward drag of a fifth of the height, with the content at its top, refreshes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((state.isHeader && disableWhenRefresh) || (state.isFooter && disableWhenLoading)) return true;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        // Nothing moves during the drag here, while the library pulls the content along with the
        // finger and shows its header as it goes.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - downY > getHeight() / 5f && getChildCount() > 0) {
            View top = findList(getChildAt(0));
            if (!(top != null ? top : getChildAt(0)).canScrollVertically(-1)) autoRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            w = Math.max(w, child.getMeasuredWidth());
            h = Math.max(h, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        int exactW = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int exactH = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(exactW, exactH);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child fills the whole layout at the same spot, while the library places a header
        // above the content and a footer below it.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }
}

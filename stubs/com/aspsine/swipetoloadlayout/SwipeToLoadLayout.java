// Stand-in for the outside library SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which can't be
// had here; written from this app's callers. A downward drag (when the first child is at its top)
// or setRefreshing(true) starts a refresh and calls onRefresh(); setRefreshing(false) ends it.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener listener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean pulled = dragging && ev.getY() - downY > triggerDistance;
                dragging = false;
                if (pulled) {
                    setRefreshing(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
    }

    private boolean canPull() {
        View child = getChildAt(0);
        return refreshEnabled && !refreshing && (child == null || !child.canScrollVertically(-1));
    }
}

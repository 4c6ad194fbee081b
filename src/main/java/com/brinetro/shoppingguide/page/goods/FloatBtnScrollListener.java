/*
 * Scroll listener driving the floating button views given to the constructor. onScrolled shows or
 * hides the button and updates the position and total counts; onScrollStateChanged remembers the
 * list and swaps counter and to-top views; onClick scrolls that remembered list back to the top.
 * The list must use a LinearLayoutManager.
 */
package com.brinetro.shoppingguide.page.goods;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** 商品列表的浮动按钮：下滑后显示，滑动时显示最后可见位置/总数，停下时显示回顶部，点击回到顶部 */
public class FloatBtnScrollListener extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private final View floatBtn;
    private final View numBase;
    private final TextView numCurrent;
    private final TextView numTotal;
    private final View toTop;
    /**
     * Null until the first scroll-state change; the to-top click is only registered there, so
     * onClick cannot run before it is set.
     */
    private RecyclerView recycler;

    public FloatBtnScrollListener(View floatBtn, View numBase, TextView numCurrent, TextView numTotal, View toTop) {
        this.floatBtn = floatBtn;
        this.numBase = numBase;
        this.numCurrent = numCurrent;
        this.numTotal = numTotal;
        this.toTop = toTop;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        //按钮可由几个列表共用，回顶部作用于最后滑动的列表
        recycler = recyclerView;
        // Re-registering on each state change points a shared to-top view at this listener and its
        // list.
        toTop.setOnClickListener(this);
        //滑动时显示位置/总数，停下时显示回顶部
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        numBase.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager on the list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The button stays hidden while row 0 is visible and appears once the first visible row is
        // 1 or more.
        boolean scrolled = layoutManager.findFirstVisibleItemPosition() > 0;
        floatBtn.setVisibility(scrolled ? View.VISIBLE : View.GONE);
        // Positions are 0-based, so a last visible index of 9 shows "10"; the total is the
        // adapter's item count, e.g. "50".
        numCurrent.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
        numTotal.setText(String.valueOf(recyclerView.getAdapter().getItemCount()));
    }

    @Override
    public void onClick(View v) {
        recycler.scrollToPosition(0);
    }
}

/*
 * The view contract that GoodsListPresenter drives. It exposes the page activity, the goods
 * RecyclerView, the swipe layout, the floating position counter with its back-to-top part, and the
 * error and loading layers. The presenter fetches each widget through these getters and sets
 * visibility and listeners on it.
 */
package com.brinetro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface GoodsListView {

    /**
     * This activity's intent supplies the category tag, under the extra intent_tag, for the goods
     * request.
     */
    Activity getPageActivity();

    RecyclerView getGoodsRecycler();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();
}

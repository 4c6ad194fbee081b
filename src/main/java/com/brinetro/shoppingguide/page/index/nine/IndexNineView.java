/*
 * The widgets that IndexNinePresenter fills after the nine request: a horizontal navigation list,
 * a ViewPager with the tab row bound to it, and the loading and error layers with their reload
 * button.
 */
package com.brinetro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinetro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineView {

    Activity getPageActivity();

    /**
     * Passed to CategoryPagerAdapter together with the tabs array from the response.
     */
    FragmentManager getChildManager();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeLayout();

    CustomTabLayout getTabLayout();

    LinearLayout getLoadingLayout();

    ViewPager getViewPager();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();
}

/*
 * Widgets and host objects IndexHomePresenter drives on the home tab: host activity, the fragment
 * whose child FragmentManager owns the category pages, pager and tab bar, category grid, search
 * text, sign-in and unread-message indicators, the error layer and the floating image layer. The
 * presenter reaches each widget through these getters and keeps no view references itself.
 */
package com.brinetro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinetro.shoppingguide.ui.widget.HackyViewPager;
import com.brinetro.shoppingguide.ui.widget.MyGridView;
import com.brinetro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

public interface IndexHomeView {

    TextView getSearchRecommendText();

    RelativeLayout getSignBaseLayout();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBaseView();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadBase();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseView();

    SuperDraweeView getFloatImage();
}

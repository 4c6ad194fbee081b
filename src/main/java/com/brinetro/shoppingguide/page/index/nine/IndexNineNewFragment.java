/*
 * Shows a top page: a navigation RecyclerView, a custom tab strip and a view pager inside a
 * pull-to-refresh AppBarLayout, with loading and network-error panels. The fragment hands these
 * views to an IndexNinePresenter through the IndexNineView getters, and the presenter does the
 * data work. initView inflates the layout and keeps the refresh, coordinator and app-bar views in
 * static fields. initEvents wires the tabs, float buttons and scroll listener, then marks the page
 * prepared and calls lazyLoad. lazyLoad requests data only once the page is both visible and
 * prepared. onDestroyView unbinds the ButterKnife fields and nulls every static view handle.
 */
package com.brinetro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793830.R;
import com.brinetro.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.brinetro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinetro.shoppingguide.ui.widget.HackyViewPager;
import com.brinetro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinetro.shoppingguide.util.common.DensityUtil;
import com.brinetro.shoppingguide.util.common.LogUtil;
import com.brinetro.shoppingguide.util.net.NetSettingUtils;
import com.brinetro.shoppingguide.util.track.PageTrackUtil;
import com.dtk.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * Last offset reported by the AppBarLayout listener: 0 when fully expanded, negative as it
     * collapses. It is static, so it is shared across instances.
     */
    public static int verticalOffset = 0;

    //布局layout类
    public static SwipeToLoadLayout swipeLayout;

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * Not bound by ButterKnife; initEvents looks it up after inflating the indicator layout into
     * indicatorBase.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    //presenter类
    private IndexNinePresenter presenter;

    //布局容器类
    public static CoordinatorLayout coordinatorLayout;
    /**
     * These view handles are static so the static getters below can reach them without an
     * instance. They point at the most recently initialised instance's views and are cleared in
     * onDestroyView.
     */
    public static AppBarLayout appBarLayout;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatToTopLayout;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;

    /**
     * Holds a URL taken from a push intent until onNewIntent hands it to the presenter.
     */
    private String pendingUrl = "";
    private boolean hasPendingUrl = false;

    private LinearLayout topBaseLayout;

    /**
     * Stores the tag in the arguments bundle under "tag", so it can be read back through
     * getArguments.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always returns false, so callers never get key handling from this page.
     */
    public static boolean shouldHandleKey(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * The static getters return null before initEvents has run and again after onDestroyView.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Needs the ButterKnife fields to be bound, since tvNetErrorGoNetSetting is dereferenced
     * directly.
     */
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetSettingUtils.openNetSetting(getActivity());
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class returns, so the @Bind fields are null until this
        // line completes.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind only clears the @Bind fields; the static handles below are not known to
        // ButterKnife, so they are nulled by hand.
        ButterKnife.unbind(this);
        //静态持有的视图随视图销毁释放
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnLayout = null;
        floatBtnNumLayout = null;
        floatToTopLayout = null;
        floatNumCurrent = null;
        floatNumTotal = null;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        /*统计代码*/
        PageTrackUtil.trackPage(getContext(), "");
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (isFirstLoad) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, then pads the top container by the
        // status-bar height so its content starts below the status bar.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        topBaseLayout.setPadding(0,statusBarHeight,0,0);
        //布局类
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initEvents() {
        // The indicator layout is inflated with attachToRoot false and then added explicitly, so
        // findViewById on indicatorBase can locate the tab view in the next step.
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        /*监听*/
        swipeLayout.setOnRefreshListener(this);
        /*禁用*/
        swipeLayout.setRefreshEnabled(false);
        /*按钮布局类*/
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        // Pull-to-refresh is allowed only when the app bar is fully expanded. For example, offset
        // 0 enables it, while offset -120 after scrolling disables it, so the refresh gesture only
        // applies at the top of the page.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
                if (verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared must be set before lazyLoad, which returns early while it is false.
        isPrepared = true;
        lazyLoad();
        initNetSettingClick();
    }

    @Override
    public void initPresenter() {
        // lazyLoad, onNewIntent and onRefresh all dereference presenter, so they depend on this
        // having run first.
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // Acts only when both the INTENT_FROM_TYPE extra and the serialized intentBean are
        // present; otherwise the intent is only logged.
        String intentType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean =
                (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentType);
        if (intentType != null && intentBean != null) {
            pendingUrl = intentBean.getUrl();
            hasPendingUrl = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pendingUrl);
            // The flag is set just above, so this branch always runs: the URL is passed to the
            // presenter at once and the flag is cleared again within the same call.
            if (hasPendingUrl) {
                presenter.jumpPage(pendingUrl);
                hasPendingUrl = false;
            }
        }

    }

    @Override
    protected void lazyLoad() {
        // Both flags are required: isPrepared is set in initEvents, and isVisibleToUser is
        // maintained by the base fragment.
        if (!isVisibleToUser || !isPrepared) {
            return;
        } else {
            try {
                // Data is requested only while the pager has no adapter, so becoming visible again
                // does not request it twice; any exception thrown by the check or the request is
                // discarded.
                if (viewpager.getAdapter() == null) {
                    presenter.requestData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Activity getPageActivity() {
        // Returns the base fragment's activity field rather than calling getActivity.
        return activity;
    }

    @Override
    public android.support.v4.app.FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        // Returns the static field, which is null after onDestroyView.
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

}

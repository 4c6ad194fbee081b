/*
 * Drives the home screen: it builds a title bar, a category pull-down, a tabbed ViewPager of pages
 * and floating buttons, and it hands data work to a presenter that reads the views back through
 * the IndexHomeView getters. Most views sit in static fields, so static helpers such as
 * handleBackKey, refreshData and the static getters can reach them from other classes without an
 * instance, and each new instance overwrites them. initView finds the static views on the inflated
 * root, and onCreateView binds the annotated fields through the generated ViewBinder. initEvents
 * needs both sets filled and the presenter from initPresenter, because it wires the listeners and
 * starts the presenter loads.
 */
package com.brinetro.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app793830.R;
import com.brinetro.shoppingguide.core.session.SessionTracker;
import com.brinetro.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.brinetro.shoppingguide.page.personal.login.UserLoginActivity;
import com.brinetro.shoppingguide.page.personal.msg.MessageActivity;
import com.brinetro.shoppingguide.page.point.SignInActivity;
import com.brinetro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinetro.shoppingguide.ui.widget.HackyViewPager;
import com.brinetro.shoppingguide.ui.widget.MyGridView;
import com.brinetro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinetro.shoppingguide.util.common.DensityUtil;
import com.brinetro.shoppingguide.util.common.LogUtil;
import com.brinetro.shoppingguide.util.common.LoginUtil;
import com.brinetro.shoppingguide.util.net.NetSettingUtils;
import com.brinetro.shoppingguide.util.track.PageTrackUtil;
import com.brinetro.shoppingguide.util.track.analytics.event.EventBuilder;
import com.brinetro.shoppingguide.util.track.analytics.event.EventTracker;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Static and public, so other classes and the static helpers reach the pager directly. It
     * holds the view from the most recent initView call.
     */
    public static HackyViewPager viewPager;
    //分类下拉组件
    private static ImageView categoryPickPic;
    /**
     * Pull-down state read by the arrow click handler: 0 means closed and 1 means open. initEvents
     * resets it to 0, and setCategoryPopVisible sets it to 1 on show. On hide it goes back to 0
     * only when the pull-down was actually on screen.
     */
    private static int categoryPopState;
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    /**
     * Shared by every instance and created in initPresenter. The static refreshData calls through
     * it, so it must already be set when that runs.
     */
    private static IndexHomePresenter presenter;
    private LinearLayout topBase;//标题栏
    // 搜索条
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    // 签到状态
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    // 消息
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    //指示器
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    private CustomTabLayout tabLayout;
    private static Animation animation;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    private static LinearLayout floatNumBase;
    private static LinearLayout floatToTopBase;
    private static RelativeLayout floatBtn;
    private static View lineSnapTop;
    private static View lineSnapBottom;
    private static LinearLayout strategyBase;
    private static LinearLayout categoryPickRemind;
    static LinearLayout dragFloatView;
    public static View bannerBac;
    public static View norBac;
    public static View norBac1;
    public static View norBac2;
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;
    /**
     * In this file it is only ever set to false, in onDestroyView.
     */
    public static boolean homeVisible = false;
    /**
     * Mirrors the last argument passed to setCategoryPopVisible, even when a hide call finds the
     * pull-down already gone.
     */
    public static boolean categoryPopOpen = false;//分类选中
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    public static LinearLayout floatBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * Told about visibility changes in onFragmentVisible and onFragmentInvisible, and only when it
     * is not null.
     */
    private CategoryPopListener categoryPopListener;

    public static View getBannerView() {
        return bannerBac;
    }

    public static View getNorView() {
        return norBac;
    }

    public static View getPickFixationView1() {
        return pickFixationBase1;
    }

    public static View getPickFixationView2() {
        return pickFixationBase2;
    }

    /**
     * Stores the given string in the arguments under the key "tag". The framework keeps those
     * arguments when it recreates the fragment.
     */
    public static IndexHomeNewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("tag", url);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static View getLineSnapTop() {

        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatNumBase() {
        return floatNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }


    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }


    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    /**
     * 刷新数据
     */
    public static void refreshData() {
        // Presenter-backed refresh that can be called without a fragment instance, using the
        // shared static presenter.
        presenter.refreshData();
    }


    /**
     * Returns true only when the key is BACK and the category pull-down is on screen. In that case
     * it closes the pull-down and consumes the key. For example, BACK with the pull-down closed
     * returns false, so the caller goes on with its own back handling. Any other key also returns
     * false.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                //返回键位于当前Activity中，则展开的下拉窗隐藏
                setCategoryPopVisible(false);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Opening runs immediately: second fixation panel fully shown, close icon, pull-down visible,
     * show animation on the grid, reminder visible, state 1. It also hides the float button and
     * the drag float view. Closing always resets the arrow icon but does the rest only if the
     * pull-down is on screen. The pull-down stays visible until the dismiss animation ends. Only
     * then is it set to GONE and the close view made clickable again.
     */
    private static void setCategoryPopVisible(boolean show) {
        categoryPopOpen = show;
        if (show) {
            setFixationPanel2Alpha(1.0f);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // Reads the activity field from the base class. Because this method is static, that
            // field has to be static too.
            animation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(animation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatBtn.setVisibility(View.INVISIBLE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {
                setFixationPanel2Alpha(0);
                dragFloatView.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(animation);
                // The reminder row is hidden when the dismiss animation starts, but the pull-down
                // base is hidden only when it ends, so the closing grid stays visible while it
                // animates.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }
                });
                categoryPopState = 0;
            }
        }
    }

    /**
     * Shows or hides the background and bar of the first fixed panel together. 1 makes both
     * VISIBLE and 0 makes both GONE. Any other value, such as 0.5, keeps the current visibility
     * and only changes the alpha. Any exception, for example from views that initView has not
     * found yet, is caught and the call has no further effect.
     */
    private static void setFixationPanel1Alpha(float alpha) {
        try {
            if (alpha == 1.0f) {
                norBac1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBac1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBac1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Works the same way as setFixationPanel1Alpha, but on the second panel's background and bar.
     * setCategoryPopVisible uses it to show this panel while the pull-down is open.
     */
    private static void setFixationPanel2Alpha(float alpha) {
        try {
            if (alpha == 1.0f) {
                norBac2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBac2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBac2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }


    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is stored in the base class's rootView. Every lookup below searches
        // that root.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        //标题栏
        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // Top padding equal to the status-bar height pushes the title bar's content below the
        // status bar.
        topBase.setPadding(0, statusBarHeight, 0, 0);
        //背景
        bannerBac = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBac = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBac1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBac2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both fixed panels start at alpha 0, which also sets them to GONE. onPageSelected and the
        // pull-down show them later.
        setFixationPanel1Alpha(0f);
        setFixationPanel2Alpha(0f);
        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        //下拉菜单
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        // 内容
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);
        //浮层
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * Uses fields bound by ButterKnife, such as frame_index_home_tab_base, and static views from
     * initView, such as categoryPickPic. Both must be filled before this runs, and the presenter
     * must exist.
     */
    @Override
    protected void initEvents() {
        // 指示器
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        //设置导航条字体大小
        tabLayout.setTextSizes(14.0f, 14.0f);
        // A negative offset of 28dp, converted to pixels by DensityUtil, is passed to the tab
        // layout as its scroll offset.
        tabLayout.setScrollOffset(-DensityUtil.dp2px(28.0));
        // Asks the presenter to refresh data, then to set up the tabs, the header and the float
        // layer, in that order.
        presenter.refreshData();
        presenter.initTabData();
        presenter.initHeaderData();
        presenter.initFloatData();
        // 搜索
        linear_index_home_search_base.setOnClickListener(this);
        // 签到
        relative_index_home_sign_base.setOnClickListener(this);
        // 消息
        linear_index_home_msg_base.setOnClickListener(this);
        //下拉箭头状态
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // Matches the arrow icon set just above, so the first tap on the arrow opens the
        // pull-down.
        categoryPopState = 0;
        //下拉窗关闭按钮
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //关闭下拉窗
                setCategoryPopVisible(false);
            }
        });

        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });
        //下拉箭头
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Toggles on categoryPopState. When it is 0, the grid's data and click handler are
                // set up before the pull-down opens. When it is 1, the pull-down closes and the
                // pager is made non-focusable.
                if (categoryPopState == 0) {
                    //未选中
                    setupCategoryGrid();
                    setCategoryPopVisible(true);
                } else if (categoryPopState == 1) {
                    //选中
                    setCategoryPopVisible(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                           int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets white fixation text and hides the first fixed panel. Every other
                // page gets 70%-white text and shows it. For example, moving to page 2 calls
                // setFixationPanel1Alpha(1f), which makes the panel VISIBLE.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setFixationPanel1Alpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setFixationPanel1Alpha(1f);
                }
            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start and moves the pager to page 0, closing
                // the pull-down on the way.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        setNetErrorListener();
    }

    public void setNetErrorListener() {
        // Only the go-to-settings text gets a listener here. It opens the network settings through
        // NetSettingUtils.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtils.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Records the page view with an empty name, then resumes the presenter. Any exception
        // thrown by the presenter calls is caught and ignored, so the listener below is still
        // notified.
        PageTrackUtil.trackPage(getContext(), "");
        try {
            presenter.onVisible();
            presenter.resume();
        }catch (Exception ex){

        }
        if(categoryPopListener != null){
            categoryPopListener.onVisibleChanged(true);
        }
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        // The listener hears about the change before the presenter is paused. An exception from
        // pause is caught so the log step after it still runs.
        if(categoryPopListener != null){
            categoryPopListener.onVisibleChanged(false);
        }
        try {
            presenter.pause();
        }catch (Exception ex){

        }
        if (isPrepared) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view. Binding happens only after that, so the annotated fields
        // are null until super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        floatBase = (LinearLayout) view.findViewById(R.id.linear_float_base);
        // Sets a 10dp right margin on the float base. Existing MarginLayoutParams keep their other
        // margins and only rightMargin changes. Any other kind of params is wrapped in new
        // MarginLayoutParams set to (0, 0, 10dp, 0). Missing params become WRAP_CONTENT first.
        ViewGroup.LayoutParams layoutParams = floatBase.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = DensityUtil.dp2px(10.0);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, DensityUtil.dp2px(10.0), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife-bound fields through the ViewBinder's unbind. The static view
        // fields set in initView are not touched here.
        ButterKnife.unbind(this);
        // The session's current page is set to "-1", and homeVisible is cleared.
        SessionTracker.setCurrentPage("-1");
        homeVisible = false;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->"+intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Acts only when both the INTENT_FROM_TYPE extra and the serialized intentBean are
        // present. Type 6 treats the bean's url as an id, closes the pull-down and hands the id to
        // the presenter. Type 13 jumps to page 0 without animation and passes the intent on to
        // that page's fragment. Other types are ignored.
        if (intent_from_type != null && intentBean != null) {
            int intent_type = intentBean.getType();
            if (intent_type == 6) {
                String newsId = intentBean.getUrl();
                setCategoryPopVisible(false);
                presenter.handlePushUrl(newsId);
            } else if (intent_type == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 根据position打开相应的页面
     */
    private void selectPage(int position) {
        // Closes the pull-down first, then scrolls the pager to the given page with animation.
        setCategoryPopVisible(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 初始化categoryGrid
     */
    private void setupCategoryGrid() {
        // Runs each time the arrow opens the pull-down, reloading category data and setting the
        // click handler again. A grid position is used directly as the pager page index, so
        // position 3 opens page 3.
        presenter.loadCategoryData();
        //GridView点击监听
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
                //导航至相应页面
                selectPage(position);
                floatBtn.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Routes clicks from the three views registered in initEvents by view id. Other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base://搜索
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base://签到
                onSignClick();
                break;
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
            default:
                break;
        }
    }


    private void onSearchClick() {
        //关闭下拉窗
        setCategoryPopVisible(false);
        presenter.toSearch();

    }

    /**
     * Closes the pull-down and records a click event. When the user is logged in, it opens
     * MessageActivity with the computed event route in an IntentDataBean under the key
     * "intentBean". Otherwise it opens the login screen.
     */
    private void onMsgClick() {
        setCategoryPopVisible(false);
        EventBuilder builder = new EventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setEventPage("");
        builder.setEventMode("normal");
        EventTracker.trackEvent(getActivity().getApplicationContext(),
                builder.getEventType(),
                builder.getEventName(),
                builder.getEventPage(),
                builder.getEventMode(),
                builder.getEventExtra());

        String eventRoute = EventTracker.getEventRoute(false,
                builder.getEventPage(), builder.getEventName());

        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }

    }

    /**
     * Same flow as onMsgClick, but a logged-in user goes to SignInActivity and no extras are
     * attached.
     */
    private void onSignClick() {
        setCategoryPopVisible(false);
        EventBuilder builder = new EventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setEventPage("");
        builder.setEventMode("normal");
        EventTracker.trackEvent(getActivity().getApplicationContext(),
                builder.getEventType(),
                builder.getEventName(),
                builder.getEventPage(),
                builder.getEventMode(),
                builder.getEventExtra());

        EventTracker.getEventRoute(false,
                builder.getEventPage(), builder.getEventName());

        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseView() {
        // Returns the static strategyBase found in initView. It is looked up by the same id as the
        // bound field index_home_strategy_base.
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadBase() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatBase() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImage() {
        return imageFloatContent;
    }

    /**
     * Callback that onFragmentVisible and onFragmentInvisible use to report the fragment's
     * visibility, true or false.
     */
    public interface CategoryPopListener{
        void onVisibleChanged(boolean categoryPopVisible);
    }

}

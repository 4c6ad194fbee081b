/*
 * Shows the favorites list of the index screen as a child fragment: it inflates the layout, pads
 * the top area by the status bar height, and hands the bound views to a CollectPresenterImpl
 * through the CollectView getters. initPresenter must run before initEvents, which starts the
 * presenter with code 70002; becoming visible and pull-to-refresh each reload with 70001. The
 * first time it becomes visible, it opens the login screen if the user is not logged in.
 * ButterKnife binds the views in onCreateView and clears them in onDestroyView.
 */
package com.brinetro.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793830.R;
import com.brinetro.shoppingguide.page.favorite.CollectView;
import com.brinetro.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.brinetro.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.brinetro.shoppingguide.page.personal.login.UserLoginActivity;
import com.brinetro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinetro.shoppingguide.util.common.DensityUtil;
import com.brinetro.shoppingguide.util.common.LogUtil;
import com.brinetro.shoppingguide.util.common.LoginUtil;
import com.brinetro.shoppingguide.util.track.PageTrackUtil;

/**
 * Implements OnRefreshListener for the swipe layout and CollectView so the presenter can reach
 * this fragment's views.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener,
        CollectView {
    protected io.reactivex.disposables.CompositeDisposable disposables;

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    //基础布局
    private LinearLayout topBaseLayout;
    //收藏管理文字布局
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    //收藏管理文字描述
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    //失效宝贝布局
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    //失效宝贝全选框布局
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    //失效宝贝全选框
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    //失效宝贝提示文字
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    //失效宝贝数量前中括号
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    //失效宝贝数量
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    //失效宝贝数量后中括号
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    //所有宝贝布局
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    //所有宝贝全选框布局
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    //所有宝贝全选框
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    //所有宝贝提示文字
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    //所有宝贝数量前中括号
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    //所有宝贝数量
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    //所有宝贝数量后中括号
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    //删除收藏
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    //收藏列表
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 浮动按钮
     */
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;

    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;

    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;

    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;

    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    //网络错误重新加载层
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    //网络设置引导
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    //重新加载
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    //加载状态布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    //加载状态提示文字
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    /**
     * 未登录引导布局
     */
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;


    /**
     * initEvents overwrites this before putting it into tvGoodsListTitle.
     */
    private String title = "Title";
    private CollectPresenter presenter;
    /**
     * Becomes true on the first checkLogin call, whether the user is logged in or not, so the
     * login screen is offered at most once per fragment instance.
     */
    private boolean loginPrompted = false;

    /**
     * The tag goes into the arguments Bundle under the key "tag", which the framework keeps across
     * fragment recreation, unlike a constructor parameter.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Inflates into rootView without attaching it to container, and creates a fresh
     * CompositeDisposable with each inflation.
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        disposables = new io.reactivex.disposables.CompositeDisposable();

        // The top area is looked up by hand rather than through @Bind; the cast fails if the
        // layout puts another view type at that id.
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // Sets the top padding to the status bar height and resets the other three sides to 0,
        // dropping any padding the layout gave them; a status bar of 72 px gives padding (0, 72,
        // 0, 0).
        topBaseLayout.setPadding(0, statusBarHeight, 0, 0);
    }


    /**
     * Needs the bound views and the presenter already set; a null presenter or an unbound
     * mSwipeToLoadLayout makes these calls throw NullPointerException.
     */
    @Override
    protected void initEvents() {
        // isPrepared is set before the lazyLoad call at the end, because lazyLoad does nothing
        // until it is true.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);

        presenter.init();
        // The first load uses 70002, while onFragmentVisible and onRefresh use 70001.
        presenter.loadData(70002);

        lazyLoad();
    }

    /**
     * Creates the presenter with this fragment as its CollectView; this must run before
     * initEvents.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Acts only while isVisibleToUser is true: it reloads with 70001, checks the login and records
     * a page view with an empty page name, on every visible pass.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (isVisibleToUser) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageTrackUtil.trackPage(getContext(), "");
        }
    }

    /**
     * 检测登录
     */
    private void checkLogin() {
        // Example: becoming visible while logged out opens UserLoginActivity and sets the flag, so
        // a later visible pass skips the check even if the user is still logged out. Becoming
        // visible while logged in also sets the flag, so a later logout is not prompted here.
        if (!loginPrompted) {
            if (!LoginUtil.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // getActivity() returns null when the fragment is detached, so this call relies on
                // the fragment being attached.
                getActivity().startActivity(intent);
                loginPrompted = true;
            } else {
                loginPrompted = true;
            }
        }
    }

    /**
     * Logs only while isVisibleToUser is still true; otherwise only the base handling runs.
     */
    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }


    /**
     * Only logs; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    /**
     * Acts only when isFirstLoad and isPrepared are both true; initEvents sets isPrepared just
     * before calling this.
     */
    @Override
    protected void lazyLoad() {
        if (isFirstLoad && isPrepared) {
            try {
                isFirstLoad = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * The base class builds the root view and binding happens after it returns, so bound fields
     * are still null during any work done inside super.onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding sets every bound field to null, so the CollectView getters return null from here
     * until the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * A pull-to-refresh from mSwipeToLoadLayout reloads with the same code as a visible pass.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Each getter hands the presenter a bound view as it is; the values are null before
     * onCreateView binds and after onDestroyView.
     */
    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCheckboxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getInvalidCheckbox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracketLeft() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracketRight() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCheckboxLayout() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getAllCheckbox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getAllBracketLeft() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracketRight() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    /**
     * Only the container is exposed; btn_to_login has no getter here.
     */
    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }
}

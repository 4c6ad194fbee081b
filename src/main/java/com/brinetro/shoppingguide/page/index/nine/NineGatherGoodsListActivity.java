/*
 * Shows a titled, pull-to-refresh goods list with a back button, float buttons, and loading and
 * network-error panels. The activity only supplies views and events: a GoodsListPresenter reads
 * and drives the views through the GoodsListView getters. The base activity's hooks read the
 * intent tag and title, wire the listeners and fit the title bar under the status bar.
 * loadInitialData runs the presenter's first request only while the list has no adapter. A
 * pull-to-refresh issues a request with a different code.
 */
package com.brinetro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app793830.R;
import com.brinetro.shoppingguide.page.index.nine.presenter.GoodsListPresenter;
import com.brinetro.shoppingguide.page.index.nine.presenter.GoodsListPresenterApi;
import com.brinetro.shoppingguide.ui.activity.base.BaseActivity;
import com.brinetro.shoppingguide.util.net.NetSettingUtils;
import com.brinetro.shoppingguide.util.statusbar.StatusBarUtils;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, GoodsListView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;//标题
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;//返回
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // FloatBtnLayout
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
    // ErrorReloadLayout
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    //Loading布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    /**
     * Typed as the presenter interface; it is created in createPresenter, and loadInitialData and
     * onRefresh depend on that having happened.
     */
    private GoodsListPresenterApi presenter;
    /**
     * Placeholder value that initViews replaces with the intent_title extra.
     */
    private String listTitle = "Title";

    /**
     * 绑定网络设置操作的点击事件
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetSettingUtils.openNetSetting(NineGatherGoodsListActivity.this);
                    }
                });
    }

    @Override
    public void createPresenter() {
        presenter = new GoodsListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void parseIntent() {
        // Prefixes the intent_tag extra with an underscore; a missing extra produces "_null"
        // through string concatenation.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void loadInitialData() {
        // The adapter check makes the initial load run once. init is called before requestData so
        // the request runs on an initialised presenter.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.init();
            presenter.requestData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing intent_title extra yields null, and TextView shows null as empty text.
        listTitle = intent.getStringExtra("intent_title");
        /*监听滑动刷新*/
        mSwipeToLoadLayout.setOnRefreshListener(this);
        /*点击事件*/
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(listTitle);

        bindNetSettingClick();

        // The true argument is passed through to StatusBarUtils along with the bound title bar.
        StatusBarUtils.fitTitleBar(this, ll_title_bar, true);

    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here; clicks from other views fall through without any
        // action.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public Activity getPageActivity() {
        return this;
    }

    @Override
    public RecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return linearFloatBtnToTop;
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
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public void onRefresh() {
        // Refreshing requests with 70001, while the initial load in loadInitialData uses 70002.
        presenter.requestData(70001);
    }
}

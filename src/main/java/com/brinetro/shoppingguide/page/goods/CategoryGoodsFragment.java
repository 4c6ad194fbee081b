/*
 * One tab page listing the goods of a single category. newInstance stores the category id in the
 * arguments, and loadGoods requests "goods?cid=" plus that id and hands the JSON array to its
 * GoodsAdapter. The loaded flag makes lazyLoad fetch only once, with a failure resetting it so the
 * next lazyLoad retries. initEvents links the list's scrolling to the floating button of whichever
 * index tab hosts this fragment.
 */
package com.brinetro.shoppingguide.page.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinetro.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.brinetro.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.brinetro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinetro.shoppingguide.util.common.LogUtil;
import com.brinetro.shoppingguide.util.net.ApiClient;
import com.dataoke.shoppingguide.app793830.R;

import org.json.JSONArray;

/** 一个分类的商品页：显示时加载该分类的商品，onNewIntent时重新加载 */
public class CategoryGoodsFragment extends BaseChildFragment {

    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * True from the moment a request is sent until it fails.
     */
    private boolean loaded;

    public static CategoryGoodsFragment newInstance(String cid) {
        Bundle args = new Bundle();
        // Kept in the arguments, which loadGoods reads on every request, so the id survives
        // fragment recreation.
        args.putString("cid", cid);
        CategoryGoodsFragment fragment = new CategoryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initEvents looks up the list inside this rootView, so this must run first.
        rootView = inflater.inflate(R.layout.fragment_category_goods, container, false);
    }

    @Override
    protected void initEvents() {
        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler_category_goods);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        //所在标签页的浮动按钮
        if (getParentFragment() instanceof IndexHomeNewFragment) {
            recycler.addOnScrollListener(new FloatBtnScrollListener(IndexHomeNewFragment.getFloatBtn(),
                    IndexHomeNewFragment.getFloatNumBase(), IndexHomeNewFragment.getFloatNumCurrent(),
                    IndexHomeNewFragment.getFloatNumTotal(), IndexHomeNewFragment.getFloatToTopBase()));
        } else if (getParentFragment() instanceof IndexNineNewFragment) {
            View floatBtn = IndexNineNewFragment.getFloatBtnLayout();
            // For the 9.9 tab the current and total number views are looked up inside the floating
            // button layout.
            recycler.addOnScrollListener(new FloatBtnScrollListener(floatBtn, IndexNineNewFragment.getFloatBtnNumLayout(),
                    (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current),
                    (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total), IndexNineNewFragment.getFloatToTopLayout()));
        }
    }

    @Override
    public void initPresenter() {
        // 分类商品页直接使用ApiClient，没有presenter
    }

    @Override
    protected void lazyLoad() {
        if (!loaded) {
            // A page shown again after a successful load keeps its list without a new request.
            loadGoods();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        loadGoods();
    }

    private void loadGoods() {
        // Set before the request so that another lazyLoad while this one is pending does not send
        // a second request.
        loaded = true;
        ApiClient.get(activity, "goods?cid=" + getArguments().getString("cid"), new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                adapter.setGoods((JSONArray) data);
            }

            @Override
            public void onFailure(String message) {
                // Cleared so the next lazyLoad tries again; the adapter keeps whatever it showed
                // before.
                loaded = false;
                LogUtil.error("CategoryGoodsFragment-load-->" + message);
            }
        });
    }
}

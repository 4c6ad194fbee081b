package com.brinetro.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinetro.shoppingguide.page.goods.GoodsAdapter;
import com.brinetro.shoppingguide.page.index.nine.GoodsListView;
import com.brinetro.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;

public class GoodsListPresenter implements GoodsListPresenterApi {

    private final GoodsListView view;
    private final GoodsAdapter adapter = new GoodsAdapter();

    public GoodsListPresenter(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final RecyclerView recycler = view.getGoodsRecycler();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getPageActivity());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorLayout().setVisibility(View.GONE);
                requestData(70002);
            }
        });
        //下滑后显示浮动按钮：最后可见位置/总数
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑动时显示位置/总数，停下时显示回顶部
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatBtnNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatToTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean scrolled = layoutManager.findFirstVisibleItemPosition() > 0;
                view.getFloatBtnLayout().setVisibility(scrolled ? View.VISIBLE : View.GONE);
                view.getFloatNumCurrent().setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                view.getFloatNumTotal().setText(String.valueOf(adapter.getItemCount()));
            }
        });
        view.getFloatToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler.scrollToPosition(0);
            }
        });
    }

    /** 70002首次加载显示加载层，70001下拉刷新结束时收起刷新 */
    @Override
    public void requestData(final int type) {
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        String tag = view.getPageActivity().getIntent().getStringExtra("intent_tag");
        ApiClient.get(view.getPageActivity(), "goods?cid=" + tag, new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                finish(type);
                view.getErrorLayout().setVisibility(View.GONE);
                adapter.setGoods((JSONArray) data);
            }

            @Override
            public void onFailure(String message) {
                finish(type);
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void finish(int type) {
        view.getLoadingLayout().setVisibility(View.GONE);
        if (type == 70001) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }
}

/*
 * Loads one category's goods into a RecyclerView and handles the loading, error and pull-refresh
 * states around that load. init sets up the list, the reload button and the floating position
 * counter. requestData fetches goods?cid= with the tag taken from the activity's intent and hands
 * the JSON array to the single GoodsAdapter. Both callbacks call finish first, so the loading
 * layer and any refresh spinner close whether the call succeeds or fails.
 */
package com.brinetro.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinetro.shoppingguide.page.goods.FloatBtnScrollListener;
import com.brinetro.shoppingguide.page.goods.GoodsAdapter;
import com.brinetro.shoppingguide.page.index.nine.GoodsListView;
import com.brinetro.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;

public class GoodsListPresenter implements GoodsListPresenterApi {

    private final GoodsListView view;
    /**
     * One adapter serves for the presenter's whole life: it is attached in init, and each
     * successful request passes the new array to it instead of creating another adapter.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();

    public GoodsListPresenter(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        RecyclerView recycler = view.getGoodsRecycler();
        recycler.setLayoutManager(new LinearLayoutManager(view.getPageActivity()));
        recycler.setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorLayout().setVisibility(View.GONE);
                // A reload counts as a first load, so the loading layer shows again while the
                // error layer is hidden.
                requestData(70002);
            }
        });
        //下滑后显示浮动按钮：最后可见位置/总数
        recycler.addOnScrollListener(new FloatBtnScrollListener(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatNumCurrent(), view.getFloatNumTotal(), view.getFloatToTopLayout()));
    }

    /** 70002首次加载显示加载层，70001下拉刷新结束时收起刷新 */
    @Override
    public void requestData(final int type) {
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // IndexNinePresenter.openList puts this extra on the intent that opens the list, using the
        // navigation item's id.
        String tag = view.getPageActivity().getIntent().getStringExtra("intent_tag");
        ApiClient.get(view.getPageActivity(), "goods?cid=" + tag, new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                finish(type);
                view.getErrorLayout().setVisibility(View.GONE);
                // The cast requires a JSON array; ApiClient hands over the response's data field
                // as parsed.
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
        // Only a pull-down refresh has left the swipe layout spinning, so only that type stops it.
        if (type == 70001) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }
}

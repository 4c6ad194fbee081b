/*
 * Runs the nine page. One request to the nine endpoint returns a navigation array and a tabs
 * array: navigation fills a horizontal list of category names, and tabs feed a pager bound to the
 * custom tab row. The navigation array is kept in a field because the adapter, jumpPage and the
 * item clicks all read it later. Both ways out of the page, a tapped navigation item and jumpPage,
 * end in openList, which starts the goods list activity with the category id and name as extras.
 * On failure, the error layer's reload button retries as a first load.
 */
package com.brinetro.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinetro.shoppingguide.page.goods.CategoryPagerAdapter;
import com.brinetro.shoppingguide.page.index.nine.IndexNineView;
import com.brinetro.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.brinetro.shoppingguide.util.common.DensityUtil;
import com.brinetro.shoppingguide.util.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexNinePresenter {

    private final IndexNineView view;
    /**
     * Starts empty, so getItemCount and jumpPage see zero entries before the first response; each
     * success replaces it.
     */
    private JSONArray navigation = new JSONArray();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** 70002首次加载显示加载层，70001下拉刷新结束时收起刷新 */
    public void requestData(final int type) {
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClient.get(view.getPageActivity(), "nine", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                finish(type);
                view.getErrorLayout().setVisibility(View.GONE);
                JSONObject nine = (JSONObject) data;
                // The field is replaced before the new adapter is attached, so that adapter's
                // count and bindings read this response's array.
                navigation = nine.optJSONArray("navigation");
                RecyclerView recycler = view.getNavigationRecycler();
                // The layout manager and adapter are set anew on every success, so a refresh
                // attaches a fresh adapter rather than notifying the old one.
                recycler.setLayoutManager(new LinearLayoutManager(view.getPageActivity(), LinearLayoutManager.HORIZONTAL, false));
                recycler.setAdapter(new NavigationAdapter());
                view.getViewPager().setAdapter(new CategoryPagerAdapter(view.getChildManager(), nine.optJSONArray("tabs")));
                // The tab row is bound only after the pager has its adapter, because setViewPager
                // reads the page count and titles once to build the tabs.
                view.getTabLayout().setViewPager(view.getViewPager());
            }

            @Override
            public void onFailure(String message) {
                finish(type);
                view.getErrorLayout().setVisibility(View.VISIBLE);
                // The reload listener is set here, and set again after each failure, replacing the
                // one before.
                view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getErrorLayout().setVisibility(View.GONE);
                        requestData(70002);
                    }
                });
            }
        });
    }

    private void finish(int type) {
        view.getLoadingLayout().setVisibility(View.GONE);
        if (type == 70001) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    public void refresh() {
        requestData(70001);
    }

    /** 推送打开该标签的9.9商品列表 */
    public void jumpPage(String value) {
        // The title stays empty when no navigation entry has a matching id; the list still opens
        // with the given tag.
        String title = "";
        for (int i = 0; i < navigation.length(); i++) {
            // There is no break, so with repeated ids the last match wins: for ids [a, b, a] and
            // value a, the third entry's name is used.
            if (value.equals(navigation.optJSONObject(i).optString("id"))) {
                title = navigation.optJSONObject(i).optString("name");
            }
        }
        openList(value, title);
    }

    private void openList(String tag, String title) {
        // GoodsListPresenter reads intent_tag back to build its goods?cid= path.
        Intent intent = new Intent(view.getPageActivity(), NineGatherGoodsListActivity.class);
        intent.putExtra("intent_tag", tag);
        intent.putExtra("intent_title", title);
        view.getPageActivity().startActivity(intent);
    }

    /**
     * Shows each navigation entry as a plain centred TextView and opens that entry's list on tap;
     * it holds no data and reads the outer navigation field on every call.
     */
    private class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(15);
            item.setTextColor(0xFF333333);
            // At density 2.0 this is 28 px (14 × 2 + 0.5, truncated), applied equally on all four
            // sides.
            int padding = DensityUtil.dp2px(14.0);
            item.setPadding(padding, padding, padding, padding);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; nothing
            // beyond itemView is stored.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The entry is captured as final for the listener, and the listener is reset on every
            // bind, so a recycled view opens the entry it now shows.
            final JSONObject item = navigation.optJSONObject(position);
            ((TextView) holder.itemView).setText(item.optString("name"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openList(item.optString("id"), item.optString("name"));
                }
            });
        }

        @Override
        public int getItemCount() {
            return navigation.length();
        }
    }
}

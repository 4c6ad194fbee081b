/*
 * Runs the favorites list. init binds the RecyclerView to a GoodsAdapter and hooks every control;
 * loadData checks login, fetches "collect", records all ids and the ids whose "valid" is 0, and
 * refills the adapter. The adapter owns the set of checked ids, and the two header checkboxes are
 * recomputed from that set after any checkbox click. Load type 70002 shows the loading layer and
 * 70001 ends a pull-to-refresh; other values do neither.
 */
package com.brinetro.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.brinetro.shoppingguide.page.favorite.CollectView;
import com.brinetro.shoppingguide.page.goods.GoodsAdapter;
import com.brinetro.shoppingguide.page.personal.login.UserLoginActivity;
import com.brinetro.shoppingguide.util.common.LoginUtil;
import com.brinetro.shoppingguide.util.net.ApiClient;
import com.dataoke.shoppingguide.app793830.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * Ids of every loaded item in server order, refilled on each successful load; the all-items
     * checkbox checks or unchecks exactly these.
     */
    private final List<String> allIds = new ArrayList<>();
    /**
     * Ids among allIds whose "valid" field is 0.
     */
    private final List<String> invalidIds = new ArrayList<>();
    private boolean manage;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerView().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManage(!manage);
            }
        });
        view.getAllCheckbox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when its click listener runs, so isChecked is
                // the new state: ticked adds every id to the checked set, unticked removes them.
                adapter.setChecked(allIds, view.getAllCheckbox().isChecked());
                // One header can complete or break the other's set, so both are recomputed; e.g.
                // ticking all also ticks the invalid header when there are invalid items.
                syncHeaderChecks();
            }
        });
        view.getInvalidCheckbox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setChecked(invalidIds, view.getInvalidCheckbox().isChecked());
                syncHeaderChecks();
            }
        });
        adapter.setOnCheckClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncHeaderChecks();
            }
        });
        view.getDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // Retry uses 70002 so the loading layer shows during the request.
                loadData(70002);
            }
        });
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        // Starts outside manage mode, with headers, delete bar and row checkboxes hidden.
        setManage(false);
    }

    /** 管理模式下显示勾选框、失效宝贝、所有宝贝和删除 */
    private void setManage(boolean manage) {
        this.manage = manage;
        // The same control switches label between manage and done.
        view.getCollectManageText().setText(manage ? R.string.collect_done : R.string.collect_manage);
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getAllBaseLayout().setVisibility(visibility);
        view.getDeleteLayout().setVisibility(visibility);
        adapter.setManage(manage);
    }

    /** 每行都勾选时勾上所有宝贝，每个失效行都勾选时勾上失效宝贝；没有时不勾 */
    private void syncHeaderChecks() {
        Set<String> checked = adapter.getCheckedIds();
        // The isEmpty tests matter because containsAll of an empty list is true. Example: allIds
        // {a,b,c}, invalidIds {c}, checked {c} gives all off and invalid on.
        view.getAllCheckbox().setChecked(!allIds.isEmpty() && checked.containsAll(allIds));
        view.getInvalidCheckbox().setChecked(!invalidIds.isEmpty() && checked.containsAll(invalidIds));
    }

    /** 70002首次加载显示加载层，70001下拉刷新结束时收起刷新 */
    @Override
    public void loadData(final int type) {
        boolean login = LoginUtil.isLogin(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getRecyclerView().setVisibility(login ? View.VISIBLE : View.GONE);
        // Logged out means no request, but finish still runs so a running refresh spinner stops.
        if (!login) {
            finish(type);
            return;
        }
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClient.get(view.getHostActivity(), "collect", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                // finish comes first in both callbacks so loading and refresh indicators clear on
                // either outcome.
                finish(type);
                view.getErrorReloadLayout().setVisibility(View.GONE);
                JSONArray goods = (JSONArray) data;
                // Both lists are cleared before refilling, otherwise ids from earlier loads would
                // pile up.
                allIds.clear();
                invalidIds.clear();
                for (int i = 0; i < goods.length(); i++) {
                    String id = goods.optJSONObject(i).optString("id");
                    allIds.add(id);
                    // A missing "valid" key also reads as 0, so such an item counts as invalid.
                    if (goods.optJSONObject(i).optInt("valid") == 0) {
                        invalidIds.add(id);
                    }
                }
                // setGoods also empties the adapter's checked set, which is why both header
                // checkboxes are cleared just below.
                adapter.setGoods(goods);
                view.getAllNumText().setText(String.valueOf(allIds.size()));
                view.getInvalidNumText().setText(String.valueOf(invalidIds.size()));
                view.getAllCheckbox().setChecked(false);
                view.getInvalidCheckbox().setChecked(false);
            }

            @Override
            public void onFailure(String message) {
                // On failure the previous list stays visible under the error layer.
                finish(type);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void finish(int type) {
        view.getLoadingLayout().setVisibility(View.GONE);
        // The loading layer is hidden for every type; only 70001 stops the swipe refresh.
        if (type == 70001) {
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }

    /** 勾选的收藏交给collect/delete，删除后重新加载；无勾选时不发请求 */
    private void deleteChecked() {
        // No checked item, no request.
        if (adapter.getCheckedIds().isEmpty()) {
            return;
        }
        // Ids are joined with commas, e.g. checked {12, 40} gives "collect/delete?ids=12,40"; the
        // order follows set iteration, not the list.
        ApiClient.get(view.getHostActivity(), "collect/delete?ids=" + TextUtils.join(",", adapter.getCheckedIds()),
                new ApiClient.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Reloading repopulates the list and, through setGoods, drops all checks.
                        loadData(70002);
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure checks are kept; the error layer's retry button runs
                        // loadData(70002).
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}

/*
 * Fills the home tab from three requests. initTabData fetches "category", builds a pager page per
 * category, binds the tab bar and keeps the names for the category grid; initHeaderData and
 * initFloatData each fetch "home" separately, one for search word, sign state and unread dot, the
 * other for the floating image. categoryNames and pagerAdapter hold the last successful category
 * result, so loadCategoryData shows an empty grid and getPageFragment needs pagerAdapter until
 * initTabData has succeeded. A category failure shows a retry layer that reruns all three loads.
 */
package com.brinetro.shoppingguide.page.index.home.presenter;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.brinetro.shoppingguide.page.goods.CategoryPagerAdapter;
import com.brinetro.shoppingguide.page.index.home.IndexHomeView;
import com.brinetro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brinetro.shoppingguide.util.common.LoginUtil;
import com.brinetro.shoppingguide.util.net.ApiClient;
import com.dataoke.shoppingguide.app793830.R;
import com.dtk.lib_view.imageview.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class IndexHomePresenter {

    private final IndexHomeView view;
    private CategoryPagerAdapter pagerAdapter;
    private final List<String> categoryNames = new ArrayList<>();
    /**
     * Empty until the header loads, so toSearch sends an empty query before that.
     */
    private String searchWord = "";

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /** 分类成为ViewPager的页和导航条的标题；失败时显示网络错误层 */
    public void initTabData() {
        ApiClient.get(view.getHostActivity(), "category", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                JSONArray categories = (JSONArray) data;
                // Refilled in array order, so grid entry i and pager page i name the same
                // category.
                categoryNames.clear();
                for (int i = 0; i < categories.length(); i++) {
                    categoryNames.add(categories.optJSONObject(i).optString("name"));
                }
                view.getErrorReloadBase().setVisibility(View.GONE);
                // A new adapter on each success; its page ids differ from earlier ones, so the
                // pager does not reuse old pages.
                pagerAdapter = new CategoryPagerAdapter(view.getFragment().getChildFragmentManager(), categories);
                view.getViewPager().setAdapter(pagerAdapter);
                // The tab bar is bound after the pager has its adapter, so its titles come from
                // the new pages.
                view.getTabLayout().setViewPager(view.getViewPager());
            }

            @Override
            public void onFailure(String message) {
                final LinearLayout errorBase = view.getErrorReloadBase();
                errorBase.setVisibility(View.VISIBLE);
                // A listener is set on every failure, replacing the previous one; retry hides the
                // layer and reloads categories, header and float.
                errorBase.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorBase.setVisibility(View.GONE);
                        initTabData();
                        initHeaderData();
                        initFloatData();
                    }
                });
            }
        });
    }

    /** 下拉窗的分类与ViewPager的页同序 */
    public void loadCategoryData() {
        // Call after initTabData succeeds; calling again after a reload gives the grid the current
        // names.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, categoryNames));
    }

    public BaseChildFragment getPageFragment(int position) {
        // Position is a pager position; valid only once initTabData has succeeded.
        return pagerAdapter.getItem(position);
    }

    /** 推荐搜索词、签到状态和未读消息点 */
    public void initHeaderData() {
        ApiClient.get(view.getHostActivity(), "home", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject header = (JSONObject) data;
                searchWord = header.optString("search_word");
                view.getSearchRecommendText().setText(searchWord);
                boolean login = LoginUtil.isLogin(view.getHostActivity());
                // Logged out always shows the not-signed layer, whatever "sign" says; logged in
                // needs "sign" equal to 1.
                boolean signed = login && header.optInt("sign") == 1;
                view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
                view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
                // The dot needs both login and an "unread" count above 0.
                view.getMsgPointView().setVisibility(login && header.optInt("unread") > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void refreshData() {
        // Same as onVisible: both just rerun the header request.
        initHeaderData();
    }

    public void onVisible() {
        initHeaderData();
    }

    /** 有浮层图片时显示浮层，点关闭隐藏 */
    public void initFloatData() {
        ApiClient.get(view.getHostActivity(), "home", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                String floatPic = ((JSONObject) data).optString("float_pic");
                // A missing or empty "float_pic" hides the layer.
                if (TextUtils.isEmpty(floatPic)) {
                    view.getFloatBase().setVisibility(View.GONE);
                    return;
                }
                view.getFloatBase().setVisibility(View.VISIBLE);
                // Loaded with a corner radius of 0.
                ImageLoader.loadRoundImage(floatPic, view.getFloatImage(), 0f);
                view.getFloatCloseView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getFloatBase().setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void toSearch() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // Uses the recommended word last loaded by initHeaderData.
        intent.putExtra(SearchManager.QUERY, searchWord);
        view.getHostActivity().startActivity(intent);
    }

    public void handlePushUrl(String url) {
        // The url is parsed as given and opened with whatever handles ACTION_VIEW for it.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void resume() {
        // 首页没有需要随页面恢复的任务
    }

    public void pause() {
        // 首页没有需要随页面暂停的任务
    }
}

package com.brinetro.shoppingguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.*;
import android.view.*;
import android.widget.TextView;

import com.brinetro.shoppingguide.page.goods.CategoryPagerAdapter;
import com.brinetro.shoppingguide.page.index.IndexActivity;
import com.brinetro.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.brinetro.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.dataoke.shoppingguide.app793830.R;
import com.dtk.lib_base.entity.IntentDataBean;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.*;

/** The 9.9 tab of IndexActivity and its goods list screen, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class NineTabTest {

    private ActivityController<IndexActivity> controller;
    private View nine;
    private ViewGroup nav;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        nine = (View) controller.get().findViewById(R.id.index_nine_top_base).getParent();
        nav = nine.findViewById(R.id.recycler_nine_new_top_navigation);
    }

    @After
    public void tearDown() {
        TestApi.stop();
    }

    @Test
    public void nineTabShowsNavigationAndTabsEachPageItsGoodsAndLetsGoOfItsViewsOnClose() throws Exception {
        showNine();
        assertEquals(Arrays.asList("9.9包邮", "19.9特惠", "29.9专区"), texts(nav, View.NO_ID));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nine.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(Arrays.asList("今日上新", "人气爆款", "即将售罄"), texts(tabs, View.NO_ID));
        ViewPager pager = nine.findViewById(R.id.viewpager);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            View page = ((CategoryPagerAdapter) pager.getAdapter()).getItem(i).getView();
            List<String> goods = goodsOf("8" + (i + 1));
            TestApi.waitFor(() -> texts(page, R.id.tv_goods_title).equals(goods));
        }
        controller.pause().stop().destroy();
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
        assertNull(IndexNineNewFragment.swipeLayout);
    }

    @Test
    public void navigationItemOpensItsListThatPullsToReloadAndCloses() throws Exception {
        showNine();
        nav.getChildAt(1).performClick();
        NineGatherGoodsListActivity list = openList("92", "19.9特惠");
        for (int i = 0; i < 2; i++) { // the second pull only works if the first one's refreshing ended
            ((TextView) list.findViewById(R.id.tv_goods_title)).setText(""); // a reload binds the items again
            pull(list.findViewById(R.id.swipeToLoadLayout));
            TestApi.waitFor(() -> goods(list).equals(goodsOf("92")));
        }
        list.findViewById(R.id.linear_left_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void collapsedAppBarTurnsPullOffExpandedOn() throws Exception {
        showNine();
        AppBarLayout bar = nine.findViewById(R.id.app_bar_layout);
        View swipe = nine.findViewById(R.id.swipeToLoadLayout);
        ViewPager pager = nine.findViewById(R.id.viewpager);
        PagerAdapter first = pager.getAdapter();
        bar.setExpanded(false, false);
        TestApi.waitFor(() -> true);
        pull(swipe);
        Thread.sleep(500);
        TestApi.waitFor(() -> true);
        assertSame(first, pager.getAdapter());
        bar.setExpanded(true, false);
        TestApi.waitFor(() -> true);
        JSONObject data = TestApi.data(); // tabs in reverse order, a goods renamed and one added
        JSONArray tabs = data.getJSONObject("nine").getJSONArray("tabs");
        data.getJSONObject("nine").put("tabs", new JSONArray().put(tabs.get(2)).put(tabs.get(1)).put(tabs.get(0)));
        data.getJSONArray("goods").getJSONObject(4).put("title", "螺蛳粉10袋装");
        data.getJSONArray("goods").getJSONObject(11).getJSONArray("cids").put("81");
        TestApi.start(data);
        pull(swipe);
        TestApi.waitFor(() -> pager.getAdapter() != first);
        ViewGroup titles = (ViewGroup) ((ViewGroup) nine.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            titles.getChildAt(i).performClick();
            View page = ((CategoryPagerAdapter) pager.getAdapter()).getItem(i).getView();
            List<String> goods = goodsOf(data, "8" + (3 - i));
            TestApi.waitFor(() -> texts(page, R.id.tv_goods_title).equals(goods));
        }
        PagerAdapter second = pager.getAdapter();
        pull(swipe);
        TestApi.waitFor(() -> pager.getAdapter() != second);
    }

    @Test
    public void ninePushOpensListOfItsTag() throws Exception {
        showNine();
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("93");
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        openList("93", "29.9专区");
    }

    @Test
    public void stoppedApiShowsErrorOnBothScreensAndReloadFillsThem() throws Exception {
        TestApi.stop();
        controller.get().findViewById(R.id.tv_index_tab_nine).performClick();
        View error = nine.findViewById(R.id.linear_net_error_reload);
        TestApi.waitFor(error::isShown);
        TestApi.start();
        nine.findViewById(R.id.btn_net_error_reload).performClick();
        TestApi.waitFor(() -> !error.isShown() && nav.getChildCount() == 3);
        TestApi.stop();
        nav.getChildAt(0).performClick();
        NineGatherGoodsListActivity list = started();
        View listError = list.findViewById(R.id.linear_net_error_reload);
        TestApi.waitFor(listError::isShown);
        TestApi.start();
        list.findViewById(R.id.btn_net_error_reload).performClick();
        List<String> goods = goodsOf("91");
        TestApi.waitFor(() -> !listError.isShown() && goods(list).equals(goods));
    }

    private void showNine() throws Exception {
        controller.get().findViewById(R.id.tv_index_tab_nine).performClick();
        TestApi.waitFor(() -> nav.getChildCount() > 0);
    }

    private NineGatherGoodsListActivity started() {
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
    }

    /** The started list screen shows the title and just the tag's goods (two or more). */
    private NineGatherGoodsListActivity openList(String tag, String title) throws Exception {
        NineGatherGoodsListActivity list = started();
        assertEquals(title, ((TextView) list.findViewById(R.id.tv_goods_list_title)).getText().toString());
        List<String> goods = goodsOf(tag);
        assertTrue(goods.size() >= 2);
        TestApi.waitFor(() -> goods(list).equals(goods));
        return list;
    }

    /** A finger dragging 70px down: past the pull distance, short of the collapsed bar's first row. */
    private static void pull(View v) {
        for (int y = 10; y <= 80; y += 10) {
            int action = y == 10 ? MotionEvent.ACTION_DOWN : y == 80 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, y, 0));
        }
    }

    private static List<String> goods(NineGatherGoodsListActivity list) {
        return texts(list.findViewById(R.id.swipe_target), R.id.tv_goods_title);
    }

    private static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getId() == id) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    /** Titles of the data set's goods whose cids hold the tag, in order. */
    private static List<String> goodsOf(String tag) throws Exception {
        return goodsOf(TestApi.data(), tag);
    }

    private static List<String> goodsOf(JSONObject data, String tag) throws Exception {
        List<String> out = new ArrayList<>();
        JSONArray goods = data.getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            if (goods.getJSONObject(i).getJSONArray("cids").toString().contains('"' + tag + '"')) {
                out.add(goods.getJSONObject(i).getString("title"));
            }
        }
        return out;
    }
}

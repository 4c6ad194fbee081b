/*
 * Robolectric tests of the category goods page and of ApiClient's failure path. The first test
 * reads stubs/apiserver/data.json itself, keeps the titles of goods whose cids hold "3", opens
 * CategoryGoodsFragment for category 3 inside a plain FragmentActivity and compares the titles the
 * list shows. The second test sends a request while TestApi is not started and expects a
 * connection failure message. tearDown stops TestApi after each test, including the one that never
 * started it.
 */
package com.brinetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetro.shoppingguide.page.goods.CategoryGoodsFragment;
import com.brinetro.shoppingguide.util.net.ApiClient;
import com.dataoke.shoppingguide.app793830.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class CategoryGoodsTest {

    @After
    public void tearDown() {
        TestApi.stop();
    }

    @Test
    public void pageListsItsCategoryGoods() throws Exception {
        TestApi.start();
        Set<String> expected = new HashSet<>();
        // Expected titles come from the data file directly, so the test follows whatever goods
        // that file lists.
        JSONArray goods = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/apiserver/data.json")), "UTF-8"))
                .getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            // Substring match on the serialized array: only the quoted string "3" matches, so
            // ["13"] or a numeric [3] does not count.
            if (goods.getJSONObject(i).getJSONArray("cids").toString().contains("\"3\"")) {
                expected.add(goods.getJSONObject(i).getString("title"));
            }
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryGoodsFragment page = CategoryGoodsFragment.newInstance("3");
        // Outside a ViewPager nothing sets the visible hint, so it is set by hand before the
        // fragment is added.
        page.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_category_goods);
        // The condition holds only once the row count equals the expected count and every row's
        // picture already has a drawable.
        TestApi.waitFor(() -> list.getChildCount() == expected.size() && IntStream.range(0, list.getChildCount())
                .allMatch(i -> ((ImageView) list.getChildAt(i).findViewById(R.id.img_goods_pic)).getDrawable() != null));
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString());
            assertTrue(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_price)).getText().toString().startsWith("¥"));
        }
        // With fewer than two expected titles the set comparison below would prove little.
        assertTrue(expected.size() >= 2);
        assertEquals(expected, titles);
    }

    @Test
    public void requestToStoppedServerReportsFailure() throws Exception {
        // One-element array so the anonymous callback can write the result; null means neither
        // callback has run yet.
        final String[] failure = new String[1];
        // The activity is built but not set up; it only serves as the Context for the request.
        ApiClient.get(Robolectric.buildActivity(FragmentActivity.class).get(), "category", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object data) {
                failure[0] = "success";
            }

            @Override
            public void onFailure(String message) {
                failure[0] = message;
            }
        });
        TestApi.waitFor(() -> failure[0] != null);
        // Either callback fills the slot, so a success leaves "success" there and fails this
        // check.
        assertTrue(failure[0].contains("Connect"));
    }
}

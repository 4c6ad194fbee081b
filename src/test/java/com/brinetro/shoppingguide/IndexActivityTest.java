package com.brinetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brinetro.shoppingguide.page.index.IndexActivity;
import com.brinetro.shoppingguide.page.personal.login.UserLoginActivity;
import com.dataoke.shoppingguide.app793830.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestApi.waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter() != null);
    }

    @After
    public void tearDown() {
        TestApi.stop();
    }

    /** The start: the home tab with its search bar, tab row and bottom bar, drawn to target/index-home.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsHomeTab() throws Exception {
        TestApi.waitFor(() -> goodsShown(activity.findViewById(R.id.viewpager)));
        assertTrue(activity.findViewById(R.id.linear_index_home_search_base).isShown());
        assertEquals(4, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.index_home_custom_tab)).getChildAt(0)).getChildCount());
        assertTrue(activity.findViewById(R.id.tv_index_tab_home).isShown());
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/index-home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static boolean goodsShown(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return ((RecyclerView) view).getChildCount() > 1;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (goodsShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void bottomBarShowsEachTabAndFavoritesAsksForLoginOnce() {
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        assertTrue(activity.findViewById(R.id.recycler_nine_new_top_navigation).isShown());
        assertFalse(activity.findViewById(R.id.linear_index_home_search_base).isShown());
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        assertTrue(activity.findViewById(R.id.linear_collect_manage).isShown());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        assertTrue(activity.findViewById(R.id.linear_index_home_search_base).isShown());
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeyClosesCategoryDropDownOnceOtherKeysPassOnOnBothTabs() throws Exception {
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        View popBase = activity.findViewById(R.id.index_home_category_pop_base);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(popBase.isShown());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        TestApi.waitFor(() -> !popBase.isShown());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}

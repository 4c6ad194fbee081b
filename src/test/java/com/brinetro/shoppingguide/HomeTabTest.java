/*
 * Robolectric tests of the home tab of IndexActivity: category tabs and the pick grid, the sign-in
 * and message entries, the header after login, push intents, the floating scroll button, the
 * floating picture and the error layout. launch() builds the activity and keeps its ViewPager;
 * page() takes the view of the current item's fragment from the FragmentPagerAdapter, and
 * pageShows() walks that view tree for a shown TextView whose text starts with a title. next()
 * takes the next started activity off Robolectric's queue, so each call consumes one intent.
 */
package com.brinetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetro.shoppingguide.page.index.IndexActivity;
import com.brinetro.shoppingguide.page.personal.login.UserLoginActivity;
import com.brinetro.shoppingguide.page.personal.msg.MessageActivity;
import com.brinetro.shoppingguide.page.point.SignInActivity;
import com.brinetro.shoppingguide.util.common.LoginUtil;
import com.dataoke.shoppingguide.app793830.R;
import com.dtk.lib_base.entity.IntentDataBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The home tab in IndexActivity against the API stand-in (categories 精选, 女装, 美食, 居家). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Used as the marker that page 0 is showing, and by its absence that another page is.
     */
    private static final String DRESS = "碎花雪纺连衣裙"; // goods of categories 1 and 2 only
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private ViewPager pager;

    /**
     * The activity is not built here, so a test can stop TestApi first and launch against nothing.
     */
    @Before
    public void setUp() throws Exception {
        TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop();
    }

    private void launch() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.viewpager);
    }

    /**
     * The custom tab view's first child holds one TextView per category.
     */
    private ViewGroup tabs() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.index_home_custom_tab)).getChildAt(0);
    }

    private View page() {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Whether the page shown lists a goods whose title starts so. */
    private boolean pageShows(String title) {
        return shows(page(), title);
    }

    /**
     * Depth-first over the whole tree; results are OR-ed so every child is visited, and a TextView
     * counts only if isShown, which needs it and all its ancestors visible.
     */
    private static boolean shows(View v, String text) {
        boolean found = v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found |= shows(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /**
     * Removes the intent from the queue, so two calls read two different starts.
     */
    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsAreCategoriesTabOrGridPickShowsItsGoodsFixedTabColourFollowsPage0() throws Exception {
        launch();
        // Waits for four tabs and for page 0's goods.
        TestApi.waitFor(() -> tabs().getChildCount() == 4 && pageShows(DRESS));
        String names = "";
        for (int i = 0; i < 4; i++) {
            names += ((TextView) tabs().getChildAt(i)).getText();
        }
        assertEquals("精选女装美食居家", names);
        TextView fixed = activity.findViewById(R.id.tv_index_home_pick_fixation);
        tabs().getChildAt(2).performClick();
        TestApi.waitFor(() -> pager.getCurrentItem() == 2 && pageShows("手撕面包整箱"));
        assertFalse(pageShows(DRESS));
        // Away from page 0 the fixed pick label uses color_white_70; back on page 0 it returns to
        // color_white.
        assertEquals(activity.getResources().getColor(R.color.color_white_70), fixed.getCurrentTextColor());
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        // Opening the category picker fills its grid with the same four names.
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        TestApi.waitFor(() -> grid.getChildCount() == 4);
        assertEquals("居家", ((TextView) grid.getChildAt(3)).getText());
        // Position and id 3 pick the fourth category; the grid must then close and that category's
        // goods show.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        TestApi.waitFor(() -> !grid.isShown() && pageShows("免打孔置物架"));
        // The fixed panel sends the pager back to page 0.
        activity.findViewById(R.id.linear_index_home_pick_fixation_base).performClick();
        TestApi.waitFor(() -> pager.getCurrentItem() == 0);
        assertEquals(activity.getResources().getColor(R.color.color_white), fixed.getCurrentTextColor());
    }

    @Test
    public void signAndMessageAskForLoginWhenLoggedOutAndOpenTheirScreensWhenLoggedIn() {
        launch();
        // With no token saved, both entries open the login screen.
        for (int id : new int[]{R.id.relative_index_home_sign_base, R.id.linear_index_home_msg_base}) {
            activity.findViewById(id).performClick();
            assertEquals(UserLoginActivity.class.getName(), next());
        }
        // After saving a token each entry opens its own screen.
        LoginUtil.saveToken(activity, "t1");
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(SignInActivity.class.getName(), next());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        // peek reads the intent without removing it, so next() below still checks the same one.
        Intent msg = shadowOf(activity).peekNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next());
        // The message intent carries an IntentDataBean whose event route is "index//".
        assertEquals("index//", ((IntentDataBean) msg.getSerializableExtra("intentBean")).getEventRoute());
    }

    @Test
    public void backFromLoginShowsLoggedInHeader() throws Exception {
        launch();
        View signed = activity.findViewById(R.id.linear_index_home_sign_base);
        View notSigned = activity.findViewById(R.id.linear_index_home_not_sign_base);
        View point = activity.findViewById(R.id.v_index_home_msg_point);
        TextView word = activity.findViewById(R.id.tv_index_home_search_recommend);
        // Waiting for the recommended search word makes sure the header's first load is done
        // before the logged-out state is checked.
        TestApi.waitFor(() -> "夏季连衣裙".equals(word.getText().toString()));
        assertTrue(notSigned.isShown() && !signed.isShown() && !point.isShown());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        // Paused and stopped as if the login screen covered it; restart and resume after the login
        // click let the header refresh.
        controller.pause().stop();
        Robolectric.buildActivity(UserLoginActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().findViewById(R.id.btn_login).performClick();
        controller.restart().resume();
        // Once logged in, the signed header and the message dot appear.
        TestApi.waitFor(() -> signed.isShown() && point.isShown());
        assertFalse(notSigned.isShown());
    }

    /**
     * Builds an intent shaped like a push: INTENT_FROM_TYPE set to "push" plus an IntentDataBean
     * of the given type and url.
     */
    private static Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void pushOfType6OpensUrlAndOfType13ShowsAndReloadsPageZero() throws Exception {
        launch();
        TestApi.waitFor(() -> pageShows(DRESS));
        // Counts onChanged calls on page 0's adapter; a type 13 push must cause exactly one
        // reload.
        int[] loads = {0};
        ((RecyclerView) page().findViewById(R.id.recycler_category_goods)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        loads[0]++;
                    }
                });
        // newIntent delivers the intent to the running activity; type 6 must start an ACTION_VIEW
        // for the url.
        controller.newIntent(push(6, "https://item.example.com/push"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://item.example.com/push", view.getAction() + " " + view.getData());
        // Moving to page 2 first shows that type 13 brings the pager back to page 0.
        tabs().getChildAt(2).performClick();
        controller.newIntent(push(13, null));
        assertEquals(0, pager.getCurrentItem());
        TestApi.waitFor(() -> loads[0] == 1 && pageShows(DRESS));
    }

    @Test
    public void scrollingPageShowsFloatButtonPositionThenToTopThatGoesBack() throws Exception {
        launch();
        TestApi.waitFor(() -> pageShows(DRESS));
        RecyclerView list = page().findViewById(R.id.recycler_category_goods);
        View button = activity.findViewById(R.id.relative_float_btn);
        View num = activity.findViewById(R.id.linear_float_btn_num);
        View toTop = activity.findViewById(R.id.linear_float_btn_to_top);
        // Seven points from y 400 to 100 in steps of 50, 50ms apart in event time: DOWN at 400,
        // then MOVEs and no UP, so the list scrolls 300px while the finger stays down.
        for (int y = 400; y >= 100; y -= 50) { // a finger drags up, rests, then lifts
            int action = y == 400 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(0, 400 - y, action, 100, y, 0));
        }
        TestApi.waitFor(() -> true);
        // The current number is the last visible position plus one, e.g. positions 0 to 5 visible
        // give 6; the total shown must be 4.
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() + 1;
        assertTrue(button.isShown() && num.isShown() && !toTop.isShown() && !pageShows(DRESS));
        assertEquals(last + "/4", ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText() + "/"
                + ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText());
        // A MOVE at event time 2000, long after the last, then UP: with the finger rested and
        // lifted, the button switches from the counter to the to-top arrow.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(toTop.isShown() && !num.isShown());
        // To-top scrolls back until page 0's first goods shows, and the float button then hides.
        toTop.performClick();
        TestApi.waitFor(() -> pageShows(DRESS) && !button.isShown());
    }

    @Test
    public void floatPictureShowsAndItsCloseHidesIt() throws Exception {
        launch();
        View floatBase = activity.findViewById(R.id.linear_float_base);
        // Both the floating base and its picture must appear, the picture with a drawable.
        TestApi.waitFor(() -> floatBase.isShown()
                && ((ImageView) activity.findViewById(R.id.image_float_index_ad)).getDrawable() != null);
        activity.findViewById(R.id.linear_float_close).performClick();
        assertFalse(floatBase.isShown());
    }

    @Test
    public void errorLayoutWhenStandInStoppedReloadFillsTabsAPickedTabScrollsWholeRightOfFixedPanel() throws Exception {
        // Stopped before launch so the first load ends in the error layout.
        TestApi.stop();
        launch();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        TestApi.waitFor(error::isShown);
        // Ids 5 to 30 are added to the four existing categories, 26 more for 30 in all.
        JSONObject data = TestApi.data(); // 30 categories, more than the row holds
        for (int i = 5; i <= 30; i++) {
            data.getJSONArray("categories").put(new JSONObject().put("id", "" + i).put("name", "分类" + i));
        }
        // Started again with the extended data, so the reload sees 30 tabs.
        TestApi.start(data);
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        TextView word = activity.findViewById(R.id.tv_index_home_search_recommend);
        TestApi.waitFor(() -> tabs().getChildCount() == 30 && !error.isShown() && "夏季连衣裙".equals(word.getText().toString()));
        // Tab 15 lies far past what fits in the row, so picking it must scroll the tab row.
        View picked = tabs().getChildAt(15);
        picked.performClick();
        View decor = activity.getWindow().getDecorView(); // a smooth scroll advances as the window draws
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 steps of 20ms move the main looper on by 800ms, drawing after each so the scroll
        // animation keeps going.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
        View row = activity.findViewById(R.id.index_home_custom_tab);
        View panel = activity.findViewById(R.id.linear_index_home_pick_fixation_base);
        int[] tab = new int[2], rowAt = new int[2], panelAt = new int[2];
        picked.getLocationOnScreen(tab);
        row.getLocationOnScreen(rowAt);
        panel.getLocationOnScreen(panelAt);
        // The picked tab must lie wholly between the fixed panel's right edge and the row's right
        // edge, so no part of it is under the panel.
        assertTrue(tab[0] >= panelAt[0] + panel.getWidth()
                && tab[0] + picked.getWidth() <= rowAt[0] + row.getWidth());
    }
}

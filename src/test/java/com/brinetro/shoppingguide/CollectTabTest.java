/*
 * Robolectric tests of the favourites tab in IndexActivity on a screen 1000dp tall. setUp starts
 * TestApi and builds the activity for each test; helpers look up views only inside the
 * IndexCollectFragment, tap the tab buttons on the activity itself, and render state as short
 * strings (counts, row marks, box marks) that the assertions compare. Logging in is done either by
 * saving a token through LoginUtil or by clicking through UserLoginActivity.
 */
package com.brinetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brinetro.shoppingguide.page.index.IndexActivity;
import com.brinetro.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.brinetro.shoppingguide.page.personal.login.UserLoginActivity;
import com.brinetro.shoppingguide.util.common.LoginUtil;
import com.dataoke.shoppingguide.app793830.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The favorites tab against the API stand-in: favorites 101, 105, 108, 112; 108 invalid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CollectTabTest {

    /**
     * Title of the favourite the class comment marks invalid; the delete test checks that it
     * disappears.
     */
    private static final String INVALID = "硅胶厨房收纳盒 冰箱保鲜盒3只";
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        TestApi.stop();
    }

    /** A view of the favorites tab (other tabs hold some of the same ids). */
    private View view(int id) {
        // Searches the activity's fragments because other tabs reuse the same ids; returns null
        // while no IndexCollectFragment is attached.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof IndexCollectFragment) {
                return tab.getView().findViewById(id);
            }
        }
        return null;
    }

    /**
     * The two tab buttons belong to the activity, outside the favourites fragment, so they are
     * looked up there; every other id goes through view().
     */
    private void tap(int id) {
        (id == R.id.tv_index_tab_collect || id == R.id.tv_index_tab_home ? activity.findViewById(id) : view(id)).performClick();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Formatted as "<all> <invalid>", e.g. "4 1" for four favourites of which one is invalid.
     */
    private String counts() {
        return text(R.id.tv_collect_all_num) + " " + text(R.id.tv_collect_invalid_num);
    }

    /** The shown rows, each its check box (x checked, o clear, - hidden) and title. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        ViewGroup list = (ViewGroup) view(R.id.swipe_target);
        // A hidden list yields no rows at all, e.g. while the not-logged-in layout is shown; only
        // children the list has laid out are counted.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i).findViewById(R.id.cbx_goods_check);
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title);
            // One mark per row, followed by its title, e.g. "o" plus the title for a shown,
            // unchecked box.
            rows.add((!box.isShown() ? "-" : box.isChecked() ? "x" : "o") + title.getText());
        }
        return rows;
    }

    /**
     * Just the leading mark of each row, e.g. "ooxo".
     */
    private String checks() {
        String checks = "";
        for (String row : rows()) {
            checks += row.charAt(0);
        }
        return checks;
    }

    /** The row boxes, then the 所有宝贝 and 失效宝贝 boxes. */
    private String boxes() {
        // E.g. "ooxo ox": only the third row is checked, the select-all box is clear and the
        // invalid box is checked.
        return checks() + " " + (((CheckBox) view(R.id.checkbox_collect_all)).isChecked() ? "x" : "o")
                + (((CheckBox) view(R.id.checkbox_collect_invalid)).isChecked() ? "x" : "o");
    }

    private void showFavorites() throws Exception {
        // Saving a token is enough for the tab to count as logged in; the wait then needs all four
        // favourites listed.
        LoginUtil.saveToken(activity, "t1");
        tap(R.id.tv_index_tab_collect);
        TestApi.waitFor(() -> rows().size() == 4);
    }

    @Test
    public void loggedOutShowsNotLoginLayoutAndOpensLoginOnce() {
        tap(R.id.tv_index_tab_collect);
        assertTrue(view(R.id.linear_not_login).isShown());
        assertFalse(view(R.id.swipe_target).isShown());
        // Logged out, the first visit to the tab starts the login screen by itself.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        tap(R.id.tv_index_tab_home);
        tap(R.id.tv_index_tab_collect);
        // Leaving for home and coming back starts no second login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(R.id.btn_to_login);
        // The tab's own login button opens the same login activity.
        assertEquals(login.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void afterLoginListsFavoritesWithAllAndInvalidCounts() throws Exception {
        tap(R.id.tv_index_tab_collect);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Paused and stopped as if the login screen covered it, then restarted after the login so
        // the tab can pick up the new state.
        controller.pause().stop();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        // The form is submitted as it is; success is read from the login activity finishing.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(login.isFinishing());
        controller.restart().resume();
        TestApi.waitFor(() -> rows().size() == 4);
        assertFalse(view(R.id.linear_not_login).isShown());
        assertEquals("4 1", counts());
    }

    @Test
    public void manageModeTogglesRowsAndBoxesSelectAllOrInvalid() throws Exception {
        showFavorites();
        tap(R.id.linear_collect_manage);
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertTrue(view(R.id.linear_invalid_base).isShown() && view(R.id.linear_all_base).isShown()
                && view(R.id.linear_collect_delete).isShown());
        // With the invalid box checked, only the third row, the invalid favourite, is marked.
        tap(R.id.checkbox_collect_invalid);
        TestApi.waitFor(() -> boxes().equals("ooxo ox"));
        // Select-all then checks every row and both boxes.
        tap(R.id.checkbox_collect_all);
        TestApi.waitFor(() -> boxes().equals("xxxx xx"));
        View row = ((ViewGroup) view(R.id.swipe_target)).getChildAt(0).findViewById(R.id.cbx_goods_check);
        // Unchecking the first row clears select-all, while the invalid box stays checked because
        // the invalid row still is; row clicks update at once, so no wait is needed.
        row.performClick();
        assertEquals("oxxx ox", boxes());
        // Checking the row again restores the full selection, select-all included.
        row.performClick();
        assertEquals("xxxx xx", boxes());
        // Select-all tapped a second time clears every row and both boxes.
        tap(R.id.checkbox_collect_all);
        TestApi.waitFor(() -> boxes().equals("oooo oo"));
        tap(R.id.linear_collect_manage);
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertFalse(view(R.id.linear_invalid_base).isShown() || view(R.id.linear_collect_delete).isShown());
        // Leaving manage mode hides the box of each row.
        TestApi.waitFor(() -> checks().equals("----"));
    }

    @Test
    public void deletingCheckedInvalidRemovesJustItOnStandInToo() throws Exception {
        showFavorites();
        tap(R.id.linear_collect_manage);
        tap(R.id.checkbox_collect_invalid);
        // Only the checked invalid favourite is to be deleted.
        tap(R.id.linear_collect_delete);
        TestApi.waitFor(() -> rows().size() == 3);
        assertFalse(rows().toString().contains(INVALID));
        assertEquals("3 0", counts());
        // A fresh IndexActivity loads the list again from TestApi, showing that the deletion
        // reached it and was not only local; the field now points to the new activity, so the
        // helpers read its views.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        tap(R.id.tv_index_tab_collect);
        TestApi.waitFor(() -> rows().size() == 3);
        assertFalse(rows().toString().contains(INVALID));
    }

    @Test
    public void deletingWithNothingCheckedChangesNothing() throws Exception {
        showFavorites();
        tap(R.id.linear_collect_manage);
        tap(R.id.linear_collect_delete);
        // A fixed 500ms lets any request the click might start finish before checking that nothing
        // changed.
        long end = System.currentTimeMillis() + 500;
        TestApi.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("oooo", checks());
        assertEquals("4 1", counts());
        // Neither the loading nor the error layout may be showing.
        assertFalse(view(R.id.linear_loading).isShown() || view(R.id.linear_net_error_reload).isShown());
    }

    @Test
    public void standInStoppedShowsErrorAndReloadFillsListOnceBack() throws Exception {
        // Stopped right after setUp started it, so the first load fails; TestApi is started again
        // before the reload button is tapped.
        TestApi.stop();
        LoginUtil.saveToken(activity, "t1");
        tap(R.id.tv_index_tab_collect);
        TestApi.waitFor(() -> view(R.id.linear_net_error_reload).isShown());
        TestApi.start();
        tap(R.id.btn_net_error_reload);
        TestApi.waitFor(() -> rows().size() == 4);
        assertFalse(view(R.id.linear_net_error_reload).isShown());
    }
}

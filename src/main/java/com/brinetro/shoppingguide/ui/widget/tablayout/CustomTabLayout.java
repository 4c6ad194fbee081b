/*
 * Builds one TextView per pager page inside a horizontal LinearLayout and restyles them whenever
 * the selected index changes. setViewPager must be called after the pager has its adapter, because
 * the titles are read from it once and are not rebuilt later. The page-change listener keeps
 * current in step with the pager. updateTabs then recolours, resizes and sets the bold face on
 * every title from current, and scrollToCurrent slides the row so the selected title sits near the
 * middle.
 */
package com.brinetro.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app793830.R;

/** A row of page titles for a ViewPager: tap selects the page, the selection follows the pager. */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager pager;
    /**
     * Set only from the pager, in setViewPager and in onPageSelected; a tap just calls
     * setCurrentItem and waits for the pager to report the change.
     */
    private int current;
    private int scrollOffset;
    /**
     * Both sizes default to 14 sp, so until setTextSizes is called the selection shows only
     * through colour and bold.
     */
    private float selectedSize = 14f;
    private float unselectedSize = 14f;

    /**
     * Kept in a field so that the same instance can be removed when another pager is bound.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            updateTabs();
            scrollToCurrent();
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float selectedSp, float unselectedSp) {
        selectedSize = selectedSp;
        unselectedSize = unselectedSp;
        // Restyles existing titles at once; before setViewPager there are none, and the sizes are
        // only stored.
        updateTabs();
    }

    public void setScrollOffset(int px) {
        // Takes effect only on the next scrollToCurrent; the row does not move now.
        scrollOffset = px;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the old pager so that its page changes no longer move this row.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 10 dp of side padding, which is 30 px at density 3.0.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            // A final copy of i for the listener, since the loop variable keeps changing.
            final int index = i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        current = pager.getCurrentItem();
        updateTabs();
        scrollToCurrent();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = (TextView) tabs.getChildAt(i);
            boolean selected = i == current;
            title.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.color_white : R.color.color_white_70));
            title.setTextSize(selected ? selectedSize : unselectedSize);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void scrollToCurrent() {
        // Posted so the scroll runs after layout, when the tab positions and widths are measured.
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabs.getChildAt(current);
                if (tab != null) {
                    // Centres the tab, shifted by scrollOffset: with tab left 400, tab width 100,
                    // row width 1000 and offset 0, the target is 400 − 450 = −50, which
                    // smoothScrollTo clamps to 0.
                    smoothScrollTo(tab.getLeft() + scrollOffset - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
    }
}

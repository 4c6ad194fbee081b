package com.brinetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brinetro.shoppingguide.page.index.IndexActivity;
import com.dataoke.shoppingguide.app793830.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop();
    }

    /** The start: IndexActivity against the API stand-in, drawn to target/index-home.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsHomeTab() throws Exception {
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final View decor = activity.getWindow().getDecorView();
        TestApi.waitFor(() -> ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).getAdapter() != null);
        assertTrue(activity.findViewById(R.id.linear_index_home_search_base).isShown());
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/index-home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_home_search_base).getVisibility());
    }
}

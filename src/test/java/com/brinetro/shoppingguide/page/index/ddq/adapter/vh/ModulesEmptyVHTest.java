package com.brinetro.shoppingguide.page.index.ddq.adapter.vh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dataoke.shoppingguide.app793830.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModulesEmptyVHTest {

    @Test
    public void bindsFrameEmptyBase() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.layout_modules_empty, null);
        assertEquals(item.findViewById(R.id.frame_empty_base), new ModulesEmptyVH(item, activity).frame_empty_base);
    }
}

// Stand-in for the outside library GifView (com.cunoraz.gifview.library), which can't be had here;
// written from this app's callers. It shows the resource as a plain image (no animation).
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int id) {
        setImageResource(id);
    }
}

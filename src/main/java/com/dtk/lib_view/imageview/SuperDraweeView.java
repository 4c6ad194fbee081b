/*
 * An AppCompatImageView with only the two constructors needed from code and from XML inflation; it
 * adds no behaviour of its own.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context) {
        super(context);
    }

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

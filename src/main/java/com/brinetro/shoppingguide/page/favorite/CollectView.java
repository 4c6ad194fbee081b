/*
 * Widgets and host activity that CollectPresenterImpl drives on the favorites screen: the manage
 * toggle, two header rows (invalid items and all items), each with a checkbox, label and bracketed
 * count, the delete bar, the list with its swipe-refresh container, and the error, loading and
 * not-logged-in layers. The presenter calls these getters again each time it needs a widget
 * instead of keeping its own references.
 */
package com.brinetro.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface CollectView {

    Activity getHostActivity();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCheckboxLayout();

    CheckBox getInvalidCheckbox();

    TextView getInvalidRemindText();

    TextView getInvalidBracketLeft();

    TextView getInvalidNumText();

    TextView getInvalidBracketRight();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCheckboxLayout();

    CheckBox getAllCheckbox();

    TextView getAllRemindText();

    TextView getAllBracketLeft();

    TextView getAllNumText();

    TextView getAllBracketRight();

    LinearLayout getDeleteLayout();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    LinearLayout getNotLoginLayout();
}

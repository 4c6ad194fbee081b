// Stand-in for the outside library SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which can't be
// had here; written from this app's callers.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}

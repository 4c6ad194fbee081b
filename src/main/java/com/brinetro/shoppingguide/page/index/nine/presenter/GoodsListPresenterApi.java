package com.brinetro.shoppingguide.page.index.nine.presenter;

/**
 * Contract for the goods list presenter. Call init once before any requestData.
 */
public interface GoodsListPresenterApi {

    void init();

    void requestData(int type);
}

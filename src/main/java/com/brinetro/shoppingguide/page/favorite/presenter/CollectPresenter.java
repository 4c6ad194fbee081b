/*
 * Favorites screen contract: wire up once, then load by type code.
 */
package com.brinetro.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void loadData(int type);
}

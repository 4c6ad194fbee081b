/*
 * Turns ViewPager visibility hints into onFragmentVisible and onFragmentInvisible calls, with
 * lazyLoad as the default action on becoming visible. A hint that arrives before onCreateView is
 * only stored in isVisibleToUser and is replayed at the end of onCreateView, so a page shown
 * before its views exist still loads once they do.
 */
package com.brinetro.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页各标签页的基类：先建presenter，再建视图、绑定、设置事件；可见性由setUserVisibleHint驱动，
 * 视图建好之前不回调。
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so it holds whichever activity attached last and is shared by every subclass
     * instance.
     */
    public static Activity activity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    protected boolean isFirstLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // initView must assign rootView, because the bind on the next line and the check in
        // setUserVisibleHint both depend on it.
        initView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initEvents();
        if (isVisibleToUser) {
            onFragmentVisible();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    protected void onFragmentVisible() {
        lazyLoad();
    }

    protected void onFragmentInvisible() {
    }

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initEvents();

    public abstract void initPresenter();

    protected abstract void lazyLoad();

    public abstract void onNewIntent(Intent intent);
}

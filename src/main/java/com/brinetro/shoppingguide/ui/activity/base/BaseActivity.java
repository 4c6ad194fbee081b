/*
 * Fixes the start-up order for activities. It stores the intent, sets the layout, binds it, then
 * calls createPresenter, parseIntent, initViews and loadInitialData in that order; subclasses also
 * serve as click listeners.
 */
package com.brinetro.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        // This must follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        createPresenter();
        parseIntent();
        initViews(savedInstanceState);
        loadInitialData();
    }

    public abstract void createPresenter();

    protected abstract void parseIntent();

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadInitialData();
}

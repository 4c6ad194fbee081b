/*
 * Inflates the layout from getLayoutId without attaching it, binds it with ButterKnife, creates
 * the presenter and then calls initView, so initView can use both the bound views and the
 * presenter.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseMvpFragment extends Fragment {

    protected BasePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding when the view is destroyed drops the references to the old view's widgets.
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView(View view);
}

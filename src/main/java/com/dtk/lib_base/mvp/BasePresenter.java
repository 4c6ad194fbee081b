/*
 * Empty generic base class over type V, with no members or state.
 */
package com.dtk.lib_base.mvp;

public class BasePresenter<V> {
}

/*
 * Binds each view field of an IndexCollectFragment to the view with its layout id, and sets those
 * fields back to null on unbind. bind works through 33 pairs of steps: findRequiredView locates
 * the view inside source, then castView converts it to the field's declared type before the
 * assignment. unbind clears the same 33 fields in the same order, so the fragment's view getters
 * return null after it runs until bind runs again.
 */
package com.brinetro.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793830.R;

/**
 * The type parameter lets one binder serve IndexCollectFragment or any subclass, since each
 * assignment only needs the fields declared there.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for the ids; finder decides how that search is done, and
     * target receives the views.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value is consumed by the castView
        // on the next line before it is overwritten.
        View view;
        // Title text and the back control are looked up first; the first failing lookup stops
        // bind, so the order decides which missing id gets reported.
        view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
        // Manage row container and its text label.
        view = finder.findRequiredView(source, R.id.linear_collect_manage, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.linear_collect_manage, "field 'linear_collect_manage'");
        view = finder.findRequiredView(source, R.id.tv_collect_manage, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.tv_collect_manage, "field 'tv_collect_manage'");
        // Eight lookups for the invalid-items row: container, checkbox container, checkbox, hint
        // text, and the count with its two bracket texts.
        view = finder.findRequiredView(source, R.id.linear_invalid_base, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.linear_invalid_base, "field 'linear_invalid_base'");
        view = finder.findRequiredView(source, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.linear_invalid_cbx, "field 'linear_invalid_cbx'");
        view = finder.findRequiredView(source, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.checkbox_collect_invalid, "field 'checkbox_collect_invalid'");
        view = finder.findRequiredView(source, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.tv_collect_invalid_remind, "field 'tv_collect_invalid_remind'");
        view = finder.findRequiredView(source, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.tv_collect_invalid_bracket1, "field 'tv_collect_invalid_bracket1'");
        view = finder.findRequiredView(source, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.tv_collect_invalid_num, "field 'tv_collect_invalid_num'");
        view = finder.findRequiredView(source, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.tv_collect_invalid_bracket2, "field 'tv_collect_invalid_bracket2'");
        // The all-items row follows the same eight-part pattern with its own ids.
        view = finder.findRequiredView(source, R.id.linear_all_base, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.linear_all_base, "field 'linear_all_base'");
        view = finder.findRequiredView(source, R.id.linear_all_cbx, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.linear_all_cbx, "field 'linear_all_cbx'");
        view = finder.findRequiredView(source, R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.checkbox_collect_all, "field 'checkbox_collect_all'");
        view = finder.findRequiredView(source, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.tv_collect_all_remind, "field 'tv_collect_all_remind'");
        view = finder.findRequiredView(source, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.tv_collect_all_bracket1, "field 'tv_collect_all_bracket1'");
        view = finder.findRequiredView(source, R.id.tv_collect_all_num, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.tv_collect_all_num, "field 'tv_collect_all_num'");
        view = finder.findRequiredView(source, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.tv_collect_all_bracket2, "field 'tv_collect_all_bracket2'");
        // Delete control of the manage area.
        view = finder.findRequiredView(source, R.id.linear_collect_delete, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.linear_collect_delete, "field 'linear_collect_delete'");
        // The id swipe_target lands in recyclerGoodsList; the id and field names differ here, so
        // search by id when renaming either side.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        // castView turns the found view into a SwipeToLoadLayout; a layout element of another type
        // fails at this cast rather than later.
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // Four floating-button views: the container, the count group, the current and total count
        // texts, and the back-to-top control.
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        // Network-error overlay: container, settings hint and reload button; the button field is
        // typed Button, so the cast needs that widget type.
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        // The loading message uses the id custom_dialog_progress_message, which again differs from
        // the field name tvLoadingMessage.
        view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        // The not-logged-in layout and its login control are bound last.
        view = finder.findRequiredView(source, R.id.linear_not_login, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.linear_not_login, "field 'linear_not_login'");
        view = finder.findRequiredView(source, R.id.btn_to_login, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.btn_to_login, "field 'btn_to_login'");
    }

    /**
     * Drops the view references so the fragment no longer holds views after its view is destroyed;
     * IndexCollectFragment reaches this through ButterKnife.unbind in onDestroyView.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind; a new field must be added to both methods, or it keeps its old
        // view after unbind.
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        // After this, callers of getRecyclerView or getSwipeToLoadLayout receive null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}

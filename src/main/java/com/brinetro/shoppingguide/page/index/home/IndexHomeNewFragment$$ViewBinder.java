/*
 * Connects the home fragment's annotated view fields to their views in an inflated layout, and
 * clears them again. bind looks up each layout id on the source and casts the view to the field's
 * declared type. It assigns the result straight into the fragment's package-visible field. unbind
 * sets the same 24 fields back to null. The two methods have to list the same fields, or a field
 * bound in bind would keep its view after unbind.
 */
package com.brinetro.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app793830.R;

/**
 * The type parameter lets this binder serve IndexHomeNewFragment or any subclass of it, because it
 * only writes fields declared on IndexHomeNewFragment.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.linear_index_home_search_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'"), R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        target.tv_index_home_search_recommend = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'"), R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        target.relative_index_home_sign_base = finder.castView(finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'"), R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        target.linear_index_home_not_sign_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'"), R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        target.img_index_home_not_sign_pic = finder.castView(finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'"), R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        target.tv_index_home_not_sign_remind = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'"), R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        target.linear_index_home_sign_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'"), R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        target.gf_index_home_sign_pic = finder.castView(finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'"), R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        // This field and v_index_home_msg_point are declared as plain View, so the found view is
        // assigned with no castView step.
        target.v_p_holder = finder.findRequiredView(source, R.id.v_p_holder, "field 'v_p_holder'");
        target.linear_index_home_msg_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'"), R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
        target.v_index_home_msg_point = finder.findRequiredView(source, R.id.v_index_home_msg_point, "field 'v_index_home_msg_point'");
        target.index_home_strategy_base = finder.castView(finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'"), R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        target.linear_index_home_strategy_btn = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'"), R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
        target.frame_index_home_tab_base = finder.castView(finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'"), R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        target.tv_index_home_pick_fixation1 = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'"), R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
        target.tv_index_home_pick_fixation2 = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'"), R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
        target.tv_index_home_pick_fixation = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'"), R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        target.linear_index_home_pick_fixation_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'"), R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
        target.linear_index_home_category_pick_open = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'"), R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
        // From here the field names differ from their layout ids: linearFloatClose comes from
        // linear_float_close, imageFloatContent from image_float_index_ad, and the three net-error
        // fields from their linear_, tv_ and btn_net_error ids. Renaming a field or id means
        // editing both the id and the quoted text.
        target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    /**
     * Called from ButterKnife.unbind in the fragment's onDestroyView. Each field that bind set is
     * nulled in the same order, so the fragment stops holding those views once its view is gone.
     */
    @Override
    public void unbind(T target) {
        target.linear_index_home_search_base = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.img_index_home_not_sign_pic = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_sign_base = null;
        target.gf_index_home_sign_pic = null;
        target.v_p_holder = null;
        target.linear_index_home_msg_base = null;
        target.v_index_home_msg_point = null;
        target.index_home_strategy_base = null;
        target.linear_index_home_strategy_btn = null;
        target.frame_index_home_tab_base = null;
        target.tv_index_home_pick_fixation1 = null;
        target.tv_index_home_pick_fixation2 = null;
        target.tv_index_home_pick_fixation = null;
        target.linear_index_home_pick_fixation_base = null;
        target.linear_index_home_category_pick_open = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}

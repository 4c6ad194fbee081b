/*
 * Fills the view fields of a PosterOneFragment from an inflated view hierarchy and later clears
 * them. bind looks up each of twelve ids in source, casts the found view to the field's declared
 * type and assigns it. unbind sets the same twelve fields back to null, so the two methods must
 * always list the same fields.
 */
package com.brinetro.shoppingguide.page.detail.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dataoke.shoppingguide.app793830.R;

public class PosterOneFragment$$ViewBinder<T extends PosterOneFragment> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // This holds each looked-up view just long enough to cast it into its field.
        View view;
        view = finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'");
        target.posterPic1 = finder.castView(view, R.id.poster_pic_1, "field 'posterPic1'");
        view = finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'");
        target.tvPricePre = finder.castView(view, R.id.tv_price_pre, "field 'tvPricePre'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'");
        target.tvPriceOrigin = finder.castView(view, R.id.tv_price_origin, "field 'tvPriceOrigin'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        view = finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'");
        target.layoutCoupon = finder.castView(view, R.id.layout_coupon, "field 'layoutCoupon'");
        view = finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'");
        target.imgGoodsChannel = finder.castView(view, R.id.img_goods_channel, "field 'imgGoodsChannel'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'");
        target.tvLimitDate = finder.castView(view, R.id.tv_limit_date, "field 'tvLimitDate'");
        view = finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'");
        target.layoutGoodsInfo = finder.castView(view, R.id.layout_goods_info, "field 'layoutGoodsInfo'");
        view = finder.findRequiredView(source, R.id.img_qr_share, "field 'imgQrShare'");
        target.imgQrShare = finder.castView(view, R.id.img_qr_share, "field 'imgQrShare'");
        view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'");
        target.tv_tip1 = finder.castView(view, R.id.tv_tip1, "field 'tv_tip1'");
    }

    /**
     * After this runs, every view field of the fragment is null. setShowQrCode, showQrCode,
     * showErrorQr and bindGoods dereference those fields, so they must not run until bind has
     * filled them again.
     */
    @Override
    public void unbind(T target) {
        target.posterPic1 = null;
        target.tvPricePre = null;
        target.tvPrice = null;
        target.tvPriceOrigin = null;
        target.tvCoupon = null;
        target.layoutCoupon = null;
        target.imgGoodsChannel = null;
        target.tvGoodsName = null;
        target.tvLimitDate = null;
        target.layoutGoodsInfo = null;
        target.imgQrShare = null;
        target.tv_tip1 = null;
    }
}

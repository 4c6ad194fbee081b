/*
 * Renders a share poster with three product pictures, one large square and two smaller squares,
 * plus price and coupon lines, a platform tag, the title, an expiry date and a QR area.
 * newInstance stores the product bean, the URL list and a QR visibility flag in the arguments.
 * initView sizes all three pictures, loads the first three URLs, applies the flag and then calls
 * bindGoods for the text. The host later fills or replaces the QR image with showQrCode or
 * showErrorQr, or takes the view from getQrImageView. All of this needs the fields that
 * PosterThreeFragment$$ViewBinder fills.
 */
package com.brinetro.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app793830.R;
import com.brinetro.shoppingguide.page.detail.bean.GoodsShareBean;
import com.brinetro.shoppingguide.util.common.DensityUtil;
import com.brinetro.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.display.DisplayUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 显示三张商品图片的分享海报，第一张为大图，后两张各占约一半宽度
 */
public class PosterThreeFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    /**
     * initView resizes this view and the next one in code, overriding their sizes in the layout.
     */
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

    /**
     * initView sets this from the arguments, and bindGoods reads the end time from it.
     */
    private GoodsShareBean goodsShareBean;

    /**
     * initView overwrites this with the list from the arguments, which may be null.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * @param goodsBean 商品分享数据
     * @param show      控制二维码的展示
     */
    public static PosterThreeFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> picList, boolean show) {
        // The same argument keys as the one-picture poster are used, so both fragments read the
        // same kind of Bundle.
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(com.dtk.lib_base.Constants.INTENT_KEY_BEAN, goodsBean);
        args.putStringArrayList("pics", picList);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        //设置图片尺寸
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // The large picture is 260dp in pixels, and its height copies its width to keep it square.
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Each small picture is half of the 260dp width minus 20dp, computed in pixels with
        // integer division. At a density of 3 this gives 780 / 2 - 60 = 330 px, which is also used
        // as the height.
        layoutParams2.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);


        Bundle arguments = getArguments();
        // Without arguments, no picture is loaded, the QR visibility stays as the layout sets it,
        // and no text is filled.
        if (arguments != null) {
            goodsShareBean = (GoodsShareBean) arguments.getSerializable(com.dtk.lib_base.Constants.INTENT_KEY_BEAN);
            //图片
            picUrls = arguments.getStringArrayList("pics");
            // The pictures load only when the list has at least three entries. With one or two
            // entries none of them loads, and entries after the third are ignored.
            if (picUrls != null && picUrls.size() > 2) {
                // All three pictures use the same 5.0 rounding value.
                com.dtk.lib_view.imageview.ImageLoader.loadRoundImage(picUrls.get(0), posterPic1, 5.0F);
                com.dtk.lib_view.imageview.ImageLoader.loadRoundImage(picUrls.get(1), posterPic2, 5.0F);
                com.dtk.lib_view.imageview.ImageLoader.loadRoundImage(picUrls.get(2), posterPic3, 5.0F);
            }
            //二维码
            setShowQrCode(arguments.getBoolean("show", false));
            //文字等数据
            bindGoods(goodsShareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected com.dtk.lib_base.mvp.BasePresenter createPresenter() {
        return new com.dtk.lib_base.mvp.BasePresenter<>();
    }

    private void bindGoods(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // The coupon branch runs only when the coupon value parses to more than zero. For
            // example, "3" gives 3.0 and shows the coupon row, while "0" hides it.
            boolean hasCoupons = com.dtk.lib_base.utinity.NumberUtil.toDouble(goodsBean.getQuan_price()) > 0;
            //优惠券
            if (hasCoupons) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                //原价
                String origin = "¥" + com.dtk.lib_base.utinity.NumberUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(origin);
                // setFlags replaces every paint flag, so anti-aliasing is kept only because it is
                // listed together with the strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                //券后
                tvPrice.setText(goodsBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));
                //优惠券
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券",
                        com.dtk.lib_base.utinity.NumberUtil.formatPrice(goodsBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the row's space so the price line does not move. The original
                // price view is left as the layout defines it.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsBean.getPrice());
            }
            //渠道图标
            if (goodsBean.getIs_tmall() == 1) {
                // Only an is_tmall value of exactly 1 selects the Tmall tag; every other value
                // gets the Taobao tag.
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            //商品名称
            String spGoodsTitle = goodsBean.getTitle();
            if (!TextUtils.isEmpty(spGoodsTitle)) {
                SpannableString spannableString = new SpannableString(spGoodsTitle);
                // Indents the first title line by 23dp and wrapped lines by 0. A null or empty
                // title skips this and keeps the layout's text.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DisplayUtil.dp2px(tvGoodsName.getContext(), 23), 0), 0,
                        spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            //有效时间
            long endTime = goodsShareBean.getGoods_end_time() * 1000L;
            // The end time is scaled by 1000 from seconds to milliseconds before DateUtil reads
            // the month and day; for example, 86400 becomes 86,400,000.
            String endDate = com.brinetro.shoppingguide.util.date.DateUtil.getMonth(endTime) + "月" +
                    com.brinetro.shoppingguide.util.date.DateUtil.getDay(endTime) + "日前有效";
            tvLimitDate.setText(endDate);
        }
    }

    public void showErrorQr() {
        // Shows the error drawable but leaves visibility unchanged. It needs an attached fragment
        // because it calls getResources.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void setShowQrCode(boolean show) {
        // Hides or shows the tip and the QR image together. INVISIBLE keeps their space in the
        // layout.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrCode(String content, boolean show) {
        // Empty or null content forces the QR image visible and keeps the current bitmap.
        // Otherwise visibility follows show and a bitmap is generated from content.
        if (TextUtils.isEmpty(content)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrBitmap = QrCodeUtil.createQrCode(content);
            imgQrShare.setImageBitmap(qrBitmap);
        }
    }

    public AppCompatImageView getQrImageView() {
        // Returns the bound QR view, which is null once unbind has run.
        return imgQrShare;
    }
}

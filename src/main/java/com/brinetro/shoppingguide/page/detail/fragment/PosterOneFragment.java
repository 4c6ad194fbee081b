/*
 * Renders a share poster for one product: one square picture, price and coupon lines, a platform
 * tag, the title, an expiry date and a QR code area. newInstance packs the product bean, the
 * picture URL list and a QR visibility flag into the arguments Bundle. initView sizes the picture,
 * loads the first URL, applies the flag and then fills the text through bindGoods. Afterwards the
 * host can set a generated QR bitmap with showQrCode, an error image with showErrorQr, or take the
 * QR view itself from getQrImageView. All of these methods use the view fields that
 * PosterOneFragment$$ViewBinder fills, so binding must come first.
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
 * 显示单张商品图片的分享海报
 */
public class PosterOneFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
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

    /**
     * initView reads this from the arguments, and bindGoods also takes the end time from this
     * field.
     */
    private GoodsShareBean goodsShareBean;

    /**
     * initView replaces this with the list from the arguments, which is null when the key is
     * absent.
     */
    ArrayList<String> picUrls = new ArrayList<>();

    /**
     * @param goodsBean 商品分享数据
     * @param show      控制二维码的展示
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> picList, boolean show) {
        // The Bundle carries the state so the fragment can read it back in initView. picList is
        // stored as given and may be null or empty.
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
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
        // Sets the picture to 260dp converted to pixels, overriding the size in the layout; the
        // height copies the width so the picture stays square.
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);
        Bundle arguments = getArguments();
        // Without arguments, no picture is loaded, the QR views keep the visibility the layout
        // gives them, and no text is filled.
        if (arguments != null) {
            goodsShareBean = (GoodsShareBean) arguments.getSerializable(com.dtk.lib_base.Constants.INTENT_KEY_BEAN);
            //图片
            picUrls = arguments.getStringArrayList("pics");
            // Only the first URL is used. A null or empty list leaves the picture unloaded.
            if (picUrls != null && picUrls.size() > 0) {
                com.dtk.lib_view.imageview.ImageLoader.loadCornerImage(picUrls.get(0), posterPic1, 5.0F, 5.0F, 0.0F, 0.0F);
            }
            //二维码
            setShowQrCode(arguments.getBoolean("show", false));
            //文字等数据
            bindGoods(goodsShareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected com.dtk.lib_base.mvp.BasePresenter createPresenter() {
        return new com.dtk.lib_base.mvp.BasePresenter<>();
    }

    /**
     * Does nothing for a null bean. Otherwise it picks one of two price layouts depending on
     * whether the bean has a coupon, then sets the channel tag, the title and the expiry line.
     */
    private void bindGoods(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // A coupon counts only when its value parses to more than zero. For example, "5" gives
            // 5.0 and takes the coupon branch, while "0" gives 0.0 and takes the else branch.
            boolean hasCoupons = com.dtk.lib_base.utinity.NumberUtil.toDouble(goodsBean.getQuan_price()) > 0;
            //优惠券
            if (hasCoupons) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                //原价
                String origin = "¥" + com.dtk.lib_base.utinity.NumberUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(origin);
                // setFlags replaces the paint's whole flag set, so anti-aliasing stays on only
                // because it is listed here together with the strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                //券后
                tvPrice.setText(goodsBean.getPrice());
                // The bean's price text comes first and the yen sign follows it. For example, a
                // text "X" gives "X¥".
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));
                //优惠券
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券",
                        com.dtk.lib_base.utinity.NumberUtil.formatPrice(goodsBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon row's space, so the layout does not shift.
                // tvPriceOrigin is left as the layout defines it.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsBean.getPrice());
            }
            //渠道图标
            if (goodsBean.getIs_tmall() == 1) {
                // Only an is_tmall value of exactly 1 selects the Tmall tag; any other value gets
                // the Taobao tag.
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            //商品名称
            String spGoodsTitle = goodsBean.getTitle();
            // A null or empty title leaves the text that the layout already provides.
            if (!TextUtils.isEmpty(spGoodsTitle)) {
                SpannableString spannableString = new SpannableString(spGoodsTitle);
                // Indents the first line by 23dp and all wrapped lines by 0.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DisplayUtil.dp2px(tvGoodsName.getContext(), 23), 0), 0,
                        spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            //有效时间
            long endTime = goodsShareBean.getGoods_end_time() * 1000L;
            // The end time is multiplied by 1000, so it is treated as seconds and passed to
            // DateUtil as milliseconds; for example, 86400 becomes 86,400,000. It is read from the
            // field, which initView sets from the same bean it passes in.
            String endDate = com.brinetro.shoppingguide.util.date.DateUtil.getMonth(endTime) + "月" +
                    com.brinetro.shoppingguide.util.date.DateUtil.getDay(endTime) + "日前有效";
            tvLimitDate.setText(endDate);
        }
    }

    public void setShowQrCode(boolean show) {
        // INVISIBLE rather than GONE keeps the QR area's space, so hiding it does not reflow the
        // poster.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Empty or null content only makes the QR image visible, ignoring show and keeping the current
     * image. Otherwise a new bitmap is built from content and the visibility follows show. The tip
     * text is not changed here.
     */
    public void showQrCode(String content, boolean show) {
        if (TextUtils.isEmpty(content)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrBitmap = QrCodeUtil.createQrCode(content);
            imgQrShare.setImageBitmap(qrBitmap);
        }
    }

    public void showErrorQr() {
        // Swaps in the error drawable without changing visibility, so a hidden QR view stays
        // hidden. It calls getResources, so the fragment must be attached.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public AppCompatImageView getQrImageView() {
        // Returns the bound view, which is null after unbind.
        return imgQrShare;
    }
}

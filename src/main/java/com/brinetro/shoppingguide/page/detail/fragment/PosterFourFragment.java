/*
 * Builds a share poster for one goods item: one large picture above three small ones, a price with
 * an optional coupon, a channel tag, the title, a validity date, a tip and a QR code. newInstance
 * stores the goods bean, the picture URLs and a tip flag as arguments. initView sizes the
 * pictures, reads those arguments back, loads the images, sets whether the tip and QR code show,
 * and hands the bean to bindGoods to fill in the text. The host can then call loadQrImage or
 * showQrError to set the QR image, or getQrImageView to reach it.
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
import com.brinetro.shoppingguide.util.date.DateUtil;
import com.brinetro.shoppingguide.util.picload.QrCodeUtil;
import com.brinetro.shoppingguide.util.common.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.display.DisplayUtil;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterFourFragment extends BaseMvpFragment {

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

    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;

    /**
     * Set only from the arguments. bindGoods reads the end time through this field, not through
     * its parameter, so both must hold the same bean.
     */
    private GoodsShareBean goodsBean;
    /**
     * Replaced in initView by the argument list, which can be null if no "pics" list was stored.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The keys "pics" and "show" must match the ones initView reads. The bean goes in with
     * putSerializable, so it must be serializable.
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> bannerPicS, boolean isNeedTip) {

        Bundle args = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        args.putSerializable(com.dtk.lib_base.Constants.INTENT_KEY_BEAN, goodsShareBean);
        args.putStringArrayList("pics", bannerPicS);
        args.putBoolean("show", isNeedTip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected void initView(View view) {
//调整图片大小
        ViewGroup.LayoutParams params = posterPic1.getLayoutParams();
        // Makes the main picture a square 20dp narrower than 260dp, that is 240dp on each side.
        params.width = DensityUtil.dp2px(260.0) - DensityUtil.dp2px(20.0);
        params.height = params.width;
        posterPic1.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // Integer division: if 260dp were 520px and 20dp were 40px, the width would be 520/3 =
        // 173, and 173 - 40 = 133px, square.
        params2.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);

        // With no arguments nothing is loaded or bound, and the views keep their layout defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsBean = (GoodsShareBean) bundle.getSerializable(com.dtk.lib_base.Constants.INTENT_KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");

            // All four images load only when the list has at least four URLs. With three or fewer,
            // none load, and any URLs past the fourth are ignored.
            if (picUrls != null && picUrls.size() > 3) {
                ImageLoader.loadRoundImage(picUrls.get(0), posterPic1, 5f);
                ImageLoader.loadRoundImage(picUrls.get(1), posterPic2, 5f);
                ImageLoader.loadRoundImage(picUrls.get(2), posterPic3, 5f);
                ImageLoader.loadRoundImage(picUrls.get(3), posterPic4, 5f);
            }

            // If no flag was stored, the default false hides both the tip and the QR code.
            setTipAndQrVisible(bundle.getBoolean("show", false));

            bindGoods(goodsBean);

        }
    }

    @Override
    protected com.dtk.lib_base.mvp.BasePresenter createPresenter() {
        return new com.dtk.lib_base.mvp.BasePresenter();
    }

    private void bindGoods(GoodsShareBean goodsBean) {
        // A null bean leaves every text view as the layout set it.
        if (goodsBean != null) {

            //优惠券
            boolean isHaveCoupon = NumberUtil.toDouble(goodsBean.getQuan_price()) > 0;
            if (isHaveCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);

                String oldPrice = "¥" + NumberUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(oldPrice);
                // setFlags replaces the whole flag set, keeping only strike-through and
                // anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvPrice.setText(goodsBean.getPrice());
                // The price prefix comes from goods_price_text here, but from goods_price_type in
                // the branch without a coupon.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));

                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goodsBean.getQuan_price())));

            } else {
                // INVISIBLE keeps the coupon's space in the layout. tvPriceOrigin is left at
                // whatever visibility the layout gave it.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsBean.getPrice());
            }

            //渠道
            boolean isTmall = goodsBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            //title
            String title = goodsBean.getTitle();
            // An empty or null title leaves the name view unchanged.
            if (!TextUtils.isEmpty(title)) {
                SpannableString ss = new SpannableString(title);
                // Indents only the first line of the title by 23dp. Later lines stay flush with
                // the left edge.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(DisplayUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                ss.setSpan(span, 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(ss);
            }

            //limit date
            long upDateTime = this.goodsBean.getGoods_end_time() * 1000L;
            // Produces text of the form "<month>月<day>日前有效", meaning valid until that month and
            // day.
            String upDateStr = DateUtil.getMonth(upDateTime) + "月" + DateUtil.getDay(upDateTime) + "日前有效";
            tvLimitDate.setText(upDateStr);


        }
    }


    public void showQrError() {
        // Swaps in the error drawable without changing visibility, so a hidden QR view stays
        // hidden.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * INVISIBLE rather than GONE keeps the space for the tip and QR code, so the rest of the
     * poster does not move.
     */
    public void setTipAndQrVisible(boolean isVisible) {
        tv_tip1.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With empty content, the view is made visible and keeps its current image. With content, a QR
     * bitmap is always built, but it is shown only when needTip is true.
     */
    public void loadQrImage(String content, boolean needTip) {
        //生成二维码
        if (TextUtils.isEmpty(content)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(needTip ? View.VISIBLE : View.INVISIBLE);
            Bitmap mBitmap = QrCodeUtil.createQrCode(content);
            imgQrShare.setImageBitmap(mBitmap);
        }
    }

    /**
     * Gives the host the QR view directly. It is null before bind and after unbind.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }
}

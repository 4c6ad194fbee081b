/*
 * Shows a share poster for the goods item passed in the starting intent. onCreate reads the bean,
 * picks one of three poster fragments by picture count and attaches it at once. onStart then
 * checks the goods link and tells whichever poster was picked to show either the QR image for the
 * link or its error state. The two callbacks depend on each other: onStart casts the fragment back
 * to the class that onCreate chose.
 */
package com.brinetro.shoppingguide.page.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.brinetro.shoppingguide.page.detail.bean.GoodsShareBean;
import com.brinetro.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.brinetro.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.brinetro.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.brinetro.shoppingguide.util.picload.QrCodeUtil;
import com.dataoke.shoppingguide.app793830.R;
import com.dtk.lib_base.Constants;

/** 商品分享：按图片数选海报（4张及以上、3张、其余），商品链接做成二维码 */
public class GoodsShareActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; onStart tests it with instanceof against the same three classes, so a
     * new poster type must be added in both places.
     */
    private Fragment poster;
    private GoodsShareBean goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share);
        // Precondition: the intent carries a GoodsShareBean under Constants.INTENT_KEY_BEAN, as
        // GoodsAdapter's row click supplies.
        goods = (GoodsShareBean) getIntent().getSerializableExtra(Constants.INTENT_KEY_BEAN);
        // Example: 5 pictures choose PosterFourFragment, 3 choose PosterThreeFragment, and 2, 1 or
        // 0 fall to PosterOneFragment.
        int picCount = goods.getPics().size();
        if (picCount >= 4) {
            poster = PosterFourFragment.newInstance(goods, goods.getPics(), true);
        } else if (picCount == 3) {
            poster = PosterThreeFragment.newInstance(goods, goods.getPics(), true);
        } else {
            poster = PosterOneFragment.newInstance(goods, goods.getPics(), true);
        }
        // commitNow attaches the poster synchronously, so it is already added when onStart talks
        // to it.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_goods_share_poster, poster).commitNow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        String link = goods.getLink();
        // Counts as an error when the link is empty or QrCodeUtil.createQrCode returns null; the
        // generated code is only tested here, and the poster receives the link itself.
        boolean qrError = TextUtils.isEmpty(link) || QrCodeUtil.createQrCode(link) == null;
        // Each poster class names its QR methods differently, so each type needs its own branch.
        if (poster instanceof PosterFourFragment) {
            if (qrError) {
                ((PosterFourFragment) poster).showQrError();
            } else {
                ((PosterFourFragment) poster).loadQrImage(link, true);
            }
        } else if (poster instanceof PosterThreeFragment) {
            if (qrError) {
                ((PosterThreeFragment) poster).showErrorQr();
            } else {
                ((PosterThreeFragment) poster).showQrCode(link, true);
            }
        } else if (qrError) {
            ((PosterOneFragment) poster).showErrorQr();
        } else {
            ((PosterOneFragment) poster).showQrCode(link, true);
        }
    }
}

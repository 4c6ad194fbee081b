/*
 * Robolectric tests of GoodsShareActivity, reached as a user would: open() builds IndexActivity,
 * clicks a home tab, waits (scrolling when needed) for the goods row with the given title, clicks
 * it and builds the share activity from the intent that click started. The assertions cover which
 * poster fragment goes with each picture count, coupon and plain price layouts, the channel tag
 * drawable, the QR code's content and its error image; a last test writes a rendered screenshot to
 * target/poster.png.
 */
package com.brinetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetro.shoppingguide.page.detail.GoodsShareActivity;
import com.brinetro.shoppingguide.page.detail.bean.GoodsShareBean;
import com.brinetro.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.brinetro.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.brinetro.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.brinetro.shoppingguide.page.index.IndexActivity;
import com.dataoke.shoppingguide.app793830.R;
import com.dtk.lib_base.Constants;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareTest {

    // stand-in goods: 101 in tab 0, 4 pictures, coupon, tmall; 102 tab 1, 1 picture, no coupon, taobao;
    // 103 tab 0, 3 pictures; 105 tab 2 (third item), no link
    private static final String G101 = "碎花雪纺", G102 = "冰丝阔腿裤", G103 = "每日坚果", G105 = "螺蛳粉";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop();
    }

    /** Starts IndexActivity, taps home tab `tab`, then the goods titled so; opens the screen it starts. */
    private static GoodsShareActivity open(int tab, String title) throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewPager pager = index.findViewById(R.id.viewpager);
        // Tabs are clicked only once the pager has an adapter, which getItem below needs.
        TestApi.waitFor(() -> pager.getAdapter() != null);
        ((ViewGroup) ((ViewGroup) index.findViewById(R.id.index_home_custom_tab)).getChildAt(0)).getChildAt(tab).performClick();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        View[] item = new View[1];
        // The one-element array carries the found row out of the lambda; item() scrolls the list
        // on each miss, so repeated checks move down until the row is bound.
        TestApi.waitFor(() -> page.getView() != null && (item[0] = item(page.getView().findViewById(R.id.recycler_category_goods), title)) != null);
        item[0].performClick();
        // The click starts the share screen through an intent, which is replayed into a new
        // activity.
        return Robolectric.buildActivity(GoodsShareActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the first bound row whose title starts with the given text; RecyclerView binds only
     * rows near the visible area, so a miss scrolls half a list height for the next try.
     */
    private static View item(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        list.scrollBy(0, list.getHeight() / 2); // not in sight yet: swipe the list up
        return null;
    }

    private static String text(GoodsShareActivity share, int id) {
        return ((TextView) share.findViewById(id)).getText().toString();
    }

    private static int resId(GoodsShareActivity share, int id) {
        // Reads, through Robolectric's shadow, which drawable resource the image's drawable was
        // created from.
        return shadowOf(((ImageView) share.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Checks the poster fragment class, waits until each of the first pics poster images holds a
     * BitmapDrawable, then requires the QR image to be a bitmap as well.
     */
    private static void assertPoster(GoodsShareActivity share, Class<?> poster, int pics) throws Exception {
        assertEquals(poster, share.getSupportFragmentManager().findFragmentById(R.id.frame_goods_share_poster).getClass());
        int[] ids = {R.id.poster_pic_1, R.id.poster_pic_2, R.id.poster_pic_3, R.id.poster_pic_4};
        for (int i = 0; i < pics; i++) {
            ImageView pic = share.findViewById(ids[i]);
            TestApi.waitFor(() -> pic.getDrawable() instanceof BitmapDrawable);
        }
        assertTrue(((ImageView) share.findViewById(R.id.img_qr_share)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void goodsWithOneThreeAndFourPicturesOpenTheirPosterWithEachPictureLoaded() throws Exception {
        // Picture counts 1, 3 and 4 select the one-, three- and four-picture posters.
        assertPoster(open(1, G102), PosterOneFragment.class, 1);
        assertPoster(open(0, G103), PosterThreeFragment.class, 3);
        assertPoster(open(0, G101), PosterFourFragment.class, 4);
    }

    @Test
    public void couponAndPlainGoodsShowTheirPriceFormsChannelTagAndDate() throws Exception {
        // 69.90 with a 10 yuan coupon: the original price shows as 69.9, struck through, and the
        // price after the coupon as 59.9, both without the trailing zero.
        GoodsShareActivity coupon = open(0, G101); // 10 off 69.90
        assertTrue(coupon.findViewById(R.id.layout_coupon).isShown());
        assertEquals("10元券", text(coupon, R.id.tv_coupon));
        TextView origin = coupon.findViewById(R.id.tv_price_origin);
        assertEquals("¥69.9", origin.getText().toString());
        // The original price must carry the strike-through paint flag.
        assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("券后¥59.9", text(coupon, R.id.tv_price_pre) + text(coupon, R.id.tv_price));
        assertEquals(R.drawable.view_ic_tmall_tag_long, resId(coupon, R.id.img_goods_channel));
        assertEquals("1月1日前有效", text(coupon, R.id.tv_limit_date)); // goods_end_time 2030-01-01 12:00 UTC

        GoodsShareActivity plain = open(1, G102);
        // Without a coupon the layout is INVISIBLE rather than GONE, so it keeps its space in the
        // poster.
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals("到手价¥9.9", text(plain, R.id.tv_price_pre) + text(plain, R.id.tv_price));
        assertEquals(R.drawable.view_ic_taobao_tag_long, resId(plain, R.id.img_goods_channel));
    }

    @Test
    public void qrHoldsTheGoodsLinkAndErrorQrShowsWithoutLinkOrQr() throws Exception {
        // The QR bitmap's pixels are decoded with ZXing's QRCodeReader; the text must be the goods
        // link.
        Bitmap qr = ((BitmapDrawable) ((ImageView) open(0, G103).findViewById(R.id.img_qr_share)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        assertEquals("https://item.example.com/item?id=103",
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
        // Goods without a link show the error QR drawable.
        assertEquals(R.drawable.view_error_qr, resId(open(2, G105), R.id.img_qr_share));
        // no QR can be made (too long a link): 101 from the stand-in's answer
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "goods?cid=1");
        JSONObject g101 = new JSONObject(new String(url.openStream().readAllBytes(), "UTF-8")).getJSONArray("data").getJSONObject(0);
        // 3000 characters exceed a QR code's byte capacity at every error correction level, so the
        // code cannot be made and the error drawable shows.
        Intent intent = new Intent().putExtra(Constants.INTENT_KEY_BEAN, new GoodsShareBean(g101.put("link", "x".repeat(3000))));
        assertEquals(R.drawable.view_error_qr, resId(Robolectric.buildActivity(GoodsShareActivity.class, intent).setup().get(), R.id.img_qr_share));
    }

    /** On a phone-sized screen: Robolectric's default is shorter than the poster, which then scrolls. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void posterScreenshot() throws Exception {
        GoodsShareActivity share = open(0, G101);
        assertPoster(share, PosterFourFragment.class, 4);
        // NATIVE graphics mode makes drawing produce real pixels; the decor view is drawn into an
        // ARGB bitmap and saved as a PNG, with no assertion on the image itself.
        View decor = share.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws; the target directory must
        // already exist relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/poster.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

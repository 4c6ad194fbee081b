/*
 * Downloads an image on a shared two-thread pool, decodes it, and posts the Bitmap to the main
 * thread, where round scales it to the view's size and clips it to a rounded rectangle before it
 * is shown. Both public methods end in loadCornerImage, which turns the dp radii into pixels
 * before queuing the download. The view's tag carries the url from the caller's thread to the
 * main-thread step, which drops results the view no longer wants. A failed download or decode
 * leaves the view untouched, and round is called only from the posted main-thread step.
 */
package com.dtk.lib_view.imageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 在后台线程加载图片，圆角处理后在主线程设置；view只设置它最后要的那张图（tag为url） */
public class ImageLoader {

    /**
     * Shared by every call: at most two downloads run at once, and later requests wait in the
     * pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static void loadRoundImage(String url, ImageView view, float radiusDp) {
        loadCornerImage(url, view, radiusDp, radiusDp, radiusDp, radiusDp);
    }

    public static void loadCornerImage(final String url, final ImageView view, float topLeftDp,
                                       float topRightDp, float bottomRightDp, float bottomLeftDp) {
        float d = view.getResources().getDisplayMetrics().density;
        // Eight values, an x and y radius per corner, in the top-left, top-right, bottom-right,
        // bottom-left order that Path.addRoundRect reads; e.g. 4dp at density 2.5 gives 10px for
        // each value.
        final float[] radii = {topLeftDp * d, topLeftDp * d, topRightDp * d, topRightDp * d,
                bottomRightDp * d, bottomRightDp * d, bottomLeftDp * d, bottomLeftDp * d};
        final Handler main = new Handler(Looper.getMainLooper());
        // Set on the caller's thread before queuing, so a later call for another url on the same
        // view overwrites it and the earlier result is dropped on arrival.
        view.setTag(url);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap source;
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        InputStream in = conn.getInputStream();
                        // decodeStream returns null for data it cannot decode; that case is
                        // handled right after the connection is closed.
                        source = BitmapFactory.decodeStream(in);
                        in.close();
                    } finally {
                        conn.disconnect();
                    }
                    if (source == null) {
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!url.equals(view.getTag())) {
                                return;
                            }
                            // view的尺寸，布局前用给定的尺寸
                            ViewGroup.LayoutParams lp = view.getLayoutParams();
                            // A measured size wins; before layout getWidth is 0, so a fixed
                            // LayoutParams size is used instead, while MATCH_PARENT or
                            // WRAP_CONTENT give negative values that round treats as unknown.
                            int w = view.getWidth() > 0 || lp == null ? view.getWidth() : lp.width;
                            int h = view.getHeight() > 0 || lp == null ? view.getHeight() : lp.height;
                            view.setImageBitmap(round(source, radii, w, h));
                        }
                    });
                } catch (Exception e) {
                    // 加载失败时view保持原样
                }
            }
        });
    }

    /** 把图片缩放到铺满给定尺寸的view（已知时），使圆角半径为view像素，再做圆角 */
    private static Bitmap round(Bitmap picture, float[] radii, int viewWidth, int viewHeight) {
        // Cover scaling: the larger ratio makes the bitmap at least as big as the view on both
        // axes, e.g. a 400x200 picture for a 100x100 view gives ratios 0.25 and 0.5, so it becomes
        // 200x100; with an unknown size the scale stays 1 and the radii apply to picture pixels.
        float scale = viewWidth > 0 && viewHeight > 0
                ? Math.max((float) viewWidth / picture.getWidth(), (float) viewHeight / picture.getHeight()) : 1f;
        // At least 1 pixel, as createScaledBitmap and createBitmap reject zero sizes.
        int w = Math.max(1, Math.round(picture.getWidth() * scale));
        int h = Math.max(1, Math.round(picture.getHeight() * scale));
        Bitmap source = Bitmap.createScaledBitmap(picture, w, h, true);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap is exactly w x h, the same as the path's bounds, so only the rounded
        // outline decides what is painted; the corners outside it stay transparent in the
        // ARGB_8888 output.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        new Canvas(out).drawPath(path, paint);
        return out;
    }
}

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
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads a picture off the main thread, rounds its corners and sets it on the main thread. */
public class ImageLoader {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static void loadRoundImage(String url, ImageView view, float radiusDp) {
        loadCornerImage(url, view, radiusDp, radiusDp, radiusDp, radiusDp);
    }

    public static void loadCornerImage(final String url, final ImageView view, float topLeftDp,
                                       float topRightDp, float bottomRightDp, float bottomLeftDp) {
        float d = view.getResources().getDisplayMetrics().density;
        final float[] radii = {topLeftDp * d, topLeftDp * d, topRightDp * d, topRightDp * d,
                bottomRightDp * d, bottomRightDp * d, bottomLeftDp * d, bottomLeftDp * d};
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap source;
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        InputStream in = conn.getInputStream();
                        source = BitmapFactory.decodeStream(in);
                        in.close();
                    } finally {
                        conn.disconnect();
                    }
                    if (source == null) {
                        return;
                    }
                    final Bitmap rounded = round(source, radii);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(rounded);
                        }
                    });
                } catch (Exception e) {
                    // the view keeps what it shows
                }
            }
        });
    }

    private static Bitmap round(Bitmap source, float[] radii) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        new Canvas(out).drawPath(path, paint);
        return out;
    }
}

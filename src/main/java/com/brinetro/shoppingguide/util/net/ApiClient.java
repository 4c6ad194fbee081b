/*
 * get builds the URL, then request runs on a shared cached thread pool. request rejects any HTTP
 * status other than 200, reads the whole body as UTF-8 JSON, rejects a code other than 0, and
 * returns the data field as whatever JSON type it holds. Every exception, whether from the
 * network, from parsing or from those checks, reaches onFailure as its toString text.
 */
package com.brinetro.shoppingguide.util.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brinetro.shoppingguide.util.common.LoginUtil;
import com.dataoke.shoppingguide.app793830.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 商品接口的客户端：请求在后台线程进行，解析出的data或失败信息交回主线程。
 * 地址取自设置api_base_url，登录后带上LoginUtil保存的token。
 */
public class ApiClient {

    public interface Callback {
        void onSuccess(Object data);

        void onFailure(String message);
    }

    /**
     * The cached pool starts threads as needed and reuses idle ones, so parallel requests do not
     * queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void get(Context context, String path, final Callback callback) {
        String token = LoginUtil.getToken(context);
        // The token is joined with & when the path already has a query: goods?cid=5 with token t
        // becomes base + goods?cid=5&token=t, and nine becomes base + nine?token=t.
        final String url = context.getString(R.string.api_base_url) + path + (TextUtils.isEmpty(token) ? ""
                : (path.contains("?") ? "&" : "?") + "token=" + Uri.encode(token));
        // Results are posted through this handler so that callbacks run on the main thread and may
        // touch views.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object data = request(url);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e.toString());
                        }
                    });
                }
            }
        });
    }

    private static Object request(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject answer = new JSONObject(out.toString("UTF-8"));
            // A missing code reads as −1 and fails, and the server's msg becomes the failure text.
            if (answer.optInt("code", -1) != 0) {
                throw new IOException(answer.optString("msg"));
            }
            return answer.get("data");
        } finally {
            // Runs on success and on every throw, including the status and code checks.
            connection.disconnect();
        }
    }
}

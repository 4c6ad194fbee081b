package com.brinetro.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import java.io.File;
import java.util.concurrent.Callable;

/** Runs the goods API stand-in at the api_base_url setting's port and waits on the main looper. */
public final class TestApi {

    private static ApiServer server;

    public static void start() throws Exception {
        start(new File("stubs/apiserver/data.json"));
    }

    public static void start(File data) throws Exception {
        stop();
        server = ApiServer.start(8090, data);
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}

package com.brinetro.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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

    /** Serves a changed copy of the data set. */
    public static void start(JSONObject data) throws Exception {
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toString().getBytes("UTF-8"));
        start(file.toFile());
    }

    /** The shipped data set, to change before start(JSONObject). */
    public static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/apiserver/data.json")), "UTF-8"));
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

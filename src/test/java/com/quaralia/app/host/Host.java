package com.quaralia.app.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quaralia.core.config.ConfigStore;
import com.quaralia.stubs.StandInServer;

import java.util.concurrent.Callable;

/**
 * What tests share: the stand-in server on a free port with the settings pointed at it, and
 * waiting for answers that arrive on the main looper.
 */
public final class Host {

    private Host() {
    }

    /** Starts the stand-in server and points the REST, H5 and platform settings at it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = new StandInServer().start(0);
        ConfigStore.put("ejs_zwdt-rest-url", server.url() + "rest/");
        ConfigStore.put("ejs_h5-enter-url", server.url() + "h5/");
        ConfigStore.put("ejs_save_platform_url", server.url() + "EMP7/rest/");
        return server;
    }

    /** Runs the main looper until condition holds; fails after five seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}

/*
 * Wraps okhttp's HttpLoggingInterceptor so callers set its level through this class's own Level;
 * every request passes straight through the delegate.
 */
package com.quaralia.core.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs requests and responses; hands on to okhttp's logging interceptor.
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();

    public void setLevel(Level level) {
        // Maps by name, so each constant here must match one of okhttp's Level names.
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}

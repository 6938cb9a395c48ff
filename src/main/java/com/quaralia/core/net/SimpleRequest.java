/*
 * Enqueues a Retrofit call and hands the outcome to one of two callbacks, each posted to the main
 * looper. A raw Callback gets Retrofit's Call and Response untouched. For a RequestCallback,
 * deliver reads the body and parses it into the type that resultType finds on the callback's
 * class, then picks onResponse or onFailure. A failure before any reply gives onFailure with code
 * -1.
 */
package com.quaralia.core.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a retrofit call. For a RequestCallback the body is parsed as JSON into the callback's type
 * argument (JsonObject, or a bean through gson); HTTP and parse failures go to onFailure. Every
 * callback, a plain retrofit Callback included, runs on the main thread.
 */
public class SimpleRequest {

    public static boolean NEED_LOG = false;

    /**
     * Every callback is posted here, so it runs on the main thread whichever thread Retrofit
     * answers on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Call<ResponseBody> call;
    /**
     * Each constructor sets exactly one of callback and rawCallback, and call() checks rawCallback
     * first.
     */
    private final RequestCallback callback;
    private final Callback<ResponseBody> rawCallback;
    private boolean autoRefreshToken = true;

    public SimpleRequest(Call call, RequestCallback callback) {
        this(null, call, callback);
    }

    public SimpleRequest(Context context, Call call, RequestCallback callback) {
        this.call = call;
        this.callback = callback;
        this.rawCallback = null;
    }

    public SimpleRequest(Context context, Call<ResponseBody> call, Callback<ResponseBody> callback) {
        this.call = call;
        this.callback = null;
        this.rawCallback = callback;
    }

    public SimpleRequest setAutoRefreshToken(boolean autoRefreshToken) {
        this.autoRefreshToken = autoRefreshToken;
        return this;
    }

    public void call() {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> c, final Response<ResponseBody> response) {
                // Retrofit calls onResponse for every HTTP reply, 4xx and 5xx included, so a raw
                // callback has to check the status itself.
                if (rawCallback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            rawCallback.onResponse(c, response);
                        }
                    });
                    return;
                }
                deliver(response);
            }

            @Override
            public void onFailure(final Call<ResponseBody> c, final Throwable t) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (rawCallback != null) {
                            rawCallback.onFailure(c, t);
                        } else if (callback != null) {
                            // With no reply there is no HTTP code, so -1 is passed along with the
                            // throwable's message and no error data.
                            callback.onFailure(-1, t.getMessage(), null);
                        }
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Response<ResponseBody> response) {
        final int code = response.code();
        String text = null;
        try {
            // A non-2xx reply reads the error body instead; a read failure leaves text null.
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            text = body == null ? null : body.string();
        } catch (Exception e) {
            text = null;
        }
        Object result = null;
        JsonObject error = null;
        String message = response.message();
        boolean ok = response.isSuccessful();
        try {
            if (ok) {
                Type type = resultType();
                // A JsonObject or untyped callback is parsed with JsonParser, any other type with
                // gson.
                result = JsonObject.class.equals(type) || Object.class.equals(type)
                        ? new JsonParser().parse(text).getAsJsonObject() : new Gson().fromJson(text, type);
                // A null result, as gson gives for an empty body, counts as failure with the HTTP
                // message.
                ok = result != null;
            } else if (text != null && !text.isEmpty()) {
                // An error body is parsed only as a JSON object, so onFailure gets errorData for
                // such bodies and null otherwise.
                error = new JsonParser().parse(text).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any parse error turns into onFailure with the HTTP code and the exception's message.
            // E.g. a 200 body "[]" for a JsonObject callback fails in getAsJsonObject.
            ok = false;
            message = e.getMessage();
        }
        final boolean success = ok;
        final Object value = result;
        final JsonObject errorData = error;
        final String errorMsg = message;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (success) {
                    callback.onResponse(value);
                } else {
                    callback.onFailure(code, errorMsg, errorData);
                }
            }
        });
    }

    /**
     * The type argument the callback gives RequestCallback; Object for a raw callback.
     */
    private Type resultType() {
        // Walks up the class chain and checks only the interfaces each class declares itself. An
        // anonymous new RequestCallback<Bean>(){} yields Bean, while a lambda yields Object.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == RequestCallback.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}

package com.quaralia.core.net;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;

/**
 * The answer to a request or a plug-in call: onResponse with the result, or onFailure with a code,
 * a message and the error body when there is one.
 */
public interface RequestCallback<T> {

    void onResponse(T response);

    void onFailure(int errorCode, @Nullable String errorMsg, @Nullable JsonObject errorData);
}

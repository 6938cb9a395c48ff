package com.quaralia.core.net;

/**
 * Told when a model's data has arrived.
 */
public interface DataListener {

    void onResponse(Object response);
}

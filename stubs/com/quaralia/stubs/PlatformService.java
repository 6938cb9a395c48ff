/*
 * STAND-IN: part of the backend server's stand-in (see StandInServer).
 */
package com.quaralia.stubs;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class PlatformService implements StandInServer.Service {

    private final JsonObject data;

    public PlatformService(JsonObject data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(String path, RecordedRequest request) {
        return null;
    }
}

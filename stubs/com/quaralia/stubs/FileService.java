/*
 * STAND-IN: the backend server's file downloads (see StandInServer). GET /files/<name> answers the
 * bytes of the file of that name kept as text under "files" in stubs/data.json; any other name
 * falls through to the server's 404.
 */
package com.quaralia.stubs;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class FileService implements StandInServer.Service {

    private final JsonObject data;

    public FileService(JsonObject data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(String path, RecordedRequest request) {
        JsonObject files = data.getAsJsonObject("files");
        String name = path.startsWith("/files/") ? path.substring("/files/".length()) : null;
        if (name == null || !files.has(name)) {
            return null;
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new Buffer().writeUtf8(files.get(name).getAsString()));
    }
}

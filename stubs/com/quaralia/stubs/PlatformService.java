/*
 * STAND-IN: the platform's module-list call (part of the backend server's stand-in, see
 * StandInServer). It answers the menus and modules of the project whose GUID the app sends, from
 * the "platform" projects in stubs/data.json; an unknown project is a 404.
 */
package com.quaralia.stubs;

import com.google.gson.JsonElement;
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
        if (!path.equals("/EMP7/rest/module/getModuleList")) {
            return null;
        }
        JsonObject body = StandInServer.body(request);
        String guid = body.has("projectguid") ? body.get("projectguid").getAsString() : "";
        for (JsonElement element : data.getAsJsonObject("platform").getAsJsonArray("projects")) {
            JsonObject project = element.getAsJsonObject();
            if (project.get("projectguid").getAsString().equals(guid)) {
                JsonObject answer = new JsonObject();
                answer.add("menus", project.get("menus"));
                answer.add("modules", project.get("modules"));
                return StandInServer.json(answer);
            }
        }
        return StandInServer.json("{\"error\":\"unknown project " + guid + "\"}").setResponseCode(404);
    }
}

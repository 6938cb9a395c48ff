/*
 * STAND-IN: the backend server's contact directory (see StandInServer), read from "users" in
 * stubs/data.json. POST rest/contact/detail with {"userguid"} or {"sequenceid"} answers
 * {"code":1,"user":{..}}, or code 0 with a text when nobody matches; POST rest/contact/list answers
 * everyone grouped by department: {"code":1,"ous":[{"ouname":..,"users":[..]}]}. Passwords and id
 * numbers are never sent.
 */
package com.quaralia.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class ContactService implements StandInServer.Service {

    private static final String[] OPEN_FIELDS = {"userguid", "sequenceid", "loginid", "displayname", "mobile", "usertype", "ou"};

    private final JsonObject data;

    public ContactService(JsonObject data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(String path, RecordedRequest request) {
        JsonObject answer = new JsonObject();
        if ("/rest/contact/detail".equals(path)) {
            JsonObject body = StandInServer.body(request);
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (matches(user, body, "userguid") || matches(user, body, "sequenceid")) {
                    answer.addProperty("code", 1);
                    answer.add("user", open(user));
                    return StandInServer.json(answer);
                }
            }
            return StandInServer.json(StandInServer.result(0, "查无此人"));
        }
        if ("/rest/contact/list".equals(path)) {
            Map<String, JsonArray> ous = new LinkedHashMap<>();
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                ous.computeIfAbsent(user.get("ou").getAsString(), k -> new JsonArray()).add(open(user));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> ou : ous.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("ouname", ou.getKey());
                item.add("users", ou.getValue());
                list.add(item);
            }
            answer.addProperty("code", 1);
            answer.add("ous", list);
            return StandInServer.json(answer);
        }
        return null;
    }

    private static boolean matches(JsonObject user, JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() && body.get(key).getAsString().equals(user.get(key).getAsString());
    }

    /** The user without the fields the directory keeps to itself. */
    private static JsonObject open(JsonObject user) {
        JsonObject result = new JsonObject();
        for (String field : OPEN_FIELDS) {
            result.add(field, user.get(field));
        }
        return result;
    }
}

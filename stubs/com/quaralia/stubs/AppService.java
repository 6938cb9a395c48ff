/*
 * STAND-IN: part of the backend server's stand-in (see StandInServer): the platform's calls for
 * the app (the newest version, feedback, the update-log page) and the REST service's password
 * change. It answers from the "app" and "users" parts of stubs/data.json and keeps what it is
 * sent there.
 */
package com.quaralia.stubs;

import static com.quaralia.stubs.StandInServer.result;
import static com.quaralia.stubs.StandInServer.text;

import com.quaralia.app.util.AppConstants;
import com.quaralia.app.util.UpdateChecker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class AppService implements StandInServer.Service {

    private final JsonObject data;

    public AppService(JsonObject data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(String path, RecordedRequest request) {
        JsonObject app = data.getAsJsonObject("app");
        if (path.equals("/EMP7/rest/appupdate/getNewVersion")) {
            JsonObject newest = new JsonObject();
            for (JsonElement version : app.getAsJsonArray("versions")) {
                if (!newest.has("version") || UpdateChecker.compareVersion(text(version.getAsJsonObject(), "version"),
                        text(newest, "version")) > 0) {
                    newest = version.getAsJsonObject().deepCopy();
                }
            }
            if (newest.has("url")) {
                newest.addProperty("url", request.getRequestUrl().resolve(text(newest, "url")).toString());
            }
            return StandInServer.json(newest);
        }
        if (path.equals("/EMP7" + AppConstants.UPDATE_LOGS_PATH)) {
            StringBuilder page = new StringBuilder("<html><head><title>更新日志</title></head><body>");
            for (JsonElement version : app.getAsJsonArray("versions")) {
                page.append("<h3>V").append(text(version.getAsJsonObject(), "version")).append("</h3><p>")
                        .append(text(version.getAsJsonObject(), "notes")).append("</p>");
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(page.append("</body></html>").toString());
        }
        if (path.equals("/EMP7/rest/feedback/add")) {
            JsonObject body = StandInServer.body(request);
            if (text(body, "content").trim().isEmpty()) {
                return StandInServer.json(result(0, "反馈内容不能为空"));
            }
            app.getAsJsonArray("feedback").add(body);
            return StandInServer.json(result(1, "提交成功"));
        }
        if (path.equals("/rest/personal/editPersonalPwd")) {
            JsonObject body = StandInServer.body(request);
            String id = text(body, "loginid");
            for (JsonElement element : data.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (!id.isEmpty() && (id.equals(text(user, "loginid")) || id.equals(text(user, "mobile"))
                        || id.equals(text(user, "idcard")))) {
                    if (!text(user, "password").equalsIgnoreCase(text(body, "oldpwd"))) {
                        return StandInServer.json(result(0, "原密码错误"));
                    }
                    user.addProperty("password", text(body, "newpwd").toLowerCase());
                    return StandInServer.json(result(1, "密码修改成功"));
                }
            }
            return StandInServer.json(result(0, "用户不存在"));
        }
        return null;
    }
}

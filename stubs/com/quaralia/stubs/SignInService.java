/*
 * STAND-IN: the backend's sign-in service (part of the backend server's stand-in, see
 * StandInServer), under "rest/": the account check (appUser/getLoginByUser), the OAuth token
 * endpoint (oauth2/token), the SMS gateway (zwdtRegister/sendCode, codes printed to stdout) and the
 * auth code (oauth2/authcode). Users are read live from the "users" of stubs/data.json; token
 * lifetimes from its "signIn" key. Issued tokens and sent codes are remembered in memory.
 */
package com.quaralia.stubs;

import static com.quaralia.stubs.StandInServer.result;
import static com.quaralia.stubs.StandInServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class SignInService implements StandInServer.Service {

    /** The transport key the app encrypts passwords with (its SecurityUtil). */
    private static final byte[] TRANSPORT_KEY = "qrl-transport-16".getBytes();

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** Access and refresh tokens: token -> {userguid, expires (ms)}. */
    private final Map<String, String[]> accessTokens = new HashMap<>();
    private final Map<String, String[]> refreshTokens = new HashMap<>();
    /** The last SMS code sent to each mobile. */
    private final Map<String, String> smsCodes = new HashMap<>();

    public SignInService(JsonObject data) {
        this.data = data;
    }

    @Override
    public synchronized MockResponse handle(String path, RecordedRequest request) throws Exception {
        switch (path) {
            case "/rest/appUser/getLoginByUser":
                return checkLogin(StandInServer.body(request).getAsJsonObject("params"));
            case "/rest/oauth2/token":
                return token(form(request.getBody().readUtf8()));
            case "/rest/zwdtRegister/sendCode":
                return sendCode(StandInServer.body(request).getAsJsonObject("params").get("mobile").getAsString());
            case "/rest/oauth2/authcode":
                return authCode(request.getHeader("Authorization"));
            default:
                return null;
        }
    }

    /** Code 1 with the account when the id of the kind lgtype names and the password match. */
    private MockResponse checkLogin(JsonObject params) throws Exception {
        String lgtype = text(params, "lgtype");
        String username = text(params, "username");
        String[] kinds = "1".equals(lgtype) ? new String[]{"mobile"} : "2".equals(lgtype) ? new String[]{"idcard"}
                : "3".equals(lgtype) ? new String[]{"loginid"} : new String[]{"mobile", "idcard"};
        JsonObject user = findUser(username, kinds);
        if (user == null || !text(user, "usertype").equals(text(params, "score"))
                || !text(user, "password").equals(md5(decrypt(text(params, "password"))))) {
            return StandInServer.json(result(0, "账号或密码错误"));
        }
        JsonObject account = new JsonObject();
        account.addProperty("USERID", Integer.parseInt(text(user, "sequenceid")));
        account.addProperty("UUID", text(user, "userguid"));
        account.addProperty("USERNAME", text(user, "loginid"));
        account.addProperty("TRUENAME", text(user, "displayname"));
        account.addProperty("MOBILE", text(user, "mobile"));
        account.addProperty("CREDITID", text(user, "idcard"));
        JsonObject answer = result(1, "登录成功");
        answer.add("result", account);
        return StandInServer.json(answer);
    }

    /** The password, SMS-code (loadtype 2) and refresh-token grants; errors as {"error": ...}. */
    private MockResponse token(Map<String, String> form) {
        JsonObject user;
        if ("refresh_token".equals(form.get("grant_type"))) {
            String[] grant = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (grant == null) {
                return error("invalid_grant", "refresh token 无效");
            }
            if (System.currentTimeMillis() >= Long.parseLong(grant[1])) {
                return error("expired_refreshtoken", "refresh token 已过期");
            }
            user = findUser(grant[0], "userguid");
        } else if ("2".equals(form.get("loadtype"))) {
            user = findUser(form.get("username"), "mobile");
            String code = user == null ? null : smsCodes.get(text(user, "mobile"));
            if (code == null || !code.equals(form.get("password"))) {
                return error("invalid_grant", "验证码错误");
            }
            smsCodes.remove(text(user, "mobile"));
        } else {
            user = findUser(form.get("username"), "loginid", "mobile", "idcard");
            if (user == null || !text(user, "password").equals(form.get("password"))) {
                return error("invalid_grant", "用户名或密码错误");
            }
        }
        if (user == null) {
            return error("invalid_grant", "用户不存在");
        }
        JsonObject lifetimes = data.getAsJsonObject("signIn");
        long accessSeconds = lifetimes.get("accessTokenSeconds").getAsLong();
        long refreshSeconds = lifetimes.get("refreshTokenSeconds").getAsLong();
        String access = newToken();
        String refresh = newToken();
        long now = System.currentTimeMillis();
        String guid = text(user, "userguid");
        accessTokens.put(access, new String[]{guid, String.valueOf(now + accessSeconds * 1000)});
        refreshTokens.put(refresh, new String[]{guid, String.valueOf(now + refreshSeconds * 1000)});
        JsonObject info = user.deepCopy();
        info.remove("password");
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", accessSeconds);
        answer.add("userinfo", info);
        return StandInServer.json(answer);
    }

    /** Makes a six-digit code for a known mobile, remembers it and "sends" it. */
    private MockResponse sendCode(String mobile) {
        if (findUser(mobile, "mobile") == null) {
            return StandInServer.json(result(0, "该手机号未注册"));
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": 您的验证码是 " + code + "，请勿告诉他人。");
        return StandInServer.json(result(1, "验证码已发送"));
    }

    /** A fresh auth code for the holder of a valid access token. */
    private MockResponse authCode(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("(?i)^bearer ", "");
        String[] grant = accessTokens.get(token);
        if (grant == null || System.currentTimeMillis() >= Long.parseLong(grant[1])) {
            return error("invalid_token", "未登录或登录已过期").setResponseCode(401);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("auth_code", newToken());
        answer.addProperty("expires_in", 300);
        return StandInServer.json(answer);
    }

    /** The user whose field of one of the kinds equals value, read from the data as it is now. */
    private JsonObject findUser(String value, String... kinds) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            for (String kind : kinds) {
                if (value.equals(text(user, kind))) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The app's token calls read an error from a 200 answer. */
    private static MockResponse error(String error, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        return StandInServer.json(answer);
    }

    private String newToken() {
        return new BigInteger(128, random).toString(16);
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The IV and cipher text that the app's SecurityUtil.encrypt made, opened; "" when it is not. */
    private static String decrypt(String sealed) {
        try {
            byte[] bytes = Base64.getUrlDecoder().decode(sealed);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(TRANSPORT_KEY, "AES"),
                    new IvParameterSpec(Arrays.copyOf(bytes, 16)));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}

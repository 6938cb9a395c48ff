/*
 * Exercises the "sso.provider.serverOperation" plugin against the sign-in server that
 * WSSBLoginActivityTest starts, through its getToken, refreshToken, refreshAuthCode and
 * cancelToken methods. send turns alternating key/value arguments into a parameter map and appends
 * each answer to answers, so successes and failures compare as plain values. call records the list
 * size first, then waits until an answer beyond it arrives and returns that answer. After each
 * step the token state is read back from AppSession and ConfigStore.
 */
package com.quaralia.app.project.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.quaralia.app.host.Host;
import com.quaralia.app.project.view.WSSBLoginActivity;
import com.quaralia.app.project.view.WSSBLoginActivityTest;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.util.session.AppSession;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.stubs.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WSSBServerOperationActionTest {

    /**
     * Started before each test and shut down after it.
     */
    private StandInServer server;
    private WSSBLoginActivity activity;
    /** The answers: a JsonObject, "ok" for an empty success, or "code:message". */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = WSSBLoginActivityTest.startSignIn();
        activity = WSSBLoginActivityTest.open();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Calls the action; its answer is added to answers when it comes. */
    private void send(String... pairs) {
        Map<String, String> params = new HashMap<>();
        // Arguments are read two at a time as key then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        PluginManager.getInstance().callPlugin(activity, "sso.provider.serverOperation", params, new RequestCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                // A null success body is recorded as "ok", which keeps an empty success distinct
                // from a JSON answer.
                answers.add(response == null ? "ok" : response);
            }

            @Override
            public void onFailure(int code, String message, JsonObject data) {
                // Failures become "code:message"; a null message prints as "null", as in
                // "-1:null", and an empty one leaves just "code:", as in "1001:".
                answers.add(code + ":" + message);
            }
        });
    }

    private Object call(String... pairs) throws Exception {
        // n is taken before sending, so the answer returned is the first one that lands after this
        // point, even if it belongs to an earlier send still in flight.
        int n = answers.size();
        send(pairs);
        Host.waitUntil(() -> answers.size() > n);
        return answers.get(n);
    }

    private static String accessToken() {
        return AppSession.getInstance().getToken().optString("access_token");
    }

    @Test
    public void ssoActions() throws Exception {
        // A getToken without a password, an unknown method, and refreshAuthCode with no session
        // each fail with code -1.
        assertEquals("-1:数据错误", call("method", "getToken", "loginid", "zhangsan"));
        assertEquals("-1:数据错误", call("method", "nothing"));
        assertEquals("-1:null", call("method", "refreshAuthCode"));

        // A second getToken starts while another is pending; the next call returns whichever
        // answer lands first after it, and that answer is expected to be "1001:". The wait below
        // then relies on the session token being set.
        send("method", "getToken", "loginid", "zhangsan", "password", "123456");
        assertEquals("1001:", call("method", "getToken", "loginid", "zhangsan", "password", "123456"));
        Host.waitUntil(() -> AppSession.getInstance().getToken() != null);
        String first = accessToken();
        assertTrue(ConfigStore.get("key_userToken").contains(first));

        // Without isforce, refreshToken answers with an empty success and keeps the same access
        // token; with isforce=1 it returns a new token, which the session also stores.
        assertEquals("ok", call("method", "refreshToken"));
        assertEquals(first, accessToken());
        JsonObject refreshed = (JsonObject) call("method", "refreshToken", "isforce", "1");
        assertNotEquals(first, refreshed.get("access_token").getAsString());
        assertEquals(refreshed.get("access_token").getAsString(), accessToken());

        assertTrue(((JsonObject) call("method", "refreshAuthCode")).has("auth_code"));
        assertEquals("ok", call("method", "cancelToken"));
        assertNull(AppSession.getInstance().getToken());
        // Concatenating the two stored values checks in one assertion that both are empty strings.
        assertEquals("", ConfigStore.get("key_userToken") + ConfigStore.get("key_userGetTokenTime"));
        assertEquals("-1:null", call("method", "refreshAuthCode"));
        // Once the token is cancelled, a forced refresh fails with code 200.
        assertTrue(((String) call("method", "refreshToken", "isforce", "1")).startsWith("200:"));
    }

    @Test
    public void expiredRefreshTokenSignsOutAndOffersLogin() throws Exception {
        // A refresh-token lifetime of 0 seconds makes the forced refresh below fail as expired.
        server.data().getAsJsonObject("signIn").addProperty("refreshTokenSeconds", 0);
        call("method", "getToken", "loginid", "13800000002", "password", "123456");
        send("method", "refreshToken", "isforce", "1");
        // An expired refresh shows a dialog instead of adding an entry to answers, so the test
        // waits for the dialog rather than using call.
        Host.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录已过期，请重新登录", shadowOf(dialog).getMessage().toString());
        assertNull(AppSession.getInstance().getToken());
        // Confirming the dialog starts the login screen; the main looper is idled so that the
        // start is recorded before it is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WSSBLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

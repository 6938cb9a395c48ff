/*
 * Drives the main screen's tab pages through the JavaScript interface that each page's web view
 * registers as "ejs_bridge". The tests check both the side effects of each native call and the
 * callback script evaluated back into the page. open builds a fresh WSSBMainActivity with the
 * privacy flag already set and returns the fragment at a tab index. call invokes callNative with
 * the fixed callback id "cb1", drains the main looper, and reads the last evaluated JavaScript.
 * shown reads the pager of the activity that open stored most recently, so it must come after
 * open.
 */
package com.quaralia.app.project.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.DisplayCutout;
import android.view.View;

import com.quaralia.app.R;
import com.quaralia.app.project.view.WSSBMainActivity;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.util.session.AppSession;
import com.quaralia.ejs.view.EJSFragment;
import com.quaralia.ejs.view.webview.EJSWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/** Pages in the main screen's tabs call native code through their web view's JS interface. */
@RunWith(RobolectricTestRunner.class)
public class EJSBridgeCallsTest {

    /**
     * Every answer starts with this prefix because call always passes "cb1" as the callback id;
     * code 1 marks success with a result, and code 0 marks failure with a msg.
     */
    private static final String CB = "javascript:EJSBridge.onCallback(\"cb1\",";
    private static final String OK = CB + "{\"code\":1,\"result\":{}});";
    private WSSBMainActivity main;

    private EJSFragment open(int tab) {
        // Storing "secretagree" before setup skips the first-launch privacy dialog that
        // MainScreenTest checks, so the tab pages are built at once.
        ConfigStore.put("secretagree", "1");
        main = Robolectric.buildActivity(WSSBMainActivity.class).setup().get();
        return (EJSFragment) main.pageList.get(tab).fragment;
    }

    private static String call(EJSFragment page, String module, String method, String params) {
        EJSWebView bridge = (EJSWebView) shadowOf(page.getWebView()).getJavascriptInterface("ejs_bridge");
        bridge.callNative(module, method, params, "cb1");
        // The answer is evaluated through the main looper, so without idling it the last evaluated
        // script would not yet be this call's answer.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page.getWebView()).getLastEvaluatedJavascript();
    }

    private int shown() {
        return ((ViewPager) main.findViewById(R.id.wssb_vp)).getCurrentItem();
    }

    @Test
    public void changeMainTabSelectsTheTab() {
        EJSFragment home = open(0);
        assertEquals(OK, call(home, "wssbejsapi", "changeMainTab", "{\"index\":\"1\"}"));
        assertEquals(1, shown());
        assertEquals("1", ConfigStore.get("ejs_WSSB_Current_Tab_Index"));
        // Params without an index get the failure answer "数据错误" instead of a tab change.
        assertEquals(CB + "{\"code\":0,\"msg\":\"数据错误\"});", call(home, "wssbejsapi", "changeMainTab", "{}"));
    }

    @Test
    public void emptyOrBadIndexGoesToTheDefaultTab() {
        // Of the three menus, only the third is flagged isDefault, so the default tab is index 2.
        ConfigStore.put("ejs_key_modules", "{\"menus\":[{\"loadBean\":{\"h5Enter\":\"a.html\"}},{\"loadBean\":{\"h5Enter\":\"b.html\"}},"
                + "{\"params\":[{\"name\":\"isDefault\",\"value\":\"1\"}],\"loadBean\":{\"h5Enter\":\"c.html\"}}]}");
        // Both an empty index and a non-number such as "x" fall back to the default tab with a
        // success answer, rather than failing.
        for (String index : new String[]{"", "x"}) {
            EJSFragment first = open(0);
            // The screen opens on the isDefault tab; the test moves the pager to tab 0 first, so
            // the fallback to tab 2 shows as a real change.
            assertEquals(2, shown());
            ((ViewPager) main.findViewById(R.id.wssb_vp)).setCurrentItem(0, false);
            assertEquals(OK, call(first, "wssbejsapi", "changeMainTab", "{\"index\":\"" + index + "\"}"));
            assertEquals(2, shown());
            assertEquals("2", ConfigStore.get("ejs_WSSB_Current_Tab_Index"));
        }
    }

    @Test
    public void quitUserSignsOut() {
        ConfigStore.put("key_isLogin", "1");
        AppSession.getInstance().setToken(new JSONObject());
        EJSFragment mine = open(2);
        // The mine page at tab index 2 opens with its nav bar hidden.
        assertEquals(View.GONE, mine.getPageControl().getNbBar().getRootView().getVisibility());
        assertEquals(OK, call(mine, "wssbejsapi", "quitUser", "{}"));
        // Signing out stores an empty login flag rather than removing it, and drops the session
        // token.
        assertEquals("", ConfigStore.get("key_isLogin"));
        assertNull(AppSession.getInstance().getToken());
    }

    @Test
    public void isLiuHaiAnswersWhetherTheDisplayHasACutout() {
        EJSFragment home = open(0);
        String answer = CB + "{\"code\":1,\"result\":{\"isliuhai\":";
        assertEquals(answer + "false}});", call(home, "moduleName", "isLiuHai", "{}"));
        // Gives the default display a top cutout 80 pixels high; the next call then answers true,
        // so the answer follows the display's state at the time of each call.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayCutout(
                new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 680, 80), null, null));
        assertEquals(answer + "true}});", call(home, "moduleName", "isLiuHai", "{}"));
    }

    @Test
    public void unknownModuleMethodOrBadParamsAnswerFailure() {
        EJSFragment home = open(0);
        String fail = CB + "{\"code\":0,\"msg\":\"";
        // Each failure message names its cause: an unknown module, an unknown method as
        // module.method, or params that fail to parse, echoed exactly as received.
        assertEquals(fail + "Unknown module: nope\"});", call(home, "nope", "quitUser", "{}"));
        assertEquals(fail + "Unknown method: wssbejsapi.nope\"});", call(home, "wssbejsapi", "nope", "{}"));
        assertEquals(fail + "Bad params: [1\"});", call(home, "wssbejsapi", "changeMainTab", "[1"));
    }
}

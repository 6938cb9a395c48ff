package com.quaralia.app.project.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.app.host.Host;
import com.quaralia.app.project.util.WSSBCommonUtil;
import com.quaralia.app.project.util.WSSBSsoModel;
import com.quaralia.app.project.util.WSSBSsoProvider;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.util.session.AppSession;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.stubs.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WSSBLoginActivityTest {

    /**
     * Set in setUp and shut down in tearDown, so a server never outlives its test.
     */
    private StandInServer server;

    /** The stand-in server, the "sso" plug-in and a fresh sign-in model, signed out. */
    public static StandInServer startSignIn() throws Exception {
        // Registers the plug-in under "sso", so the sign-in calls made by the screens reach
        // WSSBSsoProvider.
        PluginManager.getInstance().register("sso", new WSSBSsoProvider());
        // The model is held in a static field, which survives from one test to the next in the
        // same JVM, so it is reset to null here by reflection.
        Field model = WSSBSsoModel.class.getDeclaredField("instance");
        model.setAccessible(true);
        model.set(null, null);
        // With no token, each test starts signed out, whatever an earlier test left in the session
        // singleton.
        AppSession.getInstance().setToken(null);
        return Host.startServer();
    }

    @Before
    public void setUp() throws Exception {
        server = startSignIn();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views can be found and
     * clicked at once. The "from"="main" extra is shared by every sign-in here, and each sign-in
     * then expects WSSBMainActivity to be started next.
     */
    public static WSSBLoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WSSBLoginActivity.class).putExtra("from", "main");
        return Robolectric.buildActivity(WSSBLoginActivity.class, intent).setup().get();
    }

    /** Clicks once the click guard of the views is open again. */
    private static void click(View view) {
        // Without this idle, a second click in the same test would be dropped, because the task
        // that re-enables clicks after the previous one would still be waiting on the looper.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void waitUntilToast(String text) throws Exception {
        // Server answers arrive asynchronously, so the toast is awaited through Host.waitUntil
        // rather than read right after the click.
        Host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void login(WSSBLoginActivity activity, String id, String password) {
        ((EditText) activity.findViewById(R.id.wssb_login_et)).setText(id);
        ((EditText) activity.findViewById(R.id.wssb_login_psd)).setText(password);
        // Both fields are set before the click, so the screen's checks see the account and the
        // password together.
        click(activity.findViewById(R.id.wssb_btn_login));
    }

    /** Signs in and checks the signed-in state and that the main screen comes back. */
    private static void signIn(WSSBLoginActivity activity, String id, String displayName) throws Exception {
        login(activity, id, "123456");
        // Finishing the screen marks a successful sign-in; the checks below would fail if they ran
        // before the answer came back.
        Host.waitUntil(activity::isFinishing);
        // Both sign-in flags must read "1"; an unset key reads as "" (see the wrong-password
        // test).
        assertEquals("1", ConfigStore.get("key_isLogin"));
        assertEquals("1", ConfigStore.get("ejs_key_isLogin"));
        assertFalse(ConfigStore.get("key_userToken").isEmpty());
        assertEquals(displayName, AppSession.getInstance().getUserInfo().optString("displayname"));
        assertMainScreenBack(activity);
    }

    private static void assertMainScreenBack(WSSBLoginActivity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so this check can be
        // made only once per started screen.
        assertEquals(WSSBMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginWithEachIdKindAndLegalPerson() throws Exception {
        // Row i is used with menu item i, so the rows must keep the order of the ID-kind menu.
        // Each row holds the ID and the display name the server returns for it.
        String[][] kinds = {{"13800000001", "张三"}, {"320102198505054321", "李四"}, {"zhangsan", "张三"}};
        for (int i = 0; i < kinds.length; i++) {
            WSSBLoginActivity activity = open();
            // Tapping tv_loginid opens the ID-kind popup, which the shadow then returns as the
            // latest popup menu.
            click(activity.findViewById(R.id.tv_loginid));
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // Calls the menu's listener directly with item i, choosing that ID kind as a tap on
            // the item would.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            signIn(activity, kinds[i][0], kinds[i][1]);
            // Signs out between rounds, so the next open starts signed out.
            WSSBCommonUtil.quitUser();
        }
        WSSBLoginActivity legal = open();
        ((TabLayout) legal.findViewById(R.id.tablayout)).getTabAt(1).select();
        signIn(legal, "91320100MA1234567X", "示例企业");
    }

    @Test
    public void wrongPasswordShowsServerTextAndEmptyFieldsSendNothing() throws Exception {
        WSSBLoginActivity activity = open();
        login(activity, "", "123456");
        // An empty account is refused on the device with a toast.
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        // A password of one space counts as empty, so the check ignores surrounding blanks.
        login(activity, "13800000001", " ");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog has opened after the two refused inputs; a refused input stops before any
        // dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        login(activity, "13800000001", "654321");
        waitUntilToast("账号或密码错误");
        // After a refused password, the flag stays unset and reads as "".
        assertEquals("", ConfigStore.get("key_isLogin"));
    }

    @Test
    public void quitUserSignsOut() throws Exception {
        signIn(open(), "13800000002", "李四");
        WSSBCommonUtil.quitUser();
        // The three values are concatenated, so one assertion checks that all three are empty: if
        // any one held "1", the sum would be "1" or longer.
        assertEquals("", ConfigStore.get("key_isLogin") + ConfigStore.get("ejs_key_isLogin") + ConfigStore.get("ejs_WSSB_LoginId"));
        assertNull(AppSession.getInstance().getToken());
        // User info is left as an empty JSON object, not null, so length() is 0.
        assertEquals(0, AppSession.getInstance().getUserInfo().length());
    }

    @Test
    public void smsCodeLoginFromLoginScreen() throws Exception {
        WSSBLoginActivity login = open();
        click(login.findViewById(R.id.wssb_dx_tv));
        // The SMS screen is started for result. Its intent is taken from the shadow, used to build
        // that screen, and later used again to hand the result back to the login screen.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        WSSBMobileLoginActivity sms = Robolectric.buildActivity(WSSBMobileLoginActivity.class, intent).setup().get();
        EditText mobile = sms.findViewById(R.id.wssb_mobile_login_et);
        TextView codeButton = sms.findViewById(R.id.wssb_yzm_btn);
        click(codeButton);
        // Each click on the code button is checked in turn: first an empty number, then "1380000"
        // (seven digits, refused for its format), then a well-formed but unknown number, which the
        // server refuses.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        mobile.setText("1380000");
        click(codeButton);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        mobile.setText("13900000009");
        click(codeButton);
        waitUntilToast("该手机号未注册");
        // The button stays enabled after a refusal, because no countdown started.
        assertTrue(codeButton.isEnabled());

        PrintStream out = System.out;
        ByteArrayOutputStream gateway = new ByteArrayOutputStream();
        // The code is read from what is printed to System.out, which is swapped for a UTF-8 buffer
        // while the request runs.
        System.setOut(new PrintStream(gateway, true, "UTF-8"));
        try {
            mobile.setText("13800000001");
            click(codeButton);
            // A disabled button marks the code as sent and the countdown as started.
            Host.waitUntil(() -> !codeButton.isEnabled());
        } finally {
            // Restored in finally, so a failed wait does not leave the other tests printing into
            // the buffer.
            System.setOut(out);
        }
        // The pattern skips any non-digits after the number and takes the first six digits. For
        // "SMS to 13800000001: code 123456", group 1 is "123456".
        Matcher sent = Pattern.compile("SMS to 13800000001: \\D*(\\d{6})").matcher(gateway.toString("UTF-8"));
        assertTrue(sent.find());
        // One second into the countdown the label reads "重新发送(60s)"; after sixty more seconds it
        // is back to "获取验证码".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送(60s)", codeButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", codeButton.getText().toString());

        EditText code = sms.findViewById(R.id.wssb_login_yzm_et);
        // A one-digit code is sent and refused by the server before the real code from the message
        // is tried.
        code.setText("1");
        click(sms.findViewById(R.id.wssb_btn_login));
        waitUntilToast("验证码错误");
        code.setText(sent.group(1));
        click(sms.findViewById(R.id.wssb_btn_login));
        Host.waitUntil(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());

        // Robolectric does not pass results between activities built separately, so the result is
        // delivered to the login screen by hand. The login screen then finishes, signed in as the
        // user with sequenceid "1001".
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals("1", ConfigStore.get("key_isLogin"));
        assertEquals("1001", AppSession.getInstance().getUserInfo().optString("sequenceid"));
        assertMainScreenBack(login);
    }
}

package com.quaralia.app.view;

import static com.quaralia.app.project.view.WSSBSettingActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.quaralia.app.R;
import com.quaralia.app.host.Host;
import com.quaralia.app.project.util.WSSBCommonUtil;
import com.quaralia.app.project.view.SettingChangeActivity;
import com.quaralia.app.project.view.WSSBLoginActivity;
import com.quaralia.app.project.view.WSSBLoginActivityTest;
import com.quaralia.app.project.view.WSSBWebActivity;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.ejs.bean.EJSBean;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.stubs.ContactProvider;
import com.quaralia.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Idling after every click lets the click guard reopen, so all the taps count.
     */
    private static void click(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String latestAlert(boolean title) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a missing title or message into "null" instead of throwing.
        return String.valueOf(title ? shadowOf(alert).getTitle() : shadowOf(alert).getMessage());
    }

    @Test
    public void aboutShowsVersionChecksUpdatesAndOpensItsPages() throws Exception {
        StandInServer server = Host.startServer();
        Activity settings = openSettings();
        tap(settings, "关于");
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("V7.2.0", about.tvVersion.getText().toString());
        assertEquals("Quaralia 版权所有", about.tvProvision.getText().toString());
        // The badge appears without a tap, from a check that shows no dialog, as the next
        // assertion confirms.
        Host.waitUntil(() -> about.tvBadge.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, about.tvNoupdate.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // A tap on the update row shows the loading dialog, and then an alert for the newest
        // version the server reports.
        about.findViewById(R.id.rl_update).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("正在检查更新…", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
        Host.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本V7.3.0", latestAlert(true));
        // Removing entry 1 of the server's version list leaves no newer version, so the next check
        // shows "已是最新版本" and the no-update label.
        server.data().getAsJsonObject("app").getAsJsonArray("versions").remove(1);
        click(about.findViewById(R.id.rl_update), 1);
        Host.waitUntil(() -> about.tvNoupdate.getVisibility() == View.VISIBLE);
        assertEquals("已是最新版本", latestAlert(false));

        click(about.findViewById(R.id.rl_xieyi), 1);
        WSSBWebActivity web = next(about, WSSBWebActivity.class);
        // The agreement is a local asset page, shown under the title "隐私协议".
        assertEquals("file:///android_asset/secret.html", shadowOf((WebView) web.findViewById(R.id.wssb_wv)).getLastLoadedUrl());
        assertEquals("隐私协议", web.getNbViewHolder().titleTv.getText().toString());
        click(about.rlUpdateLogs, 1);
        EJSBean bean = (EJSBean) shadowOf(about).getNextStartedActivity().getSerializableExtra("bean");
        // The update-log page is passed to the web container as the serializable "bean" extra,
        // with a URL on the local server.
        assertEquals("http://localhost:18080/EMP7/frame/pages/updatelogs/updatelogs.html", bean.pageUrl);
        // Nine taps on the icon start nothing; the tenth opens ConfigActivity.
        click(about.findViewById(R.id.iv_icon), 9);
        assertNull(shadowOf(about).getNextStartedActivity());
        click(about.findViewById(R.id.iv_icon), 1);
        next(about, ConfigActivity.class);
        server.shutdown();
    }

    @Test
    public void loginHeaderTapsOpenConfigWhereAConfirmedValueIsSaved() {
        WSSBLoginActivity login = Robolectric.buildActivity(WSSBLoginActivity.class).setup().get();
        View head = login.findViewById(R.id.ll_head);
        click(head, 9);
        // The one-second pause restarts the count, so the next nine taps count from one again and
        // reach only nine. The single tap after them is the tenth in a row and opens the config
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(head, 9);
        assertNull(shadowOf(login).getNextStartedActivity());
        click(head, 1);
        ConfigActivity config = next(login, ConfigActivity.class);
        ViewGroup rows = config.findViewById(R.id.ll_container);
        // Row 0 shows the platform URL and row 1 the project GUID, each in text2, starting from
        // the app's resource values.
        TextView url = rows.getChildAt(0).findViewById(android.R.id.text2);
        assertEquals(config.getString(R.string.platform_url), url.getText().toString());
        assertEquals(config.getString(R.string.project_guid),
                ((TextView) rows.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        // Tapping row 0 opens SettingChangeActivity for result, with the current value filled in.
        rows.getChildAt(0).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(config).getNextStartedActivityForResult();
        SettingChangeActivity change = Robolectric.buildActivity(SettingChangeActivity.class, edit.intent).setup().get();
        EditText value = change.findViewById(R.id.value_et);
        assertEquals(url.getText().toString(), value.getText().toString());
        value.setText("");
        change.getNbViewHolder().rightTexts[0].performClick();
        // An empty value is refused with a toast, and no confirm dialog opens.
        assertEquals("数据不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        value.setText("http://platform.example/EMP7/rest/");
        change.getNbViewHolder().rightTexts[0].performClick();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE), 1);
        // Robolectric does not pass the result back on its own, so it is delivered by hand. The
        // value is then stored under "ejs_save_platform_url" and shown in the row.
        shadowOf(config).receiveResult(edit.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("http://platform.example/EMP7/rest/", ConfigStore.get("ejs_save_platform_url"));
        assertEquals("http://platform.example/EMP7/rest/", url.getText().toString());
    }

    /**
     * Each call builds a fresh page, fills the three fields and taps the first title-bar button to
     * submit.
     */
    private static ChangePwdActivity changePwd(String old, String pwd, String confirm) {
        ChangePwdActivity page = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        page.etOldPwd.setText(old);
        page.etNewPwd.setText(pwd);
        page.etConfirmNewPwd.setText(confirm);
        click(page.getNbViewHolder().nbRight[0], 1);
        return page;
    }

    @Test
    public void changePwdChecksInputChangesItOnTheServerAndSignsOut() throws Exception {
        StandInServer server = WSSBLoginActivityTest.startSignIn();
        PluginManager.getInstance().register("contact", new ContactProvider());
        // No sign-in happens first, so the login id the password change sends is set in
        // ConfigStore directly.
        ConfigStore.put("ejs_WSSB_LoginId", "13800000001");
        // Each row holds the old password, the new one, the confirmation and the expected toast,
        // one row for each check, in the order the checks run. A single space counts as empty.
        String[][] refused = {{" ", "", "", "请输入原密码"}, {"123456", "", "", "请输入新密码"},
                {"123456", "abc123", " ", "请确认新密码"}, {"123456", "abc123", "abc124", "两次输入的新密码不一致"},
                {"123456", "123456", "123456", "新密码不能与原密码相同"}};
        for (String[] input : refused) {
            changePwd(input[0], input[1], input[2]);
            assertEquals(input[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused inputs opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        ChangePwdActivity page = changePwd("123456", "abc123", "abc123");
        Host.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("密码修改成功", latestAlert(true));
        // The server now holds the MD5 of "abc123", as sent by the contact plug-in.
        assertEquals(WSSBCommonUtil.MD5("abc123", false), server.data().getAsJsonArray("users").get(0)
                .getAsJsonObject().get("password").getAsString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE), 1);
        // Confirming the success alert signs the user out: the login screen opens and the stored
        // login id is cleared.
        WSSBLoginActivity login = next(page, WSSBLoginActivity.class);
        assertEquals("", ConfigStore.get("ejs_WSSB_LoginId"));
        ((EditText) login.findViewById(R.id.wssb_login_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.wssb_login_psd)).setText("123456");
        // The old password is refused and the new one signs in.
        click(login.findViewById(R.id.wssb_btn_login), 1);
        Host.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.wssb_login_psd)).setText("abc123");
        click(login.findViewById(R.id.wssb_btn_login), 1);
        Host.waitUntil(() -> "1".equals(ConfigStore.get("key_isLogin")));

        ConfigStore.put("ejs_WSSB_LoginId", "zhangsan");
        changePwd("123456", "xyz789", "xyz789");
        // The refusal shows that "zhangsan" reaches the account whose password was just changed,
        // so "123456" is no longer its password.
        Host.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        server.shutdown();
    }
}

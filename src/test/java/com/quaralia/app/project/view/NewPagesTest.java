/*
 * Checks that the home tab's search box, the scan menu and the login screens each open web pages
 * as new activities. Search and scan start EJSWebLoader with an EJSBean whose pageUrl is checked,
 * and loaded builds the started activity to confirm its web view really loads that URL. setUp
 * opens the main screen with the privacy flag set and reads the H5 root that relative page paths
 * resolve against. scanned drives a real capture activity by passing generated camera frames to
 * its preview callback.
 */
package com.quaralia.app.project.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaralia.app.R;
import com.quaralia.app.project.util.WSSBCommonUtil;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.ejs.bean.EJSBean;
import com.quaralia.ejs.view.EJSFragment;
import com.quaralia.ejs.view.EJSWebLoader;
import com.quaralia.ui.component.scan.ScanCaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** The home tab's search and scan, and the login screens, open web pages as new pages. */
@RunWith(RobolectricTestRunner.class)
public class NewPagesTest {

    private ActivityController<WSSBMainActivity> controller;
    private WSSBMainActivity main;
    private String h5;

    @Before
    public void setUp() {
        ConfigStore.put("secretagree", "1");
        controller = Robolectric.buildActivity(WSSBMainActivity.class).setup();
        main = controller.get();
        h5 = ConfigStore.get("ejs_h5-enter-url");
    }

    private static String pageUrl(Intent intent) {
        // pageUrl also asserts that the intent targets EJSWebLoader, so every use checks the
        // target activity as well.
        assertEquals(EJSWebLoader.class.getName(), intent.getComponent().getClassName());
        return ((EJSBean) intent.getSerializableExtra("bean")).pageUrl;
    }

    private static String loaded(Class<? extends EJSWebLoader> type, Intent intent) {
        EJSWebLoader page = Robolectric.buildActivity(type, intent).setup().get();
        // The page's web fragment sits in ejs_container, and the last URL its web view loaded is
        // what the page actually shows.
        return shadowOf(((EJSFragment) page.getSupportFragmentManager().findFragmentById(R.id.ejs_container)).getWebView()).getLastLoadedUrl();
    }

    @Test
    public void searchOpensTheSearchPage() {
        EditText box = main.findViewById(R.id.wssb_main_search_et);
        // Searching with an empty box shows a toast and starts nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        box.setText("社保 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query is trimmed and URL-encoded, so "社保 " becomes %E7%A4%BE%E4%BF%9D, while the
        // title is passed unencoded.
        String url = h5 + "mattercenter/matter_list.html?searchContent=%E7%A4%BE%E4%BF%9D&title=事项搜索";
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(url, pageUrl(page));
        assertEquals(url, loaded(EJSWebLoader.class, page));
        // After a pause and resume, the search box is empty again.
        controller.pause().resume();
        assertEquals("", box.getText().toString());
    }

    @Test
    public void scanOpensAUrlOrShowsText() throws Exception {
        // Camera permission is granted up front so the capture activity can open its camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals("http://example.org/h5/a.html", pageUrl(scanned("http://example.org/h5/a.html")));
        // Plain text does not open a page: nothing is started, and the text appears in an alert
        // dialog.
        assertNull(scanned("办件编号 2024-001"));
        assertEquals("办件编号 2024-001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** 扫一扫 from the home menu; the camera sees a blank frame, then the code of text. */
    private Intent scanned(String text) throws Exception {
        main.pageList.get(0).fragment.getView().findViewById(R.id.nb_right_icon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("扫一扫", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Clearing the recorded scan start means the final getNextStartedActivity returns only
        // what the scan result leads to.
        shadowOf(main).clearNextStartedActivities();
        ScanCaptureActivity capture = Robolectric.buildActivity(ScanCaptureActivity.class, scan).setup().get();
        // The capture activity's camera is read by reflection from its field named camera so the
        // test can feed it frames.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A preview buffer holds width*height luminance bytes plus half as many chroma bytes; a
        // 640x480 preview, for example, gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // An all-zero frame contains no code, so the capture keeps running.
        shadowOf(camera).invokePreviewCallback(frame);
        assertFalse(capture.isFinishing());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // Only the luminance plane is written: the 300x300 code is drawn at offset (170, 90) with
        // dark modules as 0 and all other pixels as 0xff. With a width of 640, pixel 64200 maps to
        // x=30, y=10, which is inside the code. The preview must be at least 470x390 for the code
        // to fit.
        for (int i = 0; i < size.width * size.height; i++) {
            int x = i % size.width - 170, y = i / size.width - 90;
            frame[i] = x >= 0 && y >= 0 && x < 300 && y < 300 && code.get(x, y) ? 0 : (byte) 0xff;
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // A decoded frame finishes the capture, and its result is handed back to the main screen
        // through receiveResult.
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loginScreenOpensRegisterAndForgotPasswordPages() {
        WSSBCommonUtil.goLogin(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WSSBLoginActivity.class.getName(), intent.getComponent().getClassName());
        WSSBLoginActivity login = Robolectric.buildActivity(WSSBLoginActivity.class, intent).setup().get();
        // The register link opens login_register.html under the H5 root.
        login.findViewById(R.id.wssb_regist_tv).performClick();
        assertEquals(h5 + "login/login_register.html", pageUrl(shadowOf(login).getNextStartedActivity()));
        // Lets posted work from the first click run before the more button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.wssb_login_more).performClick();
        // The first child of the sheet's content view is the forgot-password entry.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        TextView forgot = (TextView) sheet.getChildAt(0);
        assertEquals("忘记密码", forgot.getText().toString());
        forgot.performClick();
        assertEquals(h5 + "login/login_findpassword1.html", pageUrl(shadowOf(login).getNextStartedActivity()));
    }

    @Test
    public void h5LoginLoadsItsPage() {
        // A module of type "1" named 登录 makes goLogin open WSSBH5LoginActivity, which loads that
        // module's h5Enter under the H5 root.
        ConfigStore.put("ejs_key_modules", "{\"modules\":[{\"modulename\":\"登录\",\"type\":\"1\",\"loadBean\":{\"h5Enter\":\"login/x.html\"}}]}");
        WSSBCommonUtil.goLogin(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WSSBH5LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(h5 + "login/x.html", loaded(WSSBH5LoginActivity.class, intent));
        // A relative pageUrl extra is resolved against the H5 root, while an absolute one is
        // loaded as given.
        intent = new Intent(main, WSSBH5LoginActivity.class).putExtra("pageUrl", "login/y.html");
        assertEquals(h5 + "login/y.html", loaded(WSSBH5LoginActivity.class, intent));
        intent.putExtra("pageUrl", "https://example.org/y.html");
        assertEquals("https://example.org/y.html", loaded(WSSBH5LoginActivity.class, intent));
        // With no extras, the H5 login screen finishes at once and shows "状态数据错误".
        assertTrue(Robolectric.buildActivity(WSSBH5LoginActivity.class).setup().get().isFinishing());
        assertEquals("状态数据错误", ShadowToast.getTextOfLatestToast());
    }
}

package com.quaralia.app.project.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.app.data.AppStartup;
import com.quaralia.app.host.Host;
import com.quaralia.app.view.FeedbackActivity;
import com.quaralia.stubs.StandInServer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WSSBSettingActivityTest {

    /**
     * getNextStartedActivity removes the intent it returns, so calls to next must follow the order
     * in which the screens were started.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static WSSBSettingActivity openSettings() {
        AppStartup.init();
        WSSBLoginActivity login = Robolectric.buildActivity(WSSBLoginActivity.class).setup().get();
        // The first right-hand title-bar button of the login screen starts the settings screen.
        login.getNbViewHolder().nbRight[0].performClick();
        return next(login, WSSBSettingActivity.class);
    }

    public static void tap(Activity settings, String row) {
        // Rows are found by tag across the whole window, so a row can be tapped without knowing
        // which card holds it. The idle afterwards runs the work the click posts.
        settings.getWindow().getDecorView().findViewWithTag(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTwoCardsOpensTheirScreensAndSendsFeedback() throws Exception {
        StandInServer server = Host.startServer();
        WSSBSettingActivity settings = openSettings();
        ViewGroup cards = settings.findViewById(R.id.ll_container);
        // The about row sits in the second card, and its tv_tips shows the version.
        assertEquals(2, cards.getChildCount());
        View about = cards.getChildAt(1).findViewWithTag("关于");
        assertEquals("V7.2.0", ((TextView) about.findViewById(R.id.tv_tips)).getText().toString());
        tap(settings, "意见反馈");
        tap(settings, "关于");
        tap(settings, "我的文件");
        // Robolectric returns started intents newest first, so the three taps are checked in
        // reverse: files, then about, then feedback.
        assertEquals(".view.FileManageActivity", shadowOf(settings).getNextStartedActivity().getComponent().getShortClassName());
        assertEquals(".view.AboutActivity", shadowOf(settings).getNextStartedActivity().getComponent().getShortClassName());
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        feedback.getNbViewHolder().nbRight[0].performClick();
        // Empty feedback is refused on the device with a toast, before any request.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(" 页面打开慢 ");
        feedback.getNbViewHolder().nbRight[0].performClick();
        Host.waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server stored "页面打开慢" without the surrounding spaces, so the text is trimmed before
        // it is sent.
        assertEquals("页面打开慢", server.data().getAsJsonObject("app").getAsJsonArray("feedback")
                .get(0).getAsJsonObject().get("content").getAsString());
        server.shutdown();
    }

    @Test
    public void clearCacheShowsBothSizesAndEmptiesThem() throws Exception {
        // The image loader set up afresh, in this test's own cache, as at the app's start.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // Resetting the static done flag lets AppStartup.init, which openSettings calls, run again
        // here after the image loader was destroyed above.
        ReflectionHelpers.setStaticField(AppStartup.class, "done", false);
        WSSBSettingActivity settings = openSettings();
        File app = new File(settings.getCacheDir(), "page.tmp");
        File own = new File(settings.getExternalCacheDir(), "own/file.tmp");
        File image = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "image");
        // The two subfolders may not exist yet, so they are created before writing. The cache
        // directory itself already exists.
        own.getParentFile().mkdirs();
        image.getParentFile().mkdirs();
        try (FileOutputStream a = new FileOutputStream(app); FileOutputStream b = new FileOutputStream(own);
             FileOutputStream c = new FileOutputStream(image)) {
            a.write(new byte[1024]);
            b.write(new byte[2048]);
            c.write(new byte[4500]);
        }
        tap(settings, "清除缓存");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Worked sizes: the image cache holds 4500 bytes, and 4500/1024 gives 4.39KB. The app
        // cache is 1024+2048+4500=7572 bytes, or 7.39KB, so its figure also counts the image file.
        assertEquals("图片缓存4.39KB，应用缓存7.39KB，确定清除吗？", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the clearing and the toast run after the confirm click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(app.exists() || own.exists() || image.exists());
        tap(settings, "清除缓存");
        // Once cleared, both sizes show as "0B", without decimals.
        assertEquals("图片缓存0B，应用缓存0B，确定清除吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

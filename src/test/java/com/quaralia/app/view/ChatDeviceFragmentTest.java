/*
 * Robolectric tests for the computer row of ChatDeviceFragment, which is hosted in a bare
 * FragmentActivity and opens a chat through whichever chat plug-in is registered. setUp removes
 * both chat providers from PluginManager's private map, so each test decides which are present.
 * The stub ChatProvider reports in a toast the chat it was asked to open, and tapComputer returns
 * that toast.
 */
package com.quaralia.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quaralia.app.R;
import com.quaralia.app.data.AppStartup;
import com.quaralia.core.util.session.AppSession;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.stubs.ChatProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatDeviceFragmentTest {

    private ChatDeviceFragment fragment;

    @Before
    public void setUp() throws Exception {
        AppStartup.init();
        // PluginManager is a singleton, so providers registered by an earlier test would otherwise
        // still be present.
        Field field = PluginManager.class.getDeclaredField("providers");
        field.setAccessible(true);
        Map<?, ?> providers = (Map<?, ?>) field.get(PluginManager.getInstance());
        providers.remove("qim.provider");
        providers.remove("ccim.provider");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = ChatDeviceFragment.newInstance();
        // commitNow attaches the fragment at once, so getView() is ready for the taps.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String tapComputer() {
        fragment.getView().findViewById(R.id.rl_computer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensChatWithSignedInUser() throws Exception {
        // Stands for the signed-in user, whose info the sign-in keeps in the session.
        AppSession.getInstance().setUserInfo(new JSONObject().put("sequenceid", "1001").put("displayname", "张三"));
        // The fragment hides its page's navigation bar.
        assertEquals(View.GONE, fragment.getPageControl().getNbBar().getRootView().getVisibility());
        PluginManager.getInstance().register("ccim", new ChatProvider("ccim"));
        // With only "ccim" registered, ccim opens the chat with the session's name and sequenceid
        // and usertype 7. Once "qim" is also registered, qim is used instead.
        assertEquals("ccim: 张三 1001 7", tapComputer());
        PluginManager.getInstance().register("qim", new ChatProvider("qim"));
        assertEquals("qim: 张三 1001 7", tapComputer());
    }

    @Test
    public void moduleFailuresAreToasted() {
        // With neither plug-in registered, the error names ccim, the one tried when qim is absent.
        assertEquals("Plug-in not found: ccim", tapComputer());
        PluginManager.getInstance().register("ccim", new ChatProvider("ccim"));
        // This test sets no user info, and the stub answers a data error when no sequenceid
        // arrives, so the fragment toasts the failure text.
        assertEquals("数据错误", tapComputer());
    }
}

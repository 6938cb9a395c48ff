/*
 * Builds the main screen's tabs from menus served by the server that Host.startServer starts for
 * each test. The tests also check the login gate on protected tabs and the tip badges on tabs.
 * startAndFetch clears the modules-success flag, opens the activity, and waits until the flag
 * reads "1", so a later open builds its tabs from the stored menus. open keeps its controller in a
 * field so that tests can pause and resume the same activity.
 */
package com.quaralia.app.project.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.app.data.MenuRepository;
import com.quaralia.app.host.Host;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.stubs.StandInServer;
import com.quaralia.ui.baseactivity.control.ThemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The main screen's tabs from the platform's menus, the login gate on protected tabs, and tips.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The project id under which the login gate opens WSSBH5LoginActivity instead of
     * WSSBLoginActivity, as the second test checks.
     */
    private static final String H5_LOGIN_PROJECT = "a83d5e20-7c19-4f6b-b2d4-5e8f0a1c6d97";

    private StandInServer server;
    private ActivityController<WSSBMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        ThemeManager.getInstance().setThemes(new ArrayList<>());
        ConfigStore.put("secretagree", "1");
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Starts the main screen and waits until its model has fetched and stored the modules. */
    private WSSBMainActivity startAndFetch() throws Exception {
        // Clearing the flag first means the wait cannot be satisfied by a "1" left over from an
        // earlier fetch.
        ConfigStore.put("ejs_key_modules_success", "");
        WSSBMainActivity activity = open();
        Host.waitUntil(() -> ConfigStore.get("ejs_key_modules_success").equals("1"));
        return activity;
    }

    private WSSBMainActivity open() {
        controller = Robolectric.buildActivity(WSSBMainActivity.class).setup();
        return controller.get();
    }

    private static TextView tab(WSSBMainActivity activity, int i) {
        return ((LinearLayout) activity.findViewById(R.id.wssb_ll_tab)).getChildAt(i).findViewById(R.id.tv_tab);
    }

    /**
     * The click goes to the tab item, which is the parent of its title view.
     */
    private static void click(WSSBMainActivity activity, int i) {
        ((View) tab(activity, i).getParent()).performClick();
    }

    @Test
    public void tabsComeFromTheStoredMenus() throws Exception {
        // The first open only fetches and stores the menus; the tabs are checked on a second open
        // that reads them back.
        startAndFetch();
        WSSBMainActivity activity = open();
        String h5 = ConfigStore.get("ejs_h5-enter-url");
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.wssb_ll_tab)).getChildCount());
        assertEquals("首页", tab(activity, 0).getText().toString());
        assertEquals("办事", tab(activity, 1).getText().toString());
        assertEquals("我的", tab(activity, 2).getText().toString());
        // Tab image URLs resolve against the stored H5 root.
        assertEquals(h5 + "img/tab_home.png", activity.pageList.get(0).unselectedImageUrl);
        assertEquals(h5 + "img/tab_do_sel.png", activity.pageList.get(1).selectedImageUrl);
        assertEquals("http://localhost:18080/h5/img/tab_mine.png", activity.pageList.get(2).unselectedImageUrl);
        // Opens on the isDefault menu, in its selected colour.
        assertEquals(1, activity.pagerContainer.getCurrentItem());
        assertEquals("1", ConfigStore.get("ejs_WSSB_Current_Tab_Index"));
        assertEquals(Color.parseColor("#E8541E"), tab(activity, 1).getCurrentTextColor());
        // Each unselected tab in its own colour.
        assertEquals(Color.parseColor("#112233"), tab(activity, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#778899"), tab(activity, 2).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wssb_ll_bottom).getVisibility());

        // With only one menu stored, the screen has one page and hides the bottom tab bar.
        ConfigStore.put(MenuRepository.KEY_MODULES, "{\"menus\":[{\"menuname\":\"首页\"}]}");
        activity = open();
        assertEquals(1, activity.pageList.size());
        assertEquals(View.GONE, activity.findViewById(R.id.wssb_ll_bottom).getVisibility());
    }

    @Test
    public void signedOutGateWaitsForModulesThenOpensTheH5Login() throws Exception {
        startAndFetch();
        // The platform does not know this project: the modules never arrive.
        ConfigStore.put("ejs_key_modules_success", "");
        ConfigStore.put("ejs_save_project_guid", "unknown");
        WSSBMainActivity activity = open();
        // Tab 2 is protected and the user is signed out; because the modules are not fetched, the
        // click shows "模块获取失败", stays on tab 1 and starts nothing.
        click(activity, 2);
        assertEquals("模块获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.pagerContainer.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Give the platform's 404 time to come back: it answers nothing and keeps the stored list.
        Thread.sleep(300);
        Host.waitUntil(() -> true);
        assertEquals("", ConfigStore.get("ejs_key_modules_success"));
        assertEquals(3, MenuRepository.getMenus().size());

        ConfigStore.put("ejs_save_project_guid", H5_LOGIN_PROJECT);
        // Under the H5 login project the first fetch stores the modules, and the second builds its
        // activity from them.
        startAndFetch();
        activity = startAndFetch();
        // Here tab 1 is the protected one: the gate opens WSSBH5LoginActivity with
        // login_index.html under the H5 root, and the pager shows tab 0.
        click(activity, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WSSBH5LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ConfigStore.get("ejs_h5-enter-url") + "login/login_index.html", started.getStringExtra("pageUrl"));
        assertEquals(0, activity.pagerContainer.getCurrentItem());
    }

    @Test
    public void afterLoginFromTheGateTheProtectedTabOpens() throws Exception {
        startAndFetch();
        WSSBMainActivity activity = startAndFetch();
        // While signed out, tab 2 starts WSSBLoginActivity and the pager stays on the default tab
        // 1.
        click(activity, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WSSBLoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, activity.pagerContainer.getCurrentItem());

        // What a successful password login sets (WSSBLoginActivity.onResponse), then back here.
        ConfigStore.put("key_isLogin", "1");
        // Pausing and resuming the same activity after the login flag is set makes the same click
        // open tab 2 directly and store its index.
        controller.pause().resume();
        click(activity, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, activity.pagerContainer.getCurrentItem());
        assertEquals("2", ConfigStore.get("ejs_WSSB_Current_Tab_Index"));
        // Tab 2 is now drawn in the selected colour, and tab 1 in its own unselected colour
        // #445566.
        assertEquals(Color.parseColor("#0385EF"), tab(activity, 2).getCurrentTextColor());
        assertEquals(Color.parseColor("#445566"), tab(activity, 1).getCurrentTextColor());
    }

    @Test
    public void tipsAPageSetsStayOnTheTabBadgesAfterAResume() throws Exception {
        startAndFetch();
        WSSBMainActivity activity = open();
        // setTips records a count for each fragment, and the badges show the counts after a
        // resume: 7 shows as "7", 150 is capped to "99+", and a tab without a count stays
        // invisible.
        activity.setTips(activity.pageList.get(0).fragment, 7);
        activity.setTips(activity.pageList.get(1).fragment, 150);
        controller.pause().resume();
        assertEquals("7", badge(activity, 0).getText().toString());
        assertEquals(View.VISIBLE, badge(activity, 0).getVisibility());
        assertEquals("99+", badge(activity, 1).getText().toString());
        assertEquals(View.INVISIBLE, badge(activity, 2).getVisibility());

        // A count of 0 hides that tab's badge again, while the other tab keeps its "99+".
        activity.setTips(activity.pageList.get(0).fragment, 0);
        controller.pause().resume();
        assertEquals(View.INVISIBLE, badge(activity, 0).getVisibility());
        assertEquals("99+", badge(activity, 1).getText().toString());
    }

    private static TextView badge(WSSBMainActivity activity, int i) {
        return ((View) tab(activity, i).getParent()).findViewById(R.id.tv_tips);
    }
}

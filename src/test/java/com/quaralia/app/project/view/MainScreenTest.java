/*
 * Checks the main screen with no stored menus or themes: the three built-in tabs, the home page's
 * nav bar with search and scan, and the privacy dialog on first launch. It also covers the header
 * colour taken from config, and tab switching with a double back press to exit. open sets up the
 * activity and idles the main looper so posted work finishes before the assertions run.
 */
package com.quaralia.app.project.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.ui.baseactivity.control.ThemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // ThemeManager is a shared instance, so its themes are cleared before each test to keep
        // one test's theming out of the next.
        ThemeManager.getInstance().setThemes(new ArrayList<>());
    }

    private WSSBMainActivity open() {
        ActivityController<WSSBMainActivity> controller = Robolectric.buildActivity(WSSBMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void opensWithFallbackTabsAndHomeNavBar() {
        ConfigStore.put("secretagree", "1");
        WSSBMainActivity activity = open();
        LinearLayout tabs = activity.findViewById(R.id.wssb_ll_tab);
        assertEquals(3, tabs.getChildCount());
        assertEquals("首页", title(tabs, 0).getText().toString());
        assertEquals("我要办", title(tabs, 1).getText().toString());
        assertEquals("我的", title(tabs, 2).getText().toString());
        // The selected tab's title uses #0385EF and the others #464646, and only the selected tab
        // shows its iv_selected marker.
        assertEquals(Color.parseColor("#0385EF"), title(tabs, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#464646"), title(tabs, 1).getCurrentTextColor());
        assertEquals(View.VISIBLE, tabs.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, tabs.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(0, activity.pagerContainer.getCurrentItem());
        // The pager's onTouchEvent returns false for a down event, so swiping does not change
        // pages and only the tabs do.
        assertFalse(activity.pagerContainer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        View bar = homeBar(activity);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertNotNull(bar.findViewById(R.id.wssb_main_search_et));
        assertEquals(View.VISIBLE, homeFragment(activity).getPageControl().getNbBar().getNbViewHolder().rightIcons[0].getVisibility());
        // The scan image at the bar's right half, left of the message icon.
        View scanImage = ((ViewGroup) bar.findViewById(R.id.rl_nbiv)).getChildAt(0);
        int[] scan = new int[2], message = new int[2];
        scanImage.getLocationOnScreen(scan);
        bar.findViewById(R.id.nb_right_icon).getLocationOnScreen(message);
        // The scan image must start right of the bar's middle and end at or before the message
        // icon's left edge; on a bar 1080 pixels wide, for example, its x must exceed 540.
        assertTrue(scan[0] > bar.getWidth() / 2 && scan[0] + scanImage.getWidth() <= message[0]);
        // The home page loads home_index.html under the local H5 root.
        assertEquals("http://localhost:18080/h5/home/home_index.html", shadowOf(homeFragment(activity).getWebView()).getLastLoadedUrl());
        // With secretagree already set, no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyDialogOnFirstLaunchOnly() {
        // No secretagree is stored yet, so the first open shows the privacy dialog, and agreeing
        // to it stores "1".
        WSSBMainActivity first = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Button) dialog.findViewById(R.id.bt_commit)).performClick();
        assertEquals("1", ConfigStore.get("secretagree"));
        assertFalse(first.isFinishing());
        // Resetting ShadowDialog forgets the earlier dialog, so the null check after the second
        // open proves that no new dialog appeared.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());

        // An empty flag brings the dialog back, and pressing cancel finishes the activity.
        ConfigStore.put("secretagree", "");
        WSSBMainActivity refused = open();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel)).performClick();
        assertTrue(refused.isFinishing());
    }

    @Test
    public void headerColourThemesNavBar() {
        ConfigStore.put("secretagree", "1");
        ConfigStore.put("ejs_key_head_bg", "#336699");
        // A valid stored colour becomes the home nav bar's background.
        assertEquals(Color.parseColor("#336699"), ((ColorDrawable) homeBar(open()).getBackground()).getColor());
        // White, an empty value and the malformed "#12" all leave the bar white; themes are
        // cleared on each pass, as in setUp.
        for (String value : new String[]{"#ffffff", "", "#12"}) {
            ThemeManager.getInstance().setThemes(new ArrayList<>());
            ConfigStore.put("ejs_key_head_bg", value);
            assertEquals(Color.WHITE, ((ColorDrawable) homeBar(open()).getBackground()).getColor());
        }
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() {
        ConfigStore.put("secretagree", "1");
        WSSBMainActivity activity = open();
        LinearLayout tabs = activity.findViewById(R.id.wssb_ll_tab);
        tabs.getChildAt(1).performClick();
        assertEquals(1, activity.pagerContainer.getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, tabs.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
        // Clicking a tab also stores its index under ejs_WSSB_Current_Tab_Index.
        assertEquals("1", ConfigStore.get("ejs_WSSB_Current_Tab_Index"));
        tabs.getChildAt(0).performClick();
        assertEquals(0, activity.pagerContainer.getCurrentItem());

        // The first back press only shows the app_exit toast and keeps the activity; the second
        // one finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    private static TextView title(LinearLayout tabs, int index) {
        return tabs.getChildAt(index).findViewById(R.id.tv_tab);
    }

    private static WSSBEJSV4Fragment homeFragment(WSSBMainActivity activity) {
        // Each pageList entry holds its tab's fragment, and tab 0's fragment is a
        // WSSBEJSV4Fragment.
        return (WSSBEJSV4Fragment) activity.pageList.get(0).fragment;
    }

    private static View homeBar(WSSBMainActivity activity) {
        return homeFragment(activity).getPageControl().getNbBar().getRootView();
    }
}

package com.quaralia.app.project.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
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
        ThemeManager.getInstance().setThemes(new ArrayList<>());
    }

    private WSSBMainActivity open() {
        ActivityController<WSSBMainActivity> controller = Robolectric.buildActivity(WSSBMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static View home(WSSBMainActivity activity) {
        return ((WSSBEJSV4Fragment) activity.pageList.get(0).fragment).getPageControl().getNbBar().getRootView();
    }

    @Test
    public void opensWithFallbackTabsAndHomeNavBar() {
        ConfigStore.put("secretagree", "1");
        WSSBMainActivity activity = open();
        LinearLayout tabs = activity.findViewById(R.id.wssb_ll_tab);
        assertEquals(3, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab)).getText().toString());
        assertEquals("我要办", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab)).getText().toString());
        assertEquals("我的", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_tab)).getText().toString());
        assertEquals(0, activity.pagerContainer.getCurrentItem());
        View bar = home(activity);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertNotNull(bar.findViewById(R.id.wssb_main_search_et));
        assertEquals(View.VISIBLE, ((WSSBEJSV4Fragment) activity.pageList.get(0).fragment).getPageControl().getNbBar().getNbViewHolder().rightIcons[0].getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void assertNull(Object o) {
        org.junit.Assert.assertNull(o);
    }
}

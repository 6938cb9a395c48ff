package com.quaralia.app.widget.chooseperson;

import android.app.Activity;
import android.app.Fragment;

import com.quaralia.ui.baseactivity.FrmBaseActivity;

public class ChoosePersonActivity extends FrmBaseActivity {

    public static void go(Activity activity, boolean isSingle, boolean isGroupEnable, String maxChooseCount, String selectedUsers, String unableSelectUsers, int requestCode) {
        // TODO issue 7
    }

    public static void go(Fragment fragment, boolean isSingle, boolean isGroupEnable, String maxChooseCount, String selectedUsers, String unableSelectUsers, int requestCode) {
    }
}

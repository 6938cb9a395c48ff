package com.quaralia.app.view;

import android.content.Context;

import com.quaralia.ui.baseactivity.FrmBaseActivity;

public class ConfigActivity extends FrmBaseActivity {

    public static void go(Context context) {
        // TODO issue 6
    }
}

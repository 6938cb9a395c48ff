package com.quaralia.app.view;

import android.content.Context;

import com.quaralia.ui.baseactivity.FrmBaseActivity;

public class FeedbackActivity extends FrmBaseActivity {

    public static void go(Context context) {
        // TODO issue 6
    }
}

package com.quaralia.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quaralia.ui.baseactivity.FrmBaseActivity;

public class FileManageActivity extends FrmBaseActivity {

    public static void go(Context context) {
        context.startActivity(new Intent(context, FileManageActivity.class));
    }

    public static void go(Context context, String path, String title) {
    }

    public static void go(Activity activity, int requestCode) {
    }
}

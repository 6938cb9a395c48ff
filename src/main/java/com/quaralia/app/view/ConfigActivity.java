/*
 * Lists the two connection settings as tappable rows and serves their saved-or-default values to
 * other code through static getters. KEYS, LABELS and DEFAULTS are parallel arrays, and a row's
 * index doubles as its request code, so a returned result maps straight back to its key. A tap
 * sends the current value as "value"; a RESULT_OK reply's "data" extra is stored and every row is
 * redrawn.
 */
package com.quaralia.app.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.app.project.view.SettingChangeActivity;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.ui.baseactivity.FrmBaseActivity;

/**
 * The connection settings: the platform URL and the project GUID. A row opens
 * SettingChangeActivity on its value and saves the value that comes back.
 */
public class ConfigActivity extends FrmBaseActivity {

    /**
     * The three arrays are indexed together, so a new setting needs one entry at the same position
     * in each.
     */
    private static final String[] KEYS = {"ejs_save_platform_url", "ejs_save_project_guid"};
    private static final int[] LABELS = {R.string.config_platform_url, R.string.config_project_guid};
    private static final int[] DEFAULTS = {R.string.platform_url, R.string.project_guid};

    private ViewGroup container;

    public static void go(Context context) {
        context.startActivity(new Intent(context, ConfigActivity.class));
    }

    /**
     * The saved platform URL, else R.string.platform_url; it ends with "/".
     */
    public static String getPlatformUrl(Context context) {
        String url = getValue(context, 0);
        // A saved value ending in "rest" gets a "/" appended, while one already ending in "/" is
        // returned unchanged, so relative paths join onto it.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The saved project GUID, else R.string.project_guid.
     */
    public static String getProjectGuid(Context context) {
        return getValue(context, 1);
    }

    /**
     * The saved value of row index, else its default resource.
     */
    private static String getValue(Context context, int index) {
        String value = ConfigStore.get(KEYS[index]);
        // An empty saved value counts as unset, so the default resource is returned instead.
        if (value.isEmpty()) {
            value = context.getString(DEFAULTS[index]);
        }
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_wssbsetting);
        setTitle(getString(R.string.config_title));
        container = findViewById(R.id.ll_container);
        for (int i = 0; i < KEYS.length; i++) {
            // The loop counter changes, so it is copied into a final local that each row's
            // listener keeps as its own position.
            final int index = i;
            // Passing the container with attachToRoot false gives the row the container's layout
            // params without adding it yet. The rows are added in order, so child i matches
            // KEYS[i].
            View row = LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_2, container, false);
            row.setBackgroundResource(R.drawable.frm_click_listitem_bg);
            ((TextView) row.findViewById(android.R.id.text1)).setText(LABELS[i]);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SettingChangeActivity.class);
                    intent.putExtra("value", getValue(getContext(), index));
                    // The row index is the request code, which tells onActivityResult which key to
                    // save.
                    startActivityForResult(intent, index);
                }
            });
            container.addView(row);
        }
        showValues();
    }

    private void showValues() {
        // Depends on the rows being the container's first children in KEYS order, as onCreate adds
        // them.
        for (int i = 0; i < KEYS.length; i++) {
            ((TextView) container.getChildAt(i).findViewById(android.R.id.text2)).setText(getValue(this, i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bound check drops any other request code, which would otherwise index past the
        // arrays.
        if (resultCode == RESULT_OK && data != null && requestCode < KEYS.length) {
            // The row is redrawn through getValue, so saving an empty string shows the default
            // again.
            ConfigStore.put(KEYS[requestCode], data.getStringExtra("data"));
            showValues();
        }
    }
}

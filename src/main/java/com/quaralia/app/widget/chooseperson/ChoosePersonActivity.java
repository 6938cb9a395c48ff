/*
 * Loads the contact list through the contact plug-in and flattens it into rows, each department
 * followed by its people. Three parallel lists, indexed by list position, hold each row's JSON,
 * whether it is checked and whether it may change. show fills them once the plug-in answers.
 * choose applies the tap rules, refresh copies checked into the ListView after every change, and
 * onNbRight turns the checked rows into the result. The start extras are read again each time they
 * are needed.
 */
package com.quaralia.app.widget.chooseperson;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quaralia.app.R;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.util.common.ParseUtil;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses people from the contact module, listed under their departments. selectedUsers and
 * unableSelectUsers are comma-separated userguids: the first start checked, the second cannot be
 * changed. Single choice keeps one; otherwise at most maxChooseCount (no limit when empty or 0).
 * Departments can be chosen only when groups are enabled. The nav bar's confirm returns RESULT_OK
 * with "selectedusers" (JSON array of the people) and "selectedgroups" (JSON array of department
 * names).
 */
public class ChoosePersonActivity extends FrmBaseActivity {

    /** The rows: a department ({"ouname"}) followed by its people. */
    private final List<JsonObject> items = new ArrayList<>();
    /**
     * checked and enabled each hold one entry per row of items, at the same index as the ListView
     * position; show fills all three together.
     */
    private final List<Boolean> checked = new ArrayList<>();
    /**
     * A disabled row is reported to the list as not enabled and is left unchanged by choose.
     */
    private final List<Boolean> enabled = new ArrayList<>();
    private ListView lvPersons;

    public static void go(Activity activity, boolean isSingle, boolean isGroupEnable, String maxChooseCount, String selectedUsers, String unableSelectUsers, int requestCode) {
        activity.startActivityForResult(intent(activity, isSingle, isGroupEnable, maxChooseCount, selectedUsers, unableSelectUsers), requestCode);
    }

    public static void go(Fragment fragment, boolean isSingle, boolean isGroupEnable, String maxChooseCount, String selectedUsers, String unableSelectUsers, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity(), isSingle, isGroupEnable, maxChooseCount, selectedUsers, unableSelectUsers), requestCode);
    }

    /**
     * max is parsed here, so a count that is null, empty or not a number becomes 0, which choose
     * treats as no limit; e.g. "3" gives 3.
     */
    private static Intent intent(Context context, boolean isSingle, boolean isGroupEnable, String maxChooseCount, String selectedUsers, String unableSelectUsers) {
        return new Intent(context, ChoosePersonActivity.class).putExtra("single", isSingle).putExtra("groupenable", isGroupEnable)
                .putExtra("max", ParseUtil.parseInt(maxChooseCount, 0)).putExtra("selected", selectedUsers).putExtra("unable", unableSelectUsers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_choose_person);
        setTitle(getString(R.string.choose_person_title));
        getNbViewHolder().nbRight[0].setText(getString(R.string.confirm));
        getNbViewHolder().nbRight[0].setVisibility(View.VISIBLE);
        lvPersons = findViewById(R.id.lv_persons);
        lvPersons.setOnItemClickListener((parent, view, position, id) -> choose(position));
        Map<String, String> param = new HashMap<>();
        param.put("method", "getContactList");
        showLoading();
        // The answer's "ous" array goes to show. On failure the lists stay empty, so confirm
        // returns "[]" for both extras.
        PluginManager.getInstance().callPlugin(getContext(), "contact.provider.serverOperation", param, new RequestCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject object) {
                hideLoading();
                show(object.getAsJsonArray("ous"));
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable JsonObject obj) {
                hideLoading();
                toast(msg);
            }
        });
    }

    private void show(JsonArray ous) {
        // Preselected and locked userguids, taken from the comma-separated extras.
        List<String> selected = ids("selected");
        List<String> unable = ids("unable");
        List<String> labels = new ArrayList<>();
        for (JsonElement ou : ous) {
            JsonObject group = new JsonObject();
            group.add("ouname", ou.getAsJsonObject().get("ouname"));
            items.add(group);
            labels.add(group.get("ouname").getAsString());
            checked.add(false);
            // Department rows start unchecked and can change only when groupenable is true.
            enabled.add(getIntent().getBooleanExtra("groupenable", false));
            for (JsonElement user : ou.getAsJsonObject().getAsJsonArray("users")) {
                String userguid = user.getAsJsonObject().get("userguid").getAsString();
                // The user's whole JSON object is kept, so the result carries every field the
                // plug-in sent, not only the userguid.
                items.add(user.getAsJsonObject());
                // The four spaces indent people under their department.
                labels.add("    " + user.getAsJsonObject().get("displayname").getAsString());
                checked.add(selected.contains(userguid));
                // A userguid in both extras starts checked and cannot be unchecked.
                enabled.add(!unable.contains(userguid));
            }
        }
        lvPersons.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, labels) {
            @Override
            public boolean isEnabled(int position) {
                return enabled.get(position);
            }
        });
        refresh();
    }

    private List<String> ids(String extra) {
        String value = getIntent().getStringExtra(extra);
        // Spaces around commas are dropped; e.g. " a , b " trims to "a , b" and splits into ["a",
        // "b"].
        return value == null ? new ArrayList<String>() : Arrays.asList(value.trim().split("\\s*,\\s*"));
    }

    /**
     * A tap on a row: the list's own toggle is replaced by these rules.
     */
    private void choose(int position) {
        // The limit is read on every tap; 0 means no limit.
        int max = getIntent().getIntExtra("max", 0);
        if (!enabled.get(position)) {
            // stays as it is
        } else if (checked.get(position)) {
            // Unchecking needs no limit check and works in single mode too.
            checked.set(position, false);
        } else if (getIntent().getBooleanExtra("single", false)) {
            for (int i = 0; i < checked.size(); i++) {
                // Clears every check except on locked rows; e.g. checked [T,T,F] with enabled
                // [F,T,T], tapping row 2 gives [T,F,T].
                checked.set(i, checked.get(i) && !enabled.get(i));
            }
            checked.set(position, true);
        } else if (max > 0 && Collections.frequency(checked, true) >= max) {
            toast(getString(R.string.choose_max, max));
        } else {
            checked.set(position, true);
        }
        // Runs after every branch, including the unchanged and over-limit ones, so the list shows
        // the model's state rather than its own toggle.
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < checked.size(); i++) {
            lvPersons.setItemChecked(i, checked.get(i));
        }
    }

    @Override
    public void onNbRight(View v, int index) {
        JsonArray users = new JsonArray();
        JsonArray groups = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            // A row with a userguid is a person. Any other checked row is a department, and only
            // its ouname is returned.
            if (checked.get(i) && items.get(i).has("userguid")) {
                users.add(items.get(i));
            } else if (checked.get(i)) {
                groups.add(items.get(i).get("ouname"));
            }
        }
        // Both arrays are sent as JSON strings; with nothing checked each is "[]".
        setResult(RESULT_OK, new Intent().putExtra("selectedusers", users.toString()).putExtra("selectedgroups", groups.toString()));
        finish();
    }
}

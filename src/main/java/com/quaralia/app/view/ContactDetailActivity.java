/*
 * go starts the screen with a userguid and a sequenceid. The screen asks the contact plug-in's
 * serverOperation action for getContactDetail with both ids, as given. It fills four text views
 * from the "user" object of the reply. A loading view covers the request and is hidden on both
 * outcomes, and a failure shows its message as a toast.
 */
package com.quaralia.app.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A person's details (name, department, account, mobile), found by the contact module by userguid
 * or sequenceid.
 */
public class ContactDetailActivity extends FrmBaseActivity {

    public static void go(Context context, String userguid, String sequenceid) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("userguid", userguid);
        intent.putExtra("sequenceid", sequenceid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_contact_detail);
        setTitle(getString(R.string.contact_detail_title));
        Map<String, String> param = new HashMap<>();
        param.put("method", "getContactDetail");
        param.put("userguid", getIntent().getStringExtra("userguid"));
        param.put("sequenceid", getIntent().getStringExtra("sequenceid"));
        showLoading();
        PluginManager.getInstance().callPlugin(getContext(), "contact.provider.serverOperation", param, new RequestCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject object) {
                // hideLoading comes first, so the loading view is gone even if reading the reply
                // then throws.
                hideLoading();
                // All four fields come from the nested "user" object. The department, account and
                // mobile are inserted into formatted label strings, while the name is shown bare.
                JsonObject user = object.getAsJsonObject("user");
                ((TextView) findViewById(R.id.tv_contact_name)).setText(text(user, "displayname"));
                ((TextView) findViewById(R.id.tv_contact_ou)).setText(getString(R.string.contact_ou, text(user, "ou")));
                ((TextView) findViewById(R.id.tv_contact_loginid)).setText(getString(R.string.contact_loginid, text(user, "loginid")));
                ((TextView) findViewById(R.id.tv_contact_mobile)).setText(getString(R.string.contact_mobile, text(user, "mobile")));
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable JsonObject obj) {
                hideLoading();
                toast(msg);
            }
        });
    }

    private static String text(JsonObject user, String key) {
        // A missing key or a JSON null gives "", so a label shows an empty value rather than
        // "null".
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }
}

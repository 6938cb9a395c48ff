/*
 * Takes the typed feedback and posts it, with the stored login id, to the platform's addFeedback
 * endpoint. The screen closes only when the platform answers code 1. onCreate makes the nav bar's
 * first right button the submit button. Its tap reaches onNbRight, which checks the text, shows
 * loading and sends the request through SimpleRequest. Both callbacks hide loading again on the
 * main thread.
 */
package com.quaralia.app.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quaralia.app.R;
import com.quaralia.app.project.restapi.AppApi;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.NetHelper;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.net.SimpleRequest;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.google.gson.JsonObject;

/**
 * 意见反馈: sends the typed text to the platform; an empty text is refused.
 */
public class FeedbackActivity extends FrmBaseActivity {

    /**
     * Found in onCreate, so onNbRight relies on onCreate having run first.
     */
    private EditText etFeedback;

    public static void go(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.wpl_feedback_activity);
        setTitle(getString(R.string.feedback_title));
        etFeedback = findViewById(R.id.et_feedback);
        // Taps on this button arrive at onNbRight below.
        getNbViewHolder().nbRight[0].setText(getString(R.string.feedback_submit));
        getNbViewHolder().nbRight[0].setVisibility(View.VISIBLE);
    }

    @Override
    public void onNbRight(View v, int index) {
        super.onNbRight(v, index);
        // Trimming means text made only of spaces is refused just like empty text.
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast(getString(R.string.feedback_empty));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        // ConfigStore answers "" when the key was never stored and has no bundled default, so
        // loginid may be sent empty.
        body.addProperty("loginid", ConfigStore.get("ejs_WSSB_LoginId"));
        showLoading();
        AppApi api = NetHelper.createApi(ConfigActivity.getPlatformUrl(this), AppApi.class);
        // The anonymous RequestCallback<JsonObject> makes SimpleRequest parse the body as a
        // JsonObject and post both callbacks to the main thread, where they may touch the views.
        new SimpleRequest(this, api.addFeedback(NetHelper.toRequestBody(body)), new RequestCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject result) {
                hideLoading();
                // Only a code of 1 is success. Any other answer keeps the screen and the typed
                // text, and shows the platform's "text" when it sent one.
                if (result.has("code") && result.get("code").getAsInt() == 1) {
                    toast(getString(R.string.feedback_success));
                    finish();
                } else {
                    toast(result.has("text") ? result.get("text").getAsString() : getString(R.string.data_error));
                }
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable JsonObject element) {
                hideLoading();
                toast(msg);
            }
        }).call();
    }
}

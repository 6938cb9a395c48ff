/*
 * Logs a user in with a phone number and a verification code. The code button checks the number,
 * requests a code through WSSBCommonCall and, unless the reply has code 0, starts a countdown on
 * the Handler that keeps the button disabled. The login button, or Go/Enter in the code field,
 * sends loginid, the marked code and method getToken to the sso.provider.serverOperation plugin
 * with this activity as callback. On success onResponse stores the login flags and the id in
 * ConfigStore and finishes with RESULT_OK.
 */
package com.quaralia.app.project.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import retrofit2.Call;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaralia.app.R;
import com.quaralia.app.project.restapi.WSSBCommonCall;
import com.quaralia.app.project.util.WSSBCommonUtil;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.SimpleRequest;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.util.session.AppSession;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.quaralia.ui.widget.DrawableText;
import com.quaralia.ui.widget.dialog.DialogUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class WSSBMobileLoginActivity extends FrmBaseActivity implements RequestCallback {

    @BindView(R.id.wssb_mobile_login_et)
    EditText loginEt;

    @BindView(R.id.wssb_login_yzm_et)
    EditText codeEt;

    @BindView(R.id.wssb_yzm_btn)
    DrawableText codeBtn;

    @BindView(R.id.wssb_btn_login)
    Button loginBtn;

    /**
     * Delay in milliseconds between countdown ticks.
     */
    private int TIME = 1000;
    /**
     * Seconds shown on the code button; it is set back to 60 when it reaches zero.
     */
    private int countDown = 60;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_wssbmobile_login);
        initView();
    }


    private void initView()
    {
        pageControl.getNbBar().setTitle(getString(R.string.message_code_login));//设置标题内容
        // Go, or an Enter key-down, runs the same path as tapping the login button; the listener
        // returns true every time, so the event is always consumed.
        codeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onViewClicked(loginBtn);
                    return true;
                }
                return true;
            }
        });
    }

    @OnClick({R.id.wssb_yzm_btn, R.id.wssb_btn_login})
    public void onViewClicked(View view)
    {
        final String loginId;
        switch (view.getId())
        {
            case R.id.wssb_btn_login:
                // The number is trimmed before it is checked; the code-request branch checks it
                // the same way.
                loginId = loginEt.getText().toString().trim();

                if (TextUtils.isEmpty(loginId)) {
                    toast(getString(R.string.mobile_no_empty));
                    return;
                }

                if (!WSSBCommonUtil.IsMobilePhone(loginId)) {
                    toast(getString(R.string.mobile_error));
                    return;
                }

                // The code is only checked for being non-empty and is not trimmed.
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    toast(getString(R.string.verification_code_no_empty));
                    return;
                }

                // The loading view stays up until onFailure hides it or onResponse finishes the
                // activity.
                showLoading();
                Map<String,Object> paramValues = new HashMap<>();
                //登录账号
                paramValues.put("loginid",loginId);
                // The password sent is the session's password marker followed by the code exactly
                // as typed, without trimming.
                paramValues.put("password",AppSession.getInstance().getPasswordMarker() + codeEt.getText().toString());
                paramValues.put("method","getToken");
                PluginManager.getInstance().request(WSSBMobileLoginActivity.this,"sso.provider.serverOperation",paramValues,this);
                break;
            case R.id.wssb_yzm_btn:
                loginId = loginEt.getText().toString().trim();

                if (TextUtils.isEmpty(loginId)) {
                    toast(getString(R.string.mobile_no_empty));
                    return;
                }

                if (!WSSBCommonUtil.IsMobilePhone(loginId)) {
                    toast(getString(R.string.mobile_error));
                    return;
                }

                showLoading();
                Call request = WSSBCommonCall.getCode(loginId);
                SimpleRequest simpleRequest = new SimpleRequest(WSSBMobileLoginActivity.this, request, new RequestCallback<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        hideLoading();
                        // A reply with code 0 only shows its text; any other code, or no code,
                        // starts the countdown.
                        if (response.has("code") && response.get("code").getAsInt() == 0)
                        {
                            toast(response.get("text").getAsString());
                        }
                        else
                        {
                            // The isEnabled check stops a second countdown from stacking while one
                            // is already running.
                            if (codeBtn.isEnabled()) {
                                handler.postDelayed(runnable, TIME);
                                codeBtn.setEnabled(false);
                                codeBtn.setAlpha(0.5f);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, JsonObject errorData) {
                        hideLoading();
                        DialogUtil.showMessage(WSSBMobileLoginActivity.this, errorMsg);
                    }
                });
                simpleRequest.call();
                break;
        }
    }

    /**
     * While countDown is not zero, each tick posts itself again one second later, shows the count
     * and then decreases it, so the labels run 60s down to 1s. The tick that sees 0 resets the
     * count to 60 and enables the button again, about 61 seconds after the first tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (countDown != 0) {
                    handler.postDelayed(this, TIME);
                    codeBtn.setText(getString(R.string.reset_send) + "(" + Integer.toString(countDown--) + "s)");
                } else {
                    countDown = 60;
                    codeBtn.setText(getString(R.string.get_verification_code));
                    codeBtn.setEnabled(true);
                    codeBtn.setAlpha(1.0f);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so that none runs against the destroyed views.
        handler.removeCallbacks(runnable);
        runnable = null;
        handler = null;
    }

    @Override
    public void onResponse(Object response) {
        /*登录成功后，保存登录状态*/
        ConfigStore.put("key_isLogin","1");
        ConfigStore.put("ejs_key_isLogin","1");
        // The id is read from the field again and trimmed the same way as when it was sent.
        ConfigStore.put("ejs_WSSB_LoginId", loginEt.getText().toString().trim());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(int code, @Nullable String msg, @Nullable JsonObject jsonObject) {
        hideLoading();
        DialogUtil.showMessage(WSSBMobileLoginActivity.this, msg);
    }
}

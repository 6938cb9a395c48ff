/*
 * Lets the user change their password. The navigation bar's left button cancels, and its right
 * button validates the three fields and sends the change through the contact plugin. Screenshots
 * are blocked on this screen. On success a non-cancelable dialog offers only a button that logs
 * the user out; on failure a toast shows the server message or a default one.
 */
package com.quaralia.app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.quaralia.app.R;
import com.quaralia.core.application.AppManager;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.quaralia.ui.widget.dialog.CustomDialog;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 *
 */
public class ChangePwdActivity extends FrmBaseActivity {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_new_pwd)
    EditText etConfirmNewPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.wpl_changedpwd_activity);
        setTitle(getString(R.string.pwd_change_title));

        setupNavBar();
    }

    /**
     * Relabels the left and right nav-bar buttons as cancel and save and makes them visible; their
     * clicks arrive in onNbLeft and onNbRight.
     */
    public void setupNavBar() {
        pageControl.getNbBar().show();
        getNbViewHolder().nbLeft.setText(getString(R.string.cancel));
        getNbViewHolder().nbLeft.setVisibility(View.VISIBLE);
        getNbViewHolder().nbRight[0].setText(getString(R.string.save));
        getNbViewHolder().nbRight[0].setVisibility(View.VISIBLE);
    }

    @Override
    public void setScreenShotEnable() {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while
        // passwords are typed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onNbLeft(View v) {
        super.onNbLeft(v);
        finish();
    }

    @Override
    public void onNbRight(View v, int index) {
        super.onNbRight(v, index);
        // All three values are trimmed, so " abc " is checked and sent as "abc".
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String confirmNewPwd = etConfirmNewPwd.getText().toString().trim();

        // The checks run in order and stop at the first failure. An empty field gets a toast,
        // focus and the cursor at its end. Next, new and confirm must match, and finally new must
        // differ from old.
        if (TextUtils.isEmpty(oldPwd)) {
            toast(getString(R.string.pwd_input_old));
            etOldPwd.requestFocus();
            etOldPwd.setSelection(etOldPwd.getText().length());
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            toast(getString(R.string.pwd_input_new));
            etNewPwd.requestFocus();
            etNewPwd.setSelection(etNewPwd.getText().length());
            return;
        }

        if (TextUtils.isEmpty(confirmNewPwd)) {
            toast(getString(R.string.pwd_confirm_new));
            etConfirmNewPwd.requestFocus();
            etConfirmNewPwd.setSelection(etConfirmNewPwd.getText().length());
            return;
        }

        if (!TextUtils.equals(newPwd, confirmNewPwd)) {
            toast(getString(R.string.pwd_notsame_error));
            return;
        }

        if (TextUtils.equals(newPwd, oldPwd)) {
            toast(getString(R.string.pwd_same_error));
            return;
        }

        // Sent to the contact plugin's server operation with the method name and both passwords.
        Map<String, String> param = new HashMap<>();
        param.put("method", "editPersonalPwd");
        param.put("oldpwd", oldPwd);
        param.put("newpwd", newPwd);
        showLoading();
        PluginManager.getInstance().callPlugin(getContext(), "contact.provider.serverOperation", param, new RequestCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject object) {
                handleResponse(object);
            }

            public void handleResponse(JsonObject object) {
                hideLoading();
                CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                // The dialog cannot be dismissed and its only button logs out, so the user must
                // sign in again.
                builder.setCancelable(false);
                builder.setIcon(R.mipmap.img_modify_success_pic);
                builder.setTitle(getString(R.string.pwd_change_success));
                builder.setMessage(getString(R.string.pwd_relogin));
                builder.setPositiveButton(getString(R.string.pwd_change_confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.getInstance().logout(getContext());
                    }
                });
                CustomDialog ad = builder.create();
                ad.show();
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable JsonObject obj) {
                hideLoading();
                // Falls back to the generic failure string when the server gives no message.
                pageControl.toast(TextUtils.isEmpty(msg) ? getString(R.string.pwd_change_fail) : msg);
            }
        });
    }

    public static void go(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }
}

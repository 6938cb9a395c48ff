/*
 * Lets the user edit one configuration value passed in as the "value" extra and hand it back to
 * the launching screen. The first right text of the navigation bar acts as the save button. Empty
 * input is refused with a toast. Otherwise a confirmation dialog must be accepted before the text
 * is returned under "data" with RESULT_OK and the screen finishes.
 */
package com.quaralia.app.project.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.quaralia.app.R;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.quaralia.ui.widget.dialog.ConfirmDialog;

public class SettingChangeActivity extends FrmBaseActivity {

    @BindView(R.id.value_et)
    EditText valueEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_setting_change);

        setTitle("配置项");

        getNbViewHolder().rightTexts[0].setText(getString(R.string.save));
        getNbViewHolder().rightTexts[0].setVisibility(View.VISIBLE);
        // Prefills the field with the caller's current value. A missing extra leaves the field
        // blank.
        valueEt.setText(getIntent().getStringExtra("value"));
    }

    @Override
    public void onNbRight(View v, int index) {
        super.onNbRight(v, index);

        // Only completely empty text is refused. Whitespace-only input passes and is returned
        // untrimmed.
        if (valueEt.getText().toString().isEmpty()) {
            toast("数据不能为空");
            return;
        }

        ConfirmDialog.show(this, "提示",
                "修改移动管理平台地址和项目GUID之后，必须要注销彻底关闭APP（进程杀死）之后才能生效，如遇到配置错误导致不能访问，请到安卓系统中把应用的缓存数据清空或者直接卸载重装",
                true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The result reuses the launching intent, so the caller gets back its own
                        // extras plus "data".
                        Intent intent = getIntent();
                        intent.putExtra("data", valueEt.getText().toString());
                        setResult(RESULT_OK, intent);

                        finish();
                    }
                });
    }
}

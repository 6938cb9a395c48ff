/*
 * Shows a modal privacy-agreement dialog that loads its text into a WebView and records the user's
 * answer in ConfigStore under "secretagree". The context passed in must be an Activity, because
 * onCreate casts it to read the display size and the decline button finishes it.
 */
package com.quaralia.app.project.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.quaralia.app.R;
import com.quaralia.core.config.ConfigStore;

//弹框 Dialog
public class SecretDialog extends Dialog {

    private Context context = null;

    public SecretDialog(@NonNull Context context) {
        super(context, R.style.SecretDialog);//因为父类没有空参的构造方法，所以要调用super（），里面传入主题的id
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);  //显示的位置
        setContentView(R.layout.secretdialog);

        //※※※※※让 Dialog的宽度是屏幕的4/5※※※※
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // The dialog takes 4/5 of the display in each direction; a 1080x1920 display gives
        // 864x1536.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth() * 4 / 5;    //宽度设置为屏幕的4/5
        p.height = d.getHeight() * 4 / 5;    //高度设置为屏幕的4/5
        getWindow().setAttributes(p);     //设置生效

        //※※※※※回退、dialog外的屏幕弹不回来※※※※
        setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, back presses and outside touches do nothing, so only
        // the two buttons close the dialog.
        setCancelable(false);

        //以WebView形式显示内容
        WebView wv_secret = findViewById(R.id.wv_secret);
        // A non-empty configured secret_url is used; otherwise the bundled asset page is loaded.
        if (!ConfigStore.get("secret_url").equals("")) {
            wv_secret.loadUrl(ConfigStore.get("secret_url"));
        } else {
            wv_secret.loadUrl("file:///android_asset/secret.html");
        }

        //同意按钮
        Button bt_commit = findViewById(R.id.bt_commit);
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecretDialog.this.dismiss();
                // Agreeing dismisses the dialog and stores "1".
                ConfigStore.put("secretagree", "1");
            }
        });

        //不同意按钮
        Button bt_cancel = findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecretDialog.this.dismiss();
                // Declining stores "0" and also closes the hosting activity.
                ConfigStore.put("secretagree", "0");
                ((Activity) context).finish();
            }
        });
    }

}

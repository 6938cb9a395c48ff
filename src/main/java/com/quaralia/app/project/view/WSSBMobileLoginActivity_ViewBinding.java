/*
 * Binds the login screen's two inputs and two buttons with ButterKnife and sends clicks on both
 * buttons to onViewClicked, which tells them apart by view id. Each listener is a
 * DebouncingOnClickListener, which drops a click that follows too closely after one it has already
 * accepted.
 */
package com.quaralia.app.project.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralia.app.R;
import com.quaralia.ui.widget.DrawableText;

public class WSSBMobileLoginActivity_ViewBinding implements Unbinder {
  private WSSBMobileLoginActivity target;

  /**
   * Keeps the bound button views so that unbind can detach their click listeners.
   */
  private View view2131296957;

  private View view2131296971;

  @UiThread
  public WSSBMobileLoginActivity_ViewBinding(WSSBMobileLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSSBMobileLoginActivity_ViewBinding(final WSSBMobileLoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginEt = Utils.findRequiredViewAsType(source, R.id.wssb_mobile_login_et, "field 'loginEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.wssb_login_yzm_et, "field 'codeEt'", EditText.class);
    // One lookup supplies both the codeBtn field and the click target, so it is cast only after
    // the listener's view is found.
    view = Utils.findRequiredView(source, R.id.wssb_yzm_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.wssb_yzm_btn, "field 'codeBtn'", DrawableText.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wssb_btn_login, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.wssb_btn_login, "field 'loginBtn'", Button.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the fields and removes both click listeners; calling it a second time throws
    // IllegalStateException.
    WSSBMobileLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEt = null;
    target.codeEt = null;
    target.codeBtn = null;
    target.loginBtn = null;

    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}

/*
 * Binds WSSBLoginActivity's annotated view fields and click handlers to views found under a root
 * view, and undoes this in unbind. Each lookup is required, so a missing id or wrong view type
 * fails in the constructor with the field or method name in the message. The five click views are
 * kept in fields so that unbind can detach their listeners.
 */
package com.quaralia.app.project.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralia.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WSSBLoginActivity_ViewBinding implements Unbinder {
  private WSSBLoginActivity target;

  private View llHeadView;

  private View btnLoginView;

  private View registView;

  private View dxView;

  private View loginMoreView;

  @UiThread
  public WSSBLoginActivity_ViewBinding(WSSBLoginActivity target) {
    // The one-argument form searches the whole activity window by using its decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSSBLoginActivity_ViewBinding(final WSSBLoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.loginEt = Utils.findRequiredViewAsType(source, R.id.wssb_login_et, "field 'loginEt'", EditText.class);
    target.loginPsd = Utils.findRequiredViewAsType(source, R.id.wssb_login_psd, "field 'loginPsd'", EditText.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.spinner_loginid = Utils.findRequiredViewAsType(source, R.id.spinner_loginid, "field 'spinner_loginid'", Spinner.class);
    target.tv_loginid = Utils.findRequiredViewAsType(source, R.id.tv_loginid, "field 'tv_loginid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'showDebug'");
    llHeadView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier bound click is still
    // being handled in the same main-loop pass, so very fast header taps can add less than one
    // each to showDebug's count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDebug();
      }
    });
    // Four views share onViewClicked, which tells them apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.wssb_btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wssb_regist_tv, "method 'onViewClicked'");
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wssb_dx_tv, "method 'onViewClicked'");
    dxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wssb_login_more, "method 'onViewClicked'");
    loginMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call throws. It then nulls the bound fields and
   * removes every listener, so the views can no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    WSSBLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.loginEt = null;
    target.loginPsd = null;
    target.tablayout = null;
    target.spinner_loginid = null;
    target.tv_loginid = null;

    llHeadView.setOnClickListener(null);
    llHeadView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    registView.setOnClickListener(null);
    registView = null;
    dxView.setOnClickListener(null);
    dxView = null;
    loginMoreView.setOnClickListener(null);
    loginMoreView = null;
  }
}

/*
 * ButterKnife binding for AboutActivity. The constructor fills five view fields from the source
 * view and attaches debouncing click listeners that call goShowUpdateLogs, checkUpdate, goYsxy and
 * showDebug. The four clicked views are kept in fields so that unbind, after nulling the
 * activity's view fields, can detach their listeners.
 */
package com.quaralia.app.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralia.app.R;
import com.quaralia.ui.widget.BadgeView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These clicked views are kept only so unbind can remove their listeners.
   */
  private View rlUpdateLogsView;

  private View checkUpdateView;

  private View ysxyView;

  private View iconView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout, and the message names
    // the field or method involved.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvBadge'", BadgeView.class);
    target.tvNoupdate = Utils.findRequiredViewAsType(source, R.id.tv_noupdate, "field 'tvNoupdate'", TextView.class);
    target.tvProvision = Utils.findRequiredViewAsType(source, R.id.tv_provision, "field 'tvProvision'", TextView.class);
    // rl_updateLogs is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_updateLogs, "field 'rlUpdateLogs' and method 'goShowUpdateLogs'");
    target.rlUpdateLogs = Utils.castView(view, R.id.rl_updateLogs, "field 'rlUpdateLogs'", RelativeLayout.class);
    rlUpdateLogsView = view;
    // Debouncing listeners ignore a click that arrives before clicks are re-enabled after the
    // previous one, which guards against double firing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShowUpdateLogs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'checkUpdate'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'goYsxy'");
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goYsxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'showDebug'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDebug();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvBadge = null;
    target.tvNoupdate = null;
    target.tvProvision = null;
    target.rlUpdateLogs = null;

    // Listeners are cleared before the references are dropped, so these views no longer call into
    // the activity.
    rlUpdateLogsView.setOnClickListener(null);
    rlUpdateLogsView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}

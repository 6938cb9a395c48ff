/*
 * Looks up the settings activity's container view once and stores it on the activity. unbind nulls
 * it and may run only once.
 */
package com.quaralia.app.project.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralia.app.R;

/**
 * Binds WSSBSettingActivity.llContainer to R.id.ll_container; unbind clears that field.
 */
public class WSSBSettingActivity_ViewBinding implements Unbinder {
  private WSSBSettingActivity target;

  @UiThread
  public WSSBSettingActivity_ViewBinding(WSSBSettingActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSSBSettingActivity_ViewBinding(WSSBSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view isn't a LinearLayout; the
    // string names the field in that error.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSSBSettingActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}

/*
 * Binds WSSBMainActivity's pager and bottom tab container with ButterKnife. The one-argument
 * constructor searches the window's decor view, and each lookup throws if the id is missing or
 * holds another view type.
 */
package com.quaralia.app.project.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralia.app.R;
import com.quaralia.ui.widget.viewpager.EpointViewPager;

public class WSSBMainActivity_ViewBinding implements Unbinder {
  private WSSBMainActivity target;

  @UiThread
  public WSSBMainActivity_ViewBinding(WSSBMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSSBMainActivity_ViewBinding(WSSBMainActivity target, View source) {
    this.target = target;

    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.wssb_vp, "field 'pagerContainer'", EpointViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.wssb_ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSSBMainActivity target = this.target;
    // unbind clears target before nulling the fields, so a second call throws instead of acting
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerContainer = null;
    target.llBottom = null;
  }
}

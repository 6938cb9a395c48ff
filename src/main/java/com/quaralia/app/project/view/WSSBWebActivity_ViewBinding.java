/*
 * ButterKnife view binding for WSSBWebActivity. The constructor looks up the WebView with id
 * wssb_wv and assigns it to target.webView; unbind clears that field and the target reference.
 */
package com.quaralia.app.project.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralia.app.R;

public class WSSBWebActivity_ViewBinding implements Unbinder {
  private WSSBWebActivity target;

  @UiThread
  public WSSBWebActivity_ViewBinding(WSSBWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSSBWebActivity_ViewBinding(WSSBWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wssb_wv, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSSBWebActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

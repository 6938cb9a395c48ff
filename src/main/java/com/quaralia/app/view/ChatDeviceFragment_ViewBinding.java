/*
 * Wires one click handler for a ChatDeviceFragment. The view found in the source is kept so that
 * unbind can remove its listener, and unbind may run only once.
 */
package com.quaralia.app.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralia.app.R;

/**
 * Sends clicks on R.id.rl_computer to ChatDeviceFragment.clickComputer; unbind detaches the
 * listener.
 */
public class ChatDeviceFragment_ViewBinding implements Unbinder {
  private ChatDeviceFragment target;

  /**
   * Held only so unbind can detach the listener from the same view it was set on.
   */
  private View computerView;

  @UiThread
  public ChatDeviceFragment_ViewBinding(final ChatDeviceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the bound method for that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_computer, "method 'clickComputer'");
    computerView = view;
    // Butter Knife's debouncing listener swallows rapid repeat taps, so a double tap reaches
    // clickComputer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps calling the fragment
        // even after unbind nulls the field, until unbind removes the listener.
        target.clickComputer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    computerView.setOnClickListener(null);
    computerView = null;
  }
}

/*
 * Connects SettingChangeActivity's valueEt field to the value_et view and later clears it. The
 * one-argument constructor searches the activity's decor view. unbind nulls the field and can run
 * only once; a second call throws IllegalStateException.
 */
package com.quaralia.app.project.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralia.app.R;

public class SettingChangeActivity_ViewBinding implements Unbinder {
	private SettingChangeActivity target;

	@UiThread
	public SettingChangeActivity_ViewBinding(SettingChangeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingChangeActivity_ViewBinding(SettingChangeActivity target, View source) {
		this.target = target;

		// Throws if the layout has no value_et view or that view is not an EditText.
		target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_et, "field 'valueEt'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SettingChangeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.valueEt = null;
	}
}

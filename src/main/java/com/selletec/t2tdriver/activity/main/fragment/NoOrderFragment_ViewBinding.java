/*
 * Binds NoOrderFragment's single tvWorkStatus label from the inflated layout and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class NoOrderFragment_ViewBinding implements Unbinder {
	private NoOrderFragment target;
	
	@UiThread
	public NoOrderFragment_ViewBinding(NoOrderFragment target, View source) {
		this.target = target;
		
		// Throws if the layout lacks tvWorkStatus or if that view is not a TextView.
		target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tvWorkStatus, "field 'tvWorkStatus'", TextView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		NoOrderFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvWorkStatus = null;
	}
}

/*
 * Binds GrabOrdersFailFragment's two TextView fields and routes close-button clicks to
 * onViewClicked. unbind nulls the fields and detaches the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class GrabOrdersFailFragment_ViewBinding implements Unbinder {
	private GrabOrdersFailFragment target;
	
	private View ibtCloseView;
	
	@UiThread
	public GrabOrdersFailFragment_ViewBinding(final GrabOrdersFailFragment target, View source) {
		this.target = target;
		View view;
		// Required lookups throw if either id is absent from the layout or is not a TextView.
		target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
		target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ibtClose, "method 'onViewClicked'");
		ibtCloseView = view;
		// Debounced, so rapid repeated taps on close do not stack onViewClicked calls.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		GrabOrdersFailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvFail = null;
		target.mTime = null;
		
		// Detaching the listener releases its captured reference to the fragment.
		ibtCloseView.setOnClickListener(null);
		ibtCloseView = null;
	}
}

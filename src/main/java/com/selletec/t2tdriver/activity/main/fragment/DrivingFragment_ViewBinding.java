/*
 * Binds DrivingFragment's seven annotated TextView fields to views in the inflated layout and
 * wires the guide button to onViewClicked, and unbind reverses both. The fragment creates this
 * binding through ButterKnife.bind in onCreateView and calls unbind from onDestroyView. One
 * instance can be unbound only once.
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

public class DrivingFragment_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; a null value marks this binding as already released.
	 */
	private DrivingFragment target;
	
	/**
	 * Kept so unbind can detach the click listener from the guide button.
	 */
	private View ibtGuideView;
	
	@UiThread
	public DrivingFragment_ViewBinding(final DrivingFragment target, View source) {
		this.target = target;
		
		View view;
		// Each required lookup throws if the id is missing from the layout or the view is not a
		// TextView, so the layout must define all seven ids.
		target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
		target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
		target.tvCurrentBilling = Utils.findRequiredViewAsType(source, R.id.tvCurrentBilling, "field 'tvCurrentBilling'", TextView.class);
		target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
		target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
		target.tvEndPrompt = Utils.findRequiredViewAsType(source, R.id.tvEndPrompt, "field 'tvEndPrompt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ibtGuide, "method 'onViewClicked'");
		ibtGuideView = view;
		// The debouncing listener ignores taps that arrive before the previous click has been
		// handled, so rapid taps do not stack onViewClicked calls.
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
		DrivingFragment target = this.target;
		// A second unbind call fails here because the first call has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvOrderType = null;
		target.tvRemaining = null;
		target.tvCurrentBilling = null;
		target.tvStart = null;
		target.tvStartPrompt = null;
		target.tvEnd = null;
		target.tvEndPrompt = null;
		
		// Removing the listener drops the anonymous class's captured reference to the fragment.
		ibtGuideView.setOnClickListener(null);
		ibtGuideView = null;
	}
}

/*
 * Binds the thirteen annotated fields of GrabOrdersFragment to their layout views and sends
 * close-button clicks to onViewClicked. The close button is looked up once and serves both as the
 * ibtClose field and as the click source. ibtCloseView keeps a second reference to it, which
 * unbind uses to detach the listener. The binding is built through ButterKnife.bind in
 * onCreateView, and unbind, called from onDestroyView, may run only once.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class GrabOrdersFragment_ViewBinding implements Unbinder {
	private GrabOrdersFragment target;
	
	/**
	 * Held apart from target.ibtClose because unbind clears the fragment's fields but still needs
	 * this view to remove its listener.
	 */
	private View ibtCloseView;
	
	@UiThread
	public GrabOrdersFragment_ViewBinding(final GrabOrdersFragment target, View source) {
		this.target = target;
		View view;
		// Each required lookup throws if the id is absent or the view has another type, so the
		// layout must define every bound id with the matching widget class.
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
		target.tvBookFullCourse = Utils.findRequiredViewAsType(source, R.id.tvBookFullCourse, "field 'tvBookFullCourse'", TextView.class);
		target.relativeLayoutBookingOrders = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBookingOrders, "field 'relativeLayoutBookingOrders'", RelativeLayout.class);
		target.tvFullCourse = Utils.findRequiredViewAsType(source, R.id.tvFullCourse, "field 'tvFullCourse'", TextView.class);
		target.relativeLayoutOrdinaryOrders = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOrdinaryOrders, "field 'relativeLayoutOrdinaryOrders'", RelativeLayout.class);
		// The description names both the field and the method, so a missing-view error covers both
		// uses of this id.
		view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
		// castView checks that the view already found is an ImageButton, so no second search is
		// needed.
		target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
		ibtCloseView = view;
		// The debounced listener collapses rapid repeated taps, so a quick double tap does not
		// send the host two rejections.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		// The remaining text and layout fields are bound after the click wiring, and each lookup
		// is independent of the others.
		target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
		target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
		target.tvEndPrompt = Utils.findRequiredViewAsType(source, R.id.tvEndPrompt, "field 'tvEndPrompt'", TextView.class);
		target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
		target.linearLayoutTip = Utils.findRequiredViewAsType(source, R.id.linearLayoutTip, "field 'linearLayoutTip'", LinearLayout.class);
		target.linearLayoutImg = Utils.findRequiredViewAsType(source, R.id.linearLayoutImg, "field 'linearLayoutImg'", LinearLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		GrabOrdersFragment target = this.target;
		// Throws on a second call, since the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvDate = null;
		target.tvBookFullCourse = null;
		target.relativeLayoutBookingOrders = null;
		target.tvFullCourse = null;
		target.relativeLayoutOrdinaryOrders = null;
		target.ibtClose = null;
		target.tvStart = null;
		target.tvStartPrompt = null;
		target.tvEnd = null;
		target.tvEndPrompt = null;
		target.tvTip = null;
		target.linearLayoutTip = null;
		target.linearLayoutImg = null;
		
		// Listener removal goes through the saved view because target.ibtClose was nulled just
		// above.
		ibtCloseView.setOnClickListener(null);
		ibtCloseView = null;
	}
}

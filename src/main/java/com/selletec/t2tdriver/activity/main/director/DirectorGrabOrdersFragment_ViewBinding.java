/*
 * Connects DirectorGrabOrdersFragment's annotated fields to views found by id in the fragment's
 * inflated layout, and routes clicks on ibtClose, ibtGuide and ibtPhone to onViewClicked. The
 * constructor runs when ButterKnife.bind is called in onCreateView. unbind undoes both the field
 * assignments and the listeners.
 */
package com.selletec.t2tdriver.activity.main.director;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class DirectorGrabOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DirectorGrabOrdersFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View ibtCloseView;
  private View ibtGuideView;
  private View ibtPhoneView;

  @UiThread
  public DirectorGrabOrdersFragment_ViewBinding(final DirectorGrabOrdersFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tvDayCount, "field 'tvDayCount'", TextView.class);
    target.relativeLayoutBookingOrders = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBookingOrders, "field 'relativeLayoutBookingOrders'", RelativeLayout.class);
    // The view is found and cast in separate steps because the same view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
    target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
    ibtCloseView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks, so a double tap does
    // not reject or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.linearLayoutImg = Utils.findRequiredViewAsType(source, R.id.linearLayoutImg, "field 'linearLayoutImg'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearLayoutSafetySeats = Utils.findRequiredViewAsType(source, R.id.linearLayoutSafetySeats, "field 'linearLayoutSafetySeats'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.linearLayoutTip = Utils.findRequiredViewAsType(source, R.id.linearLayoutTip, "field 'linearLayoutTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtGuide, "field 'ibtGuide' and method 'onViewClicked'");
    target.ibtGuide = Utils.castView(view, R.id.ibtGuide, "field 'ibtGuide'", ImageButton.class);
    ibtGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtPhone, "field 'ibtPhone' and method 'onViewClicked'");
    target.ibtPhone = Utils.castView(view, R.id.ibtPhone, "field 'ibtPhone'", ImageButton.class);
    ibtPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectorGrabOrdersFragment target = this.target;
    // A second unbind throws; the fragment calls it once per onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, which is why mHandler checks tvDate for null.
    target.tvDate = null;
    target.tvDayCount = null;
    target.relativeLayoutBookingOrders = null;
    target.ibtClose = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.linearLayoutImg = null;
    target.tvStart = null;
    target.tvStartPrompt = null;
    target.recyclerView = null;
    target.linearLayoutSafetySeats = null;
    target.tvTip = null;
    target.linearLayoutTip = null;
    target.ibtGuide = null;
    target.ibtPhone = null;
    target.linearLayout = null;
    target.tvRemark = null;

    // Detaching the listeners stops late clicks from reaching a fragment whose views are gone.
    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
    ibtGuideView.setOnClickListener(null);
    ibtGuideView = null;
    ibtPhoneView.setOnClickListener(null);
    ibtPhoneView = null;
  }
}

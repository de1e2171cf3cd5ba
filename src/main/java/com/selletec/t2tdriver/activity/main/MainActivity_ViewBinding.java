/*
 * Connects four required views of a MainActivity view tree to the activity's onViewClicked
 * handler, and releases them again on unbind. The constructor looks up each id with
 * Utils.findRequiredView, which throws if the view is missing. It keeps each view in a field and
 * sets a DebouncingOnClickListener that passes the clicked view to the activity. unbind removes
 * the listeners, drops the references, and may run only once.
 */
package com.selletec.t2tdriver.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ibtPersonalView;
  private View btClickView;
  private View tvClosedCarView;
  private View btCashReceivedView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtPersonal, "method 'onViewClicked'");
    ibtPersonalView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btClick, "method 'onViewClicked'");
    btClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClosedCar, "method 'onViewClicked'");
    tvClosedCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCashReceived, "method 'onViewClicked'");
    btCashReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    ibtPersonalView.setOnClickListener(null);
    ibtPersonalView = null;
    btClickView.setOnClickListener(null);
    btClickView = null;
    tvClosedCarView.setOnClickListener(null);
    tvClosedCarView = null;
    btCashReceivedView.setOnClickListener(null);
    btCashReceivedView = null;
  }
}

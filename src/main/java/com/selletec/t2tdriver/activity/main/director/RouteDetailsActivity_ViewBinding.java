/*
 * Connects RouteDetailsActivity's annotated fields to views found by id under the activity window.
 * The activity registers no click methods, so there are no listeners to attach and unbind only
 * nulls the fields.
 */
package com.selletec.t2tdriver.activity.main.director;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class RouteDetailsActivity_ViewBinding implements Unbinder {
  private RouteDetailsActivity target;

  @UiThread
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target, View source) {
    this.target = target;

    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartPrompt = Utils.findRequiredViewAsType(source, R.id.tvStartPrompt, "field 'tvStartPrompt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field names differ from the ids here: mRoute is relativeRoute and mGuide is ibtGuide.
    target.mRoute = Utils.findRequiredViewAsType(source, R.id.relativeRoute, "field 'mRoute'", RelativeLayout.class);
    target.mGuide = Utils.findRequiredViewAsType(source, R.id.ibtGuide, "field 'mGuide'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.imageView = null;
    target.tvStart = null;
    target.tvStartPrompt = null;
    target.recyclerView = null;
    target.mRoute = null;
    target.mGuide = null;
  }
}

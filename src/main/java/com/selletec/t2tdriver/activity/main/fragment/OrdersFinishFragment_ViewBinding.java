/*
 * Connects OrdersFinishFragment's view fields to views in its layout and sends clicks on the close
 * button and the see-amount text to the fragment's onViewClicked. The constructor looks up every
 * id as required, so a missing view or a wrong view type fails binding with a message built from
 * the field description. unbind reverses all of this and can run only once.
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

public class OrdersFinishFragment_ViewBinding implements Unbinder {
    private OrdersFinishFragment target;

    /**
     * Kept only so that unbind can detach the click listeners from these two views.
     */
    private View ibtCloseView;
    private View tvSeeAmountView;

    @UiThread
    public OrdersFinishFragment_ViewBinding(final OrdersFinishFragment target, View source) {
        this.target = target;

        View view;

        target.tvAccountAmount = Utils.findRequiredViewAsType(source, R.id.tvAccountAmount, "field 'tvAccountAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
        target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
        ibtCloseView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // re-enable post has run, which stops a fast double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSeeAmount, "field 'tvSeeAmount' and method 'onViewClicked'");
        target.tvSeeAmount = Utils.castView(view, R.id.tvSeeAmount, "field 'tvSeeAmount'", TextView.class);
        tvSeeAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        target.includeOrdersFinish = Utils.findRequiredViewAsType(source, R.id.include_orders_finish, "field 'includeOrdersFinish'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersFinishFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountAmount = null;
        target.ibtClose = null;
        target.tvSeeAmount = null;
        target.relativeLayout = null;
        target.tvFinish = null;
        target.includeOrdersFinish = null;

        // The anonymous listeners capture target, so removing them breaks the reference from these
        // views back to the fragment.
        ibtCloseView.setOnClickListener(null);
        ibtCloseView = null;
        tvSeeAmountView.setOnClickListener(null);
        tvSeeAmountView = null;
    }
}

/*
 * Connects LegalProvisionsDetailActivity to its layout: five views are looked up by id and
 * assigned to the activity's fields, and only the back button gets a click listener forwarding to
 * onViewClicked. unbind, allowed once, nulls those five fields and detaches the back button
 * listener.
 */
package com.selletec.t2tdriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class LegalProvisionsDetailActivity_ViewBinding implements Unbinder {

    private LegalProvisionsDetailActivity target;

    /**
     * The only view with a listener, kept so unbind can remove it.
     */
    private View ibtBackView;

    /**
     * Uses the activity window's decor view as the search root for every id.
     */
    @UiThread
    public LegalProvisionsDetailActivity_ViewBinding(LegalProvisionsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing under source, or of the wrong class, makes the lookup throw with the
     * description string in its message.
     */
    @UiThread
    public LegalProvisionsDetailActivity_ViewBinding(final LegalProvisionsDetailActivity target, View source) {
        this.target = target;

        View view;

        //R.id.ibtBack
        view = Utils.findRequiredView(source, R.id.ibtBack, "field 'ibtBack' and method 'onViewClicked'");
        target.ibtBack = Utils.castView(view, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
        ibtBackView = view;
        ibtBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These four views are looked up and cast without listeners, so no private view field is
        // kept for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);


        //R.id.titleRelative
        target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
        //R.id.mail_open_html
        target.mailOpenHtml = Utils.findRequiredViewAsType(source, R.id.mail_open_html, "field 'mailOpenHtml'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LegalProvisionsDetailActivity target = this.target;
        // A null target means unbind already ran, so the second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ibtBack = null;
            target.tvTitle = null;
            target.btRight = null;
            target.titleRelative = null;
            target.mailOpenHtml = null;

            ibtBackView.setOnClickListener(null);
            ibtBackView = null;
        }
    }
}

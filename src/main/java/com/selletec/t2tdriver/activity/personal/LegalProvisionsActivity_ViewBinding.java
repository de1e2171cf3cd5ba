/*
 * Connects LegalProvisionsActivity to its layout: all nine annotated fields are looked up in the
 * source view and assigned on the activity, and seven of them also get a click listener that
 * forwards to onViewClicked. The seven clickable views are kept in private fields of this object
 * so unbind can detach their listeners. unbind may run only once after construction; it nulls the
 * activity's fields, removes every listener and clears the private view fields.
 */
package com.selletec.t2tdriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class LegalProvisionsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there to reject a second call.
   */
  private LegalProvisionsActivity target;

  /**
   * Only views that got a listener have a field here; the two text views have none.
   */
  private View ibtBackView;
  private View titleRelativeView;
  private View softwareAgreementView;
  private View sharedCarTermsView;
  private View personalTaxiView;
  private View personalGuideView;
  private View personalPrivacyView;


  /**
   * Searches the activity window's decor view, so every id must be somewhere in the activity's
   * full view tree.
   */
  @UiThread
  public LegalProvisionsActivity_ViewBinding(LegalProvisionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source, and castView or
   * findRequiredViewAsType throws if the view is not of the expected class; the description string
   * names the field in that error.
   */
  @UiThread
  public LegalProvisionsActivity_ViewBinding(final LegalProvisionsActivity target, View source) {
    this.target = target;

    View view;

    //R.id.ibtBack
    view = Utils.findRequiredView(source, R.id.ibtBack, "field 'ibtBack' and method 'onViewClicked'");
    target.ibtBack = Utils.castView(view, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    ibtBackView = view;
    // DebouncingOnClickListener drops a repeat click that comes before clicks are re-enabled on
    // the main thread, so a quick double tap on back reaches onViewClicked once.
    ibtBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // These two are only looked up, so findRequiredViewAsType finds and casts in one call and no
    // listener or private field is needed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);


    //R.id.titleRelative
    view = Utils.findRequiredView(source, R.id.titleRelative, "field 'titleRelative' and method 'onViewClicked'");
    target.titleRelative = Utils.castView(view, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    titleRelativeView = view;
    // titleRelative forwards to onViewClicked like the rows, though that method has no case for
    // its id.
    titleRelativeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    //R.id.relativeSoftwareUseAgreement
    view = Utils.findRequiredView(source, R.id.relativeSoftwareUseAgreement, "field 'relativeSoftwareUseAgreement' and method 'onViewClicked'");
    target.relativeSoftwareUseAgreement = Utils.castView(view, R.id.relativeSoftwareUseAgreement, "field 'relativeSoftwareUseAgreement'", RelativeLayout.class);
    softwareAgreementView= view;
    softwareAgreementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    //R.id.relativeSharedCarDriverTerms
    view = Utils.findRequiredView(source, R.id.relativeSharedCarDriverTerms, "field 'relativeSharedCarDriverTerms' and method 'onViewClicked'");
    target.relativeSharedCarDriverTerms = Utils.castView(view, R.id.relativeSharedCarDriverTerms, "field 'relativeSharedCarDriverTerms'", RelativeLayout.class);
    sharedCarTermsView = view;
    sharedCarTermsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    //R.id.relativePersonalTaxiAndPolicy
    view = Utils.findRequiredView(source, R.id.relativePersonalTaxiAndPolicy, "field 'relativePersonalTaxiAndPolicy' and method 'onViewClicked'");
    target.relativePersonalTaxiAndPolicy = Utils.castView(view, R.id.relativePersonalTaxiAndPolicy, "field 'relativePersonalTaxiAndPolicy'", RelativeLayout.class);
    personalTaxiView = view;
    personalTaxiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    //R.id.relativePersonalGuideAndPolicy
    view = Utils.findRequiredView(source, R.id.relativePersonalGuideAndPolicy, "field 'relativePersonalGuideAndPolicy' and method 'onViewClicked'");
    target.relativePersonalGuideAndPolicy = Utils.castView(view, R.id.relativePersonalGuideAndPolicy, "field 'relativePersonalGuideAndPolicy'", RelativeLayout.class);
    personalGuideView = view;
    personalGuideView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    //R.id.relativePersonalPrivacyAndPolicy
    view = Utils.findRequiredView(source, R.id.relativePersonalPrivacyAndPolicy, "field 'relativePersonalPrivacyAndPolicy' and method 'onViewClicked'");
    target.relativePersonalPrivacyAndPolicy = Utils.castView(view, R.id.relativePersonalPrivacyAndPolicy, "field 'relativePersonalPrivacyAndPolicy'", RelativeLayout.class);
    personalPrivacyView = view;
    personalPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so this.target can be cleared first while the activity's fields are still
    // reachable.
    LegalProvisionsActivity target = this.target;
    // A second unbind throws here, before the already-nulled view fields would be used.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      // All nine fields are cleared, including the two text views that never had a listener.
      target.ibtBack = null;
      target.tvTitle = null;
      target.btRight = null;
      target.titleRelative = null;
      target.relativeSoftwareUseAgreement = null;
      target.relativeSharedCarDriverTerms = null;
      target.relativePersonalTaxiAndPolicy = null;
      target.relativePersonalGuideAndPolicy = null;
      target.relativePersonalPrivacyAndPolicy = null;

      // Each listener is removed before its field is nulled, dropping the anonymous listener and
      // the activity it captures.
      ibtBackView.setOnClickListener(null);
      ibtBackView = null;
      titleRelativeView.setOnClickListener(null);
      titleRelativeView = null;
      softwareAgreementView.setOnClickListener(null);
      softwareAgreementView = null;
      sharedCarTermsView.setOnClickListener(null);
      sharedCarTermsView = null;
      personalTaxiView.setOnClickListener(null);
      personalTaxiView = null;
      personalGuideView.setOnClickListener(null);
      personalGuideView = null;
      personalPrivacyView.setOnClickListener(null);
      personalPrivacyView = null;
    }
  }
}

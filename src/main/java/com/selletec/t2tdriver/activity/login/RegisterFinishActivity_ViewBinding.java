/*
 * Binds the registration-finish screen's views to the activity. The constructor finds ten image
 * views, one text field and one button under a given root view and stores them in the activity's
 * fields. A click on any of the ten images goes to the activity's onViewClicked along with the
 * clicked view. The binding keeps its own reference to each clickable view so that unbind can
 * detach the listeners later. unbind clears the fields and the listeners in one pass and works
 * only once; a second call throws.
 */
package com.selletec.t2tdriver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class RegisterFinishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RegisterFinishActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners through these references.
   */
  private View imgIDPositiveView;

  private View imgIDNegativeView;

  private View imgDriverLicensePositiveView;

  private View imgDriverLicenseNegativeView;

  private View imgDrivingLicensePositiveView;

  private View imgDrivingLicenseNegativeView;

  private View imgQualificationPositiveView;

  private View imgQualificationNegativeView;

  private View imgOtherWorkProofPositiveView;

  private View imgOtherWorkProofNegativeView;

  @UiThread
  public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content; call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFinishActivity_ViewBinding(final RegisterFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is absent under
    // source, so a layout without this view stops binding here.
    view = Utils.findRequiredView(source, R.id.imgIDPositive, "field 'imgIDPositive' and method 'onViewClicked'");
    // castView checks the type, so a view with this id that is not an ImageView fails with the
    // field name in the message.
    target.imgIDPositive = Utils.castView(view, R.id.imgIDPositive, "field 'imgIDPositive'", ImageView.class);
    imgIDPositiveView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one from any
    // debounced view is still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten image views share this handler. The passed view v is the only way onViewClicked
        // can tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgIDNegative, "field 'imgIDNegative' and method 'onViewClicked'");
    target.imgIDNegative = Utils.castView(view, R.id.imgIDNegative, "field 'imgIDNegative'", ImageView.class);
    imgIDNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDriverLicensePositive, "field 'imgDriverLicensePositive' and method 'onViewClicked'");
    target.imgDriverLicensePositive = Utils.castView(view, R.id.imgDriverLicensePositive, "field 'imgDriverLicensePositive'", ImageView.class);
    imgDriverLicensePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDriverLicenseNegative, "field 'imgDriverLicenseNegative' and method 'onViewClicked'");
    target.imgDriverLicenseNegative = Utils.castView(view, R.id.imgDriverLicenseNegative, "field 'imgDriverLicenseNegative'", ImageView.class);
    imgDriverLicenseNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDrivingLicensePositive, "field 'imgDrivingLicensePositive' and method 'onViewClicked'");
    target.imgDrivingLicensePositive = Utils.castView(view, R.id.imgDrivingLicensePositive, "field 'imgDrivingLicensePositive'", ImageView.class);
    imgDrivingLicensePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDrivingLicenseNegative, "field 'imgDrivingLicenseNegative' and method 'onViewClicked'");
    target.imgDrivingLicenseNegative = Utils.castView(view, R.id.imgDrivingLicenseNegative, "field 'imgDrivingLicenseNegative'", ImageView.class);
    imgDrivingLicenseNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgQualificationPositive, "field 'imgQualificationPositive' and method 'onViewClicked'");
    target.imgQualificationPositive = Utils.castView(view, R.id.imgQualificationPositive, "field 'imgQualificationPositive'", ImageView.class);
    imgQualificationPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgQualificationNegative, "field 'imgQualificationNegative' and method 'onViewClicked'");
    target.imgQualificationNegative = Utils.castView(view, R.id.imgQualificationNegative, "field 'imgQualificationNegative'", ImageView.class);
    imgQualificationNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOtherWorkProofPositive, "field 'imgOtherWorkProofPositive' and method 'onViewClicked'");
    target.imgOtherWorkProofPositive = Utils.castView(view, R.id.imgOtherWorkProofPositive, "field 'imgOtherWorkProofPositive'", ImageView.class);
    imgOtherWorkProofPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of ten identical find, cast, store and listen blocks; a new clickable image needs
    // the same four steps plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.imgOtherWorkProofNegative, "field 'imgOtherWorkProofNegative' and method 'onViewClicked'");
    target.imgOtherWorkProofNegative = Utils.castView(view, R.id.imgOtherWorkProofNegative, "field 'imgOtherWorkProofNegative'", ImageView.class);
    imgOtherWorkProofNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two get no click handler, so they use the combined find-and-cast and the binding keeps
    // no reference of its own.
    target.editJobNumber = Utils.findRequiredViewAsType(source, R.id.editJobNumber, "field 'editJobNumber'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFinishActivity target = this.target;
    // A second unbind throws here rather than failing later on the view references, which the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the old views be collected even if the activity
    // object lives on.
    target.imgIDPositive = null;
    target.imgIDNegative = null;
    target.imgDriverLicensePositive = null;
    target.imgDriverLicenseNegative = null;
    target.imgDrivingLicensePositive = null;
    target.imgDrivingLicenseNegative = null;
    target.imgQualificationPositive = null;
    target.imgQualificationNegative = null;
    target.imgOtherWorkProofPositive = null;
    target.imgOtherWorkProofNegative = null;
    target.editJobNumber = null;
    target.btSubmit = null;

    // Removing each listener drops the anonymous class, which holds the activity through the final
    // target parameter.
    imgIDPositiveView.setOnClickListener(null);
    imgIDPositiveView = null;
    imgIDNegativeView.setOnClickListener(null);
    imgIDNegativeView = null;
    imgDriverLicensePositiveView.setOnClickListener(null);
    imgDriverLicensePositiveView = null;
    imgDriverLicenseNegativeView.setOnClickListener(null);
    imgDriverLicenseNegativeView = null;
    imgDrivingLicensePositiveView.setOnClickListener(null);
    imgDrivingLicensePositiveView = null;
    imgDrivingLicenseNegativeView.setOnClickListener(null);
    imgDrivingLicenseNegativeView = null;
    imgQualificationPositiveView.setOnClickListener(null);
    imgQualificationPositiveView = null;
    imgQualificationNegativeView.setOnClickListener(null);
    imgQualificationNegativeView = null;
    imgOtherWorkProofPositiveView.setOnClickListener(null);
    imgOtherWorkProofPositiveView = null;
    imgOtherWorkProofNegativeView.setOnClickListener(null);
    imgOtherWorkProofNegativeView = null;
  }
}

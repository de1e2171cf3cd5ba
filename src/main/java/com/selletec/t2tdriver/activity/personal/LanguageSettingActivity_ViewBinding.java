/*
 * Connects the language screen's six language check boxes and six rows to a
 * LanguageSettingActivity, so that a tap on any of these twelve views calls the activity's
 * onViewClicked with the tapped view. The constructor looks each view up by id, stores the check
 * boxes in the activity's fields and keeps all twelve views in private fields of its own. unbind
 * uses those fields to detach every listener; it may run only once and leaves the check box fields
 * and the private view fields null.
 */
package com.selletec.t2tdriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which checks for null to reject a second call.
   */
  private LanguageSettingActivity target;

  /**
   * Same objects as the activity's check box fields, kept here so unbind can remove their
   * listeners.
   */
  private View checkboxItalyView;
  private View checkboxEnglishView;
  private View checkboxChineseView;
  private View checkboxSpainView;
  private View checkboxFrenchView;
  private View checkboxArabicView;

  /**
   * Rows are never stored on the activity; these fields are the only references kept to them.
   */
  private View relativeItalyView;
  private View relativeEnglishView;
  private View relativeChineseView;
  private View relativeSpainView;
  private View relativeFrenchView;
  private View relativeArabicView;

  /**
   * Searches the activity window's decor view, so every id must exist somewhere in the activity's
   * view tree.
   */
  @UiThread
  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws, naming the description string, if an id is missing under source, and
   * castView throws if a check box id is not a CheckBox; a failure part way leaves earlier fields
   * already set on the target.
   */
  @UiThread
  public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkboxItaly, "field 'checkboxItaly' and method 'onViewClicked'");
    target.checkboxItaly = Utils.castView(view, R.id.checkboxItaly, "field 'checkboxItaly'", CheckBox.class);
    checkboxItalyView = view;
    // All twelve listeners call the same onViewClicked, so the activity tells the views apart by
    // id; DebouncingOnClickListener drops a repeat click that comes before clicks are re-enabled
    // on the main thread.
    checkboxItalyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.checkboxEnglish, "field 'checkboxEnglish' and method 'onViewClicked'");
    target.checkboxEnglish = Utils.castView(view, R.id.checkboxEnglish, "field 'checkboxEnglish'", CheckBox.class);
    checkboxEnglishView = view;
    checkboxEnglishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.checkboxChinese, "field 'checkboxChinese' and method 'onViewClicked'");
    target.checkboxChinese = Utils.castView(view, R.id.checkboxChinese, "field 'checkboxChinese'", CheckBox.class);
    checkboxChineseView = view;
    checkboxChineseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.checkboxSpain, "field 'checkboxSpain' and method 'onViewClicked'");
    target.checkboxSpain = Utils.castView(view, R.id.checkboxSpain, "field 'checkboxSpain'", CheckBox.class);
    checkboxSpainView = view;
    checkboxSpainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.checkboxFrench, "field 'checkboxFrench' and method 'onViewClicked'");
    target.checkboxFrench = Utils.castView(view, R.id.checkboxFrench, "field 'checkboxFrench'", CheckBox.class);
    checkboxFrenchView = view;
    checkboxFrenchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.checkboxArabic, "field 'checkboxArabic' and method 'onViewClicked'");
    target.checkboxArabic = Utils.castView(view, R.id.checkboxArabic, "field 'checkboxArabic'", CheckBox.class);
    checkboxArabicView = view;
    checkboxArabicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    // Rows get a listener but no activity field, hence the shorter description; a row tap reaches
    // onViewClicked with the row's id, not its check box's.
    view = Utils.findRequiredView(source, R.id.relativeItaly, "method 'onViewClicked'");
    relativeItalyView = view;
    relativeItalyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.relativeEnglish, "method 'onViewClicked'");
    relativeEnglishView = view;
    relativeEnglishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.relativeChinese, "method 'onViewClicked'");
    relativeChineseView = view;
    relativeChineseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.relativeSpain, "method 'onViewClicked'");
    relativeSpainView = view;
    relativeSpainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.relativeFrench, "method 'onViewClicked'");
    relativeFrenchView = view;
    relativeFrenchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.relativeArabic, "method 'onViewClicked'");
    relativeArabicView = view;
    relativeArabicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //target是外部的对象自己
        target.onViewClicked(v);
      }
    });
  }

  //解绑的代码
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so this.target can be nulled at once while the activity's fields are still
    // reachable.
    LanguageSettingActivity target = this.target;
    // A second unbind throws here before touching the view fields, which are already null by then.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      // Clears only the check box fields, since the row views were never assigned to the activity.
      target.checkboxItaly = null;
      target.checkboxEnglish = null;
      target.checkboxChinese = null;
      target.checkboxSpain = null;
      target.checkboxFrench = null;
      target.checkboxArabic = null;

      // Each listener, which captures the activity, is removed before its field is nulled, since
      // the field is needed to reach the view.
      checkboxItalyView.setOnClickListener(null);
      checkboxItalyView = null;
      checkboxEnglishView.setOnClickListener(null);
      checkboxEnglishView = null;
      checkboxChineseView.setOnClickListener(null);
      checkboxChineseView = null;
      checkboxSpainView.setOnClickListener(null);
      checkboxSpainView = null;
      checkboxFrenchView.setOnClickListener(null);
      checkboxFrenchView = null;
      checkboxArabicView.setOnClickListener(null);
      checkboxArabicView = null;

      relativeItalyView.setOnClickListener(null);
      relativeItalyView = null;
      relativeEnglishView.setOnClickListener(null);
      relativeEnglishView = null;
      relativeChineseView.setOnClickListener(null);
      relativeChineseView = null;
      relativeSpainView.setOnClickListener(null);
      relativeSpainView = null;
      relativeFrenchView.setOnClickListener(null);
      relativeFrenchView = null;
      relativeArabicView.setOnClickListener(null);
      relativeArabicView = null;
    }
  }
}

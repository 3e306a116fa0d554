/*
 * Connects InformationActivity's annotated fields and click handler to its inflated layout. The
 * constructor finds each view by id inside source, casts it to the field's type and stores it on
 * target. For the back, submit, select_city_layout, info_change_school and info_apply_school views
 * it also keeps the view and installs a listener that forwards to onViewClicked. unbind reverses
 * this: it clears every field, detaches the five listeners and drops target, so a second call
 * throws.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;

public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. info_apply_school has no
   * field on the activity, so applySchoolView is its only reference here.
   */
  private View backView;

  private View submitView;

  private View selectCityLayoutView;

  private View changeSchoolView;

  private View applySchoolView;

  @UiThread
  public InformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is absent from source
    // or the view has another type. A layout change therefore surfaces at bind time.
    target.activityInformationTitle = Utils.findRequiredViewAsType(source, R.id.activity_information_title, "field 'activityInformationTitle'", TextView.class);
    View view;
    // A view with both a field and a click handler is found once, cast separately, and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.activity_information_back, "field 'activityInformationBack' and method 'onViewClicked'");
    target.activityInformationBack = Utils.castView(view, R.id.activity_information_back, "field 'activityInformationBack'", ImageView.class);
    backView = view;
    // After a click, the debouncing listener drops clicks on any debounced view until the main
    // thread runs the re-enable task it posts. It passes the clicked view so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_information_submit, "field 'activityInformationSubmit' and method 'onViewClicked'");
    target.activityInformationSubmit = Utils.castView(view, R.id.activity_information_submit, "field 'activityInformationSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.activityInformationXing = Utils.findRequiredViewAsType(source, R.id.activity_information_xing, "field 'activityInformationXing'", TextView.class);
    target.userInputName = Utils.findRequiredViewAsType(source, R.id.user_input_name, "field 'userInputName'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.userIdcard = Utils.findRequiredViewAsType(source, R.id.user_idcard, "field 'userIdcard'", EditText.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.user_city, "field 'userCity'", EditText.class);
    target.cityEditJijinka = Utils.findRequiredViewAsType(source, R.id.city_edit_jijinka, "field 'cityEditJijinka'", EditText.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.userSchool = Utils.findRequiredViewAsType(source, R.id.user_school, "field 'userSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_city_layout, "field 'selectCityLayout' and method 'onViewClicked'");
    target.selectCityLayout = Utils.castView(view, R.id.select_city_layout, "field 'selectCityLayout'", RelativeLayout.class);
    selectCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTeacher = Utils.findRequiredViewAsType(source, R.id.user_teacher, "field 'userTeacher'", TextView.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.school_layout, "field 'schoolLayout'", RelativeLayout.class);
    // The two divider lines are plain Views, so no cast is needed.
    target.info_line_two = Utils.findRequiredView(source, R.id.info_line_two, "field 'info_line_two'");
    target.info_line_one = Utils.findRequiredView(source, R.id.info_line_one, "field 'info_line_one'");
    target.user_buy_card = Utils.findRequiredViewAsType(source, R.id.user_buy_card, "field 'user_buy_card'", EditText.class);
    target.select_school_img = Utils.findRequiredViewAsType(source, R.id.select_school_img, "field 'select_school_img'", ImageView.class);
    target.apply_notice_layout = Utils.findRequiredViewAsType(source, R.id.apply_notice_layout, "field 'apply_notice_layout'", LinearLayout.class);
    target.apply_change_layout = Utils.findRequiredViewAsType(source, R.id.apply_change_layout, "field 'apply_change_layout'", LinearLayout.class);
    target.select_teach = Utils.findRequiredViewAsType(source, R.id.select_teach, "field 'select_teach'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.info_change_school, "field 'info_change_school' and method 'onViewClicked'");
    target.info_change_school = Utils.castView(view, R.id.info_change_school, "field 'info_change_school'", TextView.class);
    changeSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_baokao_info = Utils.findRequiredViewAsType(source, R.id.tv_baokao_info, "field 'tv_baokao_info'", TextView.class);
    // Found only for its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.info_apply_school, "method 'onViewClicked'");
    applySchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the activity holding no view references after unbind.
    target.activityInformationTitle = null;
    target.activityInformationBack = null;
    target.activityInformationSubmit = null;
    target.rl = null;
    target.activityInformationXing = null;
    target.userInputName = null;
    target.userPhone = null;
    target.userIdcard = null;
    target.userCity = null;
    target.cityEditJijinka = null;
    target.main = null;
    target.userSchool = null;
    target.selectCityLayout = null;
    target.userTeacher = null;
    target.schoolLayout = null;
    target.info_line_two = null;
    target.info_line_one = null;
    target.user_buy_card = null;
    target.select_school_img = null;
    target.apply_notice_layout = null;
    target.apply_change_layout = null;
    target.select_teach = null;
    target.info_change_school = null;
    target.tv_baokao_info = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the views.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectCityLayoutView.setOnClickListener(null);
    selectCityLayoutView = null;
    changeSchoolView.setOnClickListener(null);
    changeSchoolView = null;
    applySchoolView.setOnClickListener(null);
    applySchoolView = null;

    // Cleared last; the null check at the start depends on it.
    this.target = null;
  }
}

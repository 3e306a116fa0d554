/*
 * Connects ScoachCertificationActivity's annotated fields and click handler to the views of its
 * layout, and later disconnects them. The constructor looks up each view by id in source, casts it
 * to the field's type and assigns it to target. The back button and the two layout rows also get a
 * debouncing click listener that forwards to target.onViewClicked, and their views are kept in
 * this object's fields. unbind reverses this exactly once: it clears the activity's fields,
 * detaches the three listeners and drops target.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;

/**
 * T is bounded by the activity class, so the same bindings serve a subclass of it.
 */
public class ScoachCertificationActivity_ViewBinding<T extends ScoachCertificationActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * This field and the next two keep the clickable views only so that unbind can remove the
   * listeners set on them.
   */
  private View ivLeftOperate1View;

  private View studentManagerLayoutView;

  private View updateSubjectInfoLayoutView;

  @UiThread
  public ScoachCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button is fetched untyped first so the same View can be cast for the field and also
    // given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_left_operate1, "field 'ivLeftOperate1' and method 'onViewClicked'");
    target.ivLeftOperate1 = Utils.castView(view, R.id.iv_left_operate1, "field 'ivLeftOperate1'", ImageView.class);
    ivLeftOperate1View = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted by the first click
    // has run on the main thread, so a quick double tap cannot start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.titleLayoutThere = Utils.findRequiredViewAsType(source, R.id.title_layout_there, "field 'titleLayoutThere'", LinearLayout.class);
    target.scoachHeadImg = Utils.findRequiredViewAsType(source, R.id.scoach_head_img, "field 'scoachHeadImg'", ImageView.class);
    target.ssScoachname = Utils.findRequiredViewAsType(source, R.id.ss_scoachname, "field 'ssScoachname'", TextView.class);
    target.ssDrivername = Utils.findRequiredViewAsType(source, R.id.ss_drivername, "field 'ssDrivername'", TextView.class);
    target.ssDriverStudentsNum = Utils.findRequiredViewAsType(source, R.id.ss_driver_students_num, "field 'ssDriverStudentsNum'", TextView.class);
    target.scoachInfoLayout = Utils.findRequiredViewAsType(source, R.id.scoach_info_layout, "field 'scoachInfoLayout'", LinearLayout.class);
    target.subjectOne = Utils.findRequiredViewAsType(source, R.id.subject_one, "field 'subjectOne'", TextView.class);
    target.subjectTwo = Utils.findRequiredViewAsType(source, R.id.subject_two, "field 'subjectTwo'", TextView.class);
    target.subjectThere = Utils.findRequiredViewAsType(source, R.id.subject_there, "field 'subjectThere'", TextView.class);
    target.subjectFour = Utils.findRequiredViewAsType(source, R.id.subject_four, "field 'subjectFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.student_manager_layout, "field 'studentManagerLayout' and method 'onViewClicked'");
    target.studentManagerLayout = Utils.castView(view, R.id.student_manager_layout, "field 'studentManagerLayout'", LinearLayout.class);
    studentManagerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_subject_info_layout, "field 'updateSubjectInfoLayout' and method 'onViewClicked'");
    target.updateSubjectInfoLayout = Utils.castView(view, R.id.update_subject_info_layout, "field 'updateSubjectInfoLayout'", LinearLayout.class);
    updateSubjectInfoLayoutView = view;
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
    // A second call finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to its views; any later use of them
    // fails with a NullPointerException.
    target.tvTitle = null;
    target.ivLeftOperate1 = null;
    target.ivRight = null;
    target.rl = null;
    target.titleLayoutThere = null;
    target.scoachHeadImg = null;
    target.ssScoachname = null;
    target.ssDrivername = null;
    target.ssDriverStudentsNum = null;
    target.scoachInfoLayout = null;
    target.subjectOne = null;
    target.subjectTwo = null;
    target.subjectThere = null;
    target.subjectFour = null;
    target.studentManagerLayout = null;
    target.updateSubjectInfoLayout = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // callbacks into target.
    ivLeftOperate1View.setOnClickListener(null);
    ivLeftOperate1View = null;
    studentManagerLayoutView.setOnClickListener(null);
    studentManagerLayoutView = null;
    updateSubjectInfoLayoutView.setOnClickListener(null);
    updateSubjectInfoLayoutView = null;

    // Cleared last, because this is the marker checked at the top of unbind.
    this.target = null;
  }
}

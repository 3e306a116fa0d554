/*
 * Connects MyScoachTestNoticeActivity's annotated fields and its onViewClicked handler to the
 * views under a given root. The constructor looks every view up by id, assigns it to the target,
 * and gives the back, fail and pass views a debouncing click listener that forwards the tapped
 * view to onViewClicked. Those three clicked views are also kept in their own fields so unbind can
 * remove their listeners after clearing the target's fields. unbind may run only once per binding.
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
 * T lets a subclass of the activity reuse these bindings.
 */
public class MyScoachTestNoticeActivity_ViewBinding<T extends MyScoachTestNoticeActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewIvLeftOperate;
  private View viewExamFail;
  private View viewExamSure;

  @UiThread
  public MyScoachTestNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent under source
    // or the view has another type, so a layout that drops one of these ids fails when binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same view serves as field and click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'ivLeftOperate' and method 'onViewClicked'");
    target.ivLeftOperate = Utils.castView(view, R.id.iv_left_operate, "field 'ivLeftOperate'", ImageView.class);
    viewIvLeftOperate = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.examsubject = Utils.findRequiredViewAsType(source, R.id.examsubject, "field 'examsubject'", TextView.class);
    target.examstate = Utils.findRequiredViewAsType(source, R.id.examstate, "field 'examstate'", TextView.class);
    target.examtime = Utils.findRequiredViewAsType(source, R.id.examtime, "field 'examtime'", TextView.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
    target.examaddress = Utils.findRequiredViewAsType(source, R.id.examaddress, "field 'examaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_fail, "field 'examFail' and method 'onViewClicked'");
    target.examFail = Utils.castView(view, R.id.exam_fail, "field 'examFail'", TextView.class);
    viewExamFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_sure, "field 'examSure' and method 'onViewClicked'");
    target.examSure = Utils.castView(view, R.id.exam_sure, "field 'examSure'", TextView.class);
    viewExamSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orginExameState = Utils.findRequiredViewAsType(source, R.id.orgin_exame_state, "field 'orginExameState'", LinearLayout.class);
    target.changeExamSure = Utils.findRequiredViewAsType(source, R.id.change_exam_sure, "field 'changeExamSure'", TextView.class);
    target.changeExamFail = Utils.findRequiredViewAsType(source, R.id.change_exam_fail, "field 'changeExamFail'", TextView.class);
    target.changeExameState = Utils.findRequiredViewAsType(source, R.id.change_exame_state, "field 'changeExameState'", LinearLayout.class);
    target.scoachHasExamLayout = Utils.findRequiredViewAsType(source, R.id.scoach_has_exam_layout, "field 'scoachHasExamLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.scoachNoExamAccessLayout = Utils.findRequiredViewAsType(source, R.id.scoach_no_exam_access_layout, "field 'scoachNoExamAccessLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than doing nothing, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the views be collected after the activity is gone.
    target.tvTitle = null;
    target.ivLeftOperate = null;
    target.ivRight = null;
    target.rl = null;
    target.examsubject = null;
    target.examstate = null;
    target.examtime = null;
    target.imageView14 = null;
    target.examaddress = null;
    target.examFail = null;
    target.examSure = null;
    target.orginExameState = null;
    target.changeExamSure = null;
    target.changeExamFail = null;
    target.changeExameState = null;
    target.scoachHasExamLayout = null;
    target.imageView = null;
    target.scoachNoExamAccessLayout = null;

    // Each listener holds the target, so it is removed from its view before the stored reference
    // is cleared.
    viewIvLeftOperate.setOnClickListener(null);
    viewIvLeftOperate = null;
    viewExamFail.setOnClickListener(null);
    viewExamFail = null;
    viewExamSure.setOnClickListener(null);
    viewExamSure = null;

    this.target = null;
  }
}

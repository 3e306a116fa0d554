/*
 * Connects MyScoachActivity's annotated fields to views looked up in the given source view, and
 * gives the five clickable views listeners that forward to onViewClicked. The constructor does all
 * binding at once. unbind reverses it by nulling every field, removing the listeners and clearing
 * target. After that a second unbind call throws.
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
import com.jg.views.CircleImageView;

public class MyScoachActivity_ViewBinding<T extends MyScoachActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is what makes a repeated unbind
   * throw.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View ivLeftOperateView;

  private View myScoachGoApplyView;

  private View commitScoachView;

  private View examSureView;

  private View examFailView;

  @UiThread
  public MyScoachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the click method, so a failed lookup says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'ivLeftOperate' and method 'onViewClicked'");
    target.ivLeftOperate = Utils.castView(view, R.id.iv_left_operate, "field 'ivLeftOperate'", ImageView.class);
    ivLeftOperateView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_scoach_go_apply, "field 'myScoachGoApply' and method 'onViewClicked'");
    target.myScoachGoApply = Utils.castView(view, R.id.my_scoach_go_apply, "field 'myScoachGoApply'", TextView.class);
    myScoachGoApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only receive field assignments; none of them gets a listener here.
    target.proNoApplySchool = Utils.findRequiredViewAsType(source, R.id.pro_no_apply_school, "field 'proNoApplySchool'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.proScoachHeadImg = Utils.findRequiredViewAsType(source, R.id.pro_scoach_head_img, "field 'proScoachHeadImg'", CircleImageView.class);
    target.proScoachName = Utils.findRequiredViewAsType(source, R.id.pro_scoach_name, "field 'proScoachName'", TextView.class);
    target.proScoachSchool = Utils.findRequiredViewAsType(source, R.id.pro_scoach_school, "field 'proScoachSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_scoach, "field 'commitScoach' and method 'onViewClicked'");
    target.commitScoach = Utils.castView(view, R.id.commit_scoach, "field 'commitScoach'", TextView.class);
    commitScoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoachNoExamLayout = Utils.findRequiredViewAsType(source, R.id.scoach_no_exam_layout, "field 'scoachNoExamLayout'", LinearLayout.class);
    target.proIndexTestNoticeLayout = Utils.findRequiredViewAsType(source, R.id.pro_index_test_notice_layout, "field 'proIndexTestNoticeLayout'", LinearLayout.class);
    target.proIndexTestRoomNoticeLayout = Utils.findRequiredViewAsType(source, R.id.pro_index_test_room_notice_layout, "field 'proIndexTestRoomNoticeLayout'", LinearLayout.class);
    target.scoachHasExamLayout = Utils.findRequiredViewAsType(source, R.id.scoach_has_exam_layout, "field 'scoachHasExamLayout'", LinearLayout.class);
    target.scoachHasLayout = Utils.findRequiredViewAsType(source, R.id.scoach_has_layout, "field 'scoachHasLayout'", LinearLayout.class);
    target.proIndexTestScheduleLayout = Utils.findRequiredViewAsType(source, R.id.pro_index_test_schedule_layout, "field 'proIndexTestScheduleLayout'", LinearLayout.class);
    target.myscoachNoLayout = Utils.findRequiredViewAsType(source, R.id.myscoach_no_layout, "field 'myscoachNoLayout'", LinearLayout.class);
    target.examsubject = Utils.findRequiredViewAsType(source, R.id.examsubject, "field 'examsubject'", TextView.class);
    target.examstate = Utils.findRequiredViewAsType(source, R.id.examstate, "field 'examstate'", TextView.class);
    target.examtime = Utils.findRequiredViewAsType(source, R.id.examtime, "field 'examtime'", TextView.class);
    target.examaddress = Utils.findRequiredViewAsType(source, R.id.examaddress, "field 'examaddress'", TextView.class);
    // exam_sure and exam_fail share one handler with the other buttons; onViewClicked tells them
    // apart by id and stores "1" or "0".
    view = Utils.findRequiredView(source, R.id.exam_sure, "field 'examSure' and method 'onViewClicked'");
    target.examSure = Utils.castView(view, R.id.exam_sure, "field 'examSure'", TextView.class);
    examSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_fail, "field 'examFail' and method 'onViewClicked'");
    target.examFail = Utils.castView(view, R.id.exam_fail, "field 'examFail'", TextView.class);
    examFailView = view;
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
    target.pro_school_address = Utils.findRequiredViewAsType(source, R.id.pro_school_address, "field 'pro_school_address'", TextView.class);
    target.scoachTitleLayout = Utils.findRequiredViewAsType(source, R.id.scoach_title_layout, "field 'scoachTitleLayout'", LinearLayout.class);
    target.scoach_access_text = Utils.findRequiredViewAsType(source, R.id.scoach_access_text, "field 'scoach_access_text'", TextView.class);
  }

  /**
   * Must be called at most once per binding: the guard below throws once target has been cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field the constructor set is nulled, so the activity stops referencing the views
    // after unbind.
    target.tvTitle = null;
    target.ivLeftOperate = null;
    target.myScoachGoApply = null;
    target.proNoApplySchool = null;
    target.ivRight = null;
    target.rl = null;
    target.proScoachHeadImg = null;
    target.proScoachName = null;
    target.proScoachSchool = null;
    target.commitScoach = null;
    target.scoachNoExamLayout = null;
    target.proIndexTestNoticeLayout = null;
    target.proIndexTestRoomNoticeLayout = null;
    target.scoachHasExamLayout = null;
    target.scoachHasLayout = null;
    target.proIndexTestScheduleLayout = null;
    target.myscoachNoLayout = null;
    target.examsubject = null;
    target.examstate = null;
    target.examtime = null;
    target.examaddress = null;
    target.examSure = null;
    target.examFail = null;
    target.orginExameState = null;
    target.changeExamSure = null;
    target.changeExamFail = null;
    target.changeExameState = null;
    target.pro_school_address = null;
    target.scoachTitleLayout = null;
    target.scoach_access_text = null;

    // Each listener captures target, so removing it from the view drops that reference as well;
    // the stored view is then released.
    ivLeftOperateView.setOnClickListener(null);
    ivLeftOperateView = null;
    myScoachGoApplyView.setOnClickListener(null);
    myScoachGoApplyView = null;
    commitScoachView.setOnClickListener(null);
    commitScoachView = null;
    examSureView.setOnClickListener(null);
    examSureView = null;
    examFailView.setOnClickListener(null);
    examFailView = null;
    // Clearing target last marks the binding as spent for the guard at the top of unbind.
    this.target = null;
  }
}

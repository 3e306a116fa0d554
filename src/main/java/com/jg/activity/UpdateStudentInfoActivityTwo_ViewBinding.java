/*
 * Attaches the views of an activity layout to the fields of the target activity and sends taps on
 * seven of them to the target's onViewClicked(View). The constructor looks up every view by
 * resource id under source and casts it to the widget type of its field. The required lookups fail
 * with an exception whose message uses the quoted description, so a layout missing one of these
 * ids cannot be bound. The seven clickable views are also kept in private fields so that unbind
 * can remove their listeners after it has nulled the target's fields. unbind undoes everything and
 * may run only once.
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

/**
 * Generic over T so the same binding also fills the fields of any subclass of the activity.
 */
public class UpdateStudentInfoActivityTwo_ViewBinding<T extends UpdateStudentInfoActivityTwo> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the sign that the bindings are already cleared.
   */
  protected T target;

  /**
   * Private copies of the clickable views, one per listener, because unbind nulls the target's
   * fields before it detaches the listeners.
   */
  private View ivLeftOperateView;

  private View ivRightView;

  private View schoolAfterLayoutView;

  private View schoolAfterSubjectOneView;

  private View schoolAfterStateTwoView;

  private View schoolAfterTimeThereView;

  private View schoolAfterTimeAddressView;

  /**
   * Must run on the UI thread; source is the root view that every id is searched under.
   */
  @UiThread
  public UpdateStudentInfoActivityTwo_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Reused for each clickable view: found once, cast into the target's field, kept for unbind,
    // then given a listener.
    View view;
    // The description names both the field and the click method, so a missing view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'ivLeftOperate' and method 'onViewClicked'");
    target.ivLeftOperate = Utils.castView(view, R.id.iv_left_operate, "field 'ivLeftOperate'", ImageView.class);
    ivLeftOperateView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, and the activity tells
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    // Bound as a TextView, so the layout's iv_right must be a TextView or a subclass of it.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", TextView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are looked up and cast in one step and are not kept in this class.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.userAfterSchool = Utils.findRequiredViewAsType(source, R.id.user_after_school, "field 'userAfterSchool'", TextView.class);
    target.selectSchoolImg = Utils.findRequiredViewAsType(source, R.id.select_school_img, "field 'selectSchoolImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.school_after_layout, "field 'schoolAfterLayout' and method 'onViewClicked'");
    target.schoolAfterLayout = Utils.castView(view, R.id.school_after_layout, "field 'schoolAfterLayout'", RelativeLayout.class);
    schoolAfterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSchoolImgTwo = Utils.findRequiredViewAsType(source, R.id.select_school_img_two, "field 'selectSchoolImgTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.school_after_subject_one, "field 'schoolAfterSubjectOne' and method 'onViewClicked'");
    target.schoolAfterSubjectOne = Utils.castView(view, R.id.school_after_subject_one, "field 'schoolAfterSubjectOne'", RelativeLayout.class);
    schoolAfterSubjectOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSchoolImgThere = Utils.findRequiredViewAsType(source, R.id.select_school_img_there, "field 'selectSchoolImgThere'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.school_after_state_two, "field 'schoolAfterStateTwo' and method 'onViewClicked'");
    target.schoolAfterStateTwo = Utils.castView(view, R.id.school_after_state_two, "field 'schoolAfterStateTwo'", RelativeLayout.class);
    schoolAfterStateTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSchoolImgFour = Utils.findRequiredViewAsType(source, R.id.select_school_img_four, "field 'selectSchoolImgFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.school_after_time_there, "field 'schoolAfterTimeThere' and method 'onViewClicked'");
    target.schoolAfterTimeThere = Utils.castView(view, R.id.school_after_time_there, "field 'schoolAfterTimeThere'", RelativeLayout.class);
    schoolAfterTimeThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSchoolImgFive = Utils.findRequiredViewAsType(source, R.id.select_school_img_five, "field 'selectSchoolImgFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.school_after_time_address, "field 'schoolAfterTimeAddress' and method 'onViewClicked'");
    target.schoolAfterTimeAddress = Utils.castView(view, R.id.school_after_time_address, "field 'schoolAfterTimeAddress'", RelativeLayout.class);
    schoolAfterTimeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups from here on have no listener and only fill fields.
    target.updateViewLayout = Utils.findRequiredViewAsType(source, R.id.update_view_layout, "field 'updateViewLayout'", LinearLayout.class);
    target.testSubject = Utils.findRequiredViewAsType(source, R.id.test_subject, "field 'testSubject'", TextView.class);
    target.testSubjectState = Utils.findRequiredViewAsType(source, R.id.test_subject_state, "field 'testSubjectState'", TextView.class);
    target.testSubjectTime = Utils.findRequiredViewAsType(source, R.id.test_subject_time, "field 'testSubjectTime'", TextView.class);
    // The address is an EditText, so the user can type into it.
    target.testSubjectAddress = Utils.findRequiredViewAsType(source, R.id.test_subject_address, "field 'testSubjectAddress'", EditText.class);
  }

  /**
   * Must be called at most once; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind gets here with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity be collected without holding on to its old views.
    target.tvTitle = null;
    target.ivLeftOperate = null;
    target.ivRight = null;
    target.rl = null;
    target.userAfterSchool = null;
    target.selectSchoolImg = null;
    target.schoolAfterLayout = null;
    target.selectSchoolImgTwo = null;
    target.schoolAfterSubjectOne = null;
    target.selectSchoolImgThere = null;
    target.schoolAfterStateTwo = null;
    target.selectSchoolImgFour = null;
    target.schoolAfterTimeThere = null;
    target.selectSchoolImgFive = null;
    target.schoolAfterTimeAddress = null;
    target.updateViewLayout = null;
    target.testSubject = null;
    target.testSubjectState = null;
    target.testSubjectTime = null;
    target.testSubjectAddress = null;

    // Each anonymous listener captures target, so clearing it stops the views from keeping the
    // activity reachable.
    ivLeftOperateView.setOnClickListener(null);
    ivLeftOperateView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    schoolAfterLayoutView.setOnClickListener(null);
    schoolAfterLayoutView = null;
    schoolAfterSubjectOneView.setOnClickListener(null);
    schoolAfterSubjectOneView = null;
    schoolAfterStateTwoView.setOnClickListener(null);
    schoolAfterStateTwoView = null;
    schoolAfterTimeThereView.setOnClickListener(null);
    schoolAfterTimeThereView = null;
    schoolAfterTimeAddressView.setOnClickListener(null);
    schoolAfterTimeAddressView = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}

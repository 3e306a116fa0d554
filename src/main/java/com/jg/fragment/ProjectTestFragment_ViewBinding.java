/*
 * Connects a fragment to the views of its inflated layout: each required view is found under a
 * root, cast to its field's class and stored on the fragment. Twelve of them also get a debouncing
 * click listener that calls the fragment's onViewClicked(View). References to those twelve views
 * are kept here so that unbind() can null the fragment's 29 view fields, remove each listener and
 * then drop the target. unbind() must follow construction, and only once.
 */
package com.jg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;
import com.jg.views.CircleImageView;
import com.jg.views.ImageCycleViewByProject;
import com.jude.rollviewpager.RollPagerView;

/**
 * T is bound to the fragment class so the constructor can assign its view fields and call its
 * onViewClicked directly; those members must be accessible from this package.
 */
public class ProjectTestFragment_ViewBinding<T extends ProjectTestFragment> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind(); unbind() reads it to reject a second
   * call.
   */
  protected T target;

  /**
   * These twelve fields hold exactly the views that got a click listener. They are kept apart from
   * the fragment's fields, which unbind() nulls before it removes the listeners.
   */
  private View view2131558783;

  private View view2131558781;

  private View view2131558786;

  private View view2131558787;

  private View view2131558782;

  private View view2131558530;

  private View view2131558576;

  private View view2131558575;

  private View view2131558796;

  private View view2131558793;

  private View view2131558795;

  private View view2131558799;

  /**
   * Call on the main thread with the root of the layout. A missing id throws IllegalStateException
   * naming the field from the description string, and a view of the wrong class fails the cast. A
   * failure leaves the fields already assigned in place on the fragment.
   */
  @UiThread
  public ProjectTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Views that need no click handling use the combined find-and-cast call and are not kept here.
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'mRollViewPager'", RollPagerView.class);
    // For a clickable view the lookup returns an untyped View first, because the same object is
    // cast into the fragment field, saved for unbind(), and given a listener.
    View view = Utils.findRequiredView(source, R.id.pro_index_random_trainiing, "field 'proIndexRandomTrainiing' and method 'onViewClicked'");
    target.proIndexRandomTrainiing = Utils.castView(view, R.id.pro_index_random_trainiing, "field 'proIndexRandomTrainiing'", LinearLayout.class);
    // Without this saved reference unbind() could not detach the listener, since the fragment
    // field is cleared first.
    view2131558783 = view;
    // Every listener forwards to the one onViewClicked, so the fragment must branch on p0's id.
    // Because the listener captures target, the view keeps the fragment reachable until unbind()
    // removes the listener. Debouncing discards a click that comes before clicks are re-enabled
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the local view is harmless because each earlier value is already stored in its own
    // field.
    view = Utils.findRequiredView(source, R.id.pro_index_chapter_training_layout, "field 'proIndexChapterTrainingLayout' and method 'onViewClicked'");
    target.proIndexChapterTrainingLayout = Utils.castView(view, R.id.pro_index_chapter_training_layout, "field 'proIndexChapterTrainingLayout'", LinearLayout.class);
    view2131558781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_error_question_layout, "field 'proIndexErrorQuestionLayout' and method 'onViewClicked'");
    target.proIndexErrorQuestionLayout = Utils.castView(view, R.id.pro_index_error_question_layout, "field 'proIndexErrorQuestionLayout'", LinearLayout.class);
    view2131558786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two text views with no listener; clicks on them do not reach onViewClicked.
    target.proIndexOrderTraining = Utils.findRequiredViewAsType(source, R.id.pro_index_order_training, "field 'proIndexOrderTraining'", TextView.class);
    target.proIndexTrainingLookingNum = Utils.findRequiredViewAsType(source, R.id.pro_index_training_looking_num, "field 'proIndexTrainingLookingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pro_index_training_layout, "field 'proIndexTrainingLayout' and method 'onViewClicked'");
    // Cast to RelativeLayout, unlike the LinearLayout casts around it; a layout that declares
    // another class for this id makes castView throw.
    target.proIndexTrainingLayout = Utils.castView(view, R.id.pro_index_training_layout, "field 'proIndexTrainingLayout'", RelativeLayout.class);
    view2131558787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_practice_test_layout, "field 'proIndexPracticeTestLayout' and method 'onViewClicked'");
    target.proIndexPracticeTestLayout = Utils.castView(view, R.id.pro_index_practice_test_layout, "field 'proIndexPracticeTestLayout'", LinearLayout.class);
    view2131558782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener even though it sits between clickable views.
    target.proMyCoach = Utils.findRequiredViewAsType(source, R.id.pro_my_coach, "field 'proMyCoach'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pro_index_apply_study_car, "field 'proIndexApplyStudyCar' and method 'onViewClicked'");
    // Attaching a listener also makes this TextView clickable, whatever its layout says.
    target.proIndexApplyStudyCar = Utils.castView(view, R.id.pro_index_apply_study_car, "field 'proIndexApplyStudyCar'", TextView.class);
    view2131558530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_test_notice_layout, "field 'proIndexTestNoticeLayout' and method 'onViewClicked'");
    target.proIndexTestNoticeLayout = Utils.castView(view, R.id.pro_index_test_notice_layout, "field 'proIndexTestNoticeLayout'", LinearLayout.class);
    view2131558576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_test_room_notice_layout, "field 'proIndexTestRoomNoticeLayout' and method 'onViewClicked'");
    target.proIndexTestRoomNoticeLayout = Utils.castView(view, R.id.pro_index_test_room_notice_layout, "field 'proIndexTestRoomNoticeLayout'", LinearLayout.class);
    view2131558575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seven views in a row, ending with the progress bar, are bound only as references, with no
    // listener.
    target.proIndexTestScheduleLayout = Utils.findRequiredViewAsType(source, R.id.pro_index_test_schedule_layout, "field 'proIndexTestScheduleLayout'", LinearLayout.class);
    target.proAllSee = Utils.findRequiredViewAsType(source, R.id.pro_all_see, "field 'proAllSee'", ImageView.class);
    target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", ImageCycleViewByProject.class);
    target.recyckerView = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView'", RecyclerView.class);
    target.pro_apply_school = Utils.findRequiredViewAsType(source, R.id.pro_apply_school, "field 'pro_apply_school'", LinearLayout.class);
    target.pro_no_apply_school = Utils.findRequiredViewAsType(source, R.id.pro_no_apply_school, "field 'pro_no_apply_school'", LinearLayout.class);
    target.pro_did_progress = Utils.findRequiredViewAsType(source, R.id.pro_did_progress, "field 'pro_did_progress'", ProgressBar.class);
    // The two image views that follow both get listeners that reach the same handler.
    view = Utils.findRequiredView(source, R.id.pro_index_sercert_img, "field 'proIndexSercertImg' and method 'onViewClicked'");
    target.proIndexSercertImg = Utils.castView(view, R.id.pro_index_sercert_img, "field 'proIndexSercertImg'", ImageView.class);
    view2131558796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_baozhang_img, "field 'proIndexBaozhangImg' and method 'onViewClicked'");
    target.proIndexBaozhangImg = Utils.castView(view, R.id.pro_index_baozhang_img, "field 'proIndexBaozhangImg'", ImageView.class);
    view2131558793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare CircleImageView or a subclass for this id, or the cast throws.
    target.proScoachHeadImg = Utils.findRequiredViewAsType(source, R.id.pro_scoach_head_img, "field 'proScoachHeadImg'", CircleImageView.class);
    target.proScoachName = Utils.findRequiredViewAsType(source, R.id.pro_scoach_name, "field 'proScoachName'", TextView.class);
    target.proScoachSchool = Utils.findRequiredViewAsType(source, R.id.pro_scoach_school, "field 'proScoachSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.index_is_scoach_test_layout, "field 'indexIsScoachTestLayout' and method 'onViewClicked'");
    target.indexIsScoachTestLayout = Utils.castView(view, R.id.index_is_scoach_test_layout, "field 'indexIsScoachTestLayout'", LinearLayout.class);
    view2131558795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // indexIsNoScoachLayout is clickable as well, which makes twelve listeners; its kept field is
    // the last one cleared by unbind().
    view = Utils.findRequiredView(source, R.id.index_is_no_scoach_layout, "field 'indexIsNoScoachLayout' and method 'onViewClicked'");
    target.indexIsNoScoachLayout = Utils.castView(view, R.id.index_is_no_scoach_layout, "field 'indexIsNoScoachLayout'", LinearLayout.class);
    view2131558799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three text views only get fields; after them every fragment field and every kept
    // view is set.
    target.proTestType = Utils.findRequiredViewAsType(source, R.id.pro_test_type, "field 'proTestType'", TextView.class);
    target.proTestState = Utils.findRequiredViewAsType(source, R.id.pro_test_state, "field 'proTestState'", TextView.class);
    target.proTestTime = Utils.findRequiredViewAsType(source, R.id.pro_test_time, "field 'proTestTime'", TextView.class);
  }

  /**
   * Undoes the bindings. A subclass overriding it must call super. Calling it twice throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target becomes null only at the end of a successful unbind(), so this check fires on
    // any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the view tree be collected while the fragment lives on;
    // any later read of them in the fragment sees null.
    target.mRollViewPager = null;
    target.proIndexRandomTrainiing = null;
    target.proIndexChapterTrainingLayout = null;
    target.proIndexErrorQuestionLayout = null;
    target.proIndexOrderTraining = null;
    target.proIndexTrainingLookingNum = null;
    target.proIndexTrainingLayout = null;
    target.proIndexPracticeTestLayout = null;
    target.proMyCoach = null;
    target.proIndexApplyStudyCar = null;
    target.proIndexTestNoticeLayout = null;
    target.proIndexTestRoomNoticeLayout = null;
    target.proIndexTestScheduleLayout = null;
    target.proAllSee = null;
    target.indexBanner = null;
    target.recyckerView = null;
    target.pro_apply_school = null;
    target.pro_no_apply_school = null;
    target.pro_did_progress = null;
    target.proIndexSercertImg = null;
    target.proIndexBaozhangImg = null;
    target.proScoachHeadImg = null;
    target.proScoachName = null;
    target.proScoachSchool = null;
    target.indexIsScoachTestLayout = null;
    target.indexIsNoScoachLayout = null;
    target.proTestType = null;
    target.proTestState = null;
    target.proTestTime = null;

    // Each listener is removed through the view kept here. None of the twelve is null, because a
    // constructor that returns has assigned them all.
    view2131558783.setOnClickListener(null);
    view2131558783 = null;
    view2131558781.setOnClickListener(null);
    view2131558781 = null;
    view2131558786.setOnClickListener(null);
    view2131558786 = null;
    view2131558787.setOnClickListener(null);
    view2131558787 = null;
    view2131558782.setOnClickListener(null);
    view2131558782 = null;
    view2131558530.setOnClickListener(null);
    view2131558530 = null;
    view2131558576.setOnClickListener(null);
    view2131558576 = null;
    view2131558575.setOnClickListener(null);
    view2131558575 = null;
    view2131558796.setOnClickListener(null);
    view2131558796 = null;
    view2131558793.setOnClickListener(null);
    view2131558793 = null;
    view2131558795.setOnClickListener(null);
    view2131558795 = null;
    view2131558799.setOnClickListener(null);
    view2131558799 = null;

    // Done last so that a call that got this far marks the binding as cleared.
    this.target = null;
  }
}

/*
 * Binds a fragment's layout to its view fields and routes clicks on eleven of those views to the
 * fragment's single onViewClicked(View) handler. The constructor looks up each required view under
 * the given root and stores it on the fragment. For each clickable view it also keeps the View
 * here and attaches a debouncing listener. unbind() must come after construction and only once: it
 * nulls all 29 fragment fields, detaches the eleven listeners through the kept views, then clears
 * the target so that a repeated call fails.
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
 * The type bound T lets the constructor write the fragment's view fields directly and call
 * onViewClicked on it, so those members must be accessible from this package.
 */
public class ProjectTestFragmentFout_ViewBinding<T extends ProjectTestFragmentFout> implements Unbinder {
  /**
   * Set once by the constructor and nulled as the last step of unbind(); a null value is how
   * unbind() detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these eleven fields holds a view that received a click listener, so unbind() can still
   * reach it after the matching fragment field has been nulled.
   */
  private View view2131231052;

  private View view2131231050;

  private View view2131231055;

  private View view2131231056;

  private View view2131231051;

  private View view2131230898;

  private View view2131230928;

  private View view2131230927;

  private View view2131231063;

  private View view2131231060;

  private View view2131231062;

  /**
   * Must run on the main thread. Every id must exist under source: a missing view makes the lookup
   * throw IllegalStateException with the description string in its message, and a view of another
   * class makes the cast throw as well. Fields assigned before such a failure stay set on the
   * fragment.
   */
  @UiThread
  public ProjectTestFragmentFout_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one call; it is used for views that need only a
    // field and no listener.
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'mRollViewPager'", RollPagerView.class);
    // Clickable views are first looked up as a plain View because that same reference is used
    // three times: for the typed cast into the fragment, for the field kept here, and for the
    // listener. The description names both the field and the method, so an error for a missing id
    // reports both.
    View view = Utils.findRequiredView(source, R.id.pro_index_random_trainiing, "field 'proIndexRandomTrainiing' and method 'onViewClicked'");
    target.proIndexRandomTrainiing = Utils.castView(view, R.id.pro_index_random_trainiing, "field 'proIndexRandomTrainiing'", LinearLayout.class);
    view2131231052 = view;
    // The anonymous listener captures the final target, and every clickable view forwards to the
    // same onViewClicked, so the fragment must tell them apart by the id of p0. The debouncing
    // base class drops a click that arrives before clicks are re-enabled after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for each clickable lookup; its previous value is already saved in
    // its own field, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.pro_index_chapter_training_layout, "field 'proIndexChapterTrainingLayout' and method 'onViewClicked'");
    target.proIndexChapterTrainingLayout = Utils.castView(view, R.id.pro_index_chapter_training_layout, "field 'proIndexChapterTrainingLayout'", LinearLayout.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_error_question_layout, "field 'proIndexErrorQuestionLayout' and method 'onViewClicked'");
    target.proIndexErrorQuestionLayout = Utils.castView(view, R.id.pro_index_error_question_layout, "field 'proIndexErrorQuestionLayout'", LinearLayout.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are bound without a listener, so clicks on them never reach
    // onViewClicked.
    target.proIndexOrderTraining = Utils.findRequiredViewAsType(source, R.id.pro_index_order_training, "field 'proIndexOrderTraining'", TextView.class);
    target.proIndexTrainingLookingNum = Utils.findRequiredViewAsType(source, R.id.pro_index_training_looking_num, "field 'proIndexTrainingLookingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pro_index_training_layout, "field 'proIndexTrainingLayout' and method 'onViewClicked'");
    // This view is cast to RelativeLayout, while the other clickable layouts are LinearLayout; if
    // the layout declares another class for this id, castView throws.
    target.proIndexTrainingLayout = Utils.castView(view, R.id.pro_index_training_layout, "field 'proIndexTrainingLayout'", RelativeLayout.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_practice_test_layout, "field 'proIndexPracticeTestLayout' and method 'onViewClicked'");
    target.proIndexPracticeTestLayout = Utils.castView(view, R.id.pro_index_practice_test_layout, "field 'proIndexPracticeTestLayout'", LinearLayout.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proMyCoach = Utils.findRequiredViewAsType(source, R.id.pro_my_coach, "field 'proMyCoach'", ImageView.class);
    // A TextView can take clicks too; setting a listener on it makes it clickable regardless of
    // its layout attribute.
    view = Utils.findRequiredView(source, R.id.pro_index_apply_study_car, "field 'proIndexApplyStudyCar' and method 'onViewClicked'");
    target.proIndexApplyStudyCar = Utils.castView(view, R.id.pro_index_apply_study_car, "field 'proIndexApplyStudyCar'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_test_notice_layout, "field 'proIndexTestNoticeLayout' and method 'onViewClicked'");
    target.proIndexTestNoticeLayout = Utils.castView(view, R.id.pro_index_test_notice_layout, "field 'proIndexTestNoticeLayout'", LinearLayout.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_test_room_notice_layout, "field 'proIndexTestRoomNoticeLayout' and method 'onViewClicked'");
    target.proIndexTestRoomNoticeLayout = Utils.castView(view, R.id.pro_index_test_room_notice_layout, "field 'proIndexTestRoomNoticeLayout'", LinearLayout.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the six after it are bound without listeners; they only give the fragment
    // references.
    target.proIndexTestScheduleLayout = Utils.findRequiredViewAsType(source, R.id.pro_index_test_schedule_layout, "field 'proIndexTestScheduleLayout'", LinearLayout.class);
    target.proAllSee = Utils.findRequiredViewAsType(source, R.id.pro_all_see, "field 'proAllSee'", ImageView.class);
    target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", ImageCycleViewByProject.class);
    target.recyckerView = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView'", RecyclerView.class);
    target.pro_apply_school = Utils.findRequiredViewAsType(source, R.id.pro_apply_school, "field 'pro_apply_school'", LinearLayout.class);
    target.pro_no_apply_school = Utils.findRequiredViewAsType(source, R.id.pro_no_apply_school, "field 'pro_no_apply_school'", LinearLayout.class);
    target.pro_did_progress = Utils.findRequiredViewAsType(source, R.id.pro_did_progress, "field 'pro_did_progress'", ProgressBar.class);
    // Two image views receive listeners next; their clicks reach the same handler as the layouts
    // above.
    view = Utils.findRequiredView(source, R.id.pro_index_sercert_img, "field 'proIndexSercertImg' and method 'onViewClicked'");
    target.proIndexSercertImg = Utils.castView(view, R.id.pro_index_sercert_img, "field 'proIndexSercertImg'", ImageView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_index_baozhang_img, "field 'proIndexBaozhangImg' and method 'onViewClicked'");
    target.proIndexBaozhangImg = Utils.castView(view, R.id.pro_index_baozhang_img, "field 'proIndexBaozhangImg'", ImageView.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is cast to CircleImageView, so the layout must declare that class or a subclass of
    // it for the cast to pass.
    target.proScoachHeadImg = Utils.findRequiredViewAsType(source, R.id.pro_scoach_head_img, "field 'proScoachHeadImg'", CircleImageView.class);
    target.proScoachName = Utils.findRequiredViewAsType(source, R.id.pro_scoach_name, "field 'proScoachName'", TextView.class);
    target.proScoachSchool = Utils.findRequiredViewAsType(source, R.id.pro_scoach_school, "field 'proScoachSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.index_is_scoach_test_layout, "field 'indexIsScoachTestLayout' and method 'onViewClicked'");
    target.indexIsScoachTestLayout = Utils.castView(view, R.id.index_is_scoach_test_layout, "field 'indexIsScoachTestLayout'", LinearLayout.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout gets a field but no listener, so no field is kept for it here and unbind()
    // detaches nothing for it.
    target.indexIsNoScoachLayout = Utils.findRequiredViewAsType(source, R.id.index_is_no_scoach_layout, "field 'indexIsNoScoachLayout'", LinearLayout.class);
    target.proTestType = Utils.findRequiredViewAsType(source, R.id.pro_test_type, "field 'proTestType'", TextView.class);
    target.proTestState = Utils.findRequiredViewAsType(source, R.id.pro_test_state, "field 'proTestState'", TextView.class);
    // Last lookup: when the constructor returns, all 29 fragment fields are set and all eleven
    // kept views hold listeners.
    target.proTestTime = Utils.findRequiredViewAsType(source, R.id.pro_test_time, "field 'proTestTime'", TextView.class);
  }

  /**
   * Releases what the constructor set up. A subclass that overrides it must call super. A second
   * call throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first so the view hierarchy is no longer reachable through the
    // fragment; code in the fragment that reads them after this point gets null.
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

    // Listeners are removed through the kept views because the fragment's fields are already null.
    // Each kept field is non-null here, since the constructor either set all eleven or threw
    // before this object could be used.
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;

    // Clearing the target last is what makes the check at the top reject a second unbind().
    this.target = null;
  }
}

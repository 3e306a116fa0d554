/*
 * Binds the views of a TestCarActivity layout to the activity's fields and routes clicks on six of
 * them to its onViewClicked method. The constructor looks up each view by id under the given root,
 * casts it to the field's declared type and stores it on the target. For each clickable view it
 * also keeps its own reference, so the listener can later be removed. unbind reverses all of this
 * and may run only once; afterwards the target holds no view references.
 */
package com.jg.car;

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
import com.jg.views.MSGCountTimeView;

public class TestCarActivity_ViewBinding<T extends TestCarActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throw.
   */
  protected T target;

  /**
   * Each of these six fields holds one view that was given a click listener, so unbind can detach
   * it; they are set only in the constructor and cleared in unbind.
   */
  private View view2131690043;

  private View view2131690029;

  private View view2131690038;

  private View view2131690032;

  private View view2131690049;

  private View view2131690036;

  /**
   * Must run on the main thread because it touches views and sets listeners. Each lookup throws if
   * the id is absent under source or the view has the wrong type, so a layout missing any of these
   * ids fails here rather than leaving a null field.
   */
  @UiThread
  public TestCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast and stored on the target, then remembered
    // and given a listener.
    View view;
    // The description string is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.question_btn_layout, "field 'questionBtnLayout' and method 'onViewClicked'");
    target.questionBtnLayout = Utils.castView(view, R.id.question_btn_layout, "field 'questionBtnLayout'", LinearLayout.class);
    view2131690043 = view;
    // The listener captures target rather than this binding and passes on the clicked view, so
    // onViewClicked can tell the six sources apart by id. The debouncing base class drops a repeat
    // click that arrives before it has re-enabled itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'onViewClicked'");
    target.mainLayout = Utils.castView(view, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    view2131690029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call and need no stored
    // reference.
    target.pro_test_bottom_did_question = Utils.findRequiredViewAsType(source, R.id.pro_test_bottom_did_question, "field 'pro_test_bottom_did_question'", TextView.class);
    target.pro_test_bottom_text_sum = Utils.findRequiredViewAsType(source, R.id.pro_test_bottom_text_sum, "field 'pro_test_bottom_text_sum'", TextView.class);
    target.pro_other_anser_layout = Utils.findRequiredViewAsType(source, R.id.pro_other_anser_layout, "field 'pro_other_anser_layout'", LinearLayout.class);
    target.pro_test_anser_layout = Utils.findRequiredViewAsType(source, R.id.pro_test_anser_layout, "field 'pro_test_anser_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pro_pracice_back_img, "field 'proPraciceBackImg' and method 'onViewClicked'");
    target.proPraciceBackImg = Utils.castView(view, R.id.pro_pracice_back_img, "field 'proPraciceBackImg'", ImageView.class);
    view2131690038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_back, "field 'otherBack' and method 'onViewClicked'");
    target.otherBack = Utils.castView(view, R.id.other_back, "field 'otherBack'", ImageView.class);
    view2131690032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherTextErrorQuestion = Utils.findRequiredViewAsType(source, R.id.other_text_error_question, "field 'otherTextErrorQuestion'", TextView.class);
    target.otherRightTextQuetion = Utils.findRequiredViewAsType(source, R.id.other_right_text_quetion, "field 'otherRightTextQuetion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pratice_commit_layout, "field 'pratice_commit_layout' and method 'onViewClicked'");
    target.pratice_commit_layout = Utils.castView(view, R.id.pratice_commit_layout, "field 'pratice_commit_layout'", LinearLayout.class);
    view2131690049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type is the app's own MSGCountTimeView, so the id must point at that custom view
    // in the layout.
    target.msgCountTimeView = Utils.findRequiredViewAsType(source, R.id.MSGCTV, "field 'msgCountTimeView'", MSGCountTimeView.class);
    target.pratice_text_right_question = Utils.findRequiredViewAsType(source, R.id.pratice_text_right_question, "field 'pratice_text_right_question'", TextView.class);
    target.pratice_text_error_question = Utils.findRequiredViewAsType(source, R.id.pratice_text_error_question, "field 'pratice_text_error_question'", TextView.class);
    target.titleErrorImg = Utils.findRequiredViewAsType(source, R.id.title_error_img, "field 'titleErrorImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_error_text, "field 'titleErrorText' and method 'onViewClicked'");
    target.titleErrorText = Utils.castView(view, R.id.title_error_text, "field 'titleErrorText'", TextView.class);
    view2131690036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proKemuAnswerTitleLayout = Utils.findRequiredViewAsType(source, R.id.pro_kemu_answer_title_layout, "field 'proKemuAnswerTitleLayout'", LinearLayout.class);
    target.proTestBottomIcon = Utils.findRequiredViewAsType(source, R.id.pro_test_bottom_icon, "field 'proTestBottomIcon'", ImageView.class);
    target.proTestBottomTextTwo = Utils.findRequiredViewAsType(source, R.id.pro_test_bottom_text_two, "field 'proTestBottomTextTwo'", TextView.class);
    target.proTestBottomTextThere = Utils.findRequiredViewAsType(source, R.id.pro_test_bottom_text_there, "field 'proTestBottomTextThere'", TextView.class);
  }

  /**
   * Throws if called a second time. It clears every bound field on the activity, then detaches the
   * six click listeners, so neither the activity nor the listeners keep the view tree reachable. A
   * subclass overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionBtnLayout = null;
    target.mainLayout = null;
    target.pro_test_bottom_did_question = null;
    target.pro_test_bottom_text_sum = null;
    target.pro_other_anser_layout = null;
    target.pro_test_anser_layout = null;
    target.proPraciceBackImg = null;
    target.otherBack = null;
    target.otherTextErrorQuestion = null;
    target.otherRightTextQuetion = null;
    target.pratice_commit_layout = null;
    target.msgCountTimeView = null;
    target.pratice_text_right_question = null;
    target.pratice_text_error_question = null;
    target.titleErrorImg = null;
    target.titleErrorText = null;
    target.proKemuAnswerTitleLayout = null;
    target.proTestBottomIcon = null;
    target.proTestBottomTextTwo = null;
    target.proTestBottomTextThere = null;

    // Removing the listener breaks the link from each view to a listener holding the activity; the
    // stored reference is then dropped as well.
    view2131690043.setOnClickListener(null);
    view2131690043 = null;
    view2131690029.setOnClickListener(null);
    view2131690029 = null;
    view2131690038.setOnClickListener(null);
    view2131690038 = null;
    view2131690032.setOnClickListener(null);
    view2131690032 = null;
    view2131690049.setOnClickListener(null);
    view2131690049 = null;
    view2131690036.setOnClickListener(null);
    view2131690036 = null;

    // Cleared last, so a later call hits the guard above instead of touching the fields again.
    this.target = null;
  }
}

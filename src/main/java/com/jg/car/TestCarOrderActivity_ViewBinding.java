/*
 * Binds the views of a TestCarOrderActivity from a root view into its fields, wires six of them to
 * the activity's onViewClicked handler, and then undoes both in unbind. Clickable views are looked
 * up as a plain View, cast for the field, and also kept in private fields of this class so their
 * listeners can be removed later. The constructor must run before unbind, and unbind can run only
 * once.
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

public class TestCarOrderActivity_ViewBinding<T extends TestCarOrderActivity> implements Unbinder {
  protected T target;

  /**
   * These six references exist only for unbind. The activity's own fields are nulled first, so the
   * listeners are detached through these copies.
   */
  private View questionBtnLayoutView;
  private View mainLayoutView;
  private View proPraciceBackImgView;
  private View otherBackView;
  private View praticeCommitLayoutView;
  private View titleErrorTextView;

  /**
   * target is final because each anonymous listener captures it. That capture keeps the activity
   * reachable from its views until unbind removes the listeners.
   */
  @UiThread
  public TestCarOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Its value is copied into the matching private field
    // before being overwritten.
    View view;
    // The quoted text names both the field and the method, so a missing view produces an error
    // that points at both. findRequiredView and castView are split so that the uncast View can be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.question_btn_layout, "field 'questionBtnLayout' and method 'onViewClicked'");
    target.questionBtnLayout = Utils.castView(view, R.id.question_btn_layout, "field 'questionBtnLayout'", LinearLayout.class);
    questionBtnLayoutView = view;
    // DebouncingOnClickListener forwards to doClick but drops a click that follows another before
    // clicks are re-enabled on the main thread. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so onViewClicked must tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'onViewClicked'");
    target.mainLayout = Utils.castView(view, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound in one step, with no listener and no private copy.
    target.pro_test_bottom_did_question = Utils.findRequiredViewAsType(source, R.id.pro_test_bottom_did_question, "field 'pro_test_bottom_did_question'", TextView.class);
    target.pro_test_bottom_text_sum = Utils.findRequiredViewAsType(source, R.id.pro_test_bottom_text_sum, "field 'pro_test_bottom_text_sum'", TextView.class);
    target.pro_other_anser_layout = Utils.findRequiredViewAsType(source, R.id.pro_other_anser_layout, "field 'pro_other_anser_layout'", LinearLayout.class);
    target.pro_test_anser_layout = Utils.findRequiredViewAsType(source, R.id.pro_test_anser_layout, "field 'pro_test_anser_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pro_pracice_back_img, "field 'proPraciceBackImg' and method 'onViewClicked'");
    target.proPraciceBackImg = Utils.castView(view, R.id.pro_pracice_back_img, "field 'proPraciceBackImg'", ImageView.class);
    proPraciceBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_back, "field 'otherBack' and method 'onViewClicked'");
    target.otherBack = Utils.castView(view, R.id.other_back, "field 'otherBack'", ImageView.class);
    otherBackView = view;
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
    praticeCommitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup casts to MSGCountTimeView, so the layout entry with id MSGCTV must be that class
    // or a subclass of it.
    target.msgCountTimeView = Utils.findRequiredViewAsType(source, R.id.MSGCTV, "field 'msgCountTimeView'", MSGCountTimeView.class);
    target.pratice_text_right_question = Utils.findRequiredViewAsType(source, R.id.pratice_text_right_question, "field 'pratice_text_right_question'", TextView.class);
    target.pratice_text_error_question = Utils.findRequiredViewAsType(source, R.id.pratice_text_error_question, "field 'pratice_text_error_question'", TextView.class);
    target.titleErrorImg = Utils.findRequiredViewAsType(source, R.id.title_error_img, "field 'titleErrorImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_error_text, "field 'titleErrorText' and method 'onViewClicked'");
    target.titleErrorText = Utils.castView(view, R.id.title_error_text, "field 'titleErrorText'", TextView.class);
    titleErrorTextView = view;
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the last step of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before listeners; the order within this block does not matter, since
    // nothing reads these fields here.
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

    // Setting the listener to null drops the anonymous listener and, with it, the captured
    // activity reference. The stored view field is then nulled so that this binding holds no view
    // either.
    questionBtnLayoutView.setOnClickListener(null);
    questionBtnLayoutView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    proPraciceBackImgView.setOnClickListener(null);
    proPraciceBackImgView = null;
    otherBackView.setOnClickListener(null);
    otherBackView = null;
    praticeCommitLayoutView.setOnClickListener(null);
    praticeCommitLayoutView = null;
    titleErrorTextView.setOnClickListener(null);
    titleErrorTextView = null;

    // Cleared last, after all views and listeners are released, so that the guard above rejects
    // any later call.
    this.target = null;
  }
}

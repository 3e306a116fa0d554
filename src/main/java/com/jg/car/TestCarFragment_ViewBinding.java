/*
 * Looks up each of the fragment's views by id inside a given root view and stores it in the
 * matching field of a TestCarFragment, then clears those fields again when unbind is called. The
 * constructor and unbind form a pair. The constructor must run first, on the UI thread, and unbind
 * may then run once; a second call throws. Both walk the same forty fields, so a field added to
 * one list must be added to the other. Otherwise the field is either never filled or keeps
 * pointing at a view that is gone.
 */
package com.jg.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jg.R;

/**
 * Typed on T rather than on TestCarFragment so that a subclass of the fragment can be bound with
 * the same code. It only touches fields declared on TestCarFragment, which must therefore be
 * reachable from this package.
 */
public class TestCarFragment_ViewBinding<T extends TestCarFragment> implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * source is the view whose hierarchy is searched. Every lookup is required, so that hierarchy
   * must contain all forty ids. Otherwise construction stops with an exception at the first
   * missing or mistyped view, and the fields after it stay unset.
   */
  @UiThread
  public TestCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the view with this id under source and casts it to the given class. The
    // quoted text names the field in the error raised when the view is absent or of another type,
    // so keep it matching the field name when renaming.
    target.questionErrorLayout = Utils.findRequiredViewAsType(source, R.id.question_error_layout, "field 'questionErrorLayout'", LinearLayout.class);
    target.carnameQuestion = Utils.findRequiredViewAsType(source, R.id.carname_question, "field 'carnameQuestion'", TextView.class);
    target.carnameOneBg = Utils.findRequiredViewAsType(source, R.id.carname_one_bg, "field 'carnameOneBg'", ImageView.class);
    target.carnameOne = Utils.findRequiredViewAsType(source, R.id.carname_one, "field 'carnameOne'", LinearLayout.class);
    target.carnameTwoBg = Utils.findRequiredViewAsType(source, R.id.carname_two_bg, "field 'carnameTwoBg'", ImageView.class);
    target.carnameTwo = Utils.findRequiredViewAsType(source, R.id.carname_two, "field 'carnameTwo'", LinearLayout.class);
    target.carnameThereBg = Utils.findRequiredViewAsType(source, R.id.carname_there_bg, "field 'carnameThereBg'", ImageView.class);
    target.carnameThere = Utils.findRequiredViewAsType(source, R.id.carname_there, "field 'carnameThere'", LinearLayout.class);
    target.carnameFoutBg = Utils.findRequiredViewAsType(source, R.id.carname_fout_bg, "field 'carnameFoutBg'", ImageView.class);
    target.carnameFout = Utils.findRequiredViewAsType(source, R.id.carname_fout, "field 'carnameFout'", LinearLayout.class);
    target.answerA = Utils.findRequiredViewAsType(source, R.id.answer_a, "field 'answerA'", TextView.class);
    target.answerB = Utils.findRequiredViewAsType(source, R.id.answer_b, "field 'answerB'", TextView.class);
    target.answerC = Utils.findRequiredViewAsType(source, R.id.answer_c, "field 'answerC'", TextView.class);
    target.answerD = Utils.findRequiredViewAsType(source, R.id.answer_d, "field 'answerD'", TextView.class);
    target.pro_question_img = Utils.findRequiredViewAsType(source, R.id.pro_question_img, "field 'pro_question_img'", ImageView.class);
    target.carname_question_id = Utils.findRequiredViewAsType(source, R.id.carname_question_id, "field 'carname_question_id'", TextView.class);
    target.pro_onlyone_select_layout = Utils.findRequiredViewAsType(source, R.id.pro_onlyone_select_layout, "field 'pro_onlyone_select_layout'", LinearLayout.class);
    target.pro_duoxuan_btn = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_btn, "field 'pro_duoxuan_btn'", TextView.class);
    // From here to proDuoxuanPicItemFourLayout the fields come in groups of three per item: an
    // ItemChooseImg image, a Chooose image and an ItemLayout, for items One, Two, There and Four.
    // Keep the groups aligned when editing, and note that proDuoxuanPicLayout is bound after them.
    target.proDuoxuanPicItemChooseImgOne = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_choose_img_one, "field 'proDuoxuanPicItemChooseImgOne'", ImageView.class);
    target.proDuoxuanPicChoooseA = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_chooose_a, "field 'proDuoxuanPicChoooseA'", ImageView.class);
    target.proDuoxuanPicItemOneLayout = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_one_layout, "field 'proDuoxuanPicItemOneLayout'", LinearLayout.class);
    target.proDuoxuanPicItemChooseImgTwo = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_choose_img_two, "field 'proDuoxuanPicItemChooseImgTwo'", ImageView.class);
    target.proDuoxuanPicChoooseB = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_chooose_b, "field 'proDuoxuanPicChoooseB'", ImageView.class);
    target.proDuoxuanPicItemTwoLayout = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_two_layout, "field 'proDuoxuanPicItemTwoLayout'", LinearLayout.class);
    target.proDuoxuanPicItemChooseImgThere = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_choose_img_there, "field 'proDuoxuanPicItemChooseImgThere'", ImageView.class);
    target.proDuoxuanPicChoooseC = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_chooose_c, "field 'proDuoxuanPicChoooseC'", ImageView.class);
    target.proDuoxuanPicItemThereLayout = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_there_layout, "field 'proDuoxuanPicItemThereLayout'", LinearLayout.class);
    target.proDuoxuanPicItemChooseImgFour = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_choose_img_four, "field 'proDuoxuanPicItemChooseImgFour'", ImageView.class);
    target.proDuoxuanPicChoooseD = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_chooose_d, "field 'proDuoxuanPicChoooseD'", ImageView.class);
    target.proDuoxuanPicItemFourLayout = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_four_layout, "field 'proDuoxuanPicItemFourLayout'", LinearLayout.class);
    target.proDuoxuanPicLayout = Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_layout, "field 'proDuoxuanPicLayout'", LinearLayout.class);
    target.pro_question_iscorret = Utils.findRequiredViewAsType(source, R.id.pro_question_iscorret, "field 'pro_question_iscorret'", TextView.class);
    target.proSartOne = Utils.findRequiredViewAsType(source, R.id.pro_sart_one, "field 'proSartOne'", ImageView.class);
    target.proSartTwo = Utils.findRequiredViewAsType(source, R.id.pro_sart_two, "field 'proSartTwo'", ImageView.class);
    target.proSartThere = Utils.findRequiredViewAsType(source, R.id.pro_sart_there, "field 'proSartThere'", ImageView.class);
    target.proSartFour = Utils.findRequiredViewAsType(source, R.id.pro_sart_four, "field 'proSartFour'", ImageView.class);
    target.proSartFive = Utils.findRequiredViewAsType(source, R.id.pro_sart_five, "field 'proSartFive'", ImageView.class);
    // The WebView and VideoView are bound like the rest: only the reference is stored, and no
    // content or listener is set here.
    target.pro_webView = Utils.findRequiredViewAsType(source, R.id.pro_webView, "field 'pro_webView'", WebView.class);
    target.pro_question_videoview = Utils.findRequiredViewAsType(source, R.id.pro_question_videoview, "field 'pro_question_videoview'", VideoView.class);
    target.carname_question_biaozhi = Utils.findRequiredViewAsType(source, R.id.carname_question_biaozhi, "field 'carname_question_biaozhi'", TextView.class);
  }

  /**
   * Subclass bindings that override this must call super so that these fields are released too.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so that the null check and all the clearing use one reference.
    T target = this.target;
    // Guards against a second call, since after the first unbind the target field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the fragment from holding on to the old view hierarchy once its
    // views are gone. Any later use of these fields in the fragment reads null.
    target.questionErrorLayout = null;
    target.carnameQuestion = null;
    target.carnameOneBg = null;
    target.carnameOne = null;
    target.carnameTwoBg = null;
    target.carnameTwo = null;
    target.carnameThereBg = null;
    target.carnameThere = null;
    target.carnameFoutBg = null;
    target.carnameFout = null;
    target.answerA = null;
    target.answerB = null;
    target.answerC = null;
    target.answerD = null;
    target.pro_question_img = null;
    target.carname_question_id = null;
    target.pro_onlyone_select_layout = null;
    target.pro_duoxuan_btn = null;
    target.proDuoxuanPicItemChooseImgOne = null;
    target.proDuoxuanPicChoooseA = null;
    target.proDuoxuanPicItemOneLayout = null;
    target.proDuoxuanPicItemChooseImgTwo = null;
    target.proDuoxuanPicChoooseB = null;
    target.proDuoxuanPicItemTwoLayout = null;
    target.proDuoxuanPicItemChooseImgThere = null;
    target.proDuoxuanPicChoooseC = null;
    target.proDuoxuanPicItemThereLayout = null;
    target.proDuoxuanPicItemChooseImgFour = null;
    target.proDuoxuanPicChoooseD = null;
    target.proDuoxuanPicItemFourLayout = null;
    target.proDuoxuanPicLayout = null;
    target.pro_question_iscorret = null;
    target.proSartOne = null;
    target.proSartTwo = null;
    target.proSartThere = null;
    target.proSartFour = null;
    target.proSartFive = null;
    target.pro_webView = null;
    target.pro_question_videoview = null;
    target.carname_question_biaozhi = null;

    // Cleared last so that a repeated unbind hits the guard above instead of nulling the fields
    // twice.
    this.target = null;
  }
}

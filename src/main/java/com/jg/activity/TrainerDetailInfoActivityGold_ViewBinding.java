/*
 * Binds the views of a trainer detail screen into the fields of a TrainerDetailInfoActivityGold
 * (or a subclass), and sends clicks on four of those views to its onViewClicked method. The
 * constructor looks up each view in a source view tree by resource id, casts it to the field's
 * type and assigns it. unbind reverses this by nulling those fields and detaching the click
 * listeners. The two methods share the target and one raw View reference for each clickable view.
 * Call unbind at most once, after construction; a second call throws.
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

/**
 * Generic over T, so subclasses of the activity can use this binding too. It implements Unbinder,
 * so the owner can release every binding with one call.
 */
public class TrainerDetailInfoActivityGold_ViewBinding<T extends TrainerDetailInfoActivityGold> implements Unbinder {
  /**
   * Receives the views. The constructor sets it, and unbind resets it to null, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the next three View fields serve the same
   * purpose for their views.
   */
  private View ivLeftOperateView;

  private View normalCommitView;

  private View superCommitView;

  private View superrTaocanRelativeView;

  /**
   * Must run on the UI thread. Every id below must resolve inside source, or the lookup throws
   * with a message naming the field. Fields assigned before the failing lookup stay set on target.
   */
  @UiThread
  public TrainerDetailInfoActivityGold_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step; the quoted text is used only
    // in the error message. A missing id, or a view of a different class (say an ImageView under
    // tv_title), therefore fails here at bind time rather than later when the field is used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Scratch holder reused for the four clickable views, which need the untyped View kept as well
    // as the typed field.
    View view;
    // Clickable views are found and cast in two steps, unlike the plain fields, because the
    // untyped View is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'ivLeftOperate' and method 'onViewClicked'");
    target.ivLeftOperate = Utils.castView(view, R.id.iv_left_operate, "field 'ivLeftOperate'", ImageView.class);
    ivLeftOperateView = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // a fast double tap calls onViewClicked only once. All four listeners call the same method, so
    // it must tell the views apart by the View it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.activityTrainerDetailinfoHead = Utils.findRequiredViewAsType(source, R.id.activity_trainer_detailinfo_head, "field 'activityTrainerDetailinfoHead'", CircleImageView.class);
    target.cName = Utils.findRequiredViewAsType(source, R.id.c_name, "field 'cName'", TextView.class);
    target.activityTrainerDetailinfoIv = Utils.findRequiredViewAsType(source, R.id.activity_trainer_detailinfo_iv, "field 'activityTrainerDetailinfoIv'", ImageView.class);
    target.activityTrainerDetailinfoPiceTv = Utils.findRequiredViewAsType(source, R.id.activity_trainer_detailinfo_pice_tv, "field 'activityTrainerDetailinfoPiceTv'", TextView.class);
    target.activityTrainerDetailinfoRell = Utils.findRequiredViewAsType(source, R.id.activity_trainer_detailinfo_rell, "field 'activityTrainerDetailinfoRell'", RelativeLayout.class);
    target.activityTrainerDetailinfoSchoolTv = Utils.findRequiredViewAsType(source, R.id.activity_trainer_detailinfo_school_tv, "field 'activityTrainerDetailinfoSchoolTv'", TextView.class);
    target.cOrderNum = Utils.findRequiredViewAsType(source, R.id.c_order_num, "field 'cOrderNum'", TextView.class);
    target.activityTrainerDetailinfoRell1 = Utils.findRequiredViewAsType(source, R.id.activity_trainer_detailinfo_rell1, "field 'activityTrainerDetailinfoRell1'", RelativeLayout.class);
    target.activityTrainerDetailinfoTeachingLevelTv = Utils.findRequiredViewAsType(source, R.id.activity_trainer_detailinfo_teaching_level_tv, "field 'activityTrainerDetailinfoTeachingLevelTv'", TextView.class);
    target.cLevelScore = Utils.findRequiredViewAsType(source, R.id.c_level_score, "field 'cLevelScore'", TextView.class);
    target.activityTrainerDetailinfoServiceScoreTv = Utils.findRequiredViewAsType(source, R.id.activity_trainer_detailinfo_service_score_tv, "field 'activityTrainerDetailinfoServiceScoreTv'", TextView.class);
    target.cServiceScore = Utils.findRequiredViewAsType(source, R.id.c_service_score, "field 'cServiceScore'", TextView.class);
    target.pingfenRelative = Utils.findRequiredViewAsType(source, R.id.pingfen_relative, "field 'pingfenRelative'", RelativeLayout.class);
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'addressIcon'", ImageView.class);
    target.scAddress = Utils.findRequiredViewAsType(source, R.id.sc_address, "field 'scAddress'", TextView.class);
    target.chetaocanIco = Utils.findRequiredViewAsType(source, R.id.chetaocan_ico, "field 'chetaocanIco'", ImageView.class);
    target.chePriceNormalOne = Utils.findRequiredViewAsType(source, R.id.che_price_normal_one, "field 'chePriceNormalOne'", TextView.class);
    target.chePriceMarketOne = Utils.findRequiredViewAsType(source, R.id.che_price_market_one, "field 'chePriceMarketOne'", TextView.class);
    // normal_commit is bound the same way as iv_left_operate: a typed field on target, the raw
    // View kept here, and its click forwarded.
    view = Utils.findRequiredView(source, R.id.normal_commit, "field 'normalCommit' and method 'onViewClicked'");
    target.normalCommit = Utils.castView(view, R.id.normal_commit, "field 'normalCommit'", TextView.class);
    normalCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.normalTaocanRelative = Utils.findRequiredViewAsType(source, R.id.normal_taocan_relative, "field 'normalTaocanRelative'", RelativeLayout.class);
    target.chetaocanIco1 = Utils.findRequiredViewAsType(source, R.id.chetaocan_ico1, "field 'chetaocanIco1'", ImageView.class);
    target.chePriceNormalTwo = Utils.findRequiredViewAsType(source, R.id.che_price_normal_two, "field 'chePriceNormalTwo'", TextView.class);
    target.chePriceMarketTwo = Utils.findRequiredViewAsType(source, R.id.che_price_market_two, "field 'chePriceMarketTwo'", TextView.class);
    // super_commit follows the same pattern, and its click reaches the same onViewClicked as the
    // others.
    view = Utils.findRequiredView(source, R.id.super_commit, "field 'superCommit' and method 'onViewClicked'");
    target.superCommit = Utils.castView(view, R.id.super_commit, "field 'superCommit'", TextView.class);
    superCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole RelativeLayout is clickable, so a tap anywhere inside it reaches onViewClicked
    // with the layout itself as the argument.
    view = Utils.findRequiredView(source, R.id.superr_taocan_relative, "field 'superrTaocanRelative' and method 'onViewClicked'");
    target.superrTaocanRelative = Utils.castView(view, R.id.superr_taocan_relative, "field 'superrTaocanRelative'", RelativeLayout.class);
    superrTaocanRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baozhangI = Utils.findRequiredViewAsType(source, R.id.baozhang_i, "field 'baozhangI'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
    target.cTrainCarNumber = Utils.findRequiredViewAsType(source, R.id.c_train_car_number, "field 'cTrainCarNumber'", TextView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.huabeiLayout = Utils.findRequiredViewAsType(source, R.id.huabei_layout, "field 'huabeiLayout'", LinearLayout.class);
    target.cTeachCarType = Utils.findRequiredViewAsType(source, R.id.c_teach_car_type, "field 'cTeachCarType'", TextView.class);
    target.cTrainCarType = Utils.findRequiredViewAsType(source, R.id.c_train_car_type, "field 'cTrainCarType'", TextView.class);
    target.taocanTypeTextNormal = Utils.findRequiredViewAsType(source, R.id.taocan_type_text_normal, "field 'taocanTypeTextNormal'", TextView.class);
    target.taocanTypeTextSuper = Utils.findRequiredViewAsType(source, R.id.taocan_type_text_super, "field 'taocanTypeTextSuper'", TextView.class);
    target.cGender = Utils.findRequiredViewAsType(source, R.id.c_gender, "field 'cGender'", RelativeLayout.class);
    target.cAge = Utils.findRequiredViewAsType(source, R.id.c_age, "field 'cAge'", RelativeLayout.class);
    target.cTeachAge = Utils.findRequiredViewAsType(source, R.id.c_teach_age, "field 'cTeachAge'", RelativeLayout.class);
    // The field name differs from the id teach_tequan_text, so renaming either one means updating
    // this lookup to keep them matched.
    target.teach_tequan_textp = Utils.findRequiredViewAsType(source, R.id.teach_tequan_text, "field 'teach_tequan_textp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. Failing here with a clear message stops a second
    // call from reaching the listener fields below, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity drop its references to the view tree. Any code
    // that reads these fields after unbind will get null.
    target.tvTitle = null;
    target.ivLeftOperate = null;
    target.ivRight = null;
    target.rl = null;
    target.activityTrainerDetailinfoHead = null;
    target.cName = null;
    target.activityTrainerDetailinfoIv = null;
    target.activityTrainerDetailinfoPiceTv = null;
    target.activityTrainerDetailinfoRell = null;
    target.activityTrainerDetailinfoSchoolTv = null;
    target.cOrderNum = null;
    target.activityTrainerDetailinfoRell1 = null;
    target.activityTrainerDetailinfoTeachingLevelTv = null;
    target.cLevelScore = null;
    target.activityTrainerDetailinfoServiceScoreTv = null;
    target.cServiceScore = null;
    target.pingfenRelative = null;
    target.addressIcon = null;
    target.scAddress = null;
    target.chetaocanIco = null;
    target.chePriceNormalOne = null;
    target.chePriceMarketOne = null;
    target.normalCommit = null;
    target.normalTaocanRelative = null;
    target.chetaocanIco1 = null;
    target.chePriceNormalTwo = null;
    target.chePriceMarketTwo = null;
    target.superCommit = null;
    target.superrTaocanRelative = null;
    target.baozhangI = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDriverTime = null;
    target.cTrainCarNumber = null;
    target.imageView6 = null;
    target.huabeiLayout = null;
    target.cTeachCarType = null;
    target.cTrainCarType = null;
    target.taocanTypeTextNormal = null;
    target.taocanTypeTextSuper = null;
    target.cGender = null;
    target.cAge = null;
    target.cTeachAge = null;
    target.teach_tequan_textp = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding no longer calls back into target.
    ivLeftOperateView.setOnClickListener(null);
    ivLeftOperateView = null;
    normalCommitView.setOnClickListener(null);
    normalCommitView = null;
    superCommitView.setOnClickListener(null);
    superCommitView = null;
    superrTaocanRelativeView.setOnClickListener(null);
    superrTaocanRelativeView = null;

    // Cleared last, so it also serves as the marker the check above reads on any later call.
    this.target = null;
  }
}

/*
 * Wires the views of SignUpChoosePayWaysActivity for ButterKnife and releases them again. The
 * constructor looks up each required view in source by id, casts it to the field's type and stores
 * it on target. The five clickable views also get a DebouncingOnClickListener that forwards to
 * target.onClick, and each is kept in a field of this class. unbind reverses all of this: it
 * clears every target field, removes the five listeners and drops target, so a second call fails.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;

public class SignUpChoosePayWaysActivity_ViewBinding<T extends SignUpChoosePayWaysActivity> implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; null marks bindings that were already
   * released.
   */
  protected T target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners.
   */
  private View view2131690839;

  private View view2131690840;

  private View view2131690845;

  private View view2131690853;

  private View view2131690855;

  @UiThread
  public SignUpChoosePayWaysActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_title_tv, "field 'tvTitle'", TextView.class);
    // For clickable views the lookup and the cast are split, so that the raw View can be stored
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.sing_up_choose_pay_ways_activity_back_iv, "field 'singUpChoosePayWaysActivityBackIv' and method 'onClick'");
    target.singUpChoosePayWaysActivityBackIv = Utils.castView(view, R.id.sing_up_choose_pay_ways_activity_back_iv, "field 'singUpChoosePayWaysActivityBackIv'", ImageView.class);
    view2131690839 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. It then passes the view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singUpRl = Utils.findRequiredViewAsType(source, R.id.sing_up_rl, "field 'singUpRl'", RelativeLayout.class);
    target.singUpChoosePayWaysActivityIv = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_iv, "field 'singUpChoosePayWaysActivityIv'", ImageView.class);
    target.singUpChoosePayWaysActivityTv = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_tv, "field 'singUpChoosePayWaysActivityTv'", TextView.class);
    target.singUpChoosePayWaysActivityTv1 = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_tv1, "field 'singUpChoosePayWaysActivityTv1'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.sing_up_iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sing_up_ll_wx, "field 'singUpLlWx' and method 'onClick'");
    target.singUpLlWx = Utils.castView(view, R.id.sing_up_ll_wx, "field 'singUpLlWx'", RelativeLayout.class);
    view2131690840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singUpChoosePayWaysActivityIv2 = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_iv2, "field 'singUpChoosePayWaysActivityIv2'", ImageView.class);
    target.singUpChoosePayWaysActivityTv2 = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_tv2, "field 'singUpChoosePayWaysActivityTv2'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.sing_up_iv_zfb, "field 'ivZfb'", ImageView.class);
    target.singUpChoosePayWaysActivityTv3 = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_tv3, "field 'singUpChoosePayWaysActivityTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sing_up_ll_zfb, "field 'singUpLlZfb' and method 'onClick'");
    target.singUpLlZfb = Utils.castView(view, R.id.sing_up_ll_zfb, "field 'singUpLlZfb'", RelativeLayout.class);
    view2131690845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singUpChoosePayWaysActivityAntAlgorithmIv = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_ant_algorithm_iv, "field 'singUpChoosePayWaysActivityAntAlgorithmIv'", ImageView.class);
    target.singUpChoosePayWaysActivityAntAlgorithmTv = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_ant_algorithm_tv, "field 'singUpChoosePayWaysActivityAntAlgorithmTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sing_up_choose_pay_ways_activity_ant_algorithm_iv1, "field 'choose_pay_ways_activity_ant_algorithm_iv1' and method 'onClick'");
    target.choose_pay_ways_activity_ant_algorithm_iv1 = Utils.castView(view, R.id.sing_up_choose_pay_ways_activity_ant_algorithm_iv1, "field 'choose_pay_ways_activity_ant_algorithm_iv1'", ImageView.class);
    view2131690853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singUpChoosePayWaysActivityAntAlgorithmTv1 = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_ant_algorithm_tv1, "field 'singUpChoosePayWaysActivityAntAlgorithmTv1'", TextView.class);
    target.singUpActivityChoosePayWaysAntAlgorithm = Utils.findRequiredViewAsType(source, R.id.sing_up_activity_choose_pay_ways_ant_algorithm, "field 'singUpActivityChoosePayWaysAntAlgorithm'", RelativeLayout.class);
    target.singUpChoosePayWaysActivityTv4 = Utils.findRequiredViewAsType(source, R.id.sing_up_choose_pay_ways_activity_tv4, "field 'singUpChoosePayWaysActivityTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sing_up_choose_pay_ways_btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.sing_up_choose_pay_ways_btn_confirm, "field 'btnConfirm'", RelativeLayout.class);
    view2131690855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be garbage-collected after unbinding.
    target.tvTitle = null;
    target.singUpChoosePayWaysActivityBackIv = null;
    target.singUpRl = null;
    target.singUpChoosePayWaysActivityIv = null;
    target.singUpChoosePayWaysActivityTv = null;
    target.singUpChoosePayWaysActivityTv1 = null;
    target.ivWx = null;
    target.singUpLlWx = null;
    target.singUpChoosePayWaysActivityIv2 = null;
    target.singUpChoosePayWaysActivityTv2 = null;
    target.ivZfb = null;
    target.singUpChoosePayWaysActivityTv3 = null;
    target.singUpLlZfb = null;
    target.singUpChoosePayWaysActivityAntAlgorithmIv = null;
    target.singUpChoosePayWaysActivityAntAlgorithmTv = null;
    target.choose_pay_ways_activity_ant_algorithm_iv1 = null;
    target.singUpChoosePayWaysActivityAntAlgorithmTv1 = null;
    target.singUpActivityChoosePayWaysAntAlgorithm = null;
    target.singUpChoosePayWaysActivityTv4 = null;
    target.btnConfirm = null;

    // Each listener is detached before its reference is dropped, so a later click on a view that
    // is still attached cannot reach onClick.
    view2131690839.setOnClickListener(null);
    view2131690839 = null;
    view2131690840.setOnClickListener(null);
    view2131690840 = null;
    view2131690845.setOnClickListener(null);
    view2131690845 = null;
    view2131690853.setOnClickListener(null);
    view2131690853 = null;
    view2131690855.setOnClickListener(null);
    view2131690855 = null;

    this.target = null;
  }
}

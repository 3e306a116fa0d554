/*
 * Binds the views of an OrderZeroActivity screen to fields of the target activity: progress
 * images, order and contact TextViews, two MyRatingBar widgets, a ScrollView and several layouts.
 * It wires clicks on seven views to the target's onViewClicked. Five of those clickable views are
 * also stored on the target. score_btn and network_try_again are looked up only to receive a
 * listener, so this object keeps the sole reference to them. unbind nulls the 35 target fields,
 * removes all seven listeners through the references held here, and then releases the target. A
 * second call throws.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;
import com.lx.ratingbarlib.MyRatingBar;

/**
 * T can be OrderZeroActivity or any subclass, since only its fields and onViewClicked are used.
 */
public class OrderZeroActivity_ViewBinding<T extends OrderZeroActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; once null, unbind treats the binding as already cleared.
   */
  protected T target;

  /**
   * The seven View fields that follow each keep one clickable view alive. unbind needs them
   * because it nulls the target's fields before removing listeners, and two of the views have no
   * target field at all.
   */
  private View view2131165598;

  private View view2131165588;

  private View view2131165539;

  private View view2131165479;

  private View view2131165538;

  private View view2131165579;

  private View view2131165592;

  /**
   * Main-thread only. The lookups run top to bottom against source. The first required view that
   * is missing, or of the wrong class, throws IllegalStateException with the quoted description in
   * its message. Fields set before that point stay assigned on the target.
   */
  @UiThread
  public OrderZeroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds whichever clickable view is being set up. The same variable is reused for all seven,
    // and each value is copied into its own field first.
    View view;
    target.myApplyFragmentIv = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_iv, "field 'myApplyFragmentIv'", ImageView.class);
    target.myApplyFragmentLineIv = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_line_iv, "field 'myApplyFragmentLineIv'", ImageView.class);
    target.myApplyFragmentIv2 = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_iv2, "field 'myApplyFragmentIv2'", ImageView.class);
    target.myApplyFragmentLineIv2 = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_line_iv2, "field 'myApplyFragmentLineIv2'", ImageView.class);
    target.myApplyFragmentIv3 = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_iv3, "field 'myApplyFragmentIv3'", ImageView.class);
    target.myApplyFragmentLineIv3 = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_line_iv3, "field 'myApplyFragmentLineIv3'", ImageView.class);
    target.myApplyFragmentIv4 = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_iv4, "field 'myApplyFragmentIv4'", ImageView.class);
    target.myApplyFragmentTv0 = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_tv0, "field 'myApplyFragmentTv0'", TextView.class);
    target.woOrderNum = Utils.findRequiredViewAsType(source, R.id.wo_order_num, "field 'woOrderNum'", TextView.class);
    target.woOrderTime = Utils.findRequiredViewAsType(source, R.id.wo_order_time, "field 'woOrderTime'", TextView.class);
    target.woOrderChange = Utils.findRequiredViewAsType(source, R.id.wo_order_change, "field 'woOrderChange'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.referrer = Utils.findRequiredViewAsType(source, R.id.referrer, "field 'referrer'", TextView.class);
    target.driving = Utils.findRequiredViewAsType(source, R.id.driving, "field 'driving'", TextView.class);
    // coach is a TextView that is both stored and clickable, so it is looked up raw, cast
    // separately, and saved in view2131165598 for unbind.
    view = Utils.findRequiredView(source, R.id.coach, "field 'coach' and method 'onViewClicked'");
    target.coach = Utils.castView(view, R.id.coach, "field 'coach'", TextView.class);
    view2131165598 = view;
    // DebouncingOnClickListener swallows a second tap that comes before the first click has been
    // handled, so fast double taps call onViewClicked once. All seven listeners pass the clicked
    // view to the same method, so that method must distinguish them by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // teaching and serve are checked against MyRatingBar from the com.lx.ratingbarlib library; a
    // plain RatingBar in the layout would fail this type check.
    target.teaching = Utils.findRequiredViewAsType(source, R.id.teaching, "field 'teaching'", MyRatingBar.class);
    target.serve = Utils.findRequiredViewAsType(source, R.id.serve, "field 'serve'", MyRatingBar.class);
    target.myApplyFragmentLl = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_ll, "field 'myApplyFragmentLl'", LinearLayout.class);
    target.myApplyFragmentViewLl = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_view_ll, "field 'myApplyFragmentViewLl'", LinearLayout.class);
    target.now_pay = Utils.findRequiredViewAsType(source, R.id.now_pay, "field 'now_pay'", TextView.class);
    target.byc_network_layout = Utils.findRequiredViewAsType(source, R.id.byc_network_layout, "field 'byc_network_layout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'ivLeftOperate' and method 'onViewClicked'");
    target.ivLeftOperate = Utils.castView(view, R.id.iv_left_operate, "field 'ivLeftOperate'", ImageView.class);
    view2131165588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView2 through textView4 are display-only: no listener is attached, and unbind simply
    // nulls them.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tao_can_type = Utils.findRequiredViewAsType(source, R.id.tao_can_type, "field 'tao_can_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_banka_now, "field 'tv_banka_now' and method 'onViewClicked'");
    target.tv_banka_now = Utils.castView(view, R.id.tv_banka_now, "field 'tv_banka_now'", TextView.class);
    view2131165539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_banka_now = Utils.findRequiredViewAsType(source, R.id.rl_banka_now, "field 'rl_banka_now'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The view with id ispay is stored in the target field rl_isPay. The whole RelativeLayout
    // receives the click.
    view = Utils.findRequiredView(source, R.id.ispay, "field 'rl_isPay' and method 'onViewClicked'");
    target.rl_isPay = Utils.castView(view, R.id.ispay, "field 'rl_isPay'", RelativeLayout.class);
    view2131165479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_ = Utils.findRequiredViewAsType(source, R.id.rl_, "field 'rl_'", RelativeLayout.class);
    // tv_banka_now_1 is a second clickable view beside tv_banka_now; each has its own held
    // reference, so unbind detaches both.
    view = Utils.findRequiredView(source, R.id.tv_banka_now_1, "field 'tv_banka_now_1' and method 'onViewClicked'");
    target.tv_banka_now_1 = Utils.castView(view, R.id.tv_banka_now_1, "field 'tv_banka_now_1'", TextView.class);
    view2131165538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scro = Utils.findRequiredViewAsType(source, R.id.scro, "field 'scro'", ScrollView.class);
    // The description names only the method because score_btn has no target field. view2131165579
    // is its only reference here and exists just so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.score_btn, "method 'onViewClicked'");
    view2131165579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // network_try_again is likewise click-only here, with no field on the target; its listener
    // also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.network_try_again, "method 'onViewClicked'");
    view2131165592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call rather than failing later with a NullPointerException on the
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myApplyFragmentIv = null;
    target.myApplyFragmentLineIv = null;
    target.myApplyFragmentIv2 = null;
    target.myApplyFragmentLineIv2 = null;
    target.myApplyFragmentIv3 = null;
    target.myApplyFragmentLineIv3 = null;
    target.myApplyFragmentIv4 = null;
    target.myApplyFragmentTv0 = null;
    target.woOrderNum = null;
    target.woOrderTime = null;
    target.woOrderChange = null;
    target.name = null;
    target.phone = null;
    target.referrer = null;
    target.driving = null;
    target.coach = null;
    target.teaching = null;
    target.serve = null;
    target.myApplyFragmentLl = null;
    target.myApplyFragmentViewLl = null;
    target.now_pay = null;
    target.byc_network_layout = null;
    target.tvTitle = null;
    target.ivLeftOperate = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.tao_can_type = null;
    target.tv_banka_now = null;
    target.rl_banka_now = null;
    target.rl = null;
    target.rl_isPay = null;
    target.rl_ = null;
    target.tv_banka_now_1 = null;
    target.scro = null;

    // Each listener captured target, so detaching it stops a view that outlives the screen from
    // keeping the activity reachable. The two click-only views can be reached only through these
    // fields.
    view2131165598.setOnClickListener(null);
    view2131165598 = null;
    view2131165588.setOnClickListener(null);
    view2131165588 = null;
    view2131165539.setOnClickListener(null);
    view2131165539 = null;
    view2131165479.setOnClickListener(null);
    view2131165479 = null;
    view2131165538.setOnClickListener(null);
    view2131165538 = null;
    view2131165579.setOnClickListener(null);
    view2131165579 = null;
    view2131165592.setOnClickListener(null);
    view2131165592 = null;

    // Set last, so the null check above rejects any later unbind.
    this.target = null;
  }
}

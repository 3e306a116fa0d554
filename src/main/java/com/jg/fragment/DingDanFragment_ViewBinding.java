/*
 * Binds DingDanFragment's annotated fields to views under a source root and attaches click
 * listeners that forward to onViewClicked. The constructor does all lookups at once, so a missing
 * or mistyped view fails the whole bind. unbind reverses it: it nulls every bound field, detaches
 * the four listeners, and clears target so a second call throws.
 */
package com.jg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;
import com.lx.ratingbarlib.MyRatingBar;

public class DingDanFragment_ViewBinding<T extends DingDanFragment> implements Unbinder {
  /**
   * Held so unbind can clear the fields. It is null after unbind, which marks the binding as
   * released.
   */
  protected T target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View coachView;

  private View nowPayView;

  private View scoreBtnView;

  private View networkTryAgainView;

  @UiThread
  public DingDanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is another type; the quoted
    // text names the field in that error.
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
    // coach is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.coach, "field 'coach' and method 'onViewClicked'");
    target.coach = Utils.castView(view, R.id.coach, "field 'coach'", TextView.class);
    coachView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before it re-enables
    // itself on the main thread. A double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teaching = Utils.findRequiredViewAsType(source, R.id.teaching, "field 'teaching'", MyRatingBar.class);
    target.serve = Utils.findRequiredViewAsType(source, R.id.serve, "field 'serve'", MyRatingBar.class);
    target.myApplyFragmentLl = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_ll, "field 'myApplyFragmentLl'", LinearLayout.class);
    target.myApplyFragmentViewLl = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_view_ll, "field 'myApplyFragmentViewLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.now_pay, "field 'now_pay' and method 'onViewClicked'");
    target.now_pay = Utils.castView(view, R.id.now_pay, "field 'now_pay'", TextView.class);
    nowPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.byc_network_layout = Utils.findRequiredViewAsType(source, R.id.byc_network_layout, "field 'byc_network_layout'", LinearLayout.class);
    // score_btn is bound for its click only; the fragment fills its score_btn field itself in
    // initView.
    view = Utils.findRequiredView(source, R.id.score_btn, "method 'onViewClicked'");
    scoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.network_try_again, "method 'onViewClicked'");
    networkTryAgainView = view;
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
    // A second unbind call fails here instead of clearing a fragment that is already released.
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

    // Removing the listeners stops the views from calling the fragment after the bindings are
    // cleared.
    coachView.setOnClickListener(null);
    coachView = null;
    nowPayView.setOnClickListener(null);
    nowPayView = null;
    scoreBtnView.setOnClickListener(null);
    scoreBtnView = null;
    networkTryAgainView.setOnClickListener(null);
    networkTryAgainView = null;

    // Clearing target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}

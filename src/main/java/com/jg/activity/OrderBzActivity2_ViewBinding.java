/*
 * Finds each view of an OrderBzActivity2 screen under a root view, stores it in the matching field
 * of the target activity, and sends clicks on three of those views to the target's onViewClicked.
 * The constructor does every lookup in one pass and stops with an exception as soon as a view is
 * missing or has the wrong type. unbind undoes the work: it clears the 19 target fields, detaches
 * the three listeners and drops the target. It may be called only once per instance.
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

/**
 * The type parameter lets a subclass of OrderBzActivity2 reuse this binding, since T only has to
 * expose the same fields and onViewClicked.
 */
public class OrderBzActivity2_ViewBinding<T extends OrderBzActivity2> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.noIntenetText so that unbind can still remove this view's listener
   * after it has nulled the target's field.
   */
  private View view2131165599;

  private View view2131165588;

  private View view2131165477;

  /**
   * Must run on the main thread because it reads views and installs listeners. If any required
   * view is absent, findRequiredView throws IllegalStateException, and the quoted description goes
   * into its message. Fields assigned before the failing lookup stay set on the target.
   */
  @UiThread
  public OrderBzActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch slot for the clickable views, each of which must be both cast into a target field
    // and given a listener.
    View view;
    target.noIntenetImg = Utils.findRequiredViewAsType(source, R.id.no_intenet_img, "field 'noIntenetImg'", ImageView.class);
    // Lookup and cast are split here, unlike the one-step findRequiredViewAsType calls, because
    // the raw view is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.no_intenet_text, "field 'noIntenetText' and method 'onViewClicked'");
    target.noIntenetText = Utils.castView(view, R.id.no_intenet_text, "field 'noIntenetText'", TextView.class);
    view2131165599 = view;
    // DebouncingOnClickListener drops a repeat tap that lands before the previous click has
    // finished, so a quick double tap calls onViewClicked once. All three listeners call the same
    // method with the clicked view, so onViewClicked must branch on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.networkTryAgain = Utils.findRequiredViewAsType(source, R.id.network_try_again, "field 'networkTryAgain'", TextView.class);
    target.bycNetworkLayout = Utils.findRequiredViewAsType(source, R.id.byc_network_layout, "field 'bycNetworkLayout'", LinearLayout.class);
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
    // Checked as a TextView; a layout that puts another widget type under iv_right makes this call
    // throw.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.myActivityFragmentNoLl = Utils.findRequiredViewAsType(source, R.id.my_activity_fragment_no_ll, "field 'myActivityFragmentNoLl'", LinearLayout.class);
    target.xueOrderNum = Utils.findRequiredViewAsType(source, R.id.xue_order_num, "field 'xueOrderNum'", TextView.class);
    target.xueOrderTime = Utils.findRequiredViewAsType(source, R.id.xue_order_time, "field 'xueOrderTime'", TextView.class);
    target.xueOrderStatu = Utils.findRequiredViewAsType(source, R.id.xue_order_statu, "field 'xueOrderStatu'", TextView.class);
    target.woOrderTime = Utils.findRequiredViewAsType(source, R.id.wo_order_time, "field 'woOrderTime'", TextView.class);
    target.xueOrderName = Utils.findRequiredViewAsType(source, R.id.xue_order_name, "field 'xueOrderName'", TextView.class);
    // The field is filled from the view with id xue_order_phome; the quoted text only feeds the
    // error message.
    target.xueOrderPhone = Utils.findRequiredViewAsType(source, R.id.xue_order_phome, "field 'xueOrderPhome'", TextView.class);
    target.xueOrderMoney = Utils.findRequiredViewAsType(source, R.id.xue_order_money, "field 'xueOrderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ispay, "field 'isPay' and method 'onViewClicked'");
    target.isPay = Utils.castView(view, R.id.ispay, "field 'isPay'", RelativeLayout.class);
    view2131165477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderInfoAllLayout = Utils.findRequiredViewAsType(source, R.id.order_info_all_layout, "field 'orderInfoAllLayout'", LinearLayout.class);
    target.activityAllDing = Utils.findRequiredViewAsType(source, R.id.activity_all_ding, "field 'activityAllDing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here with a clear message instead of a NullPointerException further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noIntenetImg = null;
    target.noIntenetText = null;
    target.networkTryAgain = null;
    target.bycNetworkLayout = null;
    target.tvTitle = null;
    target.ivLeftOperate = null;
    target.ivRight = null;
    target.rl = null;
    target.myActivityFragmentNoLl = null;
    target.xueOrderNum = null;
    target.xueOrderTime = null;
    target.xueOrderStatu = null;
    target.woOrderTime = null;
    target.xueOrderName = null;
    target.xueOrderPhone = null;
    target.xueOrderMoney = null;
    target.isPay = null;
    target.orderInfoAllLayout = null;
    target.activityAllDing = null;

    // Each listener captures target, so leaving it attached would keep the activity reachable from
    // the view; the target's fields are already null, which is why the separately held views are
    // used.
    view2131165599.setOnClickListener(null);
    view2131165599 = null;
    view2131165588.setOnClickListener(null);
    view2131165588 = null;
    view2131165477.setOnClickListener(null);
    view2131165477 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}

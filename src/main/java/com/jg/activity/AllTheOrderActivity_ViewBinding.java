/*
 * Connects an AllTheOrderActivity to its layout: the constructor finds each view by resource id
 * inside source, casts it to the field's type and stores it in the activity. It also hooks
 * order_by_zero, order_by_online, iv_left_operate and oder_by_gold to the activity's single
 * onViewClicked handler. Those four views are kept in this object as well, so unbind can still
 * remove their listeners after clearing the activity's fields. unbind reverses everything and may
 * run only once per instance.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;

public class AllTheOrderActivity_ViewBinding<T extends AllTheOrderActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows it already ran.
   */
  protected T target;

  /**
   * These four View fields hold the clickable views apart from the activity's fields, which unbind
   * nulls first, so the listeners can still be detached afterwards.
   */
  private View orderByZeroView;

  private View orderByOnlineView;

  private View ivLeftOperateView;

  private View oderByGoldView;

  @UiThread
  public AllTheOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    View view;
    // Clickable views are found once as plain Views and then cast, so one object is stored in the
    // activity, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.order_by_zero, "field 'orderByZero' and method 'onViewClicked'");
    target.orderByZero = Utils.castView(view, R.id.order_by_zero, "field 'orderByZero'", LinearLayout.class);
    orderByZeroView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked has to tell them apart by the
        // id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_by_online, "field 'orderByOnline' and method 'onViewClicked'");
    target.orderByOnline = Utils.castView(view, R.id.order_by_online, "field 'orderByOnline'", LinearLayout.class);
    orderByOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'ivLeftOperate' and method 'onViewClicked'");
    target.ivLeftOperate = Utils.castView(view, R.id.iv_left_operate, "field 'ivLeftOperate'", ImageView.class);
    ivLeftOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on most lookups only fill fields and attach no listener, so these views need no
    // cleanup beyond nulling.
    target.goldRecyclerview = Utils.findRequiredViewAsType(source, R.id.gold_recyclerview, "field 'goldRecyclerview'", RecyclerView.class);
    target.xueName = Utils.findRequiredViewAsType(source, R.id.xue_name, "field 'xueName'", TextView.class);
    target.xuePayState = Utils.findRequiredViewAsType(source, R.id.xue_pay_state, "field 'xuePayState'", TextView.class);
    target.xueTime = Utils.findRequiredViewAsType(source, R.id.xue_time, "field 'xueTime'", TextView.class);
    target.xuePayMoney = Utils.findRequiredViewAsType(source, R.id.xue_pay_money, "field 'xuePayMoney'", TextView.class);
    target.xueBaoz = Utils.findRequiredViewAsType(source, R.id.xue_baoz, "field 'xueBaoz'", TextView.class);
    target.xueBaozState = Utils.findRequiredViewAsType(source, R.id.xue_baoz_state, "field 'xueBaozState'", TextView.class);
    target.xueBaozTime = Utils.findRequiredViewAsType(source, R.id.xue_baoz_time, "field 'xueBaozTime'", TextView.class);
    target.xueBaozMoney = Utils.findRequiredViewAsType(source, R.id.xue_baoz_money, "field 'xueBaozMoney'", TextView.class);
    target.buyName = Utils.findRequiredViewAsType(source, R.id.buy_name, "field 'buyName'", TextView.class);
    target.buyState = Utils.findRequiredViewAsType(source, R.id.buy_state, "field 'buyState'", TextView.class);
    target.buyTime = Utils.findRequiredViewAsType(source, R.id.buy_time, "field 'buyTime'", TextView.class);
    target.buyMoney = Utils.findRequiredViewAsType(source, R.id.buy_money, "field 'buyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oder_by_gold, "field 'oder_by_gold' and method 'onViewClicked'");
    target.oder_by_gold = Utils.castView(view, R.id.oder_by_gold, "field 'oder_by_gold'", LinearLayout.class);
    oderByGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_xueche = Utils.findRequiredViewAsType(source, R.id.layout_xueche, "field 'layout_xueche'", LinearLayout.class);
    target.layout_xue_gold = Utils.findRequiredViewAsType(source, R.id.layout_xue_gold, "field 'layout_xue_gold'", LinearLayout.class);
    target.all_the_order = Utils.findRequiredViewAsType(source, R.id.all_the_order, "field 'all_the_order'", LinearLayout.class);
    target.my_apply_fragment_no_ll = Utils.findRequiredViewAsType(source, R.id.my_apply_fragment_no_ll, "field 'my_apply_fragment_no_ll'", LinearLayout.class);
    target.order_all_user_layout = Utils.findRequiredViewAsType(source, R.id.order_all_user_layout, "field 'order_all_user_layout'", LinearLayout.class);
    target.save_car_layout = Utils.findRequiredViewAsType(source, R.id.save_car_layout, "field 'save_car_layout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from keeping references to these views once the
    // binding is released.
    target.rl = null;
    target.orderByZero = null;
    target.orderByOnline = null;
    target.tvTitle = null;
    target.ivLeftOperate = null;
    target.goldRecyclerview = null;
    target.xueName = null;
    target.xuePayState = null;
    target.xueTime = null;
    target.xuePayMoney = null;
    target.xueBaoz = null;
    target.xueBaozState = null;
    target.xueBaozTime = null;
    target.xueBaozMoney = null;
    target.buyName = null;
    target.buyState = null;
    target.buyTime = null;
    target.buyMoney = null;
    target.oder_by_gold = null;
    target.layout_xueche = null;
    target.layout_xue_gold = null;
    target.all_the_order = null;
    target.my_apply_fragment_no_ll = null;
    target.order_all_user_layout = null;
    target.save_car_layout = null;

    // Listeners are removed through the references kept in this class, because the activity's
    // matching fields are already null by now.
    orderByZeroView.setOnClickListener(null);
    orderByZeroView = null;
    orderByOnlineView.setOnClickListener(null);
    orderByOnlineView = null;
    ivLeftOperateView.setOnClickListener(null);
    ivLeftOperateView = null;
    oderByGoldView.setOnClickListener(null);
    oderByGoldView = null;

    // Cleared last; this is what makes a repeated unbind fail the check at the top.
    this.target = null;
  }
}

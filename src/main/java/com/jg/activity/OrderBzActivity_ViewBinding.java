/*
 * Binds the views of an OrderBzActivity screen (order details, network-error area, title bar and
 * several fee TextViews) into fields of the target activity and routes clicks on five of them to
 * one handler, onViewClicked. The constructor runs every lookup in order against the source root,
 * and the run fails as soon as a required view is missing or has the wrong type. unbind reverses
 * the work in a fixed order: it nulls the 27 target fields, removes the five listeners through
 * references kept in this object, then drops the target. After that the instance cannot be used
 * again.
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
 * T may be OrderBzActivity or a subclass; only its fields and onViewClicked are touched.
 */
public class OrderBzActivity_ViewBinding<T extends OrderBzActivity> implements Unbinder {
  /**
   * Stays set between construction and unbind; null afterwards, which unbind checks to refuse a
   * second call.
   */
  protected T target;

  /**
   * Each of these View fields holds a clickable view for the whole life of the binding, so its
   * listener can be removed even after the matching target field has been set to null.
   */
  private View view2131165599;

  private View view2131165588;

  private View view2131165500;

  private View view2131165539;

  private View view2131165477;

  /**
   * Runs on the main thread. A missing view makes findRequiredView throw IllegalStateException
   * naming the quoted field, and a type mismatch makes the cast helpers throw. Either way, fields
   * assigned earlier remain on the target, so callers should not rely on a half-built binding.
   */
  @UiThread
  public OrderBzActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the five clickable views between the lookup, the cast into the target
    // field and the listener setup.
    View view;
    target.noIntenetImg = Utils.findRequiredViewAsType(source, R.id.no_intenet_img, "field 'noIntenetImg'", ImageView.class);
    // Fetched raw rather than through findRequiredViewAsType because the same object also goes
    // into view2131165599 and gets a listener.
    view = Utils.findRequiredView(source, R.id.no_intenet_text, "field 'noIntenetText' and method 'onViewClicked'");
    target.noIntenetText = Utils.castView(view, R.id.no_intenet_text, "field 'noIntenetText'", TextView.class);
    view2131165599 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier click is still
    // pending, so a quick double tap reaches onViewClicked only once. Every listener in this class
    // forwards the clicked view to that single method, which must tell the views apart.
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
    // Bound as a TextView; if the layout holds a different widget type under iv_right, this
    // throws.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.myActivityFragmentNoLl = Utils.findRequiredViewAsType(source, R.id.my_activity_fragment_no_ll, "field 'myActivityFragmentNoLl'", LinearLayout.class);
    target.xueOrderNum = Utils.findRequiredViewAsType(source, R.id.xue_order_num, "field 'xueOrderNum'", TextView.class);
    target.xueOrderTime = Utils.findRequiredViewAsType(source, R.id.xue_order_time, "field 'xueOrderTime'", TextView.class);
    target.xueOrderStatu = Utils.findRequiredViewAsType(source, R.id.xue_order_statu, "field 'xueOrderStatu'", TextView.class);
    target.woOrderTime = Utils.findRequiredViewAsType(source, R.id.wo_order_time, "field 'woOrderTime'", TextView.class);
    target.xueOrderName = Utils.findRequiredViewAsType(source, R.id.xue_order_name, "field 'xueOrderName'", TextView.class);
    target.xueOrderPhome = Utils.findRequiredViewAsType(source, R.id.xue_order_phome, "field 'xueOrderPhome'", TextView.class);
    target.xueOrderMoney = Utils.findRequiredViewAsType(source, R.id.xue_order_money, "field 'xueOrderMoney'", TextView.class);
    target.orderInfoAllLayout = Utils.findRequiredViewAsType(source, R.id.order_info_all_layout, "field 'orderInfoAllLayout'", LinearLayout.class);
    target.activityAllDing = Utils.findRequiredViewAsType(source, R.id.activity_all_ding, "field 'activityAllDing'", LinearLayout.class);
    target.ll_order_money = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'll_order_money'", LinearLayout.class);
    target.rl_xinyong_xueche = Utils.findRequiredViewAsType(source, R.id.rl_xinyong_xueche, "field 'rl_xinyong_xueche'", RelativeLayout.class);
    // tv_tuikuan is both stored and clickable, so it follows the two-step lookup-then-cast path
    // and its view is kept in view2131165500.
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tv_tuikuan' and method 'onViewClicked'");
    target.tv_tuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tv_tuikuan'", TextView.class);
    view2131165500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fee fields are display-only: no listener is attached and unbind only nulls them.
    target.tijian_order_money = Utils.findRequiredViewAsType(source, R.id.tijian_order_money, "field 'tijian_order_money'", TextView.class);
    target.shouxu_order_money = Utils.findRequiredViewAsType(source, R.id.shouxu_order_money, "field 'shouxu_order_money'", TextView.class);
    target.baoxian_order_money = Utils.findRequiredViewAsType(source, R.id.baoxian_order_money, "field 'baoxian_order_money'", TextView.class);
    target.diaocha_order_money = Utils.findRequiredViewAsType(source, R.id.diaocha_order_money, "field 'diaocha_order_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_banka_now, "field 'tv_banka_now' and method 'onViewClicked'");
    target.tv_banka_now = Utils.castView(view, R.id.tv_banka_now, "field 'tv_banka_now'", TextView.class);
    view2131165539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target field for this row is named ispay. Its RelativeLayout, not a child view, receives
    // the click.
    view = Utils.findRequiredView(source, R.id.ispay, "field 'ispay' and method 'onViewClicked'");
    target.ispay = Utils.castView(view, R.id.ispay, "field 'ispay'", RelativeLayout.class);
    view2131165477 = view;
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
    // Guards against double unbinding: the second call finds target already null and throws
    // IllegalStateException.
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
    target.xueOrderPhome = null;
    target.xueOrderMoney = null;
    target.orderInfoAllLayout = null;
    target.activityAllDing = null;
    target.ll_order_money = null;
    target.rl_xinyong_xueche = null;
    target.tv_tuikuan = null;
    target.tijian_order_money = null;
    target.shouxu_order_money = null;
    target.baoxian_order_money = null;
    target.diaocha_order_money = null;
    target.tv_banka_now = null;
    target.ispay = null;

    // Removing each listener breaks the path from a still-living view back to the activity that
    // the anonymous listener captured.
    view2131165599.setOnClickListener(null);
    view2131165599 = null;
    view2131165588.setOnClickListener(null);
    view2131165588 = null;
    view2131165500.setOnClickListener(null);
    view2131165500 = null;
    view2131165539.setOnClickListener(null);
    view2131165539 = null;
    view2131165477.setOnClickListener(null);
    view2131165477 = null;

    // Done last so any later unbind hits the guard.
    this.target = null;
  }
}

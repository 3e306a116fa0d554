/*
 * Connects WodeYouHuiTwoFragment's annotated fields and click handler to the views under a given
 * root. The constructor looks up each view by id, checks its type, stores it in the target's
 * field, and gives both retry views a DebouncingOnClickListener that forwards to onViewClicked. It
 * keeps those two views so unbind can later detach their listeners, then sets every field it
 * filled to null and drops the target.
 */
package com.jg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;

public class WodeYouHuiTwoFragment_ViewBinding<T extends WodeYouHuiTwoFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131690192;

  private View view2131690657;

  @UiThread
  public WodeYouHuiTwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyckerView1 = Utils.findRequiredViewAsType(source, R.id.recyckerView2, "field 'recyckerView1'", RecyclerView.class);
    View view;
    // findRequiredView throws when source has no view with this id; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.no_intenet_tryagain, "field 'noIntenetTryagain' and method 'onViewClicked'");
    target.noIntenetTryagain = Utils.castView(view, R.id.no_intenet_tryagain, "field 'noIntenetTryagain'", TextView.class);
    view2131690192 = view;
    // The debouncing listener ignores clicks that come too soon after one it has just handled, so
    // rapid taps start only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.network_try_again, "field 'networkTryAgain' and method 'onViewClicked'");
    target.networkTryAgain = Utils.castView(view, R.id.network_try_again, "field 'networkTryAgain'", TextView.class);
    view2131690657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.byc_network_layout = Utils.findRequiredViewAsType(source, R.id.byc_network_layout, "field 'byc_network_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyckerView1 = null;
    target.noIntenetTryagain = null;
    target.networkTryAgain = null;
    target.byc_network_layout = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold a reference to the fragment.
    view2131690192.setOnClickListener(null);
    view2131690192 = null;
    view2131690657.setOnClickListener(null);
    view2131690657 = null;

    this.target = null;
  }
}

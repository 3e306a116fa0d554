/*
 * Connects TrainerListFragment's annotated view fields to the views found under a root view, and
 * routes clicks on the try-again view to onViewClicked. The constructor looks up each view by id
 * and checks it against its expected type. unbind clears those fields, removes the click listener
 * and drops the target, so a second call to unbind throws IllegalStateException.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;

public class TrainerListFragment_ViewBinding<T extends TrainerListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131690657;

  @UiThread
  public TrainerListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyckerView1 = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView1'", RecyclerView.class);
    target.refershLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout, "field 'refershLayout'", BGARefreshLayout.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.bycNodataLayout = Utils.findRequiredViewAsType(source, R.id.byc_nodata_layout, "field 'bycNodataLayout'", LinearLayout.class);
    // The view is looked up once and then cast, because the same view backs both the field and the
    // click handler.
    View view = Utils.findRequiredView(source, R.id.network_try_again, "field 'networkTryAgain' and method 'onViewClicked'");
    target.networkTryAgain = Utils.castView(view, R.id.network_try_again, "field 'networkTryAgain'", TextView.class);
    view2131690657 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bycNetworkLayout = Utils.findRequiredViewAsType(source, R.id.byc_network_layout, "field 'bycNetworkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyckerView1 = null;
    target.refershLayout = null;
    target.tvAgain = null;
    target.bycNodataLayout = null;
    target.networkTryAgain = null;
    target.bycNetworkLayout = null;

    view2131690657.setOnClickListener(null);
    view2131690657 = null;

    this.target = null;
  }
}

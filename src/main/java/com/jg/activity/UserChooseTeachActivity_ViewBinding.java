/*
 * Binds the same five ids as the UserChooseTeachActivityInFo binding, but to a
 * UserChooseTeachActivity target. Each required lookup throws IllegalStateException if its id is
 * missing or has the wrong view type. Clicks on the left operate icon are debounced and forwarded
 * as onViewClicked(View). unbind() nulls the five fields, detaches the listener and drops the
 * target, throwing if the binding was already cleared.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;

public class UserChooseTeachActivity_ViewBinding<T extends UserChooseTeachActivity> implements Unbinder {
  protected T target;

  private View leftOperateView;

  @UiThread
  public UserChooseTeachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyckerView1 = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView1'", RecyclerView.class);
    target.refershLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout, "field 'refershLayout'", BGARefreshLayout.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    // Fetched once as a plain View so it can be cast for left_back and also kept in
    // leftOperateView for unbinding.
    View view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'left_back' and method 'onViewClicked'");
    target.left_back = Utils.castView(view, R.id.iv_left_operate, "field 'left_back'", ImageView.class);
    leftOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.Tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'Tvtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared at the end, so every field can still be
    // nulled through it.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyckerView1 = null;
    target.refershLayout = null;
    target.tvAgain = null;
    target.left_back = null;
    target.Tvtitle = null;

    leftOperateView.setOnClickListener(null);
    leftOperateView = null;

    this.target = null;
  }
}

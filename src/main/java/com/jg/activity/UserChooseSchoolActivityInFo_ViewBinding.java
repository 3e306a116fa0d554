/*
 * Attaches the school picker's list, refresh layout, retry text, title and back button to the
 * activity's fields. It sends taps on the back button to the activity's no-argument
 * onViewClicked(). unbind nulls those fields, removes the back button's listener and marks the
 * binding cleared, so it may run only once.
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

/**
 * Generic over T so subclasses of the activity reuse this binding.
 */
public class UserChooseSchoolActivityInFo_ViewBinding<T extends UserChooseSchoolActivityInFo> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's field is nulled.
   */
  private View leftBackView;

  @UiThread
  public UserChooseSchoolActivityInFo_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyckerView1 = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView1'", RecyclerView.class);
    target.refershLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout, "field 'refershLayout'", BGARefreshLayout.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    View view;
    // A missing view fails with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'left_back' and method 'onViewClicked'");
    target.left_back = Utils.castView(view, R.id.iv_left_operate, "field 'left_back'", ImageView.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.Tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'Tvtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyckerView1 = null;
    target.refershLayout = null;
    target.tvAgain = null;
    target.left_back = null;
    target.Tvtitle = null;

    // The anonymous listener captures target, so clearing it stops the view from keeping the
    // activity reachable.
    leftBackView.setOnClickListener(null);
    leftBackView = null;

    this.target = null;
  }
}

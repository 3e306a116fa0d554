/*
 * Connects ApplyStudentInfoActivity to its layout. The constructor looks up each view by id in the
 * source view, casts it to the field's type and stores it in the target's fields. For the back
 * icon, the name header and the update button, it also stores the view and attaches a debouncing
 * click listener that forwards to onViewClicked. unbind reverses all of this: it nulls every
 * field, detaches the three listeners and clears target, so a second call throws.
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

public class ApplyStudentInfoActivity_ViewBinding<T extends ApplyStudentInfoActivity> implements Unbinder {
  /**
   * This is null after unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewIvLeftOperate1;

  private View viewRealname;

  private View viewItemSubjectUpdateBtn;

  @UiThread
  public ApplyStudentInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left_operate1, "field 'ivLeftOperate1' and method 'onViewClicked'");
    target.ivLeftOperate1 = Utils.castView(view, R.id.iv_left_operate1, "field 'ivLeftOperate1'", ImageView.class);
    viewIvLeftOperate1 = view;
    // The debouncing listener passes the clicked view on, so onViewClicked tells the sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they are found and cast in one call.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.realname, "field 'realname' and method 'onViewClicked'");
    target.realname = Utils.castView(view, R.id.realname, "field 'realname'", TextView.class);
    viewRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ischuliUpdate = Utils.findRequiredViewAsType(source, R.id.ischuli_update, "field 'ischuliUpdate'", TextView.class);
    target.scoachTitleLayout = Utils.findRequiredViewAsType(source, R.id.scoach_title_layout, "field 'scoachTitleLayout'", LinearLayout.class);
    target.itemRename = Utils.findRequiredViewAsType(source, R.id.item_rename, "field 'itemRename'", TextView.class);
    target.itemMobile = Utils.findRequiredViewAsType(source, R.id.item_mobile, "field 'itemMobile'", TextView.class);
    target.itemSubject = Utils.findRequiredViewAsType(source, R.id.item_subject, "field 'itemSubject'", TextView.class);
    target.itmeStatus = Utils.findRequiredViewAsType(source, R.id.itme_status, "field 'itmeStatus'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itmeAddress = Utils.findRequiredViewAsType(source, R.id.itme_address, "field 'itmeAddress'", TextView.class);
    target.itemLastnewupdatetime = Utils.findRequiredViewAsType(source, R.id.item_lastnewupdatetime, "field 'itemLastnewupdatetime'", TextView.class);
    target.update_layout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'update_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_subject_update_btn, "field 'item_subject_update_btn' and method 'onViewClicked'");
    target.item_subject_update_btn = Utils.castView(view, R.id.item_subject_update_btn, "field 'item_subject_update_btn'", TextView.class);
    viewItemSubjectUpdateBtn = view;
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
    // The guard makes a second unbind throw instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftOperate1 = null;
    target.ivRight = null;
    target.rl = null;
    target.realname = null;
    target.ischuliUpdate = null;
    target.scoachTitleLayout = null;
    target.itemRename = null;
    target.itemMobile = null;
    target.itemSubject = null;
    target.itmeStatus = null;
    target.itemTime = null;
    target.itmeAddress = null;
    target.itemLastnewupdatetime = null;
    target.update_layout = null;
    target.item_subject_update_btn = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    viewIvLeftOperate1.setOnClickListener(null);
    viewIvLeftOperate1 = null;
    viewRealname.setOnClickListener(null);
    viewRealname = null;
    viewItemSubjectUpdateBtn.setOnClickListener(null);
    viewItemSubjectUpdateBtn = null;

    this.target = null;
  }
}

/*
 * Binds RegisterActivity's views by id from a source view, wires the clickable ones to the
 * activity's onClick, and undoes all of it in unbind. The constructor assigns twelve view fields
 * on the target, and six of those views also get a DebouncingOnClickListener that forwards the
 * click. Each of those six views is kept in a private field so its listener can be detached later.
 * unbind clears the target's fields, removes the six listeners and drops the target, and a second
 * call throws.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * The views that carry forwarding listeners are kept so that unbind removes the listener from
   * exactly those views.
   */
  private View view2131689985;

  private View view2131689987;

  private View view2131689989;

  private View view2131689992;

  private View view2131689996;

  private View view2131689997;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_register_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_register_iv_left_operate, "field 'backImage' and method 'onClick'");
    target.backImage = Utils.castView(view, R.id.activity_register_iv_left_operate, "field 'backImage'", ImageView.class);
    view2131689985 = view;
    // ButterKnife's debouncing listener passes the clicked view straight to target.onClick, which
    // dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone_nm_edit = Utils.findRequiredViewAsType(source, R.id.register_phone_nb_edit, "field 'phone_nm_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_delete, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.register_delete, "field 'deleteBtn'", ImageButton.class);
    view2131689987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkCode_edit = Utils.findRequiredViewAsType(source, R.id.check_codes, "field 'checkCode_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_codes, "field 'send_code' and method 'onClick'");
    target.send_code = Utils.castView(view, R.id.send_codes, "field 'send_code'", Button.class);
    view2131689989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwd_edit = Utils.findRequiredViewAsType(source, R.id.register_password_edit, "field 'pwd_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_pwd, "field 'show_pwd_Btn' and method 'onClick'");
    target.show_pwd_Btn = Utils.castView(view, R.id.show_pwd, "field 'show_pwd_Btn'", ImageView.class);
    view2131689992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // invite_edit and checkBox get no listener here; the checkbox click handler is set by the
    // activity in initView.
    target.invite_edit = Utils.findRequiredViewAsType(source, R.id.invite_edit, "field 'invite_edit'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checkBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.protccol_view, "field 'protccol' and method 'onClick'");
    target.protccol = Utils.castView(view, R.id.protccol_view, "field 'protccol'", TextView.class);
    view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next, "field 'nextBtn'", Button.class);
    view2131689997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise call methods on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields releases the views it held.
    target.tvTitle = null;
    target.backImage = null;
    target.phone_nm_edit = null;
    target.deleteBtn = null;
    target.checkCode_edit = null;
    target.send_code = null;
    target.pwd_edit = null;
    target.show_pwd_Btn = null;
    target.invite_edit = null;
    target.checkBox = null;
    target.protccol = null;
    target.nextBtn = null;

    // Each listener is removed before its view reference is dropped, so the view no longer points
    // back to the activity.
    view2131689985.setOnClickListener(null);
    view2131689985 = null;
    view2131689987.setOnClickListener(null);
    view2131689987 = null;
    view2131689989.setOnClickListener(null);
    view2131689989 = null;
    view2131689992.setOnClickListener(null);
    view2131689992 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;
    view2131689997.setOnClickListener(null);
    view2131689997 = null;

    this.target = null;
  }
}

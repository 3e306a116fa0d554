/*
 * Fills ModifyPwdActivity's @BindView fields from a root view and routes clicks on the back icon
 * and the commit button to its onViewClicked. unbind nulls those fields, removes both click
 * listeners and drops the target.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View ivLeftOperateView;

  private View passwordCommitView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type. The string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'ivLeftOperate' and method 'onViewClicked'");
    target.ivLeftOperate = Utils.castView(view, R.id.iv_left_operate, "field 'ivLeftOperate'", ImageView.class);
    ivLeftOperateView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.oldPasswdText = Utils.findRequiredViewAsType(source, R.id.old_passwd_text, "field 'oldPasswdText'", TextView.class);
    target.inputOldPassword = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'inputOldPassword'", EditText.class);
    target.oldPassLayout = Utils.findRequiredViewAsType(source, R.id.old_pass_layout, "field 'oldPassLayout'", RelativeLayout.class);
    target.newPasswdText = Utils.findRequiredViewAsType(source, R.id.new_passwd_text, "field 'newPasswdText'", TextView.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPassword'", EditText.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.new_password_layout, "field 'newPasswordLayout'", RelativeLayout.class);
    target.newPasswdConfirmText = Utils.findRequiredViewAsType(source, R.id.new_passwd_confirm_text, "field 'newPasswdConfirmText'", TextView.class);
    target.newPasswordLayoutConfirm = Utils.findRequiredViewAsType(source, R.id.new_password_layout_confirm, "field 'newPasswordLayoutConfirm'", RelativeLayout.class);
    target.passNotice = Utils.findRequiredViewAsType(source, R.id.pass_notice, "field 'passNotice'", TextView.class);
    // The commit button gets the same handler as the back icon. onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.password_commit, "field 'passwordCommit' and method 'onViewClicked'");
    target.passwordCommit = Utils.castView(view, R.id.password_commit, "field 'passwordCommit'", Button.class);
    passwordCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nextView = Utils.findRequiredViewAsType(source, R.id.next_view, "field 'nextView'", RelativeLayout.class);
    target.newPasswdConfirm = Utils.findRequiredViewAsType(source, R.id.new_passwd_confirm, "field 'newPasswdConfirm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivLeftOperate = null;
    target.ivRight = null;
    target.rl = null;
    target.oldPasswdText = null;
    target.inputOldPassword = null;
    target.oldPassLayout = null;
    target.newPasswdText = null;
    target.inputNewPassword = null;
    target.newPasswordLayout = null;
    target.newPasswdConfirmText = null;
    target.newPasswordLayoutConfirm = null;
    target.passNotice = null;
    target.passwordCommit = null;
    target.nextView = null;
    target.newPasswdConfirm = null;

    // Listeners are removed so the views no longer hold the activity through the click handlers.
    ivLeftOperateView.setOnClickListener(null);
    ivLeftOperateView = null;
    passwordCommitView.setOnClickListener(null);
    passwordCommitView = null;

    this.target = null;
  }
}

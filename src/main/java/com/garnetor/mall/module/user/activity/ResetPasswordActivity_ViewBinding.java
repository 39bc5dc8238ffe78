/*
 * Connects ResetPasswordActivity's annotated fields to views found under a root view. Clicks on
 * the code button, the finish button and both eye icons are routed to target.onClick(View). Every
 * lookup is required, so a layout missing any of these ids fails during binding rather than later.
 * unbind reverses all of this, clearing the fields and detaching the four listeners, and it may
 * run only once.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View tvGetAuthCodeView;
  private View btnFinishView;
  private View imgPwdHideView;
  private View imgConfirmPwdHideView;

  /**
   * With no root given, views are looked up under the activity window's decor view, so the content
   * view must already be set.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // Views that also take clicks are kept in fields here so unbind can detach their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pwd_hide, "field 'imgPwdHide' and method 'onClick'");
    target.imgPwdHide = Utils.castView(view, R.id.img_pwd_hide, "field 'imgPwdHide'", ImageView.class);
    imgPwdHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_confirm_pwd_hide, "field 'imgConfirmPwdHide' and method 'onClick'");
    target.imgConfirmPwdHide = Utils.castView(view, R.id.img_confirm_pwd_hide, "field 'imgConfirmPwdHide'", ImageView.class);
    imgConfirmPwdHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Detaching the
   * listeners drops the anonymous classes that hold the activity, so the views stop referencing
   * it.
   */
  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnFinish = null;
    target.imgPwdHide = null;
    target.imgConfirmPwdHide = null;

    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    imgPwdHideView.setOnClickListener(null);
    imgPwdHideView = null;
    imgConfirmPwdHideView.setOnClickListener(null);
    imgConfirmPwdHideView = null;
  }
}

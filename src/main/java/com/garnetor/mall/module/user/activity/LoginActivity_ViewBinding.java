/*
 * Connects LoginActivity to its views. The constructor looks up each required view by id under the
 * given root, stores it in the activity's fields, and attaches debounced click listeners to the
 * forgot-password link, the login button and the eye icon; each listener forwards to
 * LoginActivity.onClick. The view references kept here let unbind detach those listeners later.
 * unbind may run only once.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgetPwdView;

  private View btnLoginView;

  private View imgPwdHideView;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set when this
   * constructor runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or the view has another type, and the
    // quoted field description appears in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBc = Utils.findRequiredViewAsType(source, R.id.ll_bc, "field 'llBc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pwd_hide, "field 'imgPwdHide' and method 'onClick'");
    target.imgPwdHide = Utils.castView(view, R.id.img_pwd_hide, "field 'imgPwdHide'", ImageView.class);
    imgPwdHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registCheckbox = Utils.findRequiredViewAsType(source, R.id.regist_checkbox, "field 'registCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.llBc = null;
    target.imgPwdHide = null;
    target.registCheckbox = null;

    // Listeners are removed through the views stored in this object, because the activity fields
    // were already set to null above.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgPwdHideView.setOnClickListener(null);
    imgPwdHideView = null;
  }
}

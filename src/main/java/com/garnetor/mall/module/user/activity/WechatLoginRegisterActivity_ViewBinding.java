/*
 * Connects WechatLoginRegisterActivity to its layout in the Butter Knife style. The constructor
 * looks up each view by id, assigns it to the matching activity field and wires the submit
 * button's click to the activity's onClick. unbind reverses this by nulling those fields and
 * removing the click listener, and it may run only once per binding.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class WechatLoginRegisterActivity_ViewBinding implements Unbinder {
  private WechatLoginRegisterActivity target;

  private View view7f0900d7;

  public WechatLoginRegisterActivity_ViewBinding(WechatLoginRegisterActivity target) {
    // The one-argument form searches the activity's whole window, using its decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public WechatLoginRegisterActivity_ViewBinding(final WechatLoginRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The submit view is kept in view7f0900d7 so that unbind can clear its listener later.
    view7f0900d7 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one another, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.rgInviteCode = Utils.findRequiredViewAsType(source, R.id.rg_invite_code, "field 'rgInviteCode'", RadioGroup.class);
    target.rbInviteCode = Utils.findRequiredViewAsType(source, R.id.rb_invite_code, "field 'rbInviteCode'", RadioButton.class);
    target.rbNoneInviteCode = Utils.findRequiredViewAsType(source, R.id.rb_none_invite_code, "field 'rbNoneInviteCode'", RadioButton.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WechatLoginRegisterActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInviteCode = null;
    target.etNickName = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnSubmit = null;
    target.rgInviteCode = null;
    target.rbInviteCode = null;
    target.rbNoneInviteCode = null;
    target.llInviteCode = null;

    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}

/*
 * Connects LoginTypeActivity to its nine views. The constructor looks up each view by id under the
 * given root and stores it in the activity. For the seven clickable views it also keeps the view
 * and attaches a debounced listener that forwards to LoginTypeActivity.onClick, which tells them
 * apart by id. The two panels, llFastLogin and llAccountLogin, are bound without listeners. unbind
 * clears the activity's fields and the listeners, and a second call throws.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class LoginTypeActivity_ViewBinding implements Unbinder {
  private LoginTypeActivity target;

  /**
   * These fields are kept only so that unbind can detach the click listener from each view that
   * forwards to onClick.
   */
  private View tvFastLoginView;

  private View tvAccountLoginOrRegisterView;

  private View llWechatLoginView;

  private View llOneKeyLoginView;

  private View llUserLoginView;

  private View llPhoneRegisterView;

  private View imgQQLoginView;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set when this
   * constructor runs.
   */
  public LoginTypeActivity_ViewBinding(LoginTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // expected type; the quoted description appears in the message.
    view = Utils.findRequiredView(source, R.id.tv_fast_login, "field 'tvFastLogin' and method 'onClick'");
    target.tvFastLogin = Utils.castView(view, R.id.tv_fast_login, "field 'tvFastLogin'", TextView.class);
    tvFastLoginView = view;
    // All seven listeners call the same target.onClick. The debouncing collapses rapid repeated
    // taps, so one burst starts one permission request or token fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login_or_register, "field 'tvAccountLoginOrRegister' and method 'onClick'");
    target.tvAccountLoginOrRegister = Utils.castView(view, R.id.tv_account_login_or_register, "field 'tvAccountLoginOrRegister'", TextView.class);
    tvAccountLoginOrRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onClick'");
    target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    llWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_key_login, "field 'llOneKeyLogin' and method 'onClick'");
    target.llOneKeyLogin = Utils.castView(view, R.id.ll_one_key_login, "field 'llOneKeyLogin'", LinearLayout.class);
    llOneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Panels switched by the two tab cases in onClick. They are bound without listeners.
    target.llFastLogin = Utils.findRequiredViewAsType(source, R.id.ll_fast_login, "field 'llFastLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_login, "field 'llUserLogin' and method 'onClick'");
    target.llUserLogin = Utils.castView(view, R.id.ll_user_login, "field 'llUserLogin'", LinearLayout.class);
    llUserLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_register, "field 'llPhoneRegister' and method 'onClick'");
    target.llPhoneRegister = Utils.castView(view, R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayout.class);
    llPhoneRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_qq_login, "field 'imgQQLogin' and method 'onClick'");
    target.imgQQLogin = Utils.castView(view, R.id.img_qq_login, "field 'imgQQLogin'", ImageView.class);
    imgQQLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginTypeActivity target = this.target;
    // unbind can run only once; target is cleared on the next line, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no view references after unbinding.
    target.tvFastLogin = null;
    target.tvAccountLoginOrRegister = null;
    target.llWechatLogin = null;
    target.llOneKeyLogin = null;
    target.llFastLogin = null;
    target.llUserLogin = null;
    target.llPhoneRegister = null;
    target.llAccountLogin = null;
    target.imgQQLogin = null;

    // Listeners are detached through the views stored in this object, because the activity fields
    // are already null.
    tvFastLoginView.setOnClickListener(null);
    tvFastLoginView = null;
    tvAccountLoginOrRegisterView.setOnClickListener(null);
    tvAccountLoginOrRegisterView = null;
    llWechatLoginView.setOnClickListener(null);
    llWechatLoginView = null;
    llOneKeyLoginView.setOnClickListener(null);
    llOneKeyLoginView = null;
    llUserLoginView.setOnClickListener(null);
    llUserLoginView = null;
    llPhoneRegisterView.setOnClickListener(null);
    llPhoneRegisterView = null;
    imgQQLoginView.setOnClickListener(null);
    imgQQLoginView = null;
  }
}

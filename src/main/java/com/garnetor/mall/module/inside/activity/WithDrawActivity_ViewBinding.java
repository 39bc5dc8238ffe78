/*
 * Connects WithDrawActivity's view fields to the views under a root, casting each one to the
 * field's type. It sends clicks from seven views to the activity's onClick(View) through debounced
 * listeners, and onClick tells them apart by id. unbind() nulls every bound field and removes
 * those seven listeners, and it can run only once.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value to detect a second call.
   */
  private WithDrawActivity target;

  /**
   * These references to the clickable views are held only so that unbind() can remove their
   * listeners.
   */
  private View view7f090253;

  private View view7f09069a;

  private View view7f0900cd;

  private View view7f090340;

  private View view7f0902ae;

  private View view7f0902ba;

  private View view7f0902b9;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Uses the decor view as the root, so setContentView must already have run; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has the wrong class,
   * and the message names the field that failed to bind.
   */
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    target.tvWithDrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_desc, "field 'tvWithDrawDesc'", TextView.class);
    View view;
    // For clickable views, one lookup serves the field cast, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_with_draw_declare, "field 'imgWithDrawDeclare' and method 'onClick'");
    target.imgWithDrawDeclare = Utils.castView(view, R.id.img_with_draw_declare, "field 'imgWithDrawDeclare'", ImageView.class);
    view7f090253 = view;
    // Every listener passes the clicked view to onClick(View). The debounce collapses rapid
    // repeated taps, so a quick double tap on the withdraw button opens only one password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    target.imgHeadPic = Utils.findRequiredViewAsType(source, R.id.img_head_pic, "field 'imgHeadPic'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvWithDrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_amount, "field 'tvWithDrawAmount'", TextView.class);
    target.tvActureAmount = Utils.findRequiredViewAsType(source, R.id.tv_acture_amount, "field 'tvActureAmount'", TextView.class);
    target.cbPayPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_pay_privacy, "field 'cbPayPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_service, "field 'tvPayService' and method 'onClick'");
    target.tvPayService = Utils.castView(view, R.id.tv_pay_service, "field 'tvPayService'", TextView.class);
    view7f09069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_with_draw, "field 'btnWithDraw' and method 'onClick'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_with_draw, "field 'btnWithDraw'", Button.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_with_draw_account, "field 'llWithDrawAccount' and method 'onClick'");
    target.llWithDrawAccount = Utils.castView(view, R.id.ll_with_draw_account, "field 'llWithDrawAccount'", LinearLayout.class);
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBackTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_back_tax_amount, "field 'tvBackTaxAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_tax, "field 'llBackTax' and method 'onClick'");
    target.llBackTax = Utils.castView(view, R.id.ll_back_tax, "field 'llBackTax'", LinearLayout.class);
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBackTaxAmmount = Utils.findRequiredViewAsType(source, R.id.ll_back_tax_ammount, "field 'llBackTaxAmmount'", LinearLayout.class);
    // viewDivider is declared as a plain View, so it needs no cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.ll_block_reward_amount, "field 'llBlockRewardAmount' and method 'onClick'");
    target.llBlockRewardAmount = Utils.castView(view, R.id.ll_block_reward_amount, "field 'llBlockRewardAmount'", LinearLayout.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlockRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_block_reward_amount, "field 'tvBlockRewardAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_block_campus_reward_amount, "field 'llBlockCampusRewardAmount' and method 'onClick'");
    target.llBlockCampusRewardAmount = Utils.castView(view, R.id.ll_block_campus_reward_amount, "field 'llBlockCampusRewardAmount'", LinearLayout.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlockCampusRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_block_campus_reward_amount, "field 'tvBlockCampusRewardAmount'", TextView.class);
    // The radio buttons get no listener here. initView attaches their checked-change listeners, so
    // it must run after this constructor or those fields are still null.
    target.llWalletWithDraw = Utils.findRequiredViewAsType(source, R.id.ll_wallet_with_draw, "field 'llWalletWithDraw'", LinearLayout.class);
    target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
    target.rbWechatWallet = Utils.findRequiredViewAsType(source, R.id.rb_wechat_wallet, "field 'rbWechatWallet'", RadioButton.class);
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // Fails on a second call rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is released.
    target.tvWithDrawDesc = null;
    target.imgWithDrawDeclare = null;
    target.imgRightArrow = null;
    target.imgHeadPic = null;
    target.tvNickName = null;
    target.tvWithDrawAmount = null;
    target.tvActureAmount = null;
    target.cbPayPrivacy = null;
    target.tvPayService = null;
    target.btnWithDraw = null;
    target.llWithDrawAccount = null;
    target.tvBackTaxAmount = null;
    target.llBackTax = null;
    target.llBackTaxAmmount = null;
    target.viewDivider = null;
    target.llBlockRewardAmount = null;
    target.tvBlockRewardAmount = null;
    target.llBlockCampusRewardAmount = null;
    target.tvBlockCampusRewardAmount = null;
    target.llWalletWithDraw = null;
    target.rbWallet = null;
    target.rbWechatWallet = null;

    // Each anonymous listener refers to the activity, so removing it from the stored view breaks
    // that link.
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f09069a.setOnClickListener(null);
    view7f09069a = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
  }
}

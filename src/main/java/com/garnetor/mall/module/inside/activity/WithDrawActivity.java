/*
 * Runs the withdrawal screen for either commission or team subsidy, chosen by the "type" intent
 * extra. On each resume it asks the presenter to load the account, and binWithDrawAccountToUI then
 * redraws the amounts, the reward and back-tax rows and the account, and picks a destination. Two
 * radio buttons set the shared type field ("to_balance" or "with_drawal") and recompute the shown
 * actual amount; a service fee is deducted only for "with_drawal". The withdraw button checks a
 * minimum of 1 and opens a pay-password dialog, whose submit calls the commission or team-subsidy
 * withdraw by extra. On success the screen closes.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.DeclareEnum;
import com.garnetor.mall.module.inside.contact.WithDrawView;
import com.garnetor.mall.module.inside.entity.WithDrawAccountBean;
import com.garnetor.mall.module.inside.presenter.WithDrawPresenter;
import com.garnetor.mall.module.main.activity.WebActivity;
import com.garnetor.mall.module.user.activity.BackTaxListActivity;
import com.garnetor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.garnetor.mall.module.user.activity.VerificationPhoneActivity;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.dialog.PayPasswordDialog;
import com.garnetor.mall.view.popupwindow.DeclarePopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class WithDrawActivity extends KBaseActivity<WithDrawPresenter> implements WithDrawView {
  /**
   * These are the two values of the "type" extra that openPayPasswordDialog compares against to
   * pick the presenter call.
   */
  public static final String WITH_DRAW_TYPE_COMMISSION = "commission";
  public static final String WITH_DRAW_TYPE_TEAMSUBSIDY = "teamsubsidy";
  @BindView(R.id.tv_with_draw_desc)
  TextView tvWithDrawDesc;
  @BindView(R.id.img_with_draw_declare)
  ImageView imgWithDrawDeclare;
  @BindView(R.id.img_right_arrow)
  ImageView imgRightArrow;
  @BindView(R.id.img_head_pic)
  CircleImageView imgHeadPic;
  @BindView(R.id.tv_nick_name)
  TextView tvNickName;
  @BindView(R.id.tv_with_draw_amount)
  TextView tvWithDrawAmount;
  @BindView(R.id.tv_acture_amount)
  TextView tvActureAmount;
  @BindView(R.id.cb_pay_privacy)
  CheckBox cbPayPrivacy;
  @BindView(R.id.tv_pay_service)
  TextView tvPayService;
  @BindView(R.id.btn_with_draw)
  Button btnWithDraw;
  @BindView(R.id.ll_with_draw_account)
  LinearLayout llWithDrawAccount;
  @BindView(R.id.tv_back_tax_amount)
  TextView tvBackTaxAmount;
  @BindView(R.id.ll_back_tax)
  LinearLayout llBackTax;
  @BindView(R.id.ll_back_tax_ammount)
  LinearLayout llBackTaxAmmount;
  @BindView(R.id.view_divider)
  View viewDivider;
  @BindView(R.id.ll_block_reward_amount)
  LinearLayout llBlockRewardAmount;
  @BindView(R.id.tv_block_reward_amount)
  TextView tvBlockRewardAmount;
  @BindView(R.id.ll_block_campus_reward_amount)
  LinearLayout llBlockCampusRewardAmount;
  @BindView(R.id.tv_block_campus_reward_amount)
  TextView tvBlockCampusRewardAmount;
  /**
   * Set only by binWithDrawAccountToUI: it is true when the applicable amount is at least 1. The
   * checkbox listener ANDs it with the checked state, so ticking the box alone cannot enable the
   * withdraw button.
   */
  private boolean checkEnable = false;
  private double applyAmount;
  /**
   * Mobile number from the last loaded account. It is passed to the password-reset verification
   * and to the account-binding screen, and stays null until the first load.
   */
  private String phone;

  /**
   * Stores the type under the "type" extra. Any value other than the two constants still opens the
   * screen, but a password submit then calls no withdraw method.
   */
  public static void jumpWithDrawActivity(Activity activity, String wityDrawType) {
    Intent intent = new Intent(activity, WithDrawActivity.class);
    intent.putExtra("type", wityDrawType);
    activity.startActivity(intent);
  }

  //提现佣金
  public static void jumpWithDrawActivity(Activity activity) {
    // Defaults to the commission flow.
    jumpWithDrawActivity(activity, WITH_DRAW_TYPE_COMMISSION);
  }

  /**
   * Read from the launching intent on each call; getStringExtra returns null when the extra was
   * never set.
   */
  private String getWithDrawType() {
    return getIntent().getStringExtra("type");
  }

  @Override
  protected void initView() {
    initToolBar(true, "申请提现");

    // The button follows the checkbox only where checkEnable allows it; unticking the box always
    // disables it.
    cbPayPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        btnWithDraw.setEnabled(isChecked && checkEnable);
      }
    });

    // Selecting the balance option unchecks the other button explicitly, sets type, and shows the
    // full applicable amount rounded to two places with no fee. It reads the presenter's account
    // bean, so it assumes an account has already been loaded.
    rbWallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
          rbWechatWallet.setChecked(false);
          rbWallet.setChecked(true);
          type = "to_balance";
          double canApplyAmount = DoubleArith.round(presenter.getWithDrawAccountBean().getCanApplyAmount(), 2);
          double withDrawAmount = DoubleArith.round(canApplyAmount, 2);
          tvActureAmount.setText(String.valueOf(withDrawAmount));
        }
      }
    });
    // Selecting the external option shows the applicable amount minus the service fee, each
    // rounded to two places. For example, 10.00 applicable with a 0.60 fee shows 9.4, because
    // String.valueOf prints the double without a trailing zero.
    rbWechatWallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
          rbWechatWallet.setChecked(true);
          rbWallet.setChecked(false);
          type = "with_drawal";
          double canApplyAmount = DoubleArith.round(presenter.getWithDrawAccountBean().getCanApplyAmount(), 2);
          double serviceFee = DoubleArith.round(presenter.getWithDrawAccountBean().getServiceFee(),2);
          double withDrawAmount = DoubleArith.round(canApplyAmount - serviceFee, 2);
          tvActureAmount.setText(String.valueOf(withDrawAmount));
        }
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    //刷新提现账户信息到UI界面
    presenter.checkWithDrawAccount(getWithDrawType());
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_inside_with_draw;
  }

  @Override
  public WithDrawPresenter initPresenter() {
    return new WithDrawPresenter(this);
  }

  /**
   * The destination chosen by the radio buttons. It is sent to the presenter on submit and selects
   * which minimum check applies. It starts as "to_balance" until a radio listener overwrites it.
   */
  private String type = "to_balance";
  @OnClick({R.id.img_with_draw_declare, R.id.ll_back_tax, R.id.tv_pay_service, R.id.btn_with_draw,
            R.id.ll_with_draw_account, R.id.ll_block_campus_reward_amount, R.id.ll_block_reward_amount})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_with_draw_declare:
        //提现说明
        DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(this, DeclareEnum.WITHDRAW, "");
        new XPopup.Builder(this).asCustom(declarePopupWindow).show();
        break;
      case R.id.ll_back_tax://待追税列表
        BackTaxListActivity.jumpBackTaxListActivity(this);
        break;
      // Both reward rows open a Flutter page through FlutterBoost with an empty argument map.
      case R.id.ll_block_reward_amount:
        HashMap<String, Object> map1 = new HashMap<>();
        FlutterBoost.instance().open("flutterroute://mall/inside/bonus_list_details_page", map1);
        break;
      case R.id.ll_block_campus_reward_amount:
        HashMap<String, Object> map = new HashMap<>();
        FlutterBoost.instance().open("flutterroute://mall/inside/campus_bonus_task_process_page", map);
        break;
      case R.id.tv_pay_service: //支付协议
        WebActivity.jumpWebActivity(this, "支付协议", "http://www.shop.example/#/payAgreementMGForApp");
        break;
      // The minimum check uses the amount the user would receive: the full applicable amount for
      // balance, or the applicable amount minus the fee for the external option. For example, 1.50
      // applicable with a 0.60 fee gives 0.90 and is rejected with a toast, while the same 1.50
      // sent to balance passes.
      case R.id.btn_with_draw:
        if("to_balance".equals(type)){
          if(presenter.getWithDrawAccountBean().getCanApplyAmount()<1){
            ToastUtils.showShortToast(this,"提现金额必须大于1元");
            return;
          }
        }else if("with_drawal".equals(type)){
          if(DoubleArith.sub(presenter.getWithDrawAccountBean().getCanApplyAmount(),presenter.getWithDrawAccountBean().getServiceFee())<1){
            ToastUtils.showShortToast(this,"提现金额必须大于1元");
            return;
          }
        }
        //输入支付密码
        openPayPasswordDialog();
        break;
      case R.id.ll_with_draw_account://提现账户
        // Starts WeChat authorization through the presenter; wxAuthSuccess receives the resulting
        // identity.
        presenter.bindWechat();
        break;
    }
  }

  /**
   * The dialog shows the actual-amount text as the figure to confirm. On submit, the commission
   * flow sends the displayed withdraw amount, type, password and actual amount, while the
   * team-subsidy flow sends only the password and type. "Forget password" opens phone verification
   * in reset mode with the stored phone.
   */
  private void openPayPasswordDialog() {
    PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this, tvActureAmount.getText().toString(), "提现金额", new PayPasswordDialog.onSubmitWithDraw() {
      @Override
      public void onSubmit(String psd) {
        if (WITH_DRAW_TYPE_COMMISSION.equals(getWithDrawType())) {  //提现佣金
          presenter.withDraw(tvWithDrawAmount.getText().toString(), type, psd, tvActureAmount.getText().toString());
        } else if (WITH_DRAW_TYPE_TEAMSUBSIDY.equals(getWithDrawType())) {  //提现团队津贴
          presenter.withDrawTeamSubsidy(psd, type);
        }
      }

      @Override
      public void onForgetPayPassword() {
          VerificationPhoneActivity.jumpVerificationPhoneActivity(WithDrawActivity.this,phone,"reset_pay_password");
      }
    });
    payPasswordDialog.show();
  }

  @Override
  public void binWithDrawAccountToUI(WithDrawAccountBean withDrawAccountBean) {
    applyAmount = withDrawAccountBean.getCanApplyAmount();
    phone = withDrawAccountBean.getMobile();
    tvWithDrawDesc.setText(withDrawAccountBean.getServiceMsg());
    tvWithDrawAmount.setText(DoubleArith.sub(withDrawAccountBean.getCanApplyAmount(), withDrawAccountBean.getRecoverCommission()) + "");
   double actureAmount = DoubleArith.round(withDrawAccountBean.getCanApplyAmount(), 2);
    tvActureAmount.setText(String.valueOf(actureAmount));
    // Each reward row appears only for a positive amount, and the trailing "  >" marks it as a row
    // that opens its Flutter page in onClick.
    if(withDrawAccountBean.getRewardBlock()>0){
      tvBlockRewardAmount.setText(DoubleArith.round(withDrawAccountBean.getRewardBlock(),2)+ "  >");
      llBlockRewardAmount.setVisibility(View.VISIBLE);
    }else {
      llBlockRewardAmount.setVisibility(View.GONE);
    }

    if(withDrawAccountBean.getCampusRewardBlock()>0){
      tvBlockCampusRewardAmount.setText(DoubleArith.round(withDrawAccountBean.getCampusRewardBlock(),2)+ "  >");
      llBlockCampusRewardAmount.setVisibility(View.VISIBLE);
    }else {
      llBlockCampusRewardAmount.setVisibility(View.GONE);
    }

    // The back-tax row and its divider show only when the recovered commission is negative,
    // printed as the raw unrounded value.
    if (withDrawAccountBean.getRecoverCommission() < 0) {
      llBackTaxAmmount.setVisibility(View.VISIBLE);
      viewDivider.setVisibility(View.VISIBLE);
      tvBackTaxAmount.setText(String.valueOf(withDrawAccountBean.getRecoverCommission()));
    } else {
      llBackTaxAmmount.setVisibility(View.GONE);
      viewDivider.setVisibility(View.GONE);
    }

    // An empty cash account means none is bound. The placeholder text prompts the user to tap the
    // account row, and the withdraw button is disabled.
    if (!TextUtils.isEmpty(withDrawAccountBean.getCashAccount())) {
      // A WeChat avatar URL means a WeChat account: show its nickname and load the avatar with
      // Glide. Otherwise show the account string with the default head image.
      if (!TextUtils.isEmpty(withDrawAccountBean.getImgWechat())) {
        tvNickName.setText(withDrawAccountBean.getNicknameWechat());
        Glide.with(this).load(withDrawAccountBean.getImgWechat()).into(imgHeadPic);
      } else {
        tvNickName.setText(withDrawAccountBean.getCashAccount());
        imgHeadPic.setImageResource(R.mipmap.ic_group_default_head);
      }
      // Checking a radio button fires its listener, which rewrites type and the actual amount, so
      // these calls must run after the actual amount is reset above. The external option is
      // cleared first, so its listener also runs when it was checked already.
      if (withDrawAccountBean.isBalanceWithdrawalFlag()){
        llWalletWithDraw.setVisibility(View.VISIBLE);
        rbWallet.setChecked(true);
        rbWechatWallet.setChecked(false);
      }else {
        // When balance withdrawal is not allowed, its row is hidden and only the external option
        // is selected.
        llWalletWithDraw.setVisibility(View.GONE);
        rbWallet.setChecked(false);
        rbWechatWallet.setChecked(false);
        rbWechatWallet.setChecked(true);
      }
      // Below 1, the button, checkEnable and the checkbox are all cleared; otherwise all three are
      // set. Setting the checkbox also fires its listener, which recomputes the enabled state from
      // these same values.
      if (withDrawAccountBean.getCanApplyAmount() < 1) {
        btnWithDraw.setEnabled(false);
        checkEnable = false;
        cbPayPrivacy.setChecked(false);
      } else {
        btnWithDraw.setEnabled(true);
        checkEnable = true;
        cbPayPrivacy.setChecked(true);
      }
    } else {
      imgHeadPic.setImageResource(R.mipmap.ic_group_default_head);
      tvNickName.setText("点击设置提现账户");
      btnWithDraw.setEnabled(false);
    }
  }


  @BindView(R.id.ll_wallet_with_draw)
  LinearLayout llWalletWithDraw;
  @BindView(R.id.rb_wallet)
  RadioButton rbWallet;
  @BindView(R.id.rb_wechat_wallet)
  RadioButton rbWechatWallet;
  /**
   * Hands the WeChat identity and the stored phone to the binding screen; onResume reloads the
   * account when the user comes back.
   */
  @Override
  public void wxAuthSuccess(String openid, String nikeName, String wechatAvator) {
    BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(this, openid, nikeName, wechatAvator,phone);
  }


  /**
   * Closes the screen once the presenter reports a successful withdrawal.
   */
  @Override
  public void withDrawSuccess() {
    finish();
  }
}

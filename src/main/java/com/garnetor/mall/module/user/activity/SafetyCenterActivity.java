/*
 * Runs the account cancellation screen. The logout text is enabled only while the agreement
 * checkbox is ticked. Tapping it opens a two-step confirmation dialog, and only the final confirm
 * asks the presenter to cancel the account. When the presenter reports success through
 * logoutSuccess, the push alias is removed, open activities are finished, stored preferences are
 * cleared and the login page is opened.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.SafetyCenterView;
import com.garnetor.mall.module.user.presenter.SafetyCenterPresenter;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.dialog.BQJDialog;

/**
 * 安全中心界面
 */

public class SafetyCenterActivity extends KBaseActivity<SafetyCenterPresenter> implements SafetyCenterView {
    /**
     * Opens this screen from any activity; no extras are passed, so the screen needs no input.
     */
    public static void jumpSafetyCenterActivity(Activity activity) {
        activity.startActivity(new Intent(activity,SafetyCenterActivity.class));
    }

    @BindView(R.id.cb_aggree)
    CheckBox cbAggree;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void initView() {
        initToolBar(true,"安全中心");
        // Keeps tvLogout's clickable flag, enabled flag and colour in step with the checkbox.
        // Until the first change, their starting state comes from the layout.
        cbAggree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvLogout.setClickable(true);
                    tvLogout.setEnabled(true);
                    tvLogout.setTextColor(getResources().getColor(R.color.colormain));
                }else {
                    tvLogout.setClickable(false);
                    tvLogout.setEnabled(false);
                    tvLogout.setTextColor(getResources().getColor(R.color.view_line));
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_safety_center;
    }

    @Override
    public SafetyCenterPresenter initPresenter() {
        return new SafetyCenterPresenter(this);
    }

    /**
     * Reached only while tvLogout is enabled, which the checkbox listener ties to the agreement
     * being ticked.
     */
    @OnClick(R.id.tv_logout)
    public void onClick() {
        BQJDialog dialog = new BQJDialog(SafetyCenterActivity.this);
        // The button labels are swapped against their names: the "no" button reads continue and
        // the "yes" button reads think again. Continuing therefore goes through onNoClick.
        dialog
                .setTitle("账号注销")
                .setMessage("您正在进行账号注销操作,账号注销后APP将无法使用，请谨慎操作!!!")
                .setNo("继续")
                .setYes("再想想")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {

                    // Choosing to think again triggers nothing further here.
                    @Override

                    public void onYesClick() {
                    }

                    @Override
                    public void onNoClick() {
                        // The same dialog object is given a second warning and new labels and
                        // shown again, so the user must confirm twice before any request is made.
                        dialog.setTitle("账号注销")
                                .setMessage("你正在进行账号注销操作，账号注销后将无法再次注册")
                                .setNo("取消")
                                .setYes("确定")
                                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {

                                    @Override

                                    public void onYesClick() {
                                        // Second confirmation; this is the only place the
                                        // cancellation request is sent.
                                        presenter.logout();
                                    }

                                    @Override
                                    public void onNoClick() {
                                    }
                                }).show();
                    }
                }).show();
    }

    /**
     * Called back by the presenter once the cancellation request succeeds.
     */
    @Override
    public void logoutSuccess() {
        // Removes the push alias, passing the stored login time as the second argument.
        JPushInterface.deleteAlias(SafetyCenterActivity.this, MarcoSPUtils.getLoginTime(SafetyCenterActivity.this));
        ActivityStackManager.getAppInstance().finishAllActivity();
        // Clears everything stored through SharedPreferencesHelper for this app.
        SharedPreferencesHelper.getInstance(SafetyCenterActivity.this).clear();
        // Opens the login page last, after the activity stack has been cleared.
        LoginManager.jumpLoginPage(SafetyCenterActivity.this);
    }
}

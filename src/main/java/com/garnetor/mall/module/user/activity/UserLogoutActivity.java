/*
 * Lets the user ask to delete the account, with an optional reason. The delete button first asks
 * for confirmation in a BQJDialog, and only the confirm button sends the typed reason to the
 * presenter. The presenter answers either with logoutSuccess, which ends the session, or with
 * logoutFail, which fills the list with the reasons the deletion was refused.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.adapter.LogoutFailReasonAdapter;
import com.garnetor.mall.module.user.contact.LogoutView;
import com.garnetor.mall.module.user.entity.LogoutFailBean;
import com.garnetor.mall.module.user.presenter.LogoutPresenter;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.dialog.BQJDialog;

import java.util.List;

/**
 * 申请注销账号；不满足注销条件时列出原因
 */
public class UserLogoutActivity extends KBaseActivity<LogoutPresenter> implements LogoutView {
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rcv_fail_reason)
    RecyclerView rcvFailReason;

    private LogoutFailReasonAdapter logoutFailReasonAdapter;

    public static void jumpUserLogoutActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserLogoutActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_logout;
    }

    @Override
    protected void initView() {
        initToolBar(true, "注销账号");
        // The reason list stays empty until a refusal arrives.
        rcvFailReason.setLayoutManager(new LinearLayoutManager(this));
        logoutFailReasonAdapter = new LogoutFailReasonAdapter();
        rcvFailReason.setAdapter(logoutFailReasonAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public LogoutPresenter initPresenter() {
        return new LogoutPresenter(this);
    }

    @OnClick(R.id.tv_logout)
    public void onClick() {
        new BQJDialog(this).setTitle("注销账号").setMessage("注销后账号信息将无法恢复，确定要注销吗？")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        // The reason is read when confirm is pressed; an empty field is sent as an
                        // empty string.
                        presenter.userLogout(etReason.getText().toString());
                    }

                    // Cancelling sends no request.
                    @Override
                    public void onNoClick() {

                    }
                }).show();
    }

    /**
     * Same ending as SafetyCenterActivity: the account is gone, so nothing of it stays reachable.
     */
    @Override
    public void logoutSuccess() {
        // The alias key is read from the stored login time here, before the preferences are
        // cleared two steps below.
        JPushInterface.deleteAlias(this, MarcoSPUtils.getLoginTime(this));
        // Every open activity is finished, then local preferences are cleared, then the login page
        // is started from this context.
        ActivityStackManager.getAppInstance().finishAllActivity();
        SharedPreferencesHelper.getInstance(this).clear();
        LoginManager.jumpLoginPage(this);
    }

    @Override
    public void logoutFail(List<LogoutFailBean> failReasonBeanList) {
        // Replaces any reasons shown by an earlier attempt.
        logoutFailReasonAdapter.setNewData(failReasonBeanList);
    }
}

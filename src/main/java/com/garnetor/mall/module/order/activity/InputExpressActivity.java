/*
 * Collects a courier company and tracking number for an order and submits them. The company is
 * picked from a popup, or both values are filled from a scanned code. Scanning first needs camera
 * and image permissions, which EasyPermissions requests. The scanner's decoded string goes to the
 * presenter, which reports back through bindScanResultDataToUI. Submitting serializes a PutReOrder
 * to JSON and sends it with a user id taken from the launch extras or from stored preferences, and
 * inputExpressSuccess closes the screen.
 */
package com.garnetor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.MarcoPremissionEnum;
import com.garnetor.mall.module.order.contact.InputExpressView;
import com.garnetor.mall.module.order.presenter.InputExpressPresenter;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PutReOrder;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.ChooseExpressConpanyDialog;
import com.garnetor.mall.view.popupwindow.PremissionPopupWindow;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 填写快递
 */
public class InputExpressActivity extends KBaseActivity<InputExpressPresenter> implements InputExpressView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.ll_choose_express_company)
    LinearLayout llChooseExpressCompany;
    @BindView(R.id.et_express_num)
    EditText etExpressNum;
    @BindView(R.id.img_scan_qr_code)
    ImageView imgScanQrCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private final static int PRC_PHOTO_PICKER = 1;
    /**
     * Request code that identifies the scan activity's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 10001;


    /**
     * orderUserId may be null or empty. Submit then falls back to the stored member id and clears
     * the agent flag.
     */
    public static void jumpInputExpressActivity(Activity context, String orderId, String orderUserId) {
        Intent intent = new Intent(context, InputExpressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderUserId", orderUserId);
        context.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getOrderUserId() {
        return getIntent().getStringExtra("orderUserId");
    }


    @Override
    protected void initData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_input_express;
    }

    @Override
    public InputExpressPresenter initPresenter() {
        return new InputExpressPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "填写快递");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The scan page opens from scanQrCode, which EasyPermissions re-runs once all are granted.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the scan permission request uses this code. The explanation popup cannot be
        // dismissed by touching outside or by pressing back.
        if (PRC_PHOTO_PICKER == requestCode) {
            //相机无权限弹窗处理
            PremissionPopupWindow premissionPopupWindow = new PremissionPopupWindow(this, MarcoPremissionEnum.CAMERA.getTitle(), MarcoPremissionEnum.CAMERA.getContent());
            new XPopup.Builder(premissionPopupWindow.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(premissionPopupWindow)
                    .show();
        }
    }

    /**
     * 处理扫描二维码
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void scanQrCode() {
        String[] permissions;
        // From API 33, READ_MEDIA_IMAGES replaces the external-storage permissions requested on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
//            Android 13
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // All listed permissions must be held. Otherwise they are requested with a rationale, and
        // once all are granted EasyPermissions calls this method again.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            //打开扫码页面
            Intent intent = new Intent(this, ScanQrCodeActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            EasyPermissions.requestPermissions(this, "扫描快递单号需要访问您的相机相册权限", PRC_PHOTO_PICKER, permissions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded string, which the presenter resolves to a company
            // and number. Type 2 reports a decode failure, and any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                presenter.getExpressCompanyByCode(result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShortToast(this, "解析二维码失败");
            }
        }
    }

    @OnClick({R.id.img_scan_qr_code, R.id.ll_choose_express_company, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_scan_qr_code:
                scanQrCode();
                break;
            case R.id.ll_choose_express_company:
                XPopup.Builder builder = new XPopup.Builder(getContext());
                // The currently shown company name is passed to the dialog, and the chosen name
                // replaces the label.
                builder.dismissOnTouchOutside(true).asCustom(new ChooseExpressConpanyDialog(getContext(), tvExpressName.getText().toString(), new ChooseExpressConpanyDialog.ChoosedCallBack() {
                    @Override
                    public void onChoosed(String name) {
                        tvExpressName.setText(name);
                    }
                })).show();
                break;
            case R.id.tv_submit:
                // The current text of both fields is sent as is, with no emptiness check on this
                // screen.
                PutReOrder putReOrder = new PutReOrder();
                putReOrder.setExpressName(tvExpressName.getText().toString());
                // The order id from the launch intent is sent in the refund id field.
                putReOrder.setRefundId(getOrderId());
                putReOrder.setSendcode(etExpressNum.getText().toString());
                // The flag is true only when an order user id was supplied. For example, opening
                // the screen with orderUserId "" gives false.
                putReOrder.setAgentApplyFlag(!EmptyUtils.isEmpty(getOrderUserId()));
                // The target user is the supplied order user id, or the stored member id when none
                // was given.
                presenter.writeExpress(new Gson().toJson(putReOrder), EmptyUtils.isEmpty(getOrderUserId()) ? MarcoSPUtils.getMemberId(InputExpressActivity.this) : getOrderUserId());
                break;
            default:
                break;
        }
    }


    @Override
    public void bindScanResultDataToUI(String companyName, String exnumer) {
        tvExpressName.setText(companyName);
        etExpressNum.setText(exnumer);
    }

    @Override
    public void inputExpressSuccess() {
        finish();
    }
}

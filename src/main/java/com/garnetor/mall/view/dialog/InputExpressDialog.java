/*
 * Centred popup that collects an express company name and a tracking number and hands them to a
 * caller-supplied listener. Its layout comes from getImplLayoutId. onCreate binds the views and
 * registers the popup with the default EventBus, and doAfterDismiss unregisters it, so the two
 * subscriber methods fill the fields only while the popup is registered. Submit validates both
 * fields, calls the listener and closes; the scan icon only forwards to the listener's
 * onScanQrCode.
 */
package com.garnetor.mall.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.event.ExpressCompanyEvent;
import com.garnetor.mall.event.QRCodeEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InputExpressDialog extends CenterPopupView {


    @BindView(R.id.et_express_name)
    EditText etExpressName;
    @BindView(R.id.et_express_num)
    EditText etExpressNum;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_scan_qr_code)
    ImageView imgScanQrCode;
    /**
     * Used without a null check on submit and on scan, so the constructor must receive a non-null
     * listener.
     */
    private OnSubmitBtnClickListenner onSubmitBtnClickListenner;

    public InputExpressDialog(Context context, OnSubmitBtnClickListenner onSubmitBtnClickListenner) {
        super(context);
        this.onSubmitBtnClickListenner = onSubmitBtnClickListenner;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_submit, R.id.img_scan_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();

                break;
            case R.id.btn_submit:
                // Both values are trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String s = etExpressName.getText().toString().trim();
                String s1 = etExpressNum.getText().toString().trim();

                // The company is checked first, so when both fields are empty only the company
                // prompt appears, and the popup stays open.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShortToast(getContext(), "请填写快递公司");
                    return;
                }

                if (TextUtils.isEmpty(s1)) {
                    ToastUtils.showShortToast(getContext(), "请填写快递单号");
                    return;
                }

                // The listener gets the trimmed values before the popup closes; either failed
                // check above returns without closing.
                onSubmitBtnClickListenner.onSubmit(s, s1);

                dismiss();
                break;
            case R.id.img_scan_qr_code:
                // The popup stays open here, so a QRCodeEvent posted afterwards can still reach
                // updateExpressNo.
                onSubmitBtnClickListenner.onScanQrCode();
                break;
        }
    }


    public interface OnSubmitBtnClickListenner {
        void onSubmit(String expressName, String expressNum);

        void onScanQrCode();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_input_express;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Views are bound before registering, so the EditText fields are set by the time an event
        // can be delivered.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

    }


    @Override
    protected void doAfterDismiss() {
        super.doAfterDismiss();
        // Unregistering after the dismiss finishes stops later events from writing into this
        // popup's fields.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the tracking number text with the event's result, on the thread that posted the
     * event.
     */
    @Subscriber(mode = ThreadMode.POST)
    private void updateExpressNo(QRCodeEvent qrCodeEvent) {
        etExpressNum.setText(qrCodeEvent.getQrCodeResult());
    }

    @Subscriber(mode = ThreadMode.POST)
    private void updateExpressCompanyName(ExpressCompanyEvent expressCompanyEvent) {
        etExpressName.setText(expressCompanyEvent.getExpressCompanyName());

    }
}

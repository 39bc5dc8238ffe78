package com.garnetor.mall.module.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.utils.ToastUtils;

/**
 * 扫描快递单号。本机不接相机解码，改为手动输入单号；结果按扫码约定回传：
 * result_type 1 成功(result_string 为单号)，2 解析失败。
 */
public class ScanQrCodeActivity extends KBaseActivity {
    @BindView(R.id.img_flashlight)
    ImageView imgFlashlight;
    @BindView(R.id.img_gallery)
    ImageView imgGallery;
    @BindView(R.id.img_close)
    ImageView imgClose;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    protected void initView() {
        EditText etExpressNum = findViewById(R.id.et_express_num);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String code = etExpressNum.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShortToast(this, "请输入快递单号");
                return;
            }
            setScanResult(1, code);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void setScanResult(int resultType, String result) {
        Intent intent = new Intent();
        intent.putExtra("result_type", resultType);
        intent.putExtra("result_string", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.img_flashlight, R.id.img_gallery, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_flashlight:
                ToastUtils.showShortToast(this, "当前设备不支持闪光灯");
                break;
            case R.id.img_gallery:
                //相册图片无法识别
                setScanResult(2, "");
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }
}

/*
 * Scans a barcode or QR code, either from the live camera view or from an image picked in the
 * gallery, and returns the decoded text to the calling screen as an activity result. The camera
 * path sets up a single decode in initView and depends on onResume and onPause to start and stop
 * the scanner. The gallery path starts a picker and decodes the returned image with ZXing in
 * onActivityResult. Both paths end in setScanResult, which sets RESULT_OK with the result_type and
 * result_string extras and then finishes the activity.
 */
package com.garnetor.mall.module.order.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.utils.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.InputStream;

/**
 * 扫描快递单号：相机预览识别条码/二维码，或从相册选图识别；结果按扫码约定回传：
 * result_type 1 成功(result_string 为单号)，2 解析失败。
 */
public class ScanQrCodeActivity extends KBaseActivity {
    /**
     * Request code that links the gallery picker launched in onClick to its result in
     * onActivityResult.
     */
    private static final int REQUEST_GALLERY = 1;
    @BindView(R.id.img_flashlight)
    ImageView imgFlashlight;
    @BindView(R.id.img_gallery)
    ImageView imgGallery;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private DecoratedBarcodeView dbvScanner;
    /**
     * Local copy of the torch state, flipped on each flashlight tap; it starts false, so the first
     * tap turns the torch on.
     */
    private boolean torchOn;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    protected void initView() {
        dbvScanner = findViewById(R.id.dbv_scanner);
        // decodeSingle delivers one decoded result only, and the callback finishes the activity,
        // so a second scan is never reported.
        dbvScanner.decodeSingle(result -> setScanResult(1, result.getText()));
    }

    @Override
    protected void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner is resumed here and paused in onPause, so the camera runs only while this
        // screen is in the foreground.
        dbvScanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dbvScanner.pause();
    }

    /**
     * Always sets RESULT_OK, even for a failed decode, so callers must read result_type (1 with
     * the text, 2 with an empty string) rather than the result code.
     */
    private void setScanResult(int resultType, String result) {
        Intent intent = new Intent();
        intent.putExtra("result_type", resultType);
        intent.putExtra("result_string", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册图片识别
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            // Try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // ZXing reads packed ARGB ints, one per pixel; a 1000x800 image needs 800,000
                // ints.
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                // If no code is found, decode throws; a stream that BitmapFactory cannot decode
                // yields a null bitmap, which also throws. Both cases fall into the catch and
                // report type 2.
                setScanResult(1, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
            } catch (Exception e) {
                //相册图片无法识别
                setScanResult(2, "");
            }
        }
    }

    @OnClick({R.id.img_flashlight, R.id.img_gallery, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_flashlight:
                // On a device without a flash, a toast is shown and torchOn stays unchanged.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    ToastUtils.showShortToast(this, "当前设备不支持闪光灯");
                    break;
                }
                torchOn = !torchOn;
                if (torchOn) {
                    dbvScanner.setTorchOn();
                } else {
                    dbvScanner.setTorchOff();
                }
                break;
            case R.id.img_gallery:
                // The chosen image comes back in onActivityResult under REQUEST_GALLERY.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                break;
            case R.id.img_close:
                // Closing without setResult leaves the caller with RESULT_CANCELED and no extras.
                finish();
                break;
        }
    }
}

/*
 * Event that carries the raw text decoded from a scanned QR code.
 */
package com.garnetor.mall.event;

/**
 * 扫码结果
 */
public class QRCodeEvent {

    private final String qrCodeResult;

    public QRCodeEvent(String qrCodeResult) {
        this.qrCodeResult = qrCodeResult;
    }

    public String getQrCodeResult() {
        return qrCodeResult;
    }
}

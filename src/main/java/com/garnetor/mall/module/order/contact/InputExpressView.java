/*
 * View callbacks for express entry: a success signal, plus two codes from a scan to show.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;

public interface InputExpressView extends IKBaseView {

    void inputExpressSuccess();

    void bindScanResultDataToUI(String expCode, String ticketCode);
}

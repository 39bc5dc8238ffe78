// Stands in for XPopup 2.x interfaces.XPopupCallback: told when a popup shows, is dismissed or gets back.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /**
     * @return true 表示已处理返回键，弹窗不再关闭
     */
    boolean onBackPressed(BasePopupView popupView);
}

// Stands in for XPopup 2.x interfaces.OnSrcViewUpdateListener: told the page the image viewer moved to.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}

// Stands in for XPopup 2.x core.PopupInfo: the options a popup was built with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPressed = true;
    public Boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss;
    public XPopupCallback xPopupCallback;
}

// Stands in for XPopup 2.x core.CenterPopupView: a popup centred over the activity.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Shown without the library's default scale-in animation.
 */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}

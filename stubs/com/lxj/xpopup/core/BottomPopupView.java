// Stands in for XPopup 2.x core.BottomPopupView: a popup at the bottom of the activity.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Shown without the library's slide-up animation.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}

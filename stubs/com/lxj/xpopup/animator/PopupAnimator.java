// Stands in for XPopup 2.x animator.PopupAnimator: animates a popup's content in and out.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public abstract void animateShow(View content);

    public abstract void animateDismiss(View content);
}

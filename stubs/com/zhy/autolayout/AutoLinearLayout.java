// Stands in for AutoLayout's AutoLinearLayout (com.zhy.autolayout): a LinearLayout.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike AutoLayout's AutoLinearLayout, children's px sizes are not scaled from the design size.
 */
public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

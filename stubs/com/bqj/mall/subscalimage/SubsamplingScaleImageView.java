// Stands in for the app's renamed copy of com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView (served).
package com.bqj.mall.subscalimage;

import android.content.Context;
import android.util.AttributeSet;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

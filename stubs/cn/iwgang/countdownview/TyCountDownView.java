// Stands in for the app-local cn.iwgang.countdownview.TyCountDownView: the served CountdownView under this name.
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;

public class TyCountDownView extends CountdownView {
    public TyCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

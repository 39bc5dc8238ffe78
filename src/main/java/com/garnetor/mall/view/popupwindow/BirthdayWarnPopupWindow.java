/*
 * A centred popup that shows the birthday coupon amount passed in. The close icon only dismisses.
 * The see-coupon button opens the my-coupons Flutter page through FlutterBoost, passing no
 * arguments, and then closes the popup.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;

import java.util.HashMap;

/**
 * 生日提醒：展示生日券金额，"去看看"打开我的优惠券。
 */
public class BirthdayWarnPopupWindow extends CenterPopupView {
    private final String discountPrice;

    public BirthdayWarnPopupWindow(Context context, String discountPrice) {
        super(context);
        this.discountPrice = discountPrice;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_birthday_warn;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_discount_price)).setText(discountPrice);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_see_coupon).setOnClickListener(v -> {
            // The route is opened first and the popup closed after it; the empty map means the
            // page receives no parameters.
            FlutterBoost.instance().open("flutterroute://marco/me/mine_coupon", new HashMap<String, Object>());
            dismiss();
        });
    }
}

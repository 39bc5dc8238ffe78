/*
 * A bottom popup that lists coupons for single choice, with a checkbox for choosing none. The
 * constructor takes the list, the coupon chosen earlier and a callback, and onCreate binds the
 * views and builds the list. Selection is held in each bean's choose flag: setChecked marks one
 * coupon, and checking the box clears them all. Confirming passes the adapter's chosen coupon to
 * the callback and closes the popup.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.adapter.MineCouponAdapter;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;

import java.util.List;

public class ChooseCouponPopUpWindow extends BottomPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_choose_coupon)
    LinearLayout llChooseCoupon;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rcv_coupon_list)
    RecyclerView rcvCouponList;
    MineCouponAdapter mineCouponAdapter;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    private final List<MineCouponBean> couponBeans;
    private final onCouponChoose couponChoose;
    /**
     * The coupon chosen earlier; when it is not null, the adapter marks it as chosen on open.
     */
    private final MineCouponBean mineCouponBean;

    public ChooseCouponPopUpWindow(Context context, List<MineCouponBean> mineCouponBeans, MineCouponBean choosedCouponBean, onCouponChoose onCouponChoose) {
        super(context);
        couponBeans = mineCouponBeans;
        couponChoose = onCouponChoose;
        mineCouponBean = choosedCouponBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Gives the panel rounded top corners of radius 10.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE).solid(R.color.colorbc).tlRadius(10).trRadius(10).into(llChooseCoupon);
        // The RecyclerView itself never scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvCouponList.setLayoutManager(linearLayoutManager);
        mineCouponAdapter = new MineCouponAdapter(true);
        mineCouponAdapter.setNewData(couponBeans);
        mineCouponAdapter.notifyDataSetChanged();
        rcvCouponList.setAdapter(mineCouponAdapter);
        if (mineCouponBean != null) {
            mineCouponAdapter.setChoosedCoupon(mineCouponBean);
        }
        mineCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCouponBean couponBean = (MineCouponBean) adapter.getItem(position);
                if (couponBean == null) {
                    return;
                }
                // Only taps on the check icon select a coupon.
                if (view.getId() == R.id.img_check) {
                    setChecked(position);
                }
            }
        });
        // Checking the box clears every coupon's flag and makes the box unclickable, so the user
        // cannot uncheck it directly. It becomes clickable again only when setChecked selects a
        // coupon. An unchecked event does nothing here, and the refresh call runs once per item.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbCheck.setClickable(false);
                    if (mineCouponAdapter != null && !EmptyUtils.isEmpty(mineCouponAdapter.getData())) {
                        for (int i = 0; i < mineCouponAdapter.getData().size(); i++) {
                            mineCouponAdapter.getData().get(i).setChoose(false);
                            mineCouponAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }


    /**
     * Sets the flag on the item at position and clears it on all others. For example, with 3
     * coupons and position 1 the flags become false, true, false, and the checkbox is unchecked
     * and made clickable. An empty list changes nothing. A position outside the list clears every
     * flag and leaves the box untouched.
     */
    public void setChecked(int position) {
        List<MineCouponBean> couponBeans = mineCouponAdapter.getData();
        if (!EmptyUtils.isEmpty(couponBeans)) {
            for (int i = 0; i < couponBeans.size(); i++) {
                if (position == i) {
                    cbCheck.setChecked(false);
                    cbCheck.setClickable(true);
                    couponBeans.get(i).setChoose(true);
                } else {
                    couponBeans.get(i).setChoose(false);
                }
            }
            mineCouponAdapter.setNewData(couponBeans);
            mineCouponAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_ok, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // couponChoose must be non-null. Its argument comes from the adapter's
                // getChoosedCoupon.
                couponChoose.onChoose(mineCouponAdapter.getChoosedCoupon());
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    public interface onCouponChoose {
        void onChoose(MineCouponBean mineCouponBean);
    }
}

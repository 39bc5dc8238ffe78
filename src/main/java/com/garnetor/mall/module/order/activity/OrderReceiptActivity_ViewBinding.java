/*
 * Binds OrderReceiptActivity's annotated view fields to views in its layout and releases them
 * again. The constructor looks up each id in a root view, which defaults to the activity window's
 * decor view, and assigns the found view to the matching package-private field. The required-view
 * lookup throws when an id is missing or the view has the wrong type, so layout and fields must
 * agree. unbind nulls every field and clears the stored activity, and it may run only once.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

/**
 * Holds the activity between binding and unbinding; unbind uses the stored reference both to reach
 * the fields and as its already-cleared marker.
 */
public class OrderReceiptActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private OrderReceiptActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content layout must
     * already be set before this constructor runs.
     */
    public OrderReceiptActivity_ViewBinding(OrderReceiptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills every field in turn; the first missing or mistyped view throws and leaves the
     * remaining fields unset.
     */
    public OrderReceiptActivity_ViewBinding(OrderReceiptActivity target, View source) {
        this.target = target;

        target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
        target.imgLogistics = Utils.findRequiredViewAsType(source, R.id.img_logistics, "field 'imgLogistics'", ImageView.class);
        target.imgOrderReceipt = Utils.findRequiredViewAsType(source, R.id.img_order_receipt, "field 'imgOrderReceipt'", ImageView.class);
        target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
        target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
        target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
        // This field is a plain View, so the lookup needs no type check and accepts any view with
        // that id.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.imgAddressFlag = Utils.findRequiredViewAsType(source, R.id.img_address_flag, "field 'imgAddressFlag'", ImageView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvIsGroupOrder = Utils.findRequiredViewAsType(source, R.id.tv_is_group_order, "field 'tvIsGroupOrder'", TextView.class);
        target.imgGroupPlusFlag = Utils.findRequiredViewAsType(source, R.id.img_group_plus_flag, "field 'imgGroupPlusFlag'", ImageView.class);
        target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
        target.tvOrderBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_order_btn1, "field 'tvOrderBtn1'", TextView.class);
        target.tvOrderBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_order_btn2, "field 'tvOrderBtn2'", TextView.class);
        target.tvOrderBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_order_btn3, "field 'tvOrderBtn3'", TextView.class);
        target.rcvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.rcv_details_info, "field 'rcvDetailsInfo'", RecyclerView.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
        target.imgShowMore = Utils.findRequiredViewAsType(source, R.id.img_show_more, "field 'imgShowMore'", ImageView.class);
        target.llGoodsTotalInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_total_info, "field 'llGoodsTotalInfo'", LinearLayout.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    }

    /**
     * Releases the bound views so the activity no longer holds references to them.
     */
    @Override
    public void unbind() {
        OrderReceiptActivity target = this.target;
        // A second call finds the target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the state is already marked as unbound once
        // the check above has passed.
        this.target = null;

        // Each field is set to null in the same order it was bound, which keeps this list easy to
        // check against the constructor when fields change.
        target.llOrderDetails = null;
        target.imgLogistics = null;
        target.imgOrderReceipt = null;
        target.tvLogisticsInfo = null;
        target.tvLogisticsTime = null;
        target.rlLogistics = null;
        target.viewDivider = null;
        target.imgAddressFlag = null;
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.tvAddressInfo = null;
        target.llAddress = null;
        target.imgRightArrow = null;
        target.tvOrderStatus = null;
        target.tvIsGroupOrder = null;
        target.imgGroupPlusFlag = null;
        target.rcvOrderGoods = null;
        target.tvOrderBtn1 = null;
        target.tvOrderBtn2 = null;
        target.tvOrderBtn3 = null;
        target.rcvDetailsInfo = null;
        target.llBottomBtn = null;
        target.imgShowMore = null;
        target.llGoodsTotalInfo = null;
        target.tvTotalCount = null;
        target.tvTotalAmount = null;
    }
}

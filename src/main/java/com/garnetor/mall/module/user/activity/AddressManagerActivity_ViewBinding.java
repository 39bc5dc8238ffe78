/*
 * Binds AddressManagerActivity's view fields by looking up each id under a root view, and routes
 * clicks on four of those views to the activity's onClick through debounced listeners. The
 * one-argument constructor uses the window's decor view as root. unbind undoes everything: it
 * nulls each field on the activity, detaches each stored click listener, and throws if it is
 * called a second time.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings were already released.
     */
    private AddressManagerActivity target;

    /**
     * These four fields hold the tv_manager, ll_address_search, tv_add_new_address and tv_delete
     * views, in that order, so unbind can remove their click listeners.
     */
    private View view7f09066e;

    private View view7f0902a7;

    private View view7f0905a3;

    private View view7f090605;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing under source or the view has another type; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        // Looked up first and cast afterwards because the same view both fills a field and gets a
        // click listener; the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
        target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
        view7f09066e = view;
        // Ignores a click that arrives immediately after another, so a quick double tap calls
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llOrderConfirmNotice = Utils.findRequiredViewAsType(source, R.id.ll_order_confirm_notice, "field 'llOrderConfirmNotice'", LinearLayout.class);
        target.etAddressSearch = Utils.findRequiredViewAsType(source, R.id.et_address_search, "field 'etAddressSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address_search, "field 'llAddressSearch' and method 'onClick'");
        target.llAddressSearch = Utils.castView(view, R.id.ll_address_search, "field 'llAddressSearch'", LinearLayout.class);
        view7f0902a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvAddressList = Utils.findRequiredViewAsType(source, R.id.rcv_address_list, "field 'rcvAddressList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddNewAddress' and method 'onClick'");
        target.tvAddNewAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddNewAddress'", TextView.class);
        view7f0905a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view7f090605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlAddressManager = Utils.findRequiredViewAsType(source, R.id.rl_address_manager, "field 'rlAddressManager'", RelativeLayout.class);
        target.srfAddressList = Utils.findRequiredViewAsType(source, R.id.srf_address_list, "field 'srfAddressList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        // A second call fails here instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolBar = null;
        target.tvManager = null;
        target.llOrderConfirmNotice = null;
        target.etAddressSearch = null;
        target.tvSearch = null;
        target.llAddressSearch = null;
        target.rcvAddressList = null;
        target.tvAddNewAddress = null;
        target.cbCheckAll = null;
        target.tvDelete = null;
        target.rlAddressManager = null;
        target.srfAddressList = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        view7f09066e.setOnClickListener(null);
        view7f09066e = null;
        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;
        view7f0905a3.setOnClickListener(null);
        view7f0905a3 = null;
        view7f090605.setOnClickListener(null);
        view7f090605 = null;
    }
}

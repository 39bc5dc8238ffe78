/*
 * Finds each annotated view of a ClassifyFragment inside a given root view, stores it in the
 * fragment's field and attaches click handlers that forward to the fragment's onClick. The
 * constructor binds everything at once, and unbind undoes it by nulling the fragment's fields and
 * detaching the four click listeners. Between those calls the object keeps the fragment and the
 * four clickable views, and unbind may run only once.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private ClassifyFragment target;

    /**
     * These four are kept only so unbind can remove their click listeners.
     */
    private View tvSynthesisView;
    private View tvSalesView;
    private View imgGoodsSearchView;
    private View llPriceView;

    public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method in the description when
        // the id is missing from source, so a layout without these ids cannot be bound.
        view = Utils.findRequiredView(source, R.id.tv_synthesis, "field 'tvSynthesis' and method 'onClick'");
        target.tvSynthesis = Utils.castView(view, R.id.tv_synthesis, "field 'tvSynthesis'", TextView.class);
        tvSynthesisView = view;
        // DebouncingOnClickListener filters rapid repeated clicks; doClick then passes the view to
        // the fragment's single onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step, with no reference kept
        // here.
        target.llDropDown = Utils.findRequiredViewAsType(source, R.id.ll_drop_down, "field 'llDropDown'", LinearLayout.class);
        target.rlClassifyToolBar = Utils.findRequiredViewAsType(source, R.id.rl_classify_tool_bar, "field 'rlClassifyToolBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
        target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
        tvSalesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_goods_search, "field 'imgGoodsSearch' and method 'onClick'");
        target.imgGoodsSearch = Utils.castView(view, R.id.img_goods_search, "field 'imgGoodsSearch'", ImageView.class);
        imgGoodsSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvMallGrid = Utils.findRequiredViewAsType(source, R.id.rcv_mall_grid, "field 'rcvMallGrid'", RecyclerView.class);
        target.srfMallList = Utils.findRequiredViewAsType(source, R.id.srf_mall_list, "field 'srfMallList'", SwipeRefreshLayout.class);
        target.rcvClassify = Utils.findRequiredViewAsType(source, R.id.rcv_classify, "field 'rcvClassify'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        // A second call finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later call on this binding throws.
        this.target = null;

        target.tvSynthesis = null;
        target.llDropDown = null;
        target.rlClassifyToolBar = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.imgPrice = null;
        target.imgGoodsSearch = null;
        target.llPrice = null;
        target.rcvMallGrid = null;
        target.srfMallList = null;
        target.rcvClassify = null;

        // Each listener is removed before its view reference is dropped, because the forwarding
        // listener holds the fragment and would otherwise keep it reachable from the view.
        tvSynthesisView.setOnClickListener(null);
        tvSynthesisView = null;
        tvSalesView.setOnClickListener(null);
        tvSalesView = null;
        imgGoodsSearchView.setOnClickListener(null);
        imgGoodsSearchView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
    }
}

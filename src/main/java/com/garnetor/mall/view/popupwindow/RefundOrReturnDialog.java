/*
 * Shows a bottom sheet listing refund or return reasons, lets the user pick one and reports the
 * chosen reason string back through OnReasonChecked. The constructor only stores the title, the
 * list and the callback. Views are bound and the adapter is built in onCreate, so anything that
 * touches views or the adapter must run after that. Tapping a row marks it as the only checked
 * reason, passes its reason to the callback and closes the sheet, while the dismiss text closes it
 * with no callback.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.view.adapter.RefundOrReturnAdapter;
import com.garnetor.mall.view.entity.RefundOrReturnReasonBean;

import java.util.List;

public class RefundOrReturnDialog extends BottomPopupView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_reason)
    RecyclerView rcvReason;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    /**
     * Kept because the layout manager and the height getters need a Context after construction.
     */
    private final Context context;
    private final String title;
    /**
     * The caller's bean objects are changed in place by setCheckedItem, so their checked flags
     * stay set after the sheet closes.
     */
    private final List<RefundOrReturnReasonBean> refundOrReturnReasonBeanList;
    private final OnReasonChecked onReasonChecked;
    private RefundOrReturnAdapter refundOrReturnAdapter;

    public RefundOrReturnDialog(Context context, String title, List<RefundOrReturnReasonBean> refundOrReturnReasonBeans,
                                OnReasonChecked onReasonChecked) {
        super(context);
        this.context = context;
        this.title = title;
        this.refundOrReturnReasonBeanList = refundOrReturnReasonBeans;
        this.onReasonChecked = onReasonChecked;
    }


    /**
     * Makes index the only checked bean: with three reasons and index 1 the flags become false,
     * true, false. A null or empty list is left alone. Otherwise the adapter must already exist,
     * which holds because only the row click listener set up in onCreate calls this.
     */
    private void setCheckedItem(int index) {
        if (refundOrReturnReasonBeanList != null && refundOrReturnReasonBeanList.size() > 0) {
            for (int i = 0; i < refundOrReturnReasonBeanList.size(); i++) {
                if (index == i) {
                    refundOrReturnReasonBeanList.get(i).setChecked(true);
                } else {
                    refundOrReturnReasonBeanList.get(i).setChecked(false);
                }
            }
            refundOrReturnAdapter.setNewData(refundOrReturnReasonBeanList);
            refundOrReturnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_or_return;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, since the @BindView fields are null until then.
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        tvTitle.setText(title);
        rcvReason.setLayoutManager(manager);
        refundOrReturnAdapter = new RefundOrReturnAdapter();
        refundOrReturnAdapter.setNewData(refundOrReturnReasonBeanList);
        refundOrReturnAdapter.notifyDataSetChanged();
        refundOrReturnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCheckedItem(position);
                refundOrReturnReasonBeanList.get(position).setChecked(true);
                RefundOrReturnReasonBean rorrefundOrReturnReasonBean = (RefundOrReturnReasonBean) adapter.getItem(position);
                // The reason is read from the adapter's item at the tapped position, and the sheet
                // closes only after the callback returns.
                onReasonChecked.onReasonChecked(rorrefundOrReturnReasonBean.getReason());
                dismiss();
            }
        });
        rcvReason.setAdapter(refundOrReturnAdapter);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnReasonChecked {
        void onReasonChecked(String reason);
    }

    @Override
    protected int getMaxHeight() {
        // Both the max and the preferred height come from 400 passed to DisplayUtils.dip2px with
        // the stored context.
        return DisplayUtils.dip2px(context, 400);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return DisplayUtils.dip2px(context, 400);
    }

    @Override
    protected int getMaxWidth() {
        return -1;
    }

    @Override
    protected int getPopupWidth() {
        return -1;
    }
}

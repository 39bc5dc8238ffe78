/*
 * Dialog that asks for a sales target and passes the entered text to a callback when it is
 * confirmed. The base dialog is given the style and the layout. onCreate binds the views, then
 * sets the cancel and confirm handlers.
 */
package com.garnetor.mall.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.garnetor.mall.R;

public class ModifySalesTargetDialog extends BQJBaseDialog {
    @BindView(R.id.et_target)
    EditText etTarget;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private onTargetChanged onTargetChanged;


    public ModifySalesTargetDialog(Context context, onTargetChanged onTargetChanged) {

        super(context, R.style.BQJDialog, R.layout.dialog_modify_sales_target);
        this.onTargetChanged = onTargetChanged;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A tap outside no longer closes the dialog; the two buttons do.
        setCanceledOnTouchOutside(false);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is not trimmed, so spaces alone pass this check and are sent to the
                // callback as they are.
                if (TextUtils.isEmpty(etTarget.getText().toString())) {
                    ToastUtils.showShortToast(getContext(), "请输入目标金额");
                    return;
                }

                // The raw text is passed on without parsing, so any numeric validation is up to
                // the callback.
                onTargetChanged.onTargetChanged(etTarget.getText().toString());

                dismiss();


            }
        });


    }

    public interface onTargetChanged {
        void onTargetChanged(String target);
    }


}

/*
 * A dialog that takes a six-digit payment password and shows the amount with its label. Typing is
 * watched after every edit. As soon as the field holds exactly six characters, the dialog closes
 * and the text goes to onSubmit. The close icon only dismisses, while the forgot-password link
 * dismisses and then calls onForgetPayPassword.
 */
package com.garnetor.mall.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.garnetor.mall.R;

/**
 * 输入6位支付密码：显示金额和金额说明，输满6位即关闭并回调密码。
 */
public class PayPasswordDialog extends BQJBaseDialog {
    private static final int PASSWORD_LENGTH = 6;

    /**
     * @param amount      显示的金额
     * @param amountTitle 金额说明，如"支付金额"、"提现金额"
     */
    public PayPasswordDialog(Context context, String amount, String amountTitle, onSubmitWithDraw onSubmitWithDraw) {
        super(context, R.style.BQJDialog, R.layout.dialog_pay_password);
        ((TextView) findViewById(R.id.tv_amount_title)).setText(amountTitle);
        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + amount);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> {
            dismiss();
            onSubmitWithDraw.onForgetPayPassword();
        });
        EditText etPassword = findViewById(R.id.et_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check runs after each edit and fires only when the length equals six
                // exactly. An edit that jumps past six, such as pasting seven characters, produces
                // no callback.
                if (s.length() == PASSWORD_LENGTH) {
                    // Closing comes first, so the dialog is gone before the caller handles the
                    // password.
                    dismiss();
                    onSubmitWithDraw.onSubmit(s.toString());
                }
            }
        });
    }

    public interface onSubmitWithDraw {
        void onSubmit(String password);

        void onForgetPayPassword();
    }
}

/*
 * Shows a popup form for requesting a change of agent. A required reason and an optional staff id
 * are packed into a KeFuPutBean, turned into JSON with Gson, and sent through
 * ModuleUserApi.modifyClientService for the stored member id. The server's message is always
 * toasted, and the popup closes only when the response code is 0. Touching the outer layout moves
 * focus off the fields, which hides the soft keyboard.
 */
package com.garnetor.mall.old.MyUtils;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.bean.KeFuPutBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class KeFuPopup2 extends CenterPopupView {
    private EditText editText;
    private EditText editText2;
    private AutoLinearLayout autoRelativeLayout;

    public KeFuPopup2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText = findViewById(R.id.kefupp2_edt1);
        editText2 = findViewById(R.id.kefupp2_edt2);
        autoRelativeLayout = findViewById(R.id.kefupp2_rl);
        // Making the layout focusable and requesting focus pulls focus away from the edit texts,
        // so their focus listeners fire. Returning false lets the touch carry on to normal
        // handling.
        autoRelativeLayout.setOnTouchListener((view, motionEvent) -> {
            autoRelativeLayout.setFocusable(true);
            autoRelativeLayout.setFocusableInTouchMode(true);
            autoRelativeLayout.requestFocus();
            return false;
        });
        // The reason field hides the keyboard only when it loses focus.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus == false) {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(KeFuPopup2.this.getWindowToken(), 0);
            }
        });
        // The staff id field hides the keyboard on every focus change, including when it gains
        // focus.
        editText2.setOnFocusChangeListener((v, hasFocus) -> {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(KeFuPopup2.this.getWindowToken(), 0);
        });
        // One bean is created per popup and reused on each press, and each press overwrites both
        // of its fields before sending.
        KeFuPutBean keFuPutBean = new KeFuPutBean();
        findViewById(R.id.kefupp2_btn).setOnClickListener(v -> {
            // Only an exactly empty reason is rejected; whitespace-only text is sent.
            if ("".equals(editText.getText().toString())) {
                Toast.makeText(getContext(), "申请修改原因不能为空", Toast.LENGTH_LONG).show();
            } else {
                keFuPutBean.setReason(editText.getText().toString());
                // When EmptyUtils.isEmpty reports the staff id empty, an empty string is sent
                // instead of leaving the field unset.
                if (!EmptyUtils.isEmpty(editText2.getText().toString())) {
                    keFuPutBean.setStaffId(editText2.getText().toString());
                } else {
                    keFuPutBean.setStaffId("");
                }
                ModuleUserApi.modifyClientService(MarcoSPUtils.getMemberId(getContext()), new Gson().toJson(keFuPutBean), new JsonCallback<BQJResponse<Object>>(getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        ToastUtils.showShortToast(KeFuPopup2.this.getContext(), response.body().getMessage());
                        // Any non-zero code keeps the popup open with its inputs, so the user can
                        // edit and press again.
                        if (response.body().getCode() == 0) {
                            KeFuPopup2.this.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.kefupp2;
    }

    @Override
    protected int getMaxHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getMaxWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}

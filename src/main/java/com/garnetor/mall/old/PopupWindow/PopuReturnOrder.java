/*
 * A centered popup where the user enters a courier name and a tracking code for an existing
 * refund, then sends them to the server with an HTTP PUT. onCreate reads the user id and token
 * pair from the "marco" shared preferences and binds the two text fields and two buttons. It also
 * creates one PutReOrder that every submit reuses. The caller must call setContent with the refund
 * id before the user taps submit, because the click handler reads refundid at that moment. The
 * first button only dismisses the popup; the second serialises the bean with Gson and shows a
 * toast with the result.
 */
package com.garnetor.mall.old.PopupWindow;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.old.MyUtils.GaiUitls;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.old.MyUtils.StringUtils;
import com.garnetor.mall.old.bean.PutReOrder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.RequestBody;

public class PopuReturnOrder extends CenterPopupView {
    private String userid;
    private String token;
    private String token_type;
    private EditText editText;
    private EditText editText2;
    private AutoLinearLayout autoRelativeLayout;
    private Button button;
    private Button button2;
    private String refundid;
    private PutReOrder putReOrder;
    private SharedPreferencesHelper sharedPreferencesHelper;

    public PopuReturnOrder(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ordreturnpp;
    }

    @Override
    protected int getMaxHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getMaxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These values are read once, when the popup is created. A missing key comes back as an
        // empty string, so the URL and header are then built from empty parts.
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "marco");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        editText = (EditText) findViewById(R.id.ordrepp_edt1);
        editText2 = (EditText) findViewById(R.id.ordrepp_edt2);
        autoRelativeLayout = (AutoLinearLayout) findViewById(R.id.ordrepp_rl);
        button = (Button) findViewById(R.id.ordrepp_btn1);
        button2 = (Button) findViewById(R.id.ordrepp_btn2);
        putReOrder = new PutReOrder();
        // Touching the background makes the layout focusable and gives it focus, which takes focus
        // off the text fields so their listeners hide the keyboard. Returning false lets the touch
        // carry on to the child views.
        autoRelativeLayout.setOnTouchListener((v, event) -> {
            autoRelativeLayout.setFocusable(true);
            autoRelativeLayout.setFocusableInTouchMode(true);
            autoRelativeLayout.requestFocus();
            return false;
        });
        // The first field hides the keyboard only when it loses focus.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        });
        // This listener has no hasFocus check, so it hides the keyboard on every focus change,
        // including when the second field gains focus.
        editText2.setOnFocusChangeListener((v, hasFocus) -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        });

        button.setOnClickListener(v -> dismiss());
        // Each tap overwrites the same PutReOrder, so a repeated tap resends the current text. The
        // header value joins token_type and token with no separator added here. The popup stays
        // open after either toast.
        button2.setOnClickListener(v -> {
            putReOrder.setExpressName(editText.getText().toString());
            putReOrder.setSendcode(editText2.getText().toString());
            putReOrder.setRefundId(refundid);
            String s = new Gson().toJson(putReOrder);
            OkHttpUtils.put()
                    .url(StringUtils.jiekouqianzui + "/apply/" + userid + "/writeExpress")
                    .addHeader(StringUtils.head, token_type + token)
                    .requestBody(RequestBody.create(StringUtils.JSON, s))
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        }

                    });
        });
    }

    /**
     * Stores the refund id that the next submit sends. If this is never called, the field stays
     * null.
     */
    public void setContent(String refundid) {
        this.refundid = refundid;
    }
}

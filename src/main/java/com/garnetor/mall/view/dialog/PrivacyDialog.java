/*
 * Dialog showing the privacy notice, with two tappable titles that open web pages and with cancel
 * and agree buttons. The constructor builds everything through initView: it inflates the layout at
 * a fixed width, builds the styled text and wires the buttons. Only agree writes a preference,
 * setting the show-privacy flag to false through MarcoSPUtils before closing.
 */
package com.garnetor.mall.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.WebActivity;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.MarcoSPUtils;

public class PrivacyDialog extends Dialog {
    /**
     * Kept so the span click handlers can start WebActivity from it.
     */
    private Activity activity;
    TextView tvContent;
    TextView tvCacel;
    TextView tvAgree;

    public PrivacyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dailog_privary, null);

        // A fixed width of 300 dp, converted to pixels; the height follows the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 300.0f), LinearLayout.LayoutParams.WRAP_CONTENT);

        tvContent = view.findViewById(R.id.tv_content);

        tvCacel = view.findViewById(R.id.tv_cacel);

        tvAgree = view.findViewById(R.id.tv_agree);

        setContentView(view, layoutParams);


        SpannableStringBuilder spanbuilder = new SpannableStringBuilder();
        // The span offsets below are absolute positions in this string, so any edit to the text
        // before the titles moves the tappable regions.
        spanbuilder.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                " 2. 约定我们的限制责任、免责条款;\n" +
                " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                "如您对以上协议有任何疑问，可通过人工客服或发邮件至support@shop.example与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");

        // character ranges of 《隐私政策》 and 《用户协议》 in the text above
        spanbuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                WebActivity.jumpWebActivity(activity, "隐私政策", "http://backend.shop.example/#/privacyMGForApp");

            }

            // Draws the title in the main colour and without the default link underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.colormain));
                ds.setUnderlineText(false);
            }
        }, 66, 72, 0);

        spanbuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                WebActivity.jumpWebActivity(activity, "用户协议", "http://backend.shop.example/#/registerProtocolMGForApp");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.colormain));
                ds.setUnderlineText(false);
            }
        }, 73, 79, 0);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan handlers;
        // without it the titles would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans attached once the text is stored in the view.
        tvContent.setText(spanbuilder, TextView.BufferType.SPANNABLE);


        tvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel closes the dialog without touching the stored preference.
                dismiss();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarcoSPUtils.setShowPrivacyDialog(getContext(),false);
                dismiss();
            }
        });

    }
}

/*
 * Shows a centered popup with the full privacy protocol, read from the protocol.txt asset and
 * rendered as HTML. Its cancel and agree buttons each report to onConfirmResultListenner and then
 * dismiss. onCreate binds the views before reading the asset and filling them, so the text is read
 * again on every onCreate. Height is capped at 550dp and width at 85% of the screen.
 */
package com.garnetor.mall.view.popupwindow;

import android.app.Activity;
import android.content.res.AssetManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ScreenUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyPopupWindow extends CenterPopupView {
    @BindView(R.id.tv_cacel)
    TextView tvCacel;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * Both buttons call this listener without a null check, so one must be supplied.
     */
    private onConfirmResultListenner confirmResultListenner;
    private Activity activity;

    public PrivacyPopupWindow(Activity activity, onConfirmResultListenner listenner) {
        super(activity);
        this.activity = activity;
        this.confirmResultListenner = listenner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView(readStringFromAssets());
    }

    private String readStringFromAssets() {
        // The file is read through the application context's asset manager, synchronously within
        // onCreate.
        AssetManager assetManager = activity.getApplicationContext().getAssets();
        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader br = null;
        StringBuffer sb = new StringBuffer();
        try {
            is = assetManager.open("protocol.txt");
            reader = new InputStreamReader(is);
            br = new BufferedReader(reader);
            // Lines are rejoined with \n and no trailing newline, so lines a and b give a\nb.
            String text = br.readLine();
            sb.append(text);
            while ((text = br.readLine()) != null) {
                sb.append("\n" + text);
            }

        } catch (IOException e) {
            // On a read failure the error is only logged, and whatever was appended so far is
            // returned.
            e.printStackTrace();
        } finally {
            // Each reader and stream that was opened is closed here, even after a failure.
            try {
                if (br != null) {
                    br.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private void initView(String content) {
        // The asset text is parsed as HTML, so tags in protocol.txt control the formatting.
        tvProtocol.setText(Html.fromHtml(content));
        tvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the popup dismisses.
                confirmResultListenner.onCancel();
                dismiss();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmResultListenner.onAgree();
                dismiss();
            }
        });

    }

    @Override
    protected int getMaxHeight() {
        // The 550dp cap, in pixels, allows a taller popup than the consent popup's 300dp, since
        // this one holds the full protocol.
        return DisplayUtils.dip2px(activity, 550);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.85);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dailog_privary;
    }

    public interface onConfirmResultListenner {
        void onCancel();

        void onAgree();
    }
}

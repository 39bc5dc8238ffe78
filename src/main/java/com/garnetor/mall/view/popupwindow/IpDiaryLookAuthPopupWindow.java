/*
 * Bottom sheet with three rows, each tied to a key: the first to all, the second to agent_auth,
 * the third to member_auth. The key passed in at construction decides which radio icon starts
 * marked. Tapping a row marks it, passes that row's label and key to the listener, and dismisses
 * the sheet.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;

//IP日记查看权限
public class IpDiaryLookAuthPopupWindow extends BottomPopupView {

    @BindView(R.id.ipfb_ppimg1)
    ImageView ipfbPpimg1;
    @BindView(R.id.ipfb_pprl1)
    RelativeLayout ipfbPprl1;
    @BindView(R.id.ipfb_ppimg2)
    ImageView ipfbPpimg2;
    @BindView(R.id.ipfb_pprl2)
    RelativeLayout ipfbPprl2;
    @BindView(R.id.ipfb_ppimg3)
    ImageView ipfbPpimg3;
    @BindView(R.id.ipfb_pprl3)
    RelativeLayout ipfbPprl3;
    private final onAuthChangedListenner onAuthChangedListenner;
    /**
     * Must be non-null, since initView switches on it and a switch on a null String throws
     * NullPointerException.
     */
    private final String defaultChoosed;

    public IpDiaryLookAuthPopupWindow(Context context, String defaultChoose, onAuthChangedListenner onAuthChangedListenner) {
        super(context);
        this.onAuthChangedListenner = onAuthChangedListenner;
        this.defaultChoosed = defaultChoose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Any key other than the three cases leaves every icon as the layout defines it. For example,
     * agent_auth marks only the second icon.
     */
    private void initView() {
        switch (defaultChoosed) {
            case "all"://全部可见
                ipfbPpimg1.setImageResource(R.mipmap.ic_radio_choosed);
                ipfbPpimg2.setImageResource(R.mipmap.ic_radio_unchoosed);
                ipfbPpimg3.setImageResource(R.mipmap.ic_radio_unchoosed);
                break;
            case "agent_auth"://代理可见
                ipfbPpimg1.setImageResource(R.mipmap.ic_radio_unchoosed);
                ipfbPpimg2.setImageResource(R.mipmap.ic_radio_choosed);
                ipfbPpimg3.setImageResource(R.mipmap.ic_radio_unchoosed);
                break;
            case "member_auth"://会员可见
                ipfbPpimg1.setImageResource(R.mipmap.ic_radio_unchoosed);
                ipfbPpimg2.setImageResource(R.mipmap.ic_radio_unchoosed);
                ipfbPpimg3.setImageResource(R.mipmap.ic_radio_choosed);
                break;
        }
    }

    /**
     * The mapping from row to key here has to match the cases in initView, so that passing a
     * reported key back into the constructor marks the same row.
     */
    @OnClick({R.id.ipfb_pprl1, R.id.ipfb_pprl2, R.id.ipfb_pprl3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ipfb_pprl1://全部可见
                ipfbPpimg1.setImageResource(R.mipmap.ic_radio_choosed);
                ipfbPpimg2.setImageResource(R.mipmap.ic_radio_unchoosed);
                ipfbPpimg3.setImageResource(R.mipmap.ic_radio_unchoosed);
                // The listener gets the label first and the key second; only the key is one that
                // initView accepts.
                onAuthChangedListenner.onChanged("全部", "all");
                dismiss();
                break;
            case R.id.ipfb_pprl2://代理可见
                ipfbPpimg1.setImageResource(R.mipmap.ic_radio_unchoosed);
                ipfbPpimg2.setImageResource(R.mipmap.ic_radio_choosed);
                ipfbPpimg3.setImageResource(R.mipmap.ic_radio_unchoosed);
                onAuthChangedListenner.onChanged("代理", "agent_auth");
                dismiss();
                break;
            case R.id.ipfb_pprl3://会员可见
                ipfbPpimg1.setImageResource(R.mipmap.ic_radio_unchoosed);
                ipfbPpimg2.setImageResource(R.mipmap.ic_radio_unchoosed);
                ipfbPpimg3.setImageResource(R.mipmap.ic_radio_choosed);
                onAuthChangedListenner.onChanged("会员", "member_auth");
                dismiss();
                break;
        }
    }

    /**
     * title is the Chinese label the click handler pairs with each key, and visibleType is the key
     * itself.
     */
    public interface onAuthChangedListenner {
        void onChanged(String title, String visibleType);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ip_diary_auth_look;
    }
}

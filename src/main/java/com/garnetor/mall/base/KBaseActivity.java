/*
 * Base activity with a fixed startup order in onCreate: a hook before the layout, the layout
 * itself, ButterKnife binding, status-bar styling, then initView and initData. Subclasses supply
 * the layout id, view setup and data loading, and may override the status-bar hooks. It also
 * offers a toolbar helper, one reused loading dialog, shortcuts for starting activities, and
 * transformers that throttle repeated clicks.
 */
package com.garnetor.mall.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.garnetor.mall.R;
import com.garnetor.mall.utils.StatusBarUtils;
import com.garnetor.mall.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class KBaseActivity<P extends BasePresenter> extends BaseActivity<P> implements IKBaseView {
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so subclasses can read the restored state in initView or initData through the
        // getter.
        this.savedInstanceState = savedInstanceState;
        // Hook that runs before the layout is set. It is empty by default.
        beforeSetContentView();
        setContentView(setLayoutId());
        // Binding must follow setContentView because it looks up views in the inflated layout. It
        // comes before initView so bound fields are ready there.
        ButterKnife.bind(this);
        setStatusBar();
        initView();
        initData();
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public void setSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int setLayoutId();

    protected void beforeSetContentView() {
    }

    /**
     * 沉浸式布局
     */
    private void setStatusBar() {
        // Styling applies only from API 23. Lower versions keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {//全屏模式
                //设置状态栏透明
                StatusBarUtils.transparencyBar(this);
            } else {
                StatusBarUtils.setStatusBarColor(this, getStatusBarColor());
            }
            if (isUseBlackFontWithStatusBar()) {
                // Also passes the full-screen choice so the light-icon setting suits the
                // transparent bar.
                StatusBarUtils.setLightStatusBar(this, true, isUseFullScreenMode());
            }
        }
    }

    /**
     * 是否使用全屏模式 默认不是
     */
    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * 是否使用黑色字体 默认是
     */
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * 设置当前界面的状态栏颜色，需要在setContentView之后调用
     */
    protected int getStatusBarColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.white;
    }


    /**
     * The layout must contain tool_bar and tv_title, otherwise the lookups return null and the
     * calls below fail. The toolbar's own title is blanked so only the TextView shows text. With
     * showBack, tapping navigation finishes this activity.
     */
    public Toolbar initToolBar(boolean showBack, String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tv_title.setText(title);
        toolbar.setLongClickable(false);
        if (showBack) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        return toolbar;
    }

    private LoadingDialog myLoadingDialog;

    @Override
    public void showLoadingDialog(String msg) {
        // The dialog is created once and reused. Its text is reset on every call, and null or
        // empty text shows the default loading text.
        if (myLoadingDialog == null) {
            myLoadingDialog = new LoadingDialog(mContext);
            myLoadingDialog.setLoadingText(msg);
            myLoadingDialog.setCanceledOnTouchOutside(false);
        }
        myLoadingDialog.show();
        if (TextUtils.isEmpty(msg)) {
            myLoadingDialog.setLoadingText("载入中...");
        } else {
            myLoadingDialog.setLoadingText(msg);
        }
        myLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Cancels only a dialog that is showing. Otherwise nothing happens.
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            myLoadingDialog.cancel();
        }
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startAct(Class<?> cls, Bundle b) {
        Intent i = new Intent(mContext, cls);
        // A null bundle starts the activity without extras.
        if (b != null) {
            i.putExtras(b);
        }
        startActivity(i);
    }

    protected void startActThenKill(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
        // Finishing after the start removes this activity from the back stack.
        finish();
    }

    protected void startActThenKill(Class<?> cls, Bundle b) {
        Intent i = new Intent(mContext, cls);
        if (b != null) {
            i.putExtras(b);
        }
        startActivity(i);
        finish();
    }

    protected void startActForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mContext, cls), requestCode);
    }

    protected void startActForResult(Class<?> cls, int requestCode, Bundle b) {
        Intent i = new Intent(mContext, cls);
        if (b != null) {
            i.putExtras(b);
        }
        startActivityForResult(i, requestCode);
    }

    /**
     * Ties the stream to the lifecycle, passes the first event and drops the rest for one second,
     * and delivers on the main thread. For example, taps at 0 s, 0.4 s and 1.2 s let through 0 s
     * and 1.2 s.
     */
    @Override
    protected <T> ObservableTransformer<T, T> reClick1() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .compose(bindToLifecycle())
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same as reClick1 but with a two-second window. Taps at 0 s, 1.5 s and 2.1 s let through 0 s
     * and 2.1 s.
     */
    @Override
    protected <T> ObservableTransformer<T, T> reClick2() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .compose(bindToLifecycle())
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

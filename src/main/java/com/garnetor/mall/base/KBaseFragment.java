/*
 * Base fragment that inflates the subclass layout, binds ButterKnife views, creates the presenter
 * and feeds each lifecycle step into a BehaviorSubject for Rx bindings. initView and then initData
 * run in onViewCreated, after the views are bound. visibleToUser fires from onResume when the
 * fragment is not hidden, and from onHiddenChanged when it is shown while resumed, so it covers
 * both a normal resume and hide/show switching. The loading dialog is created on first use, reused
 * afterwards and closed when the view is destroyed.
 */
package com.garnetor.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garnetor.mall.view.dialog.LoadingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment基类：布局、ButterKnife绑定、presenter和Rx生命周期，顺序同KBaseActivity
 */
public abstract class KBaseFragment<P extends BasePresenter> extends Fragment implements IKBaseView {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected Context mContext;

    protected P presenter;

    private Unbinder unbinder;

    private LoadingDialog myLoadingDialog;

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract P initPresenter();

    /**
     * 页面对用户可见时回调（onResume且未隐藏，或由隐藏切为显示）
     */
    protected void visibleToUser() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        presenter = initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        // The Unbinder is kept so the bound fields can be released in onDestroyView, when the view
        // goes away but the fragment may live on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // The views are bound by now, so initView may use them; initData runs second so data lands
        // in views that are already set up.
        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // A fragment hidden with hide() still resumes with its host, so visibility is checked
        // before reporting.
        if (!isHidden()) {
            visibleToUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment that is not yet resumed is skipped here; onResume reports it later.
        if (!hidden && isResumed()) {
            visibleToUser();
        }
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Closes the dialog before the view goes so it is not left showing over a page whose view
        // is gone.
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the field prevents a second unbind if onDestroyView runs again before a new
            // view is bound.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Completes at the event paired with the current one; for example, a stream bound during
        // START ends at STOP.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Fragment没有Activity事件，按Fragment自己的生命周期解绑
     */
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return bindToLifecycle();
    }

    @Override
    public void showLoadingDialog(String msg) {
        // One dialog is reused across calls; mContext is set in onAttach, so the fragment must be
        // attached before this runs.
        if (myLoadingDialog == null) {
            myLoadingDialog = new LoadingDialog(mContext);
            myLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty message falls back to the default loading text.
        myLoadingDialog.setLoadingText(TextUtils.isEmpty(msg) ? "载入中..." : msg);
        myLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            // Cancels only while showing, so calling this with no dialog or a closed one does
            // nothing.
            myLoadingDialog.cancel();
        }
    }
}

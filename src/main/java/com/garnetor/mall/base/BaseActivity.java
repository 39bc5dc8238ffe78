/*
 * Base activity that mirrors each lifecycle callback into a BehaviorSubject so Rx streams can be
 * bound to the screen. It registers with the activity stack manager before the framework onCreate
 * and creates the presenter through the subclass's initPresenter. Up events are emitted after the
 * super call and down events before it, so a bound stream ends before the framework tears that
 * stage down. On destroy the presenter is detached.
 */
package com.garnetor.mall.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garnetor.mall.utils.ActivityStackManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 带Rx生命周期的Activity基类：创建presenter，销毁时解绑
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    /**
     * BehaviorSubject replays the latest event to new subscribers, so a stream bound late still
     * sees the current lifecycle stage.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected Context mContext;

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 先注册，当前页面也能进入页面栈
        ActivityStackManager.getAppInstance().register(getApplication());
        super.onCreate(savedInstanceState);
        mContext = this;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Runs after CREATE is emitted; a null result is tolerated because onDestroy checks for
        // it.
        presenter = initPresenter();
    }

    public abstract P initPresenter();

    protected abstract <T> ObservableTransformer<T, T> reClick1();

    protected abstract <T> ObservableTransformer<T, T> reClick2();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event paired with the current one; for example, a stream bound
        // while resumed completes at PAUSE, and one bound while started completes at STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Activity没有Fragment事件，按Activity自己的生命周期解绑
     */
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return bindToLifecycle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // DESTROY is emitted first so bound streams end before the presenter lets go of the view.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}

/*
 * Observer that forwards each emitted item to success and ignores subscription, errors and
 * completion, so an error ends the stream with no callback.
 */
package com.garnetor.mall.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只关心onNext的观察者，用于防重复点击
 */
public abstract class KSimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    protected abstract void success(T t);
}

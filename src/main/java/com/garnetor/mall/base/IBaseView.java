/*
 * View contract giving presenters a Context and RxLifecycle transformers that end streams with the
 * view's lifecycle or at a chosen fragment or activity event.
 */
package com.garnetor.mall.base;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

public interface IBaseView {
    Context getContext();

    <T> LifecycleTransformer<T> bindToLifecycle();

    <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event);

    <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);
}

package com.ixvera.chebake.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer where only onNext needs writing; errors are logged.
 */
public abstract class RxCommonObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // An error ends the stream with only a stack trace; the user sees nothing.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}

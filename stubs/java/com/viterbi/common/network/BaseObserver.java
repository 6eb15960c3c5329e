// Stand-in for the maker's base library (called members only).
package com.viterbi.common.network;

import com.viterbi.common.exception.VtbThrowableHandler;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.observers.DefaultObserver;

public abstract class BaseObserver<T> extends DefaultObserver<T> {

    public abstract void onSuccess(T data);

    public void onFailure(VtbThrowableHandler vtbThrowableHandler) {
        ToastUtil.show(vtbThrowableHandler.getMessage());
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new VtbThrowableHandler(e));
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Turns each upstream error into an error stream carrying ExceptionEngine's ApiException, for use
 * in onErrorResumeNext.
 */
package com.obsalor.xdpx.requst;

import rx.Observable;
import rx.functions.Func1;

/**
 * 失败统一处理结果的消息
 */
public class HttpResponseFunc<T> implements Func1<Throwable, Observable<T>> {
    @Override
    public Observable<T> call(Throwable throwable) {
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}

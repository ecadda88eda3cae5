/*
 * An RxJava map step that lets only responses whose code is "200" continue down the stream.
 */
package com.obsalor.xdpx.wxapi;

import com.obsalor.xdpx.requst.BaseResponse;
import com.obsalor.xdpx.requst.ServerException;

import rx.functions.Func1;

public class ResponseStringNewFunc2<T> implements Func1<BaseResponse<T>, BaseResponse<T>> {

    @Override
    public BaseResponse<T> call(BaseResponse<T> t) {
        // Comparing from the literal means a null code fails the check and throws ServerException
        // rather than NullPointerException.
        if (!("200".equals(t.getCode()))) {
            throw new ServerException(t.getCode(), t.getMsg());
        }
        return t;
    }
}

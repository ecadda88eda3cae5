/*
 * Passes the whole BaseResponse through unchanged when its code is "200", so callers keep the
 * code, message and data. Any other code throws a ServerException.
 */
package com.obsalor.xdpx.requst;

import rx.functions.Func1;

/**
 * desc   :map处理，对服务器结果状态码分析，分发结果
 */

public class ResponseFunc1<T> implements Func1<BaseResponse<T>,BaseResponse<T>> {
    @Override
    public BaseResponse<T> call(BaseResponse<T> t) {
        if (!"200".equals(t.getCode())) {
            throw new ServerException(t.getCode(),t.getMsg());
        }
        return t;
    }
}

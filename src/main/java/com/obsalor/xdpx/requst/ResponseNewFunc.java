/*
 * Unwraps the data of a BaseResponse whose code is "200", returning null when the data is null.
 * Any other code throws a ServerException carrying the response's code and message.
 */
package com.obsalor.xdpx.requst;

import rx.functions.Func1;

/**
 * desc   :map处理，对服务器结果状态码分析，分发结果
 */

public class ResponseNewFunc<T> implements Func1<BaseResponse<T>,T> {
    @Override
    public T call(BaseResponse<T> t) {
        if (!"200".equals(t.getCode())) {
            throw new ServerException(t.getCode(),t.getMsg());
        }else {
            if (t.getData()!=null){
                return t.getData();
            }
        }
        return null;
    }
}

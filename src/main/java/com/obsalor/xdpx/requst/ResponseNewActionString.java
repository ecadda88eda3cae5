/*
 * On code "200", returns the string form of the data, so the data must be non-null. Other codes
 * throw a ServerException with the response's code and message.
 */
package com.obsalor.xdpx.requst;

import rx.functions.Func1;

/**
 * desc   :map处理，对服务器结果状态码分析，分发结果
 */
public class ResponseNewActionString implements Func1<BaseResponse,String> {
    @Override
    public String call(BaseResponse t) {
        if (!"200".equals(t.getCode())) {
            throw new ServerException(t.getCode(),t.getMsg());
        } else {
            return t.getData().toString();
        }
    }
}

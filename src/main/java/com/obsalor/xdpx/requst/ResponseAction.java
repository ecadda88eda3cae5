/*
 * Accepts only a response code of "0" and returns the literal "success", discarding the data. Any
 * other code, including null, throws a ServerException with the response's code and message.
 */
package com.obsalor.xdpx.requst;

import rx.functions.Func1;

/**
 * desc   :map处理，对服务器结果状态码分析，分发结果
 */
public class ResponseAction implements Func1<BaseResponse,String> {
    @Override
    public String call(BaseResponse t) {
        //({"code":0,"msg":"","data":""})
        if (!"0".equals(t.getCode())) {
            throw new ServerException(t.getCode(),t.getMsg());
        } else {
            return "success";
        }
    }
}

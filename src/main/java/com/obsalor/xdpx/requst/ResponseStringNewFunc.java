package com.obsalor.xdpx.requst;

import rx.functions.Func1;

/**
 * desc   :map处理，对服务器结果状态码分析，分发结果
 */
public class ResponseStringNewFunc<T> implements Func1<BaseResponse<T>, T> {
    /**
     * Anything but code "200", null included, throws ServerException with the server's code and
     * msg. On "200" the data is emitted, null when the response has none.
     */
    @Override
    public T call(BaseResponse<T> t) {
        if (!"200".equals(t.getCode())) {
            throw new ServerException(t.getCode(), t.getMsg());
        }
        return t.getData();
    }
}

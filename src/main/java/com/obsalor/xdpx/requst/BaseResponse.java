package com.obsalor.xdpx.requst;

/**
 * 服务器返回的统一结构：{"code":"200","msg":"","data":...}
 * code "200" means success; ResponseNewFunc and the other mappers read code and msg.
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

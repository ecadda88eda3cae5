/*
 * Unchecked error carrying a server response code and message. Because it is a RuntimeException,
 * Func1.call can throw it without declaring it.
 */
package com.obsalor.xdpx.requst;

public class ServerException extends RuntimeException {
    /**
     * 错误码
     */
    public String code;
    /**
     * 错误信息
     */
    public String msg;

    public ServerException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

/*
 * Checked exception handed to subscribers. It carries a string error code, and its display message
 * is assigned after construction.
 */
package com.obsalor.xdpx.requst;

public class ApiException extends Exception {
    /**
     * 错误码
     */
    public String code;
    /**
     * 错误信息
     */
    public String msg;

    public ApiException(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }
}

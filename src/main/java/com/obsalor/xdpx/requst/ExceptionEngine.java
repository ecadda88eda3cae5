/*
 * Classifies a Throwable from a network call into an ApiException with a string code and a message
 * for display. HTTP status failures get code 1003 and a message chosen by status. Server-reported
 * errors keep their own code and text. JSON and parse failures, connection failures and socket
 * timeouts get fixed codes, and everything else falls back to 1000. HttpResponseFunc passes each
 * error it receives to this class.
 */
package com.obsalor.xdpx.requst;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionEngine {

    //对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Always returns a new ApiException that wraps the input as its cause, so the original error
     * stays reachable through getCause.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, String.valueOf(ERROR.HTTP_ERROR));
            // Only statuses with explicit cases get distinct text. For example, 418 falls to
            // default and gets code "1003" with the generic network message, the same as 502 or
            // 503.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    ex.msg = "登录异常";
                    break;
                case FORBIDDEN:
                case NOT_FOUND:  //权限错误
                    ex.msg = "服务器正在升级中";
                    break;
                case REQUEST_TIMEOUT: //请求超时
                    ex.msg = "网络连接超时";
                    break;
                case GATEWAY_TIMEOUT: //请求超时
                    ex.msg = "请求超时";
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.msg = "服务器异常";
                    break;
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.msg = "网络异常";
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {//服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, resultException.code);
            ex.msg = resultException.msg;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, String.valueOf(ERROR.PARSE_ERROR));
            ex.msg = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, String.valueOf(ERROR.NETWORD_ERROR));
            ex.msg = "连接失败";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts share code 1002 with connection failures, so only the message tells the two
            // apart.
            ex = new ApiException(e, String.valueOf(ERROR.NETWORD_ERROR));
            ex.msg = "连接超时";
            return ex;
        } else {
            // Any other Throwable lands here with code 1000, including a NullPointerException
            // thrown by a mapping step.
            ex = new ApiException(e, String.valueOf(ERROR.UNKNOWN));
            ex.msg = "网络异常";
            return ex;
        }
    }

    /**
     * 约定异常
     */
    private class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;
    }

}

/*
 * Checks how ExceptionEngine.handleException turns a failure into the code and message a screen
 * shows. For HTTP errors, a 401 gets code 1003, and the 401, 404, 500 and other statuses each get
 * their own message. A ServerException keeps the code and message it carries. A JSON parse failure
 * gets 1001, connect and timeout failures get 1002, and an unmatched exception gets 1000.
 */
package com.obsalor.xdpx.requst;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** How a failed request becomes the code and message a screen shows. */
public class ExceptionEngineTest {

    private static HttpException http(int status) {
        // Builds a real error response with an empty plain-text body, since only the status
        // matters to these checks.
        return new HttpException(Response.error(status, ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    @Test
    public void httpStatusPicksTheMessageUnderOneCode() {
        ApiException e = ExceptionEngine.handleException(http(401));
        assertEquals("1003", e.code);
        assertEquals("登录异常", e.msg);
        assertEquals("服务器正在升级中", ExceptionEngine.handleException(http(404)).msg);
        assertEquals("服务器异常", ExceptionEngine.handleException(http(500)).msg);
        // 418 stands for any status without a message of its own, which falls back to the general
        // network message.
        assertEquals("网络异常", ExceptionEngine.handleException(http(418)).msg);
    }

    @Test
    public void serverErrorKeepsItsOwnCodeAndMessage() {
        ApiException e = ExceptionEngine.handleException(new ServerException("4001", "密码错误"));
        assertEquals("4001", e.code);
        assertEquals("密码错误", e.msg);
    }

    @Test
    public void localFailuresGetTheirCodes() {
        assertEquals("1001", ExceptionEngine.handleException(new JsonParseException("x")).code);
        ApiException connect = ExceptionEngine.handleException(new ConnectException());
        ApiException timeout = ExceptionEngine.handleException(new SocketTimeoutException());
        // Refused connections and timeouts share code 1002 and differ only in their messages.
        assertEquals("1002", connect.code);
        assertEquals("连接失败", connect.msg);
        assertEquals("1002", timeout.code);
        assertEquals("连接超时", timeout.msg);
        // An exception type that no earlier case matches gets the general code 1000.
        assertEquals("1000", ExceptionEngine.handleException(new IllegalStateException()).code);
    }
}

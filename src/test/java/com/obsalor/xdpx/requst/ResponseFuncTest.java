/*
 * Checks both response functions on the same parsed envelope. With code "200", each one returns
 * the data field. With any other code, each one throws a ServerException carrying the envelope's
 * code and msg. Running both on the same inputs shows that they behave alike for these cases.
 */
package com.obsalor.xdpx.requst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import rx.functions.Func1;

/** How the "200" envelope is unwrapped, and how any other code becomes a ServerException. */
public class ResponseFuncTest {

    /** Parsed the way the Gson converter parses a response body. */
    private static BaseResponse<String> response(String json) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson reads data as a
        // String instead of an untyped value.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
    }

    @Test
    public void code200GivesTheData() {
        BaseResponse<String> ok = response("{\"code\":\"200\",\"msg\":\"\",\"data\":\"abc\"}");
        assertEquals("abc", new ResponseNewFunc<String>().call(ok));
        assertEquals("abc", new ResponseStringNewFunc<String>().call(ok));
    }

    @Test
    public void otherCodeThrowsServerExceptionWithCodeAndMsg() {
        // data is null here, so the failure path is shown not to depend on it.
        BaseResponse<String> failed = response("{\"code\":\"4001\",\"msg\":\"验证码错误\",\"data\":null}");
        assertServerError(new ResponseNewFunc<String>(), failed);
        assertServerError(new ResponseStringNewFunc<String>(), failed);
    }

    private static void assertServerError(Func1<BaseResponse<String>, String> func, BaseResponse<String> failed) {
        try {
            func.call(failed);
            // Reached only if call returns normally; the AssertionError thrown here is not a
            // ServerException, so the catch below lets it through.
            fail("expected ServerException");
        } catch (ServerException e) {
            assertEquals("4001", e.code);
            assertEquals("验证码错误", e.msg);
        }
    }
}

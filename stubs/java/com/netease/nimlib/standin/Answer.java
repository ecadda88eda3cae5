// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.standin;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/**
 * The answer of a request, worked out when the request was made and handed to the callback on
 * the main thread (post), as the service would answer later.
 */
public class Answer<T> implements AbortableFuture<T> {
    private final T result;
    private final int code;
    private final Throwable exception;
    private boolean aborted;

    private Answer(T result, int code, Throwable exception) {
        this.result = result;
        this.code = code;
        this.exception = exception;
    }

    public static <T> Answer<T> ok(T result) {
        return new Answer<>(result, ResponseCode.RES_SUCCESS, null);
    }

    public static <T> Answer<T> failed(int code) {
        return new Answer<>(null, code, null);
    }

    public static <T> Answer<T> error(Throwable exception) {
        return new Answer<>(null, ResponseCode.RES_EXCEPTION, exception);
    }

    /** Runs r on the main thread, after the current work there. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (aborted) {
                    return;
                }
                if (exception != null) {
                    callback.onException(exception);
                } else if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}

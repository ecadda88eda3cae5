// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk;

/**
 * The pending answer of a request: the callback set here is called once, on the main thread.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}

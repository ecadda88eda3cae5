// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk;

/**
 * A pending answer that can be cancelled: after abort() its callback is never called.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}

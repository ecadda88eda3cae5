// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk;

/**
 * Answer of an SDK request, delivered on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}

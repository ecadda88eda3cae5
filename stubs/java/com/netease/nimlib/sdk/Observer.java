// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Receives the events of an observe* registration, on the main thread.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}

// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api.model;

/**
 * The answer of a kit request: success, the result, and the SDK's code.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}

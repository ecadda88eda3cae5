/*
 * Stand-in for Tiny's FileCallback: told on the main thread whether the compression worked and
 * where the compressed file is.
 */
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}

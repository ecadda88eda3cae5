package com.obsalor.xdpx.utils.QiNiu;

/**
 * Upload callbacks; onProgress is optional.
 */
public abstract class QiNiuUploadListener implements IQiNiuUpload {

    void onProgress(int upload, int total) {
    }
}

/*
 * Callback pair for the end of an upload: success with results, or failure.
 */
package com.obsalor.xdpx.utils.QiNiu;

interface IQiNiuUpload {
    void onSuccess(UploadSuccessBean resultBean);

    void onFailure();
}

/*
 * Callbacks for the compress-then-upload flow: compression failure, progress, upload failure, and
 * list or single-image success.
 */
package com.obsalor.xdpx.utils.QiNiu;

import java.util.List;

interface ITinyUpload {
    void onTinyFailed();//压缩失败

    void onUpload(int currentProgress, int total);//进度

    void onUploadQiNiuFailed();//上传到七牛失败

    void onUploadQiNiuSuccess(List<LocalNetBean> list);//上传到七牛成功

    void onUploadQiNiuSuccessSingle(LocalNetBean bean);//上传到七牛成功
}

/*
 * Gives every compress-and-upload callback an empty body, so a subclass overrides only the events
 * it handles. Any callback it leaves alone does nothing when called.
 */
package com.obsalor.xdpx.utils.QiNiu;

import java.util.List;

/**
 * Compress-and-upload callbacks; callers override only those they need.
 */
public abstract class TinyUploadListener implements ITinyUpload {

    @Override
    public void onTinyFailed() {
    }

    @Override
    public void onUpload(int currentProgress, int total) {
    }

    @Override
    public void onUploadQiNiuFailed() {
    }

    @Override
    public void onUploadQiNiuSuccess(List<LocalNetBean> list) {
    }

    @Override
    public void onUploadQiNiuSuccessSingle(LocalNetBean bean) {
    }
}

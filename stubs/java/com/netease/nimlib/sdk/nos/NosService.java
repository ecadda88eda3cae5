// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.standin.Answer;

import java.io.File;

/**
 * File storage. Nothing is uploaded: the answer is the file's own file:// address.
 */
public class NosService {

    public AbortableFuture<String> upload(File file, String mimeType) {
        if (file == null || !file.exists()) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        return Answer.ok("file://" + file.getAbsolutePath());
    }
}

/*
 * Stand-in for the device camera that lib_zxing's scanner reads its frames from. There is no
 * camera here: the picture put in front of it (setPicture) is what it sees, and a frame request
 * is answered with that picture on the main thread. With no picture, no frame comes, as with a
 * camera pointed at nothing. Used from the main thread only.
 */
package com.uuzuche.lib_zxing.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class CameraManager {

    /** Receives one preview frame. */
    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    private static CameraManager instance;
    private static Bitmap picture;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FrameCallback pending;

    private CameraManager() {
    }

    public static CameraManager get() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /** What the camera sees from now on; null takes it away. */
    public static void setPicture(Bitmap bitmap) {
        picture = bitmap;
        if (bitmap != null) {
            get().deliver();
        }
    }

    /** Asks for the next frame; it comes once there is something in front of the camera. */
    public void requestFrame(FrameCallback callback) {
        pending = callback;
        if (picture != null) {
            deliver();
        }
    }

    /** Drops a frame request not answered yet (the screen stops previewing). */
    public void stop() {
        pending = null;
    }

    private void deliver() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                FrameCallback callback = pending;
                pending = null;
                if (callback != null && picture != null) {
                    callback.onFrame(picture);
                }
            }
        });
    }
}

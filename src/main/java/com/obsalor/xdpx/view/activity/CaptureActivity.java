/*
 * Runs a poll-and-decode loop over camera frames until a code is read. onResume asks CameraManager
 * for a frame delivered to frameCallback. Each frame is shown in ivPreview and passed to decode. A
 * miss schedules nextFrame on ivPreview's message queue, which requests another frame with the
 * same callback. The first successful decode returns its text to the caller and finishes. onPause
 * breaks the loop by dropping the pending runnable before stopping the camera, and the next
 * onResume starts it again.
 */
package com.obsalor.xdpx.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obsalor.xdpx.R;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：取相机的预览画面解析二维码，结果放在 "result_type"（1 成功，2 失败）和
 * "result_string" 里返回给打开它的页面（首页、消息、添加好友），由 ParseScanResult 处理。
 */
public class CaptureActivity extends BaseActivity {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    private final CameraManager.FrameCallback frameCallback = new CameraManager.FrameCallback() {
        @Override
        public void onFrame(Bitmap frame) {
            // Every frame is shown, including ones that fail to decode, so the preview refreshes
            // once per poll.
            ivPreview.setImageBitmap(frame);
            String result = decode(frame);
            if (result == null) {
                // 还没对准二维码：稍后再取下一帧，不占住主线程
                ivPreview.postDelayed(nextFrame, 200);
                return;
            }
            Bundle bundle = new Bundle();
            if (result != null) {
                bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
                bundle.putString(RESULT_STRING, result);
            } else {
                bundle.putInt(RESULT_TYPE, RESULT_FAILED);
                bundle.putString(RESULT_STRING, "");
            }
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // RESULT_OK is set even though the bundle carries its own status; callers read
            // RESULT_TYPE and RESULT_STRING from the extras.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            CameraManager.get().requestFrame(frameCallback);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraManager.get().requestFrame(frameCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed before stop so a queued nextFrame cannot request a frame from the stopped
        // camera.
        ivPreview.removeCallbacks(nextFrame);
        CameraManager.get().stop();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * 解析图片中的二维码（条码），没有可读的码时返回 null
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1280x720 frame needs 921,600 ints, about 3.7 MB, allocated again on
        // every call.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // RGBLuminanceSource turns the ARGB pixels into luminance, and HybridBinarizer thresholds
        // it into black and white for the readers.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Text inside the code is decoded as UTF-8; TRY_HARDER trades more time per frame for a
        // better chance of reading it.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // MultiFormatReader tries its supported formats in turn. A frame with no readable code
            // ends in NotFoundException and so null, which the frame loop treats as a reason to
            // try again.
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }
}

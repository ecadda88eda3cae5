/*
 * Stand-in for LameToMp3's Mp3Recorder (the microphone is a device here): start() makes
 * dir/name.mp3 and reports it to the listener; while "recording" nothing is heard, and stop()
 * fills the file with silent MP3 frames for the time that passed. The capture and encoder
 * settings are accepted as given; the silence is written the same whatever they are.
 */
package com.jiangdg.lametomp3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Mp3Recorder {

    /** One MPEG-1 Layer III frame (128 kbit/s, 44.1 kHz) of silence: 417 bytes, 26 ms. */
    private static final byte[] SILENT_FRAME = new byte[417];
    private static final double FRAME_MS = 1152 * 1000.0 / 44100;

    static {
        SILENT_FRAME[0] = (byte) 0xFF;
        SILENT_FRAME[1] = (byte) 0xFB;
        SILENT_FRAME[2] = (byte) 0x90;
        SILENT_FRAME[3] = (byte) 0x00;
    }

    private static Mp3Recorder instance;

    private File file;
    private long startTime;
    private boolean recording;

    public static Mp3Recorder getInstance() {
        if (instance == null) {
            instance = new Mp3Recorder();
        }
        return instance;
    }

    public void setAudioSource(int audioSource) {
    }

    public void setAudioSampleRare(int sampleRate) {
    }

    public void setAudioChannelConfig(int channelConfig) {
    }

    public void setAduioFormat(int audioFormat) {
    }

    public void setLameBitRate(int bitRate) {
    }

    public void setLameOutChannel(int outChannel) {
    }

    public void setMediaCodecBitRate(int bitRate) {
    }

    public void setMediaCodecSampleRate(int sampleRate) {
    }

    public void setMode(int mode) {
    }

    public boolean isRecording() {
        return recording;
    }

    public void start(String filePath, String fileName, OnAACStreamResultListener listener) {
        File dir = new File(filePath);
        dir.mkdirs();
        file = new File(dir, fileName + ".mp3");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(SILENT_FRAME);
        } catch (IOException e) {
            return;
        }
        startTime = System.currentTimeMillis();
        recording = true;
        if (listener != null) {
            listener.onEncodeResult(new byte[0], 0, 0, 0);
        }
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        long frames = (long) ((System.currentTimeMillis() - startTime) / FRAME_MS);
        try (OutputStream out = new FileOutputStream(file, true)) {
            for (long i = 1; i < frames; i++) {
                out.write(SILENT_FRAME);
            }
        } catch (IOException ignored) {
            // the file keeps the frames written so far
        }
    }

    public interface OnAACStreamResultListener {
        void onEncodeResult(byte[] data, int size, int blockIndex, long presentationTimeUs);
    }
}

/*
 * Carries a single int switch value, read through getOpen.
 */
package com.obsalor.xdpx.vin;

/**
 * VIN 识别语音播报开关（open == 1 为开启）。
 */
public class NotifyVoiceBean {
    private int open;

    public int getOpen() {
        return open;
    }
}

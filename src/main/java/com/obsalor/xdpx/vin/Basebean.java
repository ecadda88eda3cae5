package com.obsalor.xdpx.vin;

import java.io.Serializable;

/**
 * 请求参数与事件 bean 的公共基类；Serializable，可放进 Intent / Bundle。
 */
public class Basebean implements Serializable {
}

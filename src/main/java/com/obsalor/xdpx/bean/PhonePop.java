/*
 * Three constants with no fields or behaviour of their own.
 */
package com.obsalor.xdpx.bean;

public enum PhonePop {
    PHONE_TYPE, MOBLE_TYPE, CACLE_TYPE
}

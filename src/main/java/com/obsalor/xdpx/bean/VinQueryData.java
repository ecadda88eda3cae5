/*
 * Holds a single public subCode string, null until assigned.
 */
package com.obsalor.xdpx.bean;

public class VinQueryData {
    public String subCode;
}

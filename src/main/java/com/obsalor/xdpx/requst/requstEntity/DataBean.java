/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.obsalor.xdpx.requst.requstEntity;

public class DataBean {
}

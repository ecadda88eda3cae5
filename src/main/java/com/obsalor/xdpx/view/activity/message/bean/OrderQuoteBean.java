/*
 * Empty class: it declares no fields, constructors or methods of its own.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class OrderQuoteBean {
}

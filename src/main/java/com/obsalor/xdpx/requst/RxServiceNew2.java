/*
 * Declares a public class with no fields, methods or explicit constructors.
 */
package com.obsalor.xdpx.requst;

public class RxServiceNew2 {
}

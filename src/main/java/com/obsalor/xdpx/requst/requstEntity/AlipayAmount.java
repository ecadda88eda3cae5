/*
 * Carries an enable flag and an amount string as public fields with no accessors.
 */
package com.obsalor.xdpx.requst.requstEntity;

public class AlipayAmount {

    public boolean enable;
    public String amount;
}

/*
 * Empty Serializable base; subclasses inherit only the Serializable marker from it.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;

public class BaseData implements Serializable{

}

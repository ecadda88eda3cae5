/*
 * Marker type for classes ServiceFactory can build, plus the data cache key.
 */
package com.obsalor.xdpx.requst.service;

public interface Service {

    String DataCache_Service = "DataCache_Service";
}

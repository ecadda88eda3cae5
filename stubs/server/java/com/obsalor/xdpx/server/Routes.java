package com.obsalor.xdpx.server;

/**
 * Stand-in for the app's backend server: one part of the app's paths (requst/ApiServer.java).
 * Each part of the app has one class implementing this, listed once in StubServer.PARTS.
 */
public interface Routes {
    void register(Router r);
}

/*
 * Resolves host names for OkHttp through the system resolver and reorders the result so that IPv4
 * addresses come before IPv6 ones. Because OkHttp tries addresses in list order, IPv4 is attempted
 * first.
 */
package com.obsalor.xdpx.requst;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            List<InetAddress> inetAddresses = new ArrayList<>();
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                if (inetAddress instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 order. For example, resolved [v6, a4,
                    // b4] becomes [b4, a4, v6], while IPv6 addresses keep their order at the end.
                    inetAddresses.add(0, inetAddress); // 优先使用ipv4
                } else {
                    inetAddresses.add(inetAddress);
                }
            }
            return inetAddresses;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            // Rewraps a NullPointerException from the resolver as an UnknownHostException, keeping
            // it as the cause, so callers need to handle only the declared exception.
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}

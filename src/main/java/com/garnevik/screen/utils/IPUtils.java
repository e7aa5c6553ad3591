/*
 * Finds a local IPv4 address by walking the device's network interfaces.
 */
package com.garnevik.screen.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IPUtils {
    /**
     * This device's IPv4 address on its network (the one receivers connect to), "" when it has none.
     */
    public static String getIpAddressString() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // The first non-loopback IPv4 address in enumeration order wins, so on a
                    // device with several networks it may not be the Wi-Fi one. IPv6 addresses are
                    // skipped.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list the interfaces is logged and ends in the empty result.
            e.printStackTrace();
        }
        return "";
    }
}

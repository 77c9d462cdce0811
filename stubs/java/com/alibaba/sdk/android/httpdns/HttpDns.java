// Stand-in for Aliyun HttpDNS (com.alibaba.sdk.android.httpdns), not served here.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Hands out an HttpDnsService whose lookups go through the system resolver. */
public class HttpDns {
    private static final HttpDnsService SERVICE = host -> {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            String[] ips = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                ips[i] = addresses[i].getHostAddress();
            }
            return ips;
        } catch (UnknownHostException e) {
            return new String[0];
        }
    };

    public static HttpDnsService getService(Context context, String accountId) {
        return SERVICE;
    }
}

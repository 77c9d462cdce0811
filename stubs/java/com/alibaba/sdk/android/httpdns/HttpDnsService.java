// Stand-in for Aliyun HttpDNS (com.alibaba.sdk.android.httpdns), not served here.
package com.alibaba.sdk.android.httpdns;

/** Resolves host names to IP addresses. */
public interface HttpDnsService {
    /** The host's addresses as text, empty when it does not resolve. */
    String[] getIpsByHostAsync(String host);
}

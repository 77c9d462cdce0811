// Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit), not served here.
package com.huawei.hms.hmsscankit;

/** A code bitmap could not be built. */
public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}

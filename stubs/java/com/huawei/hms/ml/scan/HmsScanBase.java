// Stand-in for HMS ScanKit (com.huawei.hms.ml.scan), not served here.
package com.huawei.hms.ml.scan;

/** Code types. */
public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}

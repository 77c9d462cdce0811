// Stand-in for HMS ScanKit (com.huawei.hms.ml.scan), not served here.
package com.huawei.hms.ml.scan;

/** How ScanUtil.buildBitmap draws a code: the quiet-zone margin, in modules. */
public class HmsBuildBitmapOption {
    public final int margin;

    private HmsBuildBitmapOption(int margin) {
        this.margin = margin;
    }

    public static class Creator {
        private int margin = 1;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(margin);
        }
    }
}

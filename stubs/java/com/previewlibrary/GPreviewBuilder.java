// Stand-in for ZoomPreviewPicture (com.previewlibrary), not served here.
package com.previewlibrary;

/** Preview options (only the indicator type is used; the extras go straight to GPreviewActivity). */
public class GPreviewBuilder {
    /** How GPreviewActivity shows which image is on screen: Number shows "2/5". */
    public enum IndicatorType {
        Number
    }
}

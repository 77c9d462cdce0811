// Stand-in for ZoomPreviewPicture (com.previewlibrary), not served here.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** One image of a preview: its URL and the on-screen bounds of its thumbnail. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();
}

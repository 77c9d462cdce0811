/*
 * Opens the preview library's full-screen viewer over the current activity for a list of image
 * paths, starting at the given index.
 */
package com.renvabex.common.utils.image.max_image

import android.content.Intent
import android.graphics.Rect
import com.example.common.page.CurrentActivityCallback
import com.previewlibrary.GPreviewActivity
import com.previewlibrary.GPreviewBuilder

class MaxImageUtils {

    companion object {
        fun showImageList(imageList: ArrayList<String>, position: Int) {
            val lists: MutableList<MaxImageInfo> = ArrayList()
            // Each path is wrapped with an empty Rect, so no on-screen thumbnail bounds are passed
            // to the viewer.
            for (i in 0..imageList.size - 1) {
                val bounds = Rect()
                val info = MaxImageInfo(imageList[i]).apply {
                    mBounds = bounds
                }
                lists.add(info)
            }
            // When no activity is current, nothing opens.
            CurrentActivityCallback.getInstance()
                .curActivity?.let {
                    val intent = Intent().apply {
                        // A new ArrayList is built because the extra requires an ArrayList of
                        // Parcelables.
                        putParcelableArrayListExtra("imagePaths", ArrayList(lists))
                        putExtra("position", position)
                        putExtra("isSingleFling", true)
                        putExtra("isDrag", true)
                        putExtra("type", GPreviewBuilder.IndicatorType.Number)
                        setClass(it, GPreviewActivity::class.java)
                    }
                    it.startActivity(intent)
                    // Passing 0 for both animations turns off the window transition into the
                    // viewer.
                    it.overridePendingTransition(0, 0)
                }
        }
    }
}

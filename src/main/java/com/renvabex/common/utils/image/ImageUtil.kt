/*
 * Decodes a drawable resource into a Bitmap, or into PNG-encoded bytes.
 */
package com.renvabex.common.utils.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

class ImageUtil {

    companion object {
        fun resourceByBitmap(resource: Resources, resourceId: Int): Bitmap {
            val bmp = BitmapFactory.decodeResource(resource, resourceId)
            return bmp
        }

        //bitmap转bytes数组
        fun resourceByBytes(resource: Resources, resourceId: Int): ByteArray {
            val bitmap = BitmapFactory.decodeResource(resource, resourceId)
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()
            return byteArray
        }
    }
}

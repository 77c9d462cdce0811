/*
 * Holds the content to share, and type tells the share code whether it is a link or an image.
 */
package com.renvabex.share.widget

import android.graphics.Bitmap

data class ShareBean(
    var type:Int,//1是链接,2是图片
    var title:String="",
    var content:String="",
    var url: String="",
    var imageUrl:String="",
    var imageResource:Int=0,
    var imageBitmap: Bitmap?=null
) {
}

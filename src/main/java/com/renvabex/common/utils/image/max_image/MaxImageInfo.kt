/*
 * Parcelable image entry for the preview library, carrying the url and the on-screen bounds of its
 * thumbnail.
 */
package com.renvabex.common.utils.image.max_image

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.previewlibrary.enitity.IThumbViewInfo

/**
 * @Description 大图预览中的一张图片：图片地址和缩略图在屏幕上的位置
 */
class MaxImageInfo(private val imageUrl: String) : IThumbViewInfo {

    /** 缩略图在屏幕上的位置 */
    var mBounds: Rect? = null

    override fun getUrl(): String = imageUrl

    override fun getBounds(): Rect? = mBounds

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in this same order, the string first and then the bounds, so the two
     * methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeParcelable(mBounds, flags)
    }

    /**
     * Because the companion object is named CREATOR, Kotlin emits the static CREATOR field that
     * Parcelable unmarshalling looks up; a null url comes back as an empty string.
     */
    companion object CREATOR : Parcelable.Creator<MaxImageInfo> {
        override fun createFromParcel(source: Parcel): MaxImageInfo =
            MaxImageInfo(source.readString().orEmpty()).apply {
                mBounds = source.readParcelable(Rect::class.java.classLoader)
            }

        override fun newArray(size: Int): Array<MaxImageInfo?> = arrayOfNulls(size)
    }
}

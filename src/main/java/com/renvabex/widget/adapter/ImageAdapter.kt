/*
 * Binds each image URL string in the list to the item's ImageView, which ImageLoader sizes to the
 * screen width.
 */
package com.renvabex.widget.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.util.image.ImageLoader
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.widget.R

class ImageAdapter : BaseBroccoliAdapter<String,BaseViewHolder>(R.layout.item_image) {
    override fun convertView(helper: BaseViewHolder, item: String) {
        ImageLoader.loadWithScreenWidth(helper.getView<ImageView>(R.id.iv_image),item)
    }


}

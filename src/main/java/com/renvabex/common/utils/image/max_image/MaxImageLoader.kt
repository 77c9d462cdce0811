/*
 * Glide-backed loader for the preview library's IZoomMediaLoader, which loads still images as
 * bitmaps and GIFs as animated drawables. Each load reports its result to the caller's
 * MySimpleTarget. On failure it also shows a toast and finishes the current activity, closing the
 * preview. Clearing memory and stopping requests are passed on to Glide.
 */
package com.renvabex.common.utils.image.max_image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.utils.showToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.previewlibrary.loader.IZoomMediaLoader
import com.previewlibrary.loader.MySimpleTarget

class MaxImageLoader : IZoomMediaLoader {
    private var options = RequestOptions().centerCrop()
        .priority(Priority.HIGH)

    /**
     * Empties Glide's in-memory cache for the whole app, not just this loader's requests.
     */
    override fun clearMemory(context: Context) {
        Glide.get(context).clearMemory()
    }

    @SuppressLint("CheckResult")
    override fun displayGifImage(
        context: Fragment,
        path: String,
        view: ImageView?,
        simpleTarget: MySimpleTarget
    ) {
        Glide.with(context)
            .asGif()
            .apply {
                load(path)
                // DATA caches only the original downloaded bytes, so a GIF is decoded again from
                // disk rather than refetched.
                apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate())
                val listener = object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The preview is told of the failure with no error drawable before the
                        // toast shows and its activity is finished.
                        simpleTarget.onLoadFailed(null)
                        showToast("加载失败")
                        CurrentActivityCallback.getInstance()
                            .curActivity?.finish()
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        simpleTarget.onResourceReady()
                        // Returning false leaves Glide to put the GIF into the view itself.
                        return false
                    }
                }
                // Replaces any previously registered listeners with this one
                listener(listener)
                // The view must be non-null here; the !! operator throws otherwise.
                into(view!!)
            }
    }

    override fun displayImage(
        context: Fragment,
        path: String,
        view: ImageView?,
        simpleTarget: MySimpleTarget
    ) {
        Glide.with(context)
            .asBitmap()
            .apply {
                load(path)
                // A custom target is used instead of the view, so the bitmap is set by hand once
                // the preview has been told it is ready; if the view is null, nothing is shown.
                into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showToast("加载失败")
                        simpleTarget.onLoadFailed(null)
                        CurrentActivityCallback.getInstance()
                            .curActivity?.finish()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        simpleTarget.onResourceReady()
                        view?.setImageBitmap(resource)
                    }
                })
            }
    }

    /**
     * Forwards the fragment's stop to Glide's request manager, which pauses its in-flight
     * requests.
     */
    override fun onStop(fragment: Fragment) {
        Glide.with(fragment).onStop()
    }
}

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
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.utils.showToast
import e.f.a.c_2
import e.f.a.h_2
import e.f.a.l.i.j_2
import e.f.a.l.k.b.g_2
import e.f.a.p.d_2
import e.f.a.p.e_2
import e.f.a.r.f_2
import e.f.a.r.i_2
import e.o.d.a
import e.o.d.b

class MaxImageLoader : a {
    private var options = e_2().r(DownsampleStrategy.b, g_2())
        .l(Priority.HIGH)

    override fun clearMemory(context: Context) {
        c_2.b(context).let {
            i_2.a()
            (it.b_3 as f_2).e(0)
            it.a_4.b()
            it.e_4.b()
        }
    }

    /**
     * On failure, simpleTarget gets null, a toast is shown and the current activity is finished,
     * so a GIF that fails to load closes the screen showing it.
     */
    @SuppressLint("CheckResult")
    override fun displayGifImage(
        context: Fragment,
        path: String,
        view: ImageView?,
        simpleTarget: b
    ) {
        c_2.e(context)
            .a(e.f.a.l.k.f.c_2::class.java)
            .apply {
                a(h_2.l)
                h = path
                k = true
                a(e_2().f(j_2.c).n(e.f.a.l.k.f.i_2.b, true))
                val listener = object : d_2<e.f.a.l.k.f.c_2> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: e.f.a.p.h.i_2<e.f.a.l.k.f.c_2>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        simpleTarget.a(null)
                        showToast("加载失败")
                        // This finishes whichever activity is current, which need not be the host
                        // of the fragment passed in.
                        CurrentActivityCallback.getInstance()
                            .curActivity?.finish()
                        return false
                    }

                    override fun onResourceReady(
                        resource: e.f.a.l.k.f.c_2?,
                        model: Any?,
                        target: e.f.a.p.h.i_2<e.f.a.l.k.f.c_2>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        simpleTarget.b()
                        return false
                    }
                }
                // Replaces any previously registered listeners with this one
                i = null
                val listeners = ArrayList<d_2<e.f.a.l.k.f.c_2>>()
                i = listeners
                listeners.add(listener)
                // view must be non-null here. Unlike displayImage, this throws on a null view.
                g(view!!)
            }
    }

    /**
     * Failure handling matches displayGifImage. A null view is allowed: simpleTarget is still
     * notified on success, but no bitmap is set anywhere.
     */
    override fun displayImage(
        context: Fragment,
        path: String,
        view: ImageView?,
        simpleTarget: b
    ) {
        c_2.e(context)
            .a(Bitmap::class.java)
            .apply {
                a(h_2.k)
                h = path
                k = true
                c(object : e.f.a.p.h.g_2<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showToast("加载失败")
                        simpleTarget.a(null)
                        CurrentActivityCallback.getInstance()
                            .curActivity?.finish()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: e.f.a.p.i.d_2<in Bitmap>?
                    ) {
                        simpleTarget.b()
                        view?.setImageBitmap(resource)
                    }
                })
            }
    }

    override fun onStop(fragment: Fragment) {
        c_2.e(fragment).onStop()
    }
}

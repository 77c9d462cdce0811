package com.example.common.util.image

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.R
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.image.GlideCircleBorderTransform
import com.renvabex.common.utils.image.GlideRoundedCornersTransform
import de.hdodenhof.circleimageview.CircleImageView
import e.f.a.c_2
import e.f.a.l.i.j_2
import e.f.a.p.e_2
import e.f.a.p.i.d_2
import java.util.UUID

@SuppressLint("CheckResult")
object ImageLoader {

    const val STYLE_CIRCLE = "circle"
    const val STYLE_ROUND = "round"
    const val STYLE_NORMAL = "normal"

    private var defImage = -1
    var defHeader = R.drawable.common_ic_default_head

    /**
     * This is null when no activity is current, and the rounded styles then pass null to
     * GlideRoundedCornersTransform.
     */
    private val context: Context?
        get() = CurrentActivityCallback.getInstance().getCurActivity()?.applicationContext

    @Synchronized
    fun getAvatorOption(
        style: String,
        radius: Float = 0f,
    ): e_2 {
        val option: e_2
        val takeEffect = true
        // Any style other than STYLE_CIRCLE or STYLE_ROUND falls through to the else branch, where
        // no transform is added.
        when (style) {
            STYLE_CIRCLE -> option = e_2().f(j_2.c)
                .q(GlideCircleBorderTransform(0f, Color.WHITE), takeEffect)
                .k(defHeader).g(defHeader)
            STYLE_ROUND -> {
                option = e_2()
                    .f(j_2.c)
                    .q(
                        GlideRoundedCornersTransform(
                            context,
                            radius,
                            GlideRoundedCornersTransform.CornerType.ALL,
                            0f,
                            0
                        ), takeEffect
                    )
                    .k(defHeader).g(defHeader)
            }
            else -> option = e_2().f(j_2.c)
                .k(defHeader).g(defHeader)
        }
        return option
    }


    @Synchronized
    fun getDefaultOption(
        defaultPicId: Int,
        style: String,
        radius: Float,
        borderWidth: Float,
        borderColor: Int,
    ): e_2 {
        val option: e_2
        val takeEffect = true
        // As in getAvatorOption, an unknown style gets no transform. Only the round and circle
        // branches use borderWidth and borderColor.
        when (style) {
            STYLE_CIRCLE -> option = e_2()
                .q(GlideCircleBorderTransform(borderWidth, borderColor), takeEffect)
                .f(j_2.c)
                .k(defaultPicId)
                .g(defaultPicId)
            STYLE_ROUND -> option = e_2()
                .f(j_2.c)
                .q(
                    GlideRoundedCornersTransform(
                        context,
                        radius,
                        GlideRoundedCornersTransform.CornerType.ALL,
                        borderWidth,
                        borderColor
                    ), takeEffect
                )
                .k(defaultPicId)
                .g(defaultPicId)
            else -> option = e_2().f(j_2.c)
                .k(defaultPicId)
                .g(defaultPicId)
        }
        return option
    }

    fun load(iv: ImageView, model: Any?, defaultPicId: Int? = defImage) {
        // The default is defImage, but passing null explicitly throws a NullPointerException here.
        load(iv, model, defaultPicId!!, STYLE_NORMAL, 0f, 0f, 0)
    }

    fun loadCircle(
        iv: ImageView,
        model: Any?,
        defaultPicId: Int? = defImage,
        borderWidth: Float? = 0f,
        borderColor: Int? = 0,
    ) {
        // Passing null explicitly for defaultPicId, borderWidth or borderColor throws a
        // NullPointerException. Leave them out to get the defaults instead.
        load(iv, model, defaultPicId!!, STYLE_CIRCLE, 0f, borderWidth!!, borderColor!!)
    }

    fun loadRound(
        iv: ImageView,
        model: Any?,
        radius: Float,
        defaultPicId: Int? = defImage,
        borderWidth: Float? = 0f,
        borderColor: Int? = 0,
    ) {
        // The same null rule applies here as in loadCircle. The radius is used for all four
        // corners.
        load(iv, model, defaultPicId!!, STYLE_ROUND, radius, borderWidth!!, borderColor!!)
    }


    /**
     * 头像
     */
    fun loadAvator(iv: ImageView, model: Any?) {
        loadAvator(iv, model, STYLE_CIRCLE, 0f)
    }

    /**
     * 圆角头像
     */
    fun loadRoundAvator(iv: ImageView, model: Any?, radius: Float) {
        loadAvator(iv, model, STYLE_ROUND, radius)
    }

    fun loadRoundTop(iv: ImageView, model: Any?, radius: Float, defaultPicId: Int? = defImage) {
        val glideRequest = c_2.d(iv.context)
            .b()

        glideRequest.h = model
        glideRequest.k = true
        // Only the top corners are rounded, and no border is drawn.
        val requestOptions = e_2().f(j_2.c)
            .q(
                GlideRoundedCornersTransform(
                    context,
                    radius,
                    GlideRoundedCornersTransform.CornerType.TOP,
                    0f,
                    0
                ), true
            )
        glideRequest.a(requestOptions.k(defaultPicId!!).g(defaultPicId))
        glideRequest.g(iv)
    }

    /**
     * 方形头像
     */
    fun loadSquareAvator(iv: ImageView, model: Any?) {
        loadAvator(iv, model, STYLE_NORMAL, 0f)
    }

    private fun loadAvator(iv: ImageView, model: Any?, style: String, radius: Float) {
        iv.tag = null
        // A null model or a blank string (empty or whitespace only) shows defHeader instead of
        // requesting the model.
        if (model == null || (model is String && model.isBlank())) {
            val requestBuilder = c_2.d(iv.context).b()
            requestBuilder.h = defHeader
            requestBuilder.k = true
            // Resource models are keyed by the application version, cached per package name
            val builderContext = requestBuilder.a_4
            val packageName = builderContext.packageName
            var signature: e.f.a.l.b? = e.f.a.q.a.a[packageName]
            if (signature == null) {
                var info: PackageInfo? = null
                try {
                    info = builderContext.packageManager.getPackageInfo(builderContext.packageName, 0)
                } catch (ex: PackageManager.NameNotFoundException) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.packageName, ex)
                }
                // With no package info the version is a random UUID, so the key matches no earlier
                // entry and the cached fallback image is never reused across runs.
                val version = if (info != null) info.versionCode.toString() else UUID.randomUUID().toString()
                signature = e.f.a.q.c_2(version)
                // Another thread may have stored a value for this package in the meantime; keeping
                // the existing one means every caller shares a single key.
                val existing = e.f.a.q.a.a.putIfAbsent(packageName, signature)
                if (existing != null) {
                    signature = existing
                }
            }
            requestBuilder.a(e_2().o(signature))
            requestBuilder.a(getAvatorOption(style, radius))
            requestBuilder.g(iv)
        } else {
            val requestBuilder = c_2.d(iv.context).b()
            requestBuilder.h = model
            requestBuilder.k = true
            requestBuilder.a(getAvatorOption(style, radius))
            requestBuilder.g(iv)
        }
    }

    private fun load(
        iv: ImageView,
        model: Any?,
        defaultPicId: Int,
        style: String,
        radius: Float,
        borderWidth: Float,
        borderColor: Int,
    ) {
        iv.tag = null
        val requestBuilder = c_2.d(iv.context).b()
        requestBuilder.h = model
        requestBuilder.k = true
        requestBuilder.a(getDefaultOption(defaultPicId, style, radius, borderWidth, borderColor))
        requestBuilder.g(iv)
    }


    fun loadWithScreenWidth(iv: ImageView, url: Any) {
        val requestBuilder = c_2.d(iv.context).b()
        requestBuilder.h = url
        requestBuilder.k = true
        val transitionOptions = e.f.a.l.k.d.c_2()
        transitionOptions.b()
        requestBuilder.i(transitionOptions)
        requestBuilder.c(object : e.f.a.p.h.g_2<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: d_2<in Drawable>?) {
                val bitmap = (resource as BitmapDrawable).bitmap
                val width = bitmap.width
                val height = bitmap.height
                // Multiplying before dividing keeps integer precision. For example, a screen 1080
                // wide and an 800x600 bitmap give 1080 * 600 / 800 = 810.
                val heightNew: Int = ScreenUtils.getScreenWidth(iv.context) * height / width

                val layoutParams = iv.layoutParams
                layoutParams.height = heightNew
                layoutParams.width = ScreenUtils.getScreenWidth(iv.context)
                iv.setImageBitmap(bitmap)
            }
        })
    }

    fun loadWithGivenWidth(iv: ImageView, url: Any?, width: Int) {
        val requestBuilder = c_2.d(iv.context).b()
        requestBuilder.h = url
        requestBuilder.k = true
        val transitionOptions = e.f.a.l.k.d.c_2()
        transitionOptions.b()
        requestBuilder.i(transitionOptions)
        requestBuilder.c(object : e.f.a.p.h.g_2<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: d_2<in Drawable>?) {
                val bitmap = (resource as BitmapDrawable).bitmap
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                // This keeps the bitmap's aspect ratio at the given width. For example, width 500
                // and a 1000x750 bitmap give 500 * 750 / 1000 = 375.
                val height = width * bitmapHeight / bitmapWidth

                val layoutParams = iv.layoutParams
                layoutParams.height = height
                layoutParams.width = width
                iv.setImageBitmap(bitmap)
            }
        })
    }

    fun load(iv: ImageView, url: Any?, requestOptions: e_2) {
        iv.tag = null
        val requestBuilder = c_2.d(iv.context).b()
        requestBuilder.h = url
        requestBuilder.k = true
        val transitionOptions = e.f.a.l.k.d.c_2()
        transitionOptions.b()
        requestBuilder.i(transitionOptions)
        requestBuilder.a(requestOptions)
        requestBuilder.g(iv)
    }

    fun loadAvator(iv: CircleImageView, model: Any?) {
        iv.tag = null
        val requestBuilder = c_2.d(iv.context).b()
        requestBuilder.h = model
        requestBuilder.k = true
        // A CircleImageView argument selects this overload over loadAvator(ImageView, Any?). It
        // gets the normal-style option without the circle transform, and a null or blank model
        // does not take the defHeader path.
        requestBuilder.a(getAvatorOption(STYLE_NORMAL).r(DownsampleStrategy.b, e.f.a.l.k.b.g_2()))
        requestBuilder.g(iv)
    }
}

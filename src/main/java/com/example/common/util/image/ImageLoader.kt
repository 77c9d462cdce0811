/*
 * Wraps Glide so views can be filled from any model with a chosen shape, placeholder and disk
 * cache policy. Public helpers fix a style constant (circle, round or normal) and forward to a
 * private load or loadAvator, which build a drawable request, merge in RequestOptions from
 * getDefaultOption or getAvatorOption, and bind it to the ImageView. Avatar paths always use
 * defHeader as placeholder and error image, while the other paths use the caller's resource id.
 * Two width-based loaders use a custom target and resize the view's layout params from the decoded
 * bitmap's aspect ratio.
 */
package com.example.common.util.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ApplicationVersionSignature
import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.R
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.image.GlideCircleBorderTransform
import com.renvabex.common.utils.image.GlideRoundedCornersTransform
import de.hdodenhof.circleimageview.CircleImageView

@SuppressLint("CheckResult")
object ImageLoader {

    /**
     * The style strings are matched by value in the option builders; any other string falls to the
     * else branch and gets no transform.
     */
    const val STYLE_CIRCLE = "circle"
    const val STYLE_ROUND = "round"
    const val STYLE_NORMAL = "normal"

    /**
     * Read at call time as the default placeholder id for load, loadCircle, loadRound and
     * loadRoundTop.
     */
    private var defImage = -1
    /**
     * Options are rebuilt on every call, so reassigning this changes the placeholder and error
     * image of every later avatar request.
     */
    var defHeader = R.drawable.common_ic_default_head

    /**
     * Null when no current activity is tracked; it is passed into the rounded-corner transform.
     */
    private val context: Context?
        get() = CurrentActivityCallback.getInstance().getCurActivity()?.applicationContext

    /**
     * Builds a fresh RequestOptions per call; DATA caches the fetched source bytes, not the
     * transformed result, so one cached file serves all three styles.
     */
    @Synchronized
    fun getAvatorOption(
        style: String,
        radius: Float = 0f,
    ): RequestOptions {
        val option: RequestOptions
        val takeEffect = true
        when (style) {
            STYLE_CIRCLE -> option = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(GlideCircleBorderTransform(0f, Color.WHITE))
                .placeholder(defHeader).error(defHeader)
            // The circle branch passes a zero border width and white color, while this branch uses
            // radius with a zero border.
            STYLE_ROUND -> {
                option = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(
                        GlideRoundedCornersTransform(
                            context,
                            radius,
                            GlideRoundedCornersTransform.CornerType.ALL,
                            0f,
                            0
                        )
                    )
                    .placeholder(defHeader).error(defHeader)
            }
            else -> option = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(defHeader).error(defHeader)
        }
        return option
    }


    /**
     * Same three branches as getAvatorOption, but placeholder, error image and border come from
     * the caller.
     */
    @Synchronized
    fun getDefaultOption(
        defaultPicId: Int,
        style: String,
        radius: Float,
        borderWidth: Float,
        borderColor: Int,
    ): RequestOptions {
        val option: RequestOptions
        val takeEffect = true
        when (style) {
            STYLE_CIRCLE -> option = RequestOptions()
                .transform(GlideCircleBorderTransform(borderWidth, borderColor))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(defaultPicId)
                .error(defaultPicId)
            STYLE_ROUND -> option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(
                    GlideRoundedCornersTransform(
                        context,
                        radius,
                        GlideRoundedCornersTransform.CornerType.ALL,
                        borderWidth,
                        borderColor
                    )
                )
                .placeholder(defaultPicId)
                .error(defaultPicId)
            else -> option = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(defaultPicId)
                .error(defaultPicId)
        }
        return option
    }

    /**
     * Passing an explicit null for defaultPicId throws at the !! before any request is made; the
     * same holds for the nullable border arguments below.
     */
    fun load(iv: ImageView, model: Any?, defaultPicId: Int? = defImage) {
        load(iv, model, defaultPicId!!, STYLE_NORMAL, 0f, 0f, 0)
    }

    fun loadCircle(
        iv: ImageView,
        model: Any?,
        defaultPicId: Int? = defImage,
        borderWidth: Float? = 0f,
        borderColor: Int? = 0,
    ) {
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

    /**
     * Unlike the other helpers, this builds its options inline and does not clear the view's tag.
     */
    fun loadRoundTop(iv: ImageView, model: Any?, radius: Float, defaultPicId: Int? = defImage) {
        val glideRequest = Glide.with(iv.context)
            .asDrawable()

        glideRequest.load(model)
        // Passes CornerType.TOP where the other rounded paths pass ALL, with no border.
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
            .transform(
                GlideRoundedCornersTransform(
                    context,
                    radius,
                    GlideRoundedCornersTransform.CornerType.TOP,
                    0f,
                    0
                )
            )
        // apply and load mutate this builder, so the return values can be ignored before into is
        // called.
        glideRequest.apply(requestOptions.placeholder(defaultPicId!!).error(defaultPicId))
        glideRequest.into(iv)
    }

    /**
     * 方形头像
     */
    fun loadSquareAvator(iv: ImageView, model: Any?) {
        loadAvator(iv, model, STYLE_NORMAL, 0f)
    }

    /**
     * A null or blank-string model swaps in the defHeader resource itself as the model, so the
     * default head still passes through the chosen shape transform.
     */
    private fun loadAvator(iv: ImageView, model: Any?, style: String, radius: Float) {
        iv.tag = null
        if (model == null || (model is String && model.isBlank())) {
            val requestBuilder = Glide.with(iv.context).asDrawable()
            requestBuilder.load(defHeader)
            // Resource models are keyed by the application version
            requestBuilder.apply(RequestOptions().signature(ApplicationVersionSignature.obtain(iv.context)))
            requestBuilder.apply(getAvatorOption(style, radius))
            requestBuilder.into(iv)
        } else {
            val requestBuilder = Glide.with(iv.context).asDrawable()
            requestBuilder.load(model)
            requestBuilder.apply(getAvatorOption(style, radius))
            requestBuilder.into(iv)
        }
    }

    /**
     * All plain, circle and round loads end here with one option set from getDefaultOption.
     */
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
        val requestBuilder = Glide.with(iv.context).asDrawable()
        requestBuilder.load(model)
        requestBuilder.apply(getDefaultOption(defaultPicId, style, radius, borderWidth, borderColor))
        requestBuilder.into(iv)
    }


    /**
     * A non-BitmapDrawable resource would fail the cast in onResourceReady.
     */
    fun loadWithScreenWidth(iv: ImageView, url: Any) {
        val requestBuilder = Glide.with(iv.context).asDrawable()
        requestBuilder.load(url)
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        requestBuilder.into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val bitmap = (resource as BitmapDrawable).bitmap
                val width = bitmap.width
                val height = bitmap.height
                // Integer math keeps the aspect ratio at screen width; for a 1080 px screen and a
                // 500x750 bitmap, 1080 * 750 / 500 gives 1620.
                val heightNew: Int = ScreenUtils.getScreenWidth(iv.context) * height / width

                // The layout params are changed in place, and setImageBitmap follows so the view
                // shows the decoded bitmap.
                val layoutParams = iv.layoutParams
                layoutParams.height = heightNew
                layoutParams.width = ScreenUtils.getScreenWidth(iv.context)
                iv.setImageBitmap(bitmap)
            }
        })
    }

    fun loadWithGivenWidth(iv: ImageView, url: Any?, width: Int) {
        val requestBuilder = Glide.with(iv.context).asDrawable()
        requestBuilder.load(url)
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        requestBuilder.into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val bitmap = (resource as BitmapDrawable).bitmap
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                // Same scaling against the given width; for width 300 and a 600x400 bitmap, 300 *
                // 400 / 600 gives 200.
                val height = width * bitmapHeight / bitmapWidth

                val layoutParams = iv.layoutParams
                layoutParams.height = height
                layoutParams.width = width
                iv.setImageBitmap(bitmap)
            }
        })
    }

    /**
     * Caller options are applied after the cross-fade, so anything they set wins over the
     * builder's defaults.
     */
    fun load(iv: ImageView, url: Any?, requestOptions: RequestOptions) {
        iv.tag = null
        val requestBuilder = Glide.with(iv.context).asDrawable()
        requestBuilder.load(url)
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        requestBuilder.apply(requestOptions)
        requestBuilder.into(iv)
    }

    /**
     * Chosen over the ImageView overload only when the argument's static type is CircleImageView.
     */
    fun loadAvator(iv: CircleImageView, model: Any?) {
        iv.tag = null
        val requestBuilder = Glide.with(iv.context).asDrawable()
        requestBuilder.load(model)
        // STYLE_NORMAL adds no transform, and centerCrop fills the view's bounds; a null model is
        // not swapped for defHeader here, so Glide falls back to the defHeader error image.
        requestBuilder.apply(getAvatorOption(STYLE_NORMAL).centerCrop())
        requestBuilder.into(iv)
    }
}

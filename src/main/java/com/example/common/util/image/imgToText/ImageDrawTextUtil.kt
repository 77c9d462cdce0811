package com.example.common.util.image.imgToText

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import java.util.ArrayList

class ImageDrawTextUtil {

    var canvas: Canvas? = null
    var paint: Paint? = null
    /**
     * The bitmap that both createDrawableBackground overloads draw on.
     */
    var imtTemp: Bitmap? = null

    /**
     * Null until one of the createDrawableBackground overloads runs; every draw method
     * dereferences these with !!.
     */
    var xscale: Float? = null //x方向的缩放系数
    var yscale: Float? = null //y方向的缩放系数

    fun createDrawableBackground(
        imgWidth: Float,
        imgHeight: Float,
        bitmap: Bitmap,
        x: Int, y: Int
    ) {


        //获取bitmap这个资源图的大小
        val sourcesWidth = bitmap.width
        val sourcesHeight = bitmap.height
        //计算item坐标缩放系数
        xscale = sourcesWidth / imgWidth
        yscale = sourcesHeight / imgHeight


        //1.建立现成的bitmap和canvas内存空间，

        //创造一个空内存和已经存在的内存产生联系：这样一绘图，那么这个空内存就有内容了

        //attention 新建
        //注意这里的图片是bitmap的大小
        imtTemp = Bitmap.createBitmap(
            sourcesWidth, sourcesHeight,
            Bitmap.Config.ARGB_8888
        )
        //把imtTemp里的内容放到canvas时，imtTemp进行读写
        canvas = Canvas(imtTemp!!)

        //创建画笔
        paint = Paint()
        paint?.isDither = true //防抖动
        paint?.isFilterBitmap = true

        //拷贝图片
        //This method draws the specified bitmap as the source, and scales and translates the bitmap to fit within the specified destination rectangle. If the source and destination rectangles are different sizes, the bitmap will be scaled. If they are the same size, but different positions, the bitmap will be translated.
        //原Rect src 表示 现成图片要用的部分和大小 记住图像的左上角坐标没变
        //原Rect det 表示 图片在画布的位置和实际要画的大小

        //目标区域也是一样的

        //这两大小一样大
        val src = Rect(
            x,
            y,
            sourcesWidth,
            sourcesHeight
        )
        // Same rectangle as src, so pixels from (x, y) to the bitmap's right and bottom edges are
        // copied unscaled in place.
        val dst = Rect(
            x,
            y,
            sourcesWidth,
            sourcesHeight
        )
        canvas?.drawBitmap(bitmap, src, dst, paint)
        canvas?.save()
        //前面要 save 或者 saveLayer 才能 restore
        canvas?.restore()


    }

    fun createDrawableText(imageDrawTextBeans: ArrayList<ImageDrawTextBean>
    ) {
        //一直是在上次的基础上进行移动
        var oldTranslateX = 0.0F
        var oldTranslateY = 0.0F
        for (textDraw in imageDrawTextBeans) {
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            //attention 字体
            //获取设置的文字大小：乘上相应的比率
            textPaint.textSize = xscale!! * textDraw.size //字体大小
            textPaint.typeface = textDraw.typeFace
            //attention 颜色
            textPaint.color = textDraw.color //字体颜色

            //textPaint:            画笔
            //width:                最大可绘制的宽度，超出的话就会换行
            //alignment:            文本对齐方式
            //spacingMult:          行间距倍数
            //spacingAdd:           行间距加
            //includepad:           是否在文本上下添加额外的空间。为了避免ascent和descent大于文本高度的行出现剪切
            System.out.println("计算:" + (if (imtTemp?.width == null) imtTemp?.width.toString() else (imtTemp?.width).toString()) + "," + textDraw.textWidth * xscale!!);
            // Wrap width example: textWidth 100 and xscale 2 give 200 px; a product under 1 falls
            // back to imtTemp's width, which either overload of createDrawableBackground sets.
            var staticLayout = StaticLayout(
                textDraw.text, textPaint,
                //textWidth算出来为0时用imtTemp的宽度
                if ((textDraw.textWidth * xscale!!).toInt() == 0) imtTemp!!.width else (textDraw.textWidth * xscale!!).toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                textDraw.spacingAdd.toFloat(),
                true
            )
            // Undoes the previous item's offset first, so each item is placed from the canvas
            // origin rather than from the last item.
            if (oldTranslateX != 0F || oldTranslateY != 0F) {
                canvas?.translate(-oldTranslateX, -oldTranslateY)
            }
            //这个方法是把现在的画布的左上角移动到您绘制的位置
            //理解：实际上就是canvas给平移了
            canvas?.translate(textDraw.x * xscale!!, textDraw.y * yscale!!)
            oldTranslateX = textDraw.x * xscale!!
            oldTranslateY = textDraw.y * yscale!!


            //开始绘制
            staticLayout.draw(canvas)
        }

        // Returns the canvas to its origin so later drawCirl, drawLine and drawableImage calls
        // position from the top-left corner.
        if (oldTranslateX != 0F || oldTranslateY != 0F) {
            canvas?.translate(-oldTranslateX, -oldTranslateY)
        }

        canvas?.save()
        //前面要 save 或者 saveLayer 才能 restore
        canvas?.restore()
    }

    fun drawCirl(drawLineBean: ImageDrawLineBean) {
        //把画布从左上角移到(dl.x, dl.y)这个点上
        val oldTranslateX = drawLineBean.x * xscale!!
        val oldTranslateY = drawLineBean.y * yscale!!

        canvas?.translate(
            oldTranslateX,
            oldTranslateY
        )


        val paint = Paint()
        paint.color = drawLineBean.color

        //这个方法是相对于平移后的原点来算的
        canvas?.drawCircle(
            drawLineBean.width / 2,
            drawLineBean.height / 2,
            drawLineBean.width / 2,
            paint
        )

        canvas?.translate(
            -oldTranslateX,
            -oldTranslateY
        )


        canvas?.save()
        //前面要 save 或者 saveLayer 才能 restore
        canvas?.restore()
    }

    fun drawLine(drawLineBean: ImageDrawLineBean) {
        //把画布从左上角移到(dl.x, dl.y)这个点上
        val oldTranslateX = drawLineBean.x * xscale!!
        val oldTranslateY = drawLineBean.y * yscale!!

        canvas?.translate(
            oldTranslateX,
            oldTranslateY
        )


        val paint = Paint()
        paint.color = drawLineBean.color

        //加减相对于平移后的原点
        canvas?.drawLine(
            0.0F,
            0.0F, drawLineBean.width * xscale!!,
            drawLineBean.height * yscale!!, paint
        )
        canvas?.translate(
            -oldTranslateX,
            -oldTranslateY
        )


        canvas?.save()
        //前面要 save 或者 saveLayer 才能 restore
        canvas?.restore()
    }

    fun drawableImage(imgX: Float, imgY: Float, bitmap: Bitmap) {
        val oldTranslateX = imgX * xscale!!
        val oldTranslateY = imgY * yscale!!


        canvas?.translate(
            oldTranslateX,
            oldTranslateY
        )
        //这个方法的意思画一张图片到这个局部canvas，src和dst一样大小
        //原Rect src 表示 图片要用的部分 记住图像的左上角坐标没变
        val src = Rect(0, 0, bitmap.width, bitmap.height)

        //原Rect det 表示 图片在画布的位置和实际要画的大小
        val dst = Rect(0, 0, bitmap.width, bitmap.height)

        // Drawn at the bitmap's own pixel size; only the position is scaled.
        canvas?.drawBitmap(bitmap, src, dst, paint)

        canvas?.translate(
            -oldTranslateX,
            -oldTranslateY
        )

        canvas?.save()
        //前面要 save 或者 saveLayer 才能 restore
        canvas?.restore()
    }

    //返回正确的宽度
    fun getTextWidth(str: String): Int {
        var iRet = 0
        if (str.isNotEmpty()) {
            val len = str.length
            val widths = FloatArray(len)
            paint?.getTextWidths(str, widths)
            for (j in 0 until len) {
                // Rounding each character up can exceed the total measured width: 7.2 + 7.2 gives
                // 16, not 14.4. With a null paint the widths stay zero and 0 is returned.
                iRet += Math.ceil(widths[j].toDouble()).toInt()
            }
        }
        return iRet
    }

    /**
     * 构造指定大小的bitmap
     *
     * @param width              输出的bitmap宽度大小
     * @param height             输出的bitmap高度大小
     * @param backgroundColor    输出的bitmap的背景颜色
     * @param radio              输出的bitmap的圆角大小
     */
    fun createDrawableBackground(
        width: Int,
        height: Int,
        backgroundColor: Int,
        radio: Float
    ): Bitmap {
        //缩放系数为1
        xscale = 1.0F
        // Scale 1 means item coordinates are canvas pixels.
        yscale = 1.0F


        //attention 新建
        imtTemp = Bitmap.createBitmap(
            width, height,
            Bitmap.Config.ARGB_8888
        )

        //Canvas 作为目标图片的读写工具
        canvas = Canvas(imtTemp!!)

        //创建画笔
        paint = Paint()
        paint?.color = backgroundColor

        paint?.isDither = true //防抖动
        paint?.isFilterBitmap = true

        //绘制圆角矩形背景
        canvas?.drawRoundRect(
            RectF(0.0F, 0.0F, width.toFloat(), height.toFloat()),
            radio, radio, paint!!
        )
        canvas?.save()
        //前面要 save 或者 saveLayer 才能 restore
        canvas?.restore()

        return imtTemp!!
    }



    /**
     * Stateless one-shot drawing; here y is the text baseline and lines never wrap, unlike
     * createDrawableText where y is the layout's top.
     */
    companion object {
        //1次性 把图片画完
        fun createDrawable(
            imgWidth: Float,
            imgHeight: Float,
            bitmap: Bitmap,
            imageDrawTextBeans: ArrayList<ImageDrawTextBean>
        ): Bitmap {
            //获取bitmap这个有的图的大小
            val sourcesWidth = bitmap.width
            val sourcesHeight = bitmap.height

            //计算item坐标缩放系数
            val xscale = sourcesWidth / imgWidth
            val yscale = sourcesHeight / imgHeight

            //创造一个空内存和已经存在的内存产生联系：这样一绘图，那么这个空内存就有内容了
            //attention 新建
            val imtTemp = Bitmap.createBitmap(
                sourcesWidth,
                sourcesHeight,
                Bitmap.Config.ARGB_8888
            )

            //Canvas 作为目标图片的读写工具
            val canvas = Canvas(imtTemp)

            //创建画笔
            val paint = Paint()
            paint.isDither = true //防抖动
            paint.isFilterBitmap = true

            //拷贝图片
            //This method draws the specified bitmap as the source, and scales and translates the bitmap to fit within the specified destination rectangle. If the source and destination rectangles are different sizes, the bitmap will be scaled. If they are the same size, but different positions, the bitmap will be translated.

            //原Rect src 表示 现成图片要用的部分和大小 记住图像的左上角坐标没变
            //原Rect det 表示 图片在画布的位置和实际要画的大小

            //目标区域也是一样的

            //这两大小一样大
            val src = Rect(0, 0, sourcesWidth, sourcesHeight)
            val dst = Rect(0, 0, sourcesWidth, sourcesHeight)
            canvas.drawBitmap(bitmap, src, dst, paint)


            //绘画在画布上的文字
            for (textDraw in imageDrawTextBeans) {
                //字体
                val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                //获取设置的文字大小：乘上相应的比率
                textPaint.textSize = textDraw.size * xscale //字体大小
                textPaint.typeface = textDraw.typeFace

                textPaint.color = textDraw.color //字体颜色

                //开始绘制
                canvas.drawText(
                    textDraw.text,
                    (textDraw.x * xscale),
                    (textDraw.y * yscale),
                    textPaint
                )
            }

            //前面要 save 或者 saveLayer 才能 restore
            canvas.save()

            canvas.restore()



            return imtTemp
        }
    }


}

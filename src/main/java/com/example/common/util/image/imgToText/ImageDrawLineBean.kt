/*
 * Holds a line's or circle's origin, size and color for drawing.
 */
package com.example.common.util.image.imgToText

data class ImageDrawLineBean constructor(
    var x: Float,
    var y: Float,
    // 画线的话需要提供width和height;画圆的话需要width;
    var width: Float,
    var height: Float,
    var color: Int
)

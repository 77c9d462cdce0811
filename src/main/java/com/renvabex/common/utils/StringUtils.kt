/*
 * Top-level formatting helpers for dates, padding, hex, rich text, clipboard, phone masking,
 * validation, byte sizes, prices and durations. Each String rich-text variant wraps the text in a
 * new SpannableStringBuilder and delegates to the builder variant, which adds one span in place
 * and returns that same builder so calls chain. The parameter-style wrappers at the end need
 * distinct JVM names because each would otherwise clash with the extension it forwards to.
 */
package com.renvabex.common.utils

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun Date.formatStr(format: String = "yyyy-MM-dd"): String {
    // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; it uses the
    // default locale and time zone.
    return SimpleDateFormat(format).format(this)
}

fun Int.add0Str(): String {
    // Example: 7 gives "07" and 42 gives "42".
    if (this < 10) {
        return "0${this}"
    }
    return "${this}"
}

fun ByteArray.bytesToHexString(): String {
    val sb = StringBuilder()
    if (isEmpty()) {
        return ""
    }

    for (i in indices) {
        // Masking with 0xFF maps a signed byte to 0–255, so -1 gives "ff" rather than "ffffffff";
        // single-digit results get a leading 0, e.g. 10 gives "0a".
        val v = this[i].toInt() and 0xFF
        val hv = Integer.toHexString(v)
        if (hv.length < 2) {
            sb.append(0)
        }
        sb.append(hv)
    }
    return sb.toString()
}

fun format(format: String?, vararg args: Any?): String {
    // A null format throws NullPointerException from the assertion; numbers follow the device's
    // default locale.
    return String.format(Locale.getDefault(), format!!, *args)
}

/**
 * 复杂富文本
 */
fun String.formatTextColor(color: Int, start: Int, end: Int): SpannableStringBuilder {
    return SpannableStringBuilder(this).formatTextColor(color, start, end)
}

fun String.formatTextSize(unitTextSize: Int, start: Int, end: Int): SpannableStringBuilder {
    return SpannableStringBuilder(this).formatTextSize(unitTextSize, start, end)
}

fun String.formatTextBold(start: Int, end: Int): SpannableStringBuilder {
    return SpannableStringBuilder(this).formatTextBold(start, end)
}

fun SpannableStringBuilder.formatTextColor(color: Int, start: Int, end: Int): SpannableStringBuilder {
    // EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge of the range unstyled.
    this.setSpan(ForegroundColorSpan(color), start, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.formatTextSize(unitTextSize: Int, start: Int, end: Int): SpannableStringBuilder {
    // The true flag makes unitTextSize a dp value rather than pixels.
    this.setSpan(AbsoluteSizeSpan(unitTextSize, true), start, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.formatTextBold(start: Int, end: Int): SpannableStringBuilder {
    this.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

//复制文本
fun String.copyToClipboard(context: Context) {
    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cmb.text = this
}

/**
 * 隐私打*
 */
fun String.encryptPhone(): String {
    // Splits the text into head, masked middle and tail: for 11 characters, start becomes 4, end 4
    // and split 3, so "abcdefghijk" gives "abc****hijk".
    var start = length / 3
    if (start * 3 < length) start += 1

    var end = length / 3
    if (length - start - end * 2 > 0) end += 1

    val split = length - start - end
    var a = substring(0, split)
    for (i in 0 until start) {
        a += "*"
    }
    a += substring(split + start)
    return a
}

fun String.spacingPhone(): String {
    var start = length / 3
    if (start * 3 < length) start += 1

    var end = length / 3
    if (length - start - end * 2 > 0) end += 1

    val split = length - start - end
    // Uses the same split as encryptPhone, so 11 characters give "abc-defg-hijk".
    var a = substring(0, split) + "-"
    a += substring(split, split + start) + "-"
    a += substring(split + start)
    return a
}

fun Float?.toStrIsShowDot(): String {
    if (null == this) return "0"
    // Whole values print without decimals (3.0 gives "3"); others get two places (2.5 gives
    // "2.50"); null gives "0".
    return if (this.isJudgeNull() % 1 == 0f) { // 没有小数部分
        this.toInt().toString()
    } else {
        java.text.DecimalFormat("#0.00").format(this)
    }
}

fun String.isMobileNumber(): Boolean {
    // Matches exactly 11 digits whose first digit is 1.
    val regex = Pattern.compile("^((1[0-9][0-9]))\\d{8}$")
    val matcher = regex.matcher(this)
    return matcher.matches()
}

/**
 * 是否可转换为整数
 */
fun String.isInt(): Boolean {
    // Non-numeric text or values outside the Int range, such as "3000000000", make toInt throw,
    // giving false.
    return try {
        toInt()
        true
    } catch (e: Exception) {
        false
    }
}

// Called with the size as the argument, as a Long or a Double.
fun getFormatSize(size: Number) = size.toDouble().getFormatSize()

fun Double.getFormatSize(): String {
    // Each tier divides by 1024 and the first value under 1 picks the unit: 500 gives "500.00B",
    // 1536 gives "1.50K". Building BigDecimal from the string rounds the printed decimal, half up.
    val kiloByte = this / 1024.0
    val df = DecimalFormat("0.00")
    val str = df.format(this)
    if (kiloByte < 1) {
        return "${str}B"
    }

    val megaByte = kiloByte / 1024.0
    if (megaByte < 1) {
        val result2 = BigDecimal(kiloByte.toString())
        return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
    }

    val gigaByte = megaByte / 1024.0
    if (gigaByte < 1) {
        val result2 = BigDecimal(megaByte.toString())
        return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
    }

    val teraByte = gigaByte / 1024.0
    if (teraByte < 1) {
        val result2 = BigDecimal(gigaByte.toString())
        return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G"
    }
    val result2 = BigDecimal(teraByte)
    return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T"
}

//以元为单位
fun Double.formatPrice(): CharSequence {
    var myPrice = this
    // 避免显示负零
    if (myPrice == -0.0) {
        myPrice = 0.0
    }

    // NumberFormat uses default-locale grouping and at most three fraction digits, e.g. 1234.5
    // gives "¥ 1,234.5" in an English locale; the empty second argument adds nothing.
    val price = format("¥ %s%s",
        "", NumberFormat.getInstance().format(myPrice))

    return price
}

/**
 * 格式化小时分钟
 */
fun Long.formatTime(hourStr: String, minuteStr: String, secondStr: String? = null): String {
    // Example: 3725 gives hour 1, minute 2, second 5, so "1"+hourStr+"2"+minuteStr, with
    // "5"+secondStr appended only when isVNotEmpty accepts secondStr.
    val hour = this / 3600
    val minute = this % 3600 / 60
    val second = this % 60

    var text = ""

    if (hour > 0) {
        text += "$hour$hourStr"
    }
    if (minute > 0) {
        text += "$minute$minuteStr"
    }
    if (second > 0 && isVNotEmpty(secondStr)) {
        text += "$second$secondStr"
    }
    // When isVEmpty reports the text empty, the result falls back to "0" plus minuteStr.
    text = if (!isVEmpty(text)) text else "$text" + "0$minuteStr"
    return text
}

/**
 * 格式化小时分钟
 */
fun Long.formatTimeMax(hourStr: String, minuteStr: String): String {
    val hour = this / 3600
    val minute = this % 3600 / 60

    var text = ""
    // Shows only the largest unit: 3725 gives "1"+hourStr and 125 gives "2"+minuteStr; seconds are
    // always dropped.
    when {
        hour > 0 -> text="$hour$hourStr"
        else -> text="$minute$minuteStr"
    }

    return text
}

/*运算:是否是布尔类型*/
fun Int.isBoolean() = this == 1

// 以文字(或数字)为第一个参数的写法，多数页面这样调用
@JvmName("formatTextColorOf")
fun formatTextColor(text: String, color: Int, start: Int, end: Int) = text.formatTextColor(color, start, end)

@JvmName("formatTextColorOf")
fun formatTextColor(builder: SpannableStringBuilder, color: Int, start: Int, end: Int) = builder.formatTextColor(color, start, end)

@JvmName("formatTextSizeOf")
fun formatTextSize(text: String, unitTextSize: Int, start: Int, end: Int) = text.formatTextSize(unitTextSize, start, end)

@JvmName("formatTextBoldOf")
fun formatTextBold(builder: SpannableStringBuilder, start: Int, end: Int) = builder.formatTextBold(start, end)

@JvmName("copyToClipboardOf")
fun copyToClipboard(text: String, context: Context) = text.copyToClipboard(context)

@JvmName("spacingPhoneOf")
fun spacingPhone(phone: String) = phone.spacingPhone()

@JvmName("add0StrOf")
fun add0Str(value: Int) = value.add0Str()

@JvmName("isBooleanOf")
fun isBoolean(value: Int) = value.isBoolean()

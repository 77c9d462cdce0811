/*
 * Converts between Date objects, epoch-millisecond timestamps, pattern strings, clock-style
 * durations and relative-time phrases, and reads fields of the current date from a fresh Calendar.
 * Most methods build a new SimpleDateFormat per call in the default time zone. format and
 * convertToDifftime instead reuse the shared SDF, rewriting its time zone and pattern on every
 * call. The convertTime(String, Long) and convertToTime overloads all funnel into format.
 * intervalTime and intervalAfterTime measure against the current clock and take their unit words
 * from string resources through getString.
 */
package com.renvabex.common.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.renvabex.common.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    private const val TAG = "DateUtil"

    const val FORMAT_DATE_EN = "yyyy-MM-dd" // 2018-01-01
    const val FORMAT_DATA_YM = "yyyy年MM月" //2019年01月
    const val FORMAT_DATA_YM_line = "yyyy-MM" //2019-01
    const val FORMAT_DATE_CN = "yyyy年MM月dd日" // 2018年01月01日
    const val FORMAT_TIME_EN = "yyyy-MM-dd HH:mm:ss" // 2018-01-01 00:00:00
    const val FORMAT_TIME_CN = "yyyy年MM月dd HH时mm分ss秒" // 2022年10月26 20时21分22秒
    const val FORMAT_TIME_CN_2 = "yyyy年MM月dd日 HH:mm" // 2022年10月26日 20:21
    const val FORMAT_TIME_EN_2 = "yyyy-MM-dd HH:mm" // 2022-10-26 20:21
    const val FORMAT_DAY_EN = "HH:mm:ss" // 00:00:00
    const val FORMAT_DAY_EN_2 = "HH:mm" // 00:00
    const val FORMAT_DAY_EN_3 = "mm:ss" // 00:00
    const val FORMAT_DAY_CN = "HH时mm分ss秒" // 20时21分22秒
    const val FORMAT_DAY_CN_2 = "HH时mm分" // 20时21分

    /**
     * Shared formatter fixed to Locale.CHINA. format and convertToDifftime overwrite its pattern
     * and time zone before each use, so only the locale carries over between calls.
     */
    @SuppressLint("ConstantLocale")
    private val SDF = SimpleDateFormat(FORMAT_TIME_CN, Locale.CHINA)// SDF: SimpleDateFormat

    /**
     * Uses a new formatter with the default locale and zone, e.g. a date on 1 January 2018 gives
     * "2018-01-01".
     */
    fun getFormatDate(curDate: Date): String {
        val df = SimpleDateFormat(FORMAT_DATE_EN)
        return df.format(curDate)
    }

    /**
     * Year and month only, e.g. "2019-01".
     */
    fun getFormatDateOfMonth(curDate: Date): String {
        val df = SimpleDateFormat(FORMAT_DATA_YM_line)
        return df.format(curDate)
    }

    /**
     * 根据timestamp 转换为 描述性文字
     * @param timestamp 精确到分
     * @return
     */
    fun descriptiveTime(timestamp: String): String {
        var pattern: String? = null
        var description: String? = null
        var timeResult: String

        // The input must match "yyyy-MM-dd HH:mm". A non-matching string makes parse throw
        // ParseException out of this method.
        val date = SimpleDateFormat(FORMAT_TIME_EN_2).parse(timestamp)
        val calendarOld = Calendar.getInstance()
        calendarOld.time = date

        val now = Date()
        val calendarNow = Calendar.getInstance()
        calendarNow.time = now

        val yearNow = calendarNow.get(Calendar.YEAR)
        val yearOld = calendarOld.get(Calendar.YEAR)

        // Different calendar year gives the full date "yyyy年MM月dd日". On the same day, up to 3
        // minutes ago gives "刚刚", up to an hour gives "N分钟前", and older gives plain HH:mm. The
        // previous day gives "昨天 HH:mm", and other days give "MM月dd日 HH:mm".
        if (yearNow == yearOld) { // 同年
            val dayNow = calendarNow.get(Calendar.DAY_OF_YEAR)
            val dayOld = calendarOld.get(Calendar.DAY_OF_YEAR)

            // Days are compared by DAY_OF_YEAR only inside one year, so 31 December against 1
            // January goes to the year branch rather than "昨天". A time later today makes mTimeGet
            // negative, which also yields "刚刚".
            if (dayNow - dayOld == 0) { // 同一天
                val mTimeGet = now.time - date.time
                if (mTimeGet <= 3 * 60 * 1000) {
                    description = "刚刚"
                    pattern = ""
                } else if (mTimeGet <= 60 * 60 * 1000) {
                    // Example: 1,500,000 ms elapsed → 1500000 / 1000 / 60 = 25 → "25分钟前".
                    description = "${mTimeGet / 1000 / 60}分钟前"
                    pattern = ""
                } else {
                    description = null // 仅显示时间
                    pattern = FORMAT_DAY_EN_2
                }
            } else if (dayNow - dayOld == 1) { // 昨天
                description = "昨天"
                pattern = FORMAT_DAY_EN_2
            } else {
                description = null
                pattern = "MM月dd日 HH:mm"
            }
        } else {
            description = null
            pattern = FORMAT_DATE_CN
        }

        // An empty pattern means no time part is printed. The description is joined with one
        // space, so "昨天" and 20:21 give "昨天 20:21", while "刚刚" with an empty pattern gives "刚刚 "
        // ending in a space.
        timeResult = if (isVNotEmpty(pattern)) SimpleDateFormat(pattern, Locale.getDefault()).format(calendarOld.time) else ""
        timeResult = if (!TextUtils.isEmpty(description)) "$description $timeResult" else timeResult

        return timeResult
    }

    /**
     * Truncates to whole seconds, e.g. 1700000000123 ms → "1700000000".
     */
    fun getSecondTimestampTwo(): String {
        val date = Date(System.currentTimeMillis())
        val timestamp = date.time / 1000
        return timestamp.toString()

    }

    /**
     * 格式化成小视频的时间长度
     * 不足一小时为 分:秒，比如：00:10；否则为 时:分:秒
     */
    fun stringForTime(timeMs: Long): String {
        // Non-positive values and anything of 24 hours or more all collapse to "00:00".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00"
        }
        // Example: 3,725,000 ms → 3725 s → hours 1, minutes 2, seconds 5 → "1:02:05". 70,000 ms →
        // "01:10". Hours are not zero-padded.
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * 将时间戳按指定格式转换为 String，格式非法时返回空串
     */
    fun convertTime(timeFormat: String, timestamp: Long): String {
        // Stays empty when formatting throws IllegalArgumentException (an invalid pattern); the
        // exception message is logged.
        var mTime = ""

        try {
            val date = Date()
            date.time = timestamp
            mTime = convertToTime(timeFormat, date)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.message!!)
        }

        return mTime
    }

    /**
     * 将long类型的时间 转换为 String
     *
     * @param timeformat
     * @param longTime
     * @return
     */
    fun convertToTime(timeformat: String, longTime: Long): String {
        // Wraps the millis in a Date and uses the shared-SDF path through format.
        return convertToTime(timeformat, Date(longTime))
    }

    fun convertToTime(longTime: Long): String {
        // Full date and time, "yyyy-MM-dd HH:mm:ss", in the default time zone.
        return convertToTime(FORMAT_TIME_EN, longTime)
    }

    fun convertToTimeHS(longTime: Long): String {
        // Hour and minute only, "HH:mm".
        return convertToTime(FORMAT_DAY_EN_2, longTime)
    }


    /**
     * 将Date类型的时间 转换为 String
     *
     * @param timeformat
     * @param date
     * @return
     */
    fun convertToTime(timeformat: String, date: Date): String {
        // Delegates to format, so the result uses the default time zone even if convertToDifftime
        // ran last.
        return format(timeformat, date)
    }

    /**
     * 将时间转换为long，解析失败时返回 -1
     *
     * @param timeformat 时间格式
     * @param timestamp
     * @return
     */
    fun convertToLong(timeformat: String, timestamp: String): Long {
        var time: Long

        try {
            // Parses with Locale.CHINA and returns -1 on ParseException. An invalid pattern throws
            // IllegalArgumentException from the constructor, which is not caught here.
            time = SimpleDateFormat(timeformat, Locale.CHINA).parse(timestamp).time
        } catch (e: ParseException) {
            Log.e(TAG, e.message!!)
            time = -1
        }

        return time
    }

    // 将毫秒时长按 GMT+0 时区格式化
    fun convertToDifftime(timeformat: String, longTime: Long): String {
        val mDate = Date(longTime)

        // GMT+0 keeps the local offset out, so a duration prints as clock fields, e.g. 3,661,000
        // ms with "HH:mm:ss" → "01:01:01". SDF stays in GMT+0 until the next format call resets
        // it.
        SDF.timeZone = TimeZone.getTimeZone("GMT+0")
        SDF.applyPattern(timeformat)
        return SDF.format(mDate)
    }

    // 比较日期
    @Throws(ParseException::class)
    fun dataCompare(stardate: String, enddate: String): Boolean {
        // True only when stardate is strictly later than enddate; equal dates give false.
        // Unparseable input throws ParseException to the caller.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val star = sdf.parse(stardate)
        val end = sdf.parse(enddate)
        val diff = star.time - end.time
        return diff > 0
    }

    /**
     * 在计时器中格式化时间
     * 格式：hh:mm:ss
     */
    fun convertTime(timeMs: Long): String {
        // Unlike stringForTime there is no 24-hour cap: 90,000,000 ms → 90000 s → "25:00:00".
        if (timeMs <= 0) {
            return "00:00"
        } else {
            val totalSeconds = timeMs / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            var hours = totalSeconds / 3600

            val formatBuilder = StringBuilder()
            val formatter = Formatter(formatBuilder, Locale.getDefault())
            var value = ""

            if (hours > 0) {
                value = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                value = formatter.format("%02d:%02d", minutes, seconds).toString()
            }

            return value
        }
    }

    /**
     * The input is in seconds. Every field is padded to at least two digits and hours can grow
     * past two. Example: 3725 → "01:02:05", and with iden "-" → "01-02-05".
     */
    fun secondToDate(duraction: Long, iden: String = ":"): String {
        var second = duraction
        val hour = (second / 3600).toString()
        second %= 3600
        val minute = (second / 60).toString()
        second %= 60
        val secondStr = second.toString()

        var hourStr = hour
        var minuteStr = minute
        var secondStr2 = secondStr

        if (hour.length < 2) {
            hourStr = "0$hour"
        }

        if (minute.length < 2) {
            minuteStr = "0$minute"
        }

        if (secondStr.length < 2) {
            secondStr2 = "0$secondStr"
        }

        return hourStr + iden + minuteStr + iden + secondStr2
    }

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1–12.
     */
    fun getMonth(): Int {
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        return month + 1
    }

    fun getYear(): Int {
        val calendar = Calendar.getInstance()
        //获取当前年
        return calendar.get(Calendar.YEAR)
    }

    fun getDay(): Int {
        val calendar = Calendar.getInstance()
        //获取当前日
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Calendar.HOUR is 0–11, so both noon and midnight read as 0.
     */
    fun getHour(): Int {
        val calendar = Calendar.getInstance()
        //获取当前小时（12小时制）
        return calendar.get(Calendar.HOUR)
    }

    /**
     * 获取指定日期是星期几
     *
     * @param dateStr 格式：yyyy-MM-dd
     * @return
     */
    @Throws(ParseException::class)
    fun getDayToWeek(dateStr: String): Int {
        // Returns Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()

        val date2 = simpleDateFormat.parse(dateStr)
        calendar.time = date2

        val dayForWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return dayForWeek
    }

    /**
     * 获取指定月有几天
     *
     * @param dateStr 2022-12
     * @return
     */
    @Throws(ParseException::class)
    fun getMonthToDay(dateStr: String): Int {
        // roll wraps DAY_OF_MONTH inside the month without touching the month, so rolling day 1
        // back by one lands on the last day. Example: "2022-02" → 28, "2024-02" → 29.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM")
        val calendar = Calendar.getInstance()
        val date = simpleDateFormat.parse(dateStr)
        calendar.time = date
        // 设置为当月1号
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // 回滚到当月最后一天
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        // 本月最大天数
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        return dayOfMonth
    }

    /**
     * 获取指定月的前一个月 有几天
     *
     * @param dateStr 2022-12
     * @return
     */
    @Throws(ParseException::class)
    fun getLastMonthToDay(dateStr: String): Int {
        // roll on MONTH keeps the year, so "2022-01" becomes December 2022. That still returns 31,
        // because every December has 31 days.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM")
        val calendar = Calendar.getInstance()
        val date = simpleDateFormat.parse(dateStr)
        calendar.time = date
        // 回滚到前一个月
        calendar.roll(Calendar.MONTH, -1);
        // 设置为当月1号
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // 回滚到当月最后一天
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        // 该月最大天数
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        return dayOfMonth
    }

    /**
     * 获取本月有几天
     *
     * @return
     */
    fun getGetMonthToDays(): Int {
        // Same technique as getMonthToDay, applied to the current month.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        // 设置为当月1号
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // 回滚到当月最后一天
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        // 本月最大天数
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        return dayOfMonth
    }

    /**
     * 获取今天的日期 格式：yyyy-MM-dd
     *
     * @return
     */
    fun getDayOfThisDay(): String {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()

        var thisday = simpleDateFormat.format(calendar.time)

        return thisday

    }

    /**
     * 获取今天的 前一天  日期 格式：yyyy-MM-dd
     *
     * @return
     */
    fun getDayOfBeforeDay(): String {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        // add, unlike roll, carries into the month and year, so on 1 March this gives the last day
        // of February.
        calendar.add(Calendar.DATE, -1);

        var beforeDate = simpleDateFormat.format(calendar.time)

        return beforeDate

    }


    /**
     * 获取这个月的月份格式：yyyy-MM
     *
     * @return
     */
    fun getMonthOfThisMonth(): String {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM")
        val calendar = Calendar.getInstance()

        var thisday = simpleDateFormat.format(calendar.time)

        return thisday

    }


    /**
     * 秒杀开抢状态
     */
    fun formatDateMiaoSha(time: Long): String {
        // Both instants are cut to midnight by formatting and reparsing, so only calendar days are
        // compared. The same day gives "已开抢", any earlier day gives "昨日精选", and a later day keeps
        // "即将开始". Any exception gives "".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        var format = "即将开始"
        val date1 = Date(time)
        try {
            val parse1 = simpleDateFormat.parse(simpleDateFormat.format(date1))
            val parse2 = simpleDateFormat.parse(simpleDateFormat.format(Date()))
            if (((parse2.time - parse1.time) / (1000 * 3600 * 24)) < 1) {
                if (parse1.time <= parse2.time) {
                    format = "已开抢"
                }
            } else if (((parse2.time - parse1.time) / (1000 * 3600 * 24)) >= 1) {
                format = "昨日精选"
            }
        } catch (e: Exception) {
            format = ""
        }
        return format
    }


    /**
     * 获取这个月的第一天 日期  格式：yyyy-MM-dd
     *
     * @return
     */
    fun getFirstDayOfThisMonth(): String {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()

        //获取本月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Only the day is set to 1 and the current time of day is kept, but the pattern prints the
        // date alone.
        var firstDay = simpleDateFormat.format(calendar.time)

        return firstDay

    }

    /**
     * 获取这个月的最后一天 日期格式：yyyy-MM-dd
     *
     * @return
     */
    fun getMaxDayOfThisMonth(): String {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()

        //获取本月最后一天
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Setting day 1 and then rolling back one day wraps to the last day of the current month,
        // e.g. 30 in April.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        var maxDay = simpleDateFormat.format(calendar.time)

        return maxDay

    }


    /**
     * Seconds remaining until timestamp. Up to 60, including times already past, gives the "just"
     * string. Larger values give minutes, hours or days, with months counted as 30 days, e.g.
     * 5,184,000 s → 2 plus the months-later word.
     */
    fun intervalAfterTime(timestamp: Long): String? {
        val interval = (timestamp - System.currentTimeMillis()) / 1000
        if (interval <= 60) {
            return getString(R.string.common_just)
        } else if (interval < 60 * 60) {
            return (interval / 60).let { if (it == 0L) "1" else it }.toString() + getString(R.string.common_minutes_later)
        } else if (interval < 24 * 60 * 60) {
            return (interval / (60 * 60)).let { if (it == 0L) "1" else it }.toString() + getString(R.string.common_hours_later)
        } else if (interval < 30 * 24 * 60 * 60) {
            return (interval / (24 * 60 * 60)).let { if (it == 0L) "1" else it }.toString() + getString(R.string.common_days_later)
        } else if (interval < 12 * 30 * 24 * 60 * 60) {
            return (interval / (30 * 24 * 60 * 60)).let { if (it == 0L) "1" else it }.toString() + getString(R.string.common_months_later)
        } else if (interval < 12 * 30 * 24 * 60 * 60) {
            return (interval / (12 * 30 * 24 * 60 * 60)).let { if (it == 0L) "1" else it }.toString() + getString(R.string.common_years_later)
        } else {
            val date = Date()
            date.time = interval
            return null
        }
    }

    /**
     * 获取当前日期的指定格式的字符串
     * @param format 指定的日期时间格式
     * @return
     */
    private fun getCurrentDate(format: String): String {
        // Formats the current moment with a new formatter in the default locale.
        return getFormatDate(System.currentTimeMillis(), format)
    }


    fun getFormatDate(time: Long, format: String): String {
        // A new formatter per call, so the default locale and time zone apply.
        return SimpleDateFormat(format).format(Date(time))
    }

    private fun getFormatDateFromNow(time: Long): String? {
        val date = Date(time)
        return null
    }


    fun intervalTime(timestamp: Long, includeAfter: Boolean = false): String? {
        // Elapsed seconds since timestamp. A future timestamp goes to intervalAfterTime only when
        // includeAfter is set; otherwise the negative value falls into the "just" branch. Example:
        // 90,000 s → 1 day → "1" plus the days-ago word. At 30 days or more, the absolute date is
        // printed through the shared SDF.
        val interval = (System.currentTimeMillis() - timestamp) / 1000
        if (includeAfter && interval < 0) {
            return intervalAfterTime(timestamp)
        }
        if (interval <= 60) {
            return getString(R.string.common_just)
        } else if (interval < 60 * 60) {
            return (interval / 60).let { if (it == 0L) "1" else it }.toString() + getString(R.string.common_minutes_ago)
        } else if (interval < 24 * 60 * 60) {
            return (interval / (60 * 60)).let { if (it == 0L) "1" else it }.toString() + getString(R.string.common_hours_ago)
        } else if (interval < 30 * 24 * 60 * 60) {
            val daysAgo = interval / (24 * 60 * 60)
            return if (daysAgo == 0L) getString(R.string.common_yesterday) else daysAgo.toString() + getString(R.string.common_days_ago)
        } else {
            val date = Date()
            date.time = timestamp
            return format("yyyy年MM月dd日", date)
        }
    }

    fun intervalTime(timestamp: Long): String? {
        // Same as calling with includeAfter set to false.
        return intervalTime(timestamp, false)
    }

    /**
     * 返回此时间戳是否在规定的一段时间区内
     * @param time 指定的时间戳
     * @param beginTime 区段起始时间
     * @param endTime 区段结束时间
     * @return
     */
    fun betweenTime(time: Long, beginTime: Long, endTime: Long): Int {
        // Reversed bounds are swapped so that either order works. Both bounds are inclusive, so a
        // time equal to either one returns TIME_ING.
        var beginTime = beginTime
        var endTime = endTime
        if (beginTime > endTime) {
            val _t = beginTime
            beginTime = endTime
            endTime = _t
        }
        return if (beginTime > time) TIME_BEFORE else if (endTime < time) TIME_AFTER else TIME_ING
    }

    /**
     * 使用格式化日期格式将字符串转换成日期
     * @param dateStr
     * @param format
     * @return
     */
    fun strToDate(dateStr: String, format: String): Date? {
        // Returns null after printing the stack trace when parsing fails. An invalid pattern
        // throws from the constructor instead.
        val formatter = SimpleDateFormat(format)
        var d: Date? = null
        try {
            d = formatter.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return d
    }

    /**
     * 指定日期时间格式转换日期时间
     * @param timeFormat
     * @param date
     * @return
     */
    fun format(timeFormat: String, date: Date): String {
        // The time zone is reset first because convertToDifftime may have left SDF in GMT+0. The
        // pattern is replaced on every call.
        SDF.timeZone = TimeZone.getDefault()
        SDF.applyPattern(timeFormat)
        return SDF.format(date)
    }

    /**
     * 时间戳
     */
    const val TIME_BEFORE = 1
    /**
     * Result codes of betweenTime: 1 means before the range, 2 inside it, 3 after it.
     */
    const val TIME_ING = 2
    const val TIME_AFTER = 3

}

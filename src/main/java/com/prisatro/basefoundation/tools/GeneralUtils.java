/*
 * Small static helpers: emptiness tests for strings, date formatting and parsing with a new
 * SimpleDateFormat in the China locale on each call, dp conversion, whole-text regex matching, a
 * short toast and decoding of bitmap bytes.
 */
package com.prisatro.basefoundation.tools;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具：字符串判空、日期格式化、尺寸换算
 */
public class GeneralUtils {

    /** Null, "" and the text "null" count as empty. */
    public static boolean isNullOrZeroLenght(String str) {
        // The "null" check makes text produced by String.valueOf on a null reference count as
        // empty too.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isNotNullOrZeroLenght(String str) {
        return !isNullOrZeroLenght(str);
    }

    public static String getCurrentTimeWithString(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    public static String getRightNowDateString(String format) {
        return getCurrentTimeWithString(format);
    }

    public static String getDateTimeFromMillisecond(Long millisecond, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millisecond));
    }

    /** Seconds since the epoch of a time in the given format, or 0 when it does not parse. */
    public static long timeStrToSecond(String time, String format) {
        try {
            // Milliseconds are divided by 1000 with truncation. A null time or format throws
            // NullPointerException, which is caught like a parse failure, so both give 0.
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static float dip2px(float dp) {
        // Unlike DensityUtil.dip2px, this keeps the fraction: 1.5dp at density 2 gives 3.0.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean regularExpressionisOrNotLegal(String regex, String text) {
        // Pattern.matches needs the whole text to match, not just a part of it. Null text gives
        // false.
        return text != null && Pattern.matches(regex, text);
    }

    public static void showToastWithDate(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    public static Bitmap bytesToBimap(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

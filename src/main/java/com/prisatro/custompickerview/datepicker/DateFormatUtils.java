package com.prisatro.custompickerview.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between epoch milliseconds and the date texts of CustomDatePicker: "yyyy-MM-dd", or
 * "yyyy-MM-dd HH:mm" when the time is shown. The device's time zone is used.
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    private DateFormatUtils() {
    }

    /** Milliseconds to text, e.g. "2024-03-05" or, with showTime, "2024-03-05 14:07". */
    public static String long2Str(long timestamp, boolean showTime) {
        return format(showTime).format(new Date(timestamp));
    }

    /**
     * Text to milliseconds; the text must have the form that showTime selects. Text that cannot be
     * read gives 0.
     */
    public static long str2Long(String dateStr, boolean showTime) {
        if (dateStr == null) {
            return 0;
        }
        try {
            return format(showTime).parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static SimpleDateFormat format(boolean showTime) {
        SimpleDateFormat f = new SimpleDateFormat(showTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.US);
        f.setLenient(false);
        return f;
    }
}

package cn.melleria.app.pkb.utility.constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 获取时分秒：a time in milliseconds since the epoch as "HH:mm:ss" in the device's time zone.
     */
    public static String getHMS(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        return format.format(new Date(timeMillis));
    }
}

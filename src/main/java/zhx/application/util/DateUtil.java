/*
 * Static helpers convert between date strings, Date objects and epoch milliseconds, each building
 * a fresh SimpleDateFormat per call, so no formatter state is shared between calls or threads.
 * Most string helpers expect "yyyy-MM-dd" input and, when parsing fails, swallow the exception and
 * return an empty string, the input unchanged, null, false or 0. stringToDate, stringToLong,
 * longToDate and longToString instead pass ParseException to the caller. Weekday helpers map
 * Calendar.DAY_OF_WEEK to Chinese labels, and the duration helpers turn a minute count in text
 * into hour and minute strings.
 */
package zhx.application.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * @description 日期工具类
 */
public class DateUtil {

    public static final String DATE_FORMAT_TYPE = "yyyy-MM-dd";
    /**
     * Month-day pattern used by dateToStr1; the year is dropped from the output.
     */
    public static final String STRING_MM_DD = "MM-dd";

    /**
     * 日期类型转换为字符串
     *
     * @param date 日期
     * @param Type 日期格式  ---> "yyyy-MM-dd HH:mm:ss:SSS"
     * @return 按 Type 格式化后的字符串
     */
    public static String dateToString(Date date, String Type) {
        // The pattern is compiled on every call, and an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(Type);
        return formatter.format(date);
    }

    //格式化时间，解析失败时原样返回
    public static String formatStrigToString(String str, String strFormat, String endFormat) {
        SimpleDateFormat format1 = new SimpleDateFormat(strFormat);
        SimpleDateFormat format2 = new SimpleDateFormat(endFormat);
        try {
            // The assignment only happens after both parse and format succeed, so on any failure
            // the caller gets the original text back. DateFormat.parse(String) accepts a leading
            // match and ignores trailing characters.
            str = format2.format(format1.parse(str));
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * 毫秒转换为字符串
     *
     * @param millis 毫秒
     * @param Type   日期格式
     * @throws ParseException
     */
    public static String longToString(long millis, String Type) throws ParseException {
        // The round trip through longToDate leaves the output equal to formatting millis directly
        // with Type.
        Date date = longToDate(millis, Type);
        return dateToString(date, Type);
    }

    /**
     * 日期字符串转换为日期Date类型
     *
     * @param datestr 日期字符串
     * @param Type    日期格式
     * @throws ParseException
     */
    public static Date stringToDate(String datestr, String Type) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(Type);
        return formatter.parse(datestr);
    }

    /**
     * 毫秒值装换为日期Date类型
     *
     * @param millis 毫秒值
     * @param Type   日期格式
     * @throws ParseException
     */
    public static Date longToDate(long millis, String Type) throws ParseException {
        // Formatting and re-parsing keeps only the fields in Type. For example, Type "yyyy-MM-dd"
        // discards the time of day and yields local midnight of that day.
        return stringToDate(dateToString(new Date(millis), Type), Type);
    }

    /**
     * 日期字符串转换为毫秒值
     *
     * @param datestr 日期字符串
     * @param Type    日期格式
     * @return 毫秒值
     * @throws ParseException
     */
    public static long stringToLong(String datestr, String Type) throws ParseException {
        // A parse failure surfaces here as ParseException rather than reaching the null check.
        Date d = stringToDate(datestr, Type);
        if (d == null)
            return 0;
        else {
            return dateToLong(d);
        }
    }

    /**
     * 日期转换为毫秒
     *
     * @param date 日期 Date类型
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * 超时
     *
     * @param lastTime 上一个时间
     * @param second   超时时间
     * @return true => 超时   false => 没超时
     */
    public static boolean isTimeout(long lastTime, long second) {
        long s = System.currentTimeMillis();
        // Both values are epoch milliseconds, so second is compared as a millisecond span. The
        // check is strict: an elapsed span exactly equal to second is not a timeout.
        return s - lastTime > second;
    }

    /**
     * 获得指定日期是星期几
     */
    public static String getWeek(Date Date) {
        String week = "星期日";
        String Week[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar c = Calendar.getInstance();
        c.setTime(Date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // directly. Sunday gives index 0, which is the first label.
        int wek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (wek < 0)
            wek = 0;
        week = Week[wek];
        return week;
    }

    /**
     * 获得指定日期是星期几（周X 形式）
     */
    public static String getWeek2(Date Date) {
        String week = "周日";
        String Week[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        c.setTime(Date);
        // Same mapping as getWeek, but with the shorter 周X labels.
        int wek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (wek < 0)
            wek = 0;
        week = Week[wek];
        return week;
    }

    public static String dateToStr(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }


    /**
     * Returns null when str does not start with a yyyy-MM-dd date.
     */
    public static Date strToDate(String str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(str);
        } catch (ParseException e) {
        }
        return date;
    }

    public static String dateToStr1(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(STRING_MM_DD);
        return formatter.format(date);
    }


    public static String strToStr(String dt) {
        if (TextUtils.isEmpty(dt)) {
            return "";
        }
        // Converts "yyyy-MM-dd" text to month-day text with Chinese 月 and 日 suffixes. An empty or
        // null input returns an empty string before any parsing.
        return strToStr(dt, "MM月dd日");
    }

    public static String strToStr(String dt, String pattern) {
        try {
            // Any failure, including a null or unparseable dt, is printed and turns into an empty
            // string.
            return millis2String(
                    new SimpleDateFormat("yyyy-MM-dd").parse(dt).getTime(),
                    pattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String millis2String(final long millis, final String pattern) {
        return millis2String(millis, new SimpleDateFormat(pattern));
    }


    /**
     * This overload lets a caller reuse one DateFormat; the String overload above builds a new one
     * on every call.
     */
    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    public static Date strToDate(String strDate, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition overload returns null on failure instead of throwing. Parsing stops at
        // the first unmatched character, so trailing text is ignored.
        return formatter.parse(strDate, pos);
    }

    public static String getDateAndWeek(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd");
        SimpleDateFormat chinaformatter = new SimpleDateFormat("E", Locale.CHINA);
        String week = "";
        String newDate = "";
        try {
            // The input is parsed twice, once for each output. If parsing fails, both parts stay
            // empty and the result is a single space.
            newDate = formatter2.format(formatter.parse(date));
            week = chinaformatter.format(formatter.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Produces "MM-dd" followed by a space and the weekday name that Locale.CHINA gives for
        // pattern E.
        return (newDate + " " + week);
    }

    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // "yyyy-M-d" also accepts two-digit fields, so both one- and two-digit month and day
            // values come out zero-padded. If parsing fails, the input is returned unchanged.
            date = formatter.format(formatter2.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getDurationTime(String duration) {
        try {
            if (TextUtils.isEmpty(duration)) {
                return "";
            }
            Pattern pattern = Pattern.compile("[^0-9]");
            // Every non-digit is stripped before parsing, so "1h30m" becomes "130" and is read as
            // 130 minutes, giving "2h10m".
            String range = pattern.matcher(duration).replaceAll("").trim();
            int minute = Integer.valueOf(range);
            int shi = minute / 60;
            // Worked cases: 45 gives 0 and 45, so "45m"; 120 gives 2 and 0, so "2h"; 90 gives 1
            // and 30, so "1h30m".
            int fen = minute % 60;
            StringBuffer sb = new StringBuffer();
            if (shi == 0) {
                sb.append(fen).append("m");
                return sb.toString();
            } else if (fen == 0) {
                sb.append(shi).append("h");
                return sb.toString();
            } else {
                sb.append(shi).append("h").append(fen).append("m");
                return sb.toString();
            }
        } catch (Exception e) {
            // Text with no digits, or a digit run too large for int, makes Integer.valueOf throw.
            // The exception is caught here, and the method returns an empty string.
            e.printStackTrace();
        }
        return "";
    }

    public static String getDurationTime1(String duration) {
        try {
            if (TextUtils.isEmpty(duration)) {
                return "";
            }
            Pattern pattern = Pattern.compile("[^0-9]");
            String range = pattern.matcher(duration).replaceAll("").trim();
            int minute = Integer.valueOf(range);
            int shi = minute / 60;
            // Same split as getDurationTime with Chinese units; for example, 90 minutes gives
            // "1小时30分".
            int fen = minute % 60;
            StringBuffer sb = new StringBuffer();
            if (shi == 0) {
                sb.append(fen).append("分");
                return sb.toString();
            } else if (fen == 0) {
                sb.append(shi).append("小时");
                return sb.toString();
            } else {
                sb.append(shi).append("小时").append(fen).append("分");
                return sb.toString();
            }
        } catch (Exception e) {
            // Text with no digits, or a digit run too large for int, also ends here and yields an
            // empty string.
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 计算两个日期之间相差多少分钟
     */
    public static int getBetweenMinute(String startTime, String endTime) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date now = myFmt.parse(startTime);
            Date date = myFmt.parse(endTime);
            long l = date.getTime() - now.getTime();
            // Integer division truncates toward zero, and the result is negative when endTime
            // precedes startTime. For example, 10:00 to 11:30 is 5,400,000 ms, which gives 90.
            long minute = l / 1000 / 60;
            return (int) minute;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure also returns 0, which cannot be told apart from equal times.
        return 0;
    }

    public static boolean isFitDate(String start_date, String end_date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean isAllow = false;
        try {
            Date date1 = sdf.parse(start_date);
            Date date2 = sdf.parse(end_date);
            // True when the start day is on or before the end day; a parse failure leaves the
            // result false.
            if (date1.before(date2) || date1.equals(date2)) {
                isAllow = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAllow;
    }

    /**
     * For parseable input this gives the same answer as isFitDate: true unless startDate is later
     * than endDate.
     */
    public static boolean compareDate(String startDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(startDate);
            dt2 = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Both dates parsed here; unparseable input has already returned false above.
        if (dt1.getTime() > dt2.getTime()) {
            return false;
        } else {
            return true;
        }
    }

    public static String getPreDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = "";
        try {
            Date parse = format.parse(date);
            Calendar ca = Calendar.getInstance();
            ca.setTime(parse);
            // Calendar.add carries across month and year boundaries, so the first day of a month
            // steps back to the last day of the previous month.
            ca.add(Calendar.DATE, -1);
            time = format.format(ca.getTime());
            // On a parse failure, time stays empty and the method returns "".
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getNextDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = "";
        try {
            Date parse = format.parse(date);
            Calendar ca = Calendar.getInstance();
            ca.setTime(parse);
            // Likewise, the last day of a month steps forward to the first day of the next month.
            ca.add(Calendar.DATE, 1);
            time = format.format(ca.getTime());
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取当前日期 yyyy-MM-dd
     */
    public static String getToday() {
        Date now = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(now);
    }


    public static String getWhatDayWeek(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String mWay = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current time, so today's weekday is
            // returned rather than an empty string.
            calendar.setTime(df.parse(date));
        } catch (ParseException e) {
        }
        int count = calendar.get(Calendar.DAY_OF_WEEK);
        // All seven DAY_OF_WEEK values from 1 (Sunday) to 7 (Saturday) are covered, so mWay is
        // always set.
        switch (count) {
            case 1:
                mWay = "周日";
                break;
            case 2:
                mWay = "周一";
                break;
            case 3:
                mWay = "周二";
                break;
            case 4:
                mWay = "周三";
                break;
            case 5:
                mWay = "周四";
                break;
            case 6:
                mWay = "周五";
                break;
            case 7:
                mWay = "周六";
                break;
        }
        return mWay;
    }


    //获取当前年
    public static int getCurrentYear() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR);
    }

    //获取当前月
    public static int getCurrentMonth() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to return 1 for January through 12 for
        // December.
        return now.get(Calendar.MONTH) + 1;
    }

    //获取当前日
    public static int getCurrentDay() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.DAY_OF_MONTH);
    }
}

/*
 * Converts between date strings and Date values and builds display text for dates, weekdays,
 * durations and ID-card birth data. Most methods create a fresh SimpleDateFormat through getFormat
 * or a constructor, parse with it, shift the value with a Calendar, and format the result again,
 * usually as yyyy-MM-dd. No state is shared between calls apart from the constant patterns and the
 * English month table. Failure handling differs per method: many swallow the exception and return
 * an empty string, the input unchanged, 0, null or the current time, so callers must check which
 * fallback a given method uses.
 */
package zhx.application.util;

import android.content.Context;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import zhx.application.R;
import zhx.application.global.MyApplication;

/**
 * 日期格式化类，主要用于日期字符串与Date对象的互相转换
 *
 */
public class DateUtils {
	/**
	 * Timestamp with a literal T between date and time; formatDateToString uses it as its input
	 * pattern.
	 */
	public static final String SPECIAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * 英文简写（默认）如：2010-12-01
	 */
	public static final String STRING_YYYY_MM_DD = "yyyy-MM-dd";
	public static final String STRING_MMDDYYYY = "MM/dd/yyyy";
	/**
	 * 英文全称 如：2010-12-01 23:15:06
	 */
	public static final String STRING_YYYY_MM_DD_HH_SS = "yyyy-MM-dd HH:mm:ss";
	public static final String STRING_YYYY_MM = "yyyy-MM";
	public static final String STRING_YYYYMM = "yyyyMM";
	public static final String STRING_HH_MM_SS = "HH:mm:ss";
	public static final String STRING_MMYY = "MMyy";
	public static final String STRING_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

	public static final String STRING_MM_DD_HH_MM = "MM-dd HH:mm";
	public static final String STRING_MM_DD = "MM-dd";
	public static final String CHECKIN_DATE_FORMAT = "yyMMdd";

	public static final String STRING_HH_MM = "HH:mm";

	/**
	 * Matches the text Date.toString produces; formatDateToString reparses that text with this
	 * pattern under Locale.UK.
	 */
	public static final String EEE_MMM_DD = "EEE MMM dd HH:mm:ss Z yyyy";
	public static final String FACE_PASS_FORMAT = "yyyyMMdd";

	/**
	 * English month names indexed 0 to 11, read by getMontString for the inputs "1" to "12".
	 */
	private static String[] en_month = { "January", "February", "March", "April", "May", "June", "July", "August",
			"September", "October", "November", "December" };

	/**
	 * 自定义日期格式化
	 */
	public static SimpleDateFormat getFormat(String format) {
		// A new instance on every call, so no caller shares a SimpleDateFormat's mutable parse and
		// format state with another; the device's default locale applies.
		return new SimpleDateFormat(format);
	}

	public static SimpleDateFormat yyyy_MM_dd_sf() {
		return getFormat(STRING_YYYY_MM_DD);
	}

	public static SimpleDateFormat HHmmss_sf() {
		return getFormat(STRING_HH_MM_SS);
	}

	public static SimpleDateFormat HHmm_sf() {
		return getFormat(STRING_HH_MM);
	}

	/**
	 * 格式化日期
	 *
	 * @param date
	 * @param sdf
	 * @return
	 */
	public static String formatDate(Date date, SimpleDateFormat sdf) {
		return sdf.format(date);
	}

	/**
	 * 解析日期
	 *
	 * @param datestr
	 * @param sdf
	 * @return
	 * @throws ParseException
	 */
	public static Date parseDate(String datestr, SimpleDateFormat sdf) throws ParseException {
		return sdf.parse(datestr);
	}

	/**
	 * 格式化默认日期（标准时间格式 2010-01-01）
	 *
	 * @param date
	 * @return
	 */
	public static String formatyyyy_MM_dd(Date date) {

		return yyyy_MM_dd_sf().format(date);
	}

	/**
	 * 解析默认日期（标准时间格式 2010-01-01）
	 *
	 * @param datestr
	 * @return
	 * @throws ParseException
	 */
	public static Date parseyyyy_MM_dd(String datestr) throws ParseException {
		return yyyy_MM_dd_sf().parse(datestr);
	}

	/**
	 * 获取系统当前时间（标准时间格式 2010-01-01 01:01:01）
	 * @return
	 */
	public static String getCurrentTime() {
		String $day = "";
		try {
			// Any exception here is swallowed and the method returns "".
			$day = formatDate(Calendar.getInstance().getTime(), getFormat(STRING_YYYY_MM_DD_HH_SS));
		} catch (Exception e) {

		}
		return $day;
	}

	/**
	 * 获取系统当前日期（标准时间格式 2010-01-01）
	 *
	 * @return
	 */
	public static String getCurrentDate() {
		String $day = "";
		try {
			Calendar cal = Calendar.getInstance();
			$day = formatyyyy_MM_dd(cal.getTime());
		} catch (Exception e) {

		}
		return $day;
	}

	/**
	 * 获取当前月 yyyy-MM
	 * @return
	 */
	public static String getCurrentMonth() {
		String $month = "";
		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat(STRING_YYYY_MM);
			$month = df.format(cal.getTime());
		} catch (Exception e) {

		}
		return $month;
	}

	/**
	 * 获取一百年后的一月一日（标准时间格式 yyyy-01-01）
	 *
	 * @return
	 */
	public static String getHundredDate() {
		String $day = "";
		Calendar cal = Calendar.getInstance();
		// Plain arithmetic on the current year with a fixed "-01-01" suffix, so a current year Y
		// gives "(Y+100)-01-01" without any format object.
		$day = (cal.get(Calendar.YEAR) + 100) + "-" + "01" + "-" + "01";
		return $day;
	}

	/**
	 * 按指定格式获取系统当前日期
	 * 
	 * @param format
	 * @return
	 */
	public static String getCurrentDate(SimpleDateFormat format) {
		String $day = "";
		try {
			Calendar cal = Calendar.getInstance();
			$day = format.format(cal.getTime());

		} catch (Exception e) {

		}
		return $day;
	}

	/**
	 * 获取时区
	 * @return
	 */
	public static String getTimeZone() {
		String tzString = "";
		try {
			TimeZone tz = TimeZone.getDefault();
			// The time zone ID followed by its short standard-time name, since false asks for the
			// name without daylight saving.
			tzString = tz.getID() + " " + tz.getDisplayName(false, TimeZone.SHORT);
		} catch (Exception e) {

		}
		return tzString;

	}

	/**
	 * Treats times as seconds and splits it into hours, minutes and seconds. For example 3725
	 * gives "01:02:05", 125 gives "02:05" and 5 gives "00:05"; negative input gives "00:00". Hours
	 * above 99 print every digit because getFormatTime only pads values below 10.
	 */
	public static String getTimeDesc(long times) {
		StringBuffer buffer = new StringBuffer();
		if (times >= 0) {
			long hour = times / (60 * 60);
			long fentime = times % (60 * 60);
			long min = fentime / 60;
			long sec = fentime % 60;
			if (hour > 0) {
				buffer.append(getFormatTime(hour)).append(":").append(getFormatTime(min)).append(":")
						.append(getFormatTime(sec));
			} else if (min > 0) {
				buffer.append(getFormatTime(min)).append(":").append(getFormatTime(sec));
			} else {
				buffer.append("00:").append(getFormatTime(sec));
			}
		} else {
			buffer.append("00:00");
		}
		return buffer.toString();
	}

	/**
	 * 三位数时间
	 * @param times
	 * @return
	 */
	public static String getTimeDescThree(long times) {
		// Same split as getTimeDesc but always prints three fields, so 125 gives "00:02:05"; zero
		// and negative input give "00:00:00".
		StringBuffer buffer = new StringBuffer();
		if (times > 0) {
			long hour = times / (60 * 60);
			long fentime = times % (60 * 60);
			long min = fentime / 60;
			long sec = fentime % 60;
			if (hour > 0) {
				buffer.append(getFormatTime(hour)).append(":").append(getFormatTime(min)).append(":")
						.append(getFormatTime(sec));
			} else if (min > 0) {
				buffer.append("00:").append(getFormatTime(min)).append(":").append(getFormatTime(sec));
			} else {
				buffer.append("00:00:").append(getFormatTime(sec));
			}
		} else {
			buffer.append("00:00:00");
		}
		return buffer.toString();
	}

	/**
	 * 转换为2个数字时间
	 * @return
	 */
	public static String getFormatTime(long times) {
		// Pads values below 10 with one leading zero, so 7 becomes "07" while 12 stays "12".
		if (times >= 10) {
			return String.valueOf(times);
		}
		return String.valueOf("0" + times);
	}

	/**
	 * 根据日期判断星期
	 *
	 * @param datestr
	 * @param resources
	 * @return
	 */
	public static String getWhatDayWeek(String datestr, Resources resources) {
		Date date = null;
		try {
			// A string that does not parse as yyyy-MM-dd makes this return "" instead of throwing.
			date = parseyyyy_MM_dd(datestr);
		} catch (Exception e) {
			return "";
		}

		return getWhatDayWeek(date, resources);

	}

	public static String getWeekString(String datestr, Context ctx) {
		try {
			// Any exception from parsing or from the resource lookup makes this return "".
			return getWeekString(parseyyyy_MM_dd(datestr), ctx);
		} catch (Exception e) {

		}
		return "";
	}

	public static String getCalendarWeekString(Date date, Context context, String[] weeks) {
		try {
			Calendar d = Calendar.getInstance();
			d.setTime(date);
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weeks must hold seven entries
			// starting with Sunday; a shorter array or a null date ends in the catch and returns
			// "".
			return weeks[d.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (Exception e) {

		}
		return "";
	}

	public static String getFlightInfoDate(String date) {
		// Input that TextUtils.isEmpty reports as empty returns "".
		if (TextUtils.isEmpty(date)) {
			return "";
		}
		if (date.length() < 5) {
			return date;
		}
		// Drops the first five characters, the "yyyy-" part of a yyyy-MM-dd string, then turns
		// each remaining '-' into 月 and appends 日, so "MM-dd" becomes "MM月dd日". A string of
		// exactly five characters yields just "日".
		return date.substring(5, date.length()).replace("-", "月") + "日";
	}

	public static String getWeekString(Date date, Context context) {

		Calendar d = Calendar.getInstance();
		d.setTime(date);

		String weekString = "";

		// Each Calendar weekday picks its own localized string resource; weekString stays "" only
		// when no case matches.
		switch (d.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			weekString = context.getString(R.string.w_sunday_string);
			break;
		case Calendar.MONDAY:
			weekString = context.getString(R.string.w_monday_string);
			break;
		case Calendar.TUESDAY:
			weekString = context.getString(R.string.w_tuesday_string);
			break;
		case Calendar.WEDNESDAY:
			weekString = context.getString(R.string.w_wednesday_string);
			break;
		case Calendar.THURSDAY:
			weekString = context.getString(R.string.w_thursday_string);
			break;
		case Calendar.FRIDAY:
			weekString = context.getString(R.string.w_friday_string);
			break;
		case Calendar.SATURDAY:
			weekString = context.getString(R.string.w_saturday_string);
			break;
		}
		return weekString;
	}

	/**
	 * 根据时间转换为星期几
	 *
	 * @param date
	 * @return week day info
	 */
	public static String getWhatDayWeek(Date date, Resources resources) {

		Calendar d = Calendar.getInstance();
		d.setTime(date);
		String $WeekDay = "";

		// Same weekday mapping as getWeekString, read through Resources for callers that hold no
		// Context.
		switch (d.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			$WeekDay = resources.getString(R.string.w_sunday_string);
			break;
		case Calendar.MONDAY:
			$WeekDay = resources.getString(R.string.w_monday_string);
			break;
		case Calendar.TUESDAY:
			$WeekDay = resources.getString(R.string.w_tuesday_string);
			break;
		case Calendar.WEDNESDAY:
			$WeekDay = resources.getString(R.string.w_wednesday_string);
			break;
		case Calendar.THURSDAY:
			$WeekDay = resources.getString(R.string.w_thursday_string);
			break;
		case Calendar.FRIDAY:
			$WeekDay = resources.getString(R.string.w_friday_string);
			break;
		case Calendar.SATURDAY:
			$WeekDay = resources.getString(R.string.w_saturday_string);
			break;
		}
		return $WeekDay;
	}

	/**
	 * 获取日历的星期
	 *
	 * @param date
	 * @param res
	 * @return
	 */
	public static String getCalenderWeek(Date date, Resources res) {
		Calendar d = Calendar.getInstance();
		d.setTime(date);
		int dw = d.get(Calendar.DAY_OF_WEEK);
		// Keeps dw - 1 within 0 to 6 before indexing; the array resource must list Sunday first.
		if (dw > 7 || dw <= 0) {
			return "";
		}
		String[] weeks = res.getStringArray(R.array.array_calender_weeks);
		return weeks[dw - 1];
	}

	/**
	 * 转换入住时候中的出生年月
	 *
	 * @param birthDay
	 * @return
	 */
	public static String checkinBirthdayFormat(String birthDay) {
		// With a two-digit yy pattern SimpleDateFormat places the year within 80 years before and
		// 20 years after the moment this format was created.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(CHECKIN_DATE_FORMAT);
		Date bd;
		String birthDayStr = "";
		try {
			bd = simpleDateFormat.parse(birthDay);
			Calendar cal = Calendar.getInstance();
			// A parsed birthday that lands in the future is moved back 100 years, so a yy value
			// resolving 10 years ahead becomes 90 years ago. The result is yyyy-MM-dd, and a
			// ParseException prints its trace and leaves "".
			if (bd.getTime() > cal.getTime().getTime()) {
				cal.setTime(bd);
				int year = cal.get(Calendar.YEAR);
				cal.set(Calendar.YEAR, year - 100);
			} else {
				cal.setTime(bd);
			}
			birthDayStr = formatDateString(cal.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return birthDayStr;
	}

	public static String formatDateString(String date, SimpleDateFormat sf) {
		try {
			// Parses with sf and re-emits yyyy-MM-dd; any failure returns the input unchanged.
			Date beginDate = sf.parse(date);
			return formatDateString(beginDate);
		} catch (Exception e) {

		}
		return date;
	}

	public static String formatStrigToString(String date, SimpleDateFormat sf) {
		String resutl = date;
		try {
			// Round-trips through the same format to normalize the text; SimpleDateFormat is
			// lenient by default, so an out-of-range field such as month 13 rolls into the next
			// year. Any failure returns the input unchanged.
			Date beginDate = sf.parse(date);
			resutl = sf.format(beginDate);
		} catch (Exception e) {

		}
		return resutl;

	}

	/**
	 * 格式化显示时间
	 *
	 * @param date
	 * @param original
	 * @return
	 */
	public static String formatDateString(String date, SimpleDateFormat original, SimpleDateFormat target) {
		try {
			// Parses with original and formats with target; any failure returns the input
			// unchanged.
			Date beginDate = original.parse(date);
			return target.format(beginDate);
		} catch (Exception e) {

		}
		return date;
	}

	public static Date formatStringDate(String date) {
		try {
			return parseyyyy_MM_dd(date);
		} catch (ParseException e) {

		}
		// Reached only on a parse failure, which yields the current time rather than null.
		return new Date();
	}

	public static String formatDateString(Date date, SimpleDateFormat sf) {
		if (sf == null) {
			// A null sf falls back to yyyy-MM-dd.
			sf = yyyy_MM_dd_sf();
		}
		return sf.format(date);
	}

	public static String formatDateString(Date date) {
		try {
			// Any exception from formatting makes this return "".
			return formatyyyy_MM_dd(date);
		} catch (Exception e) {

		}
		return "";
	}

	/**
	 * 获取两个日期直接得天数 0 表示格式转换异常
	 *
	 * @param mDate
	 * @param rDate
	 * @return 天数
	 */
	public static int daysBetween(String mDate, String rDate) {
		// One Calendar is reused for both dates; each parse failure returns 0 immediately.
		Calendar cal = Calendar.getInstance();
		try {

			cal.setTime(parseyyyy_MM_dd(mDate));

		} catch (Exception e1) {
			return 0;
		}
		long time1 = cal.getTimeInMillis();
		try {

			cal.setTime(parseyyyy_MM_dd(rDate));

		} catch (Exception e1) {
			return 0;
		}
		long time2 = cal.getTimeInMillis();
		// Divides the millisecond difference by 86,400,000 and truncates toward zero, so the
		// result is negative when rDate is earlier than mDate.
		long between_days = (time2 - time1) / (1000 * 3600 * 24);
		// Converts the long through its text form; a value beyond the int range would throw
		// NumberFormatException.
		return Integer.parseInt(String.valueOf(between_days));

	}

	/**
	 * 简单的日期转换
	 *
	 * @param date
	 * @return
	 */
	public static String simleDateFormatTrans(String date) {
		// Converts yyyy-MM-dd to yyMMdd; a ParseException prints its trace and leaves "".
		SimpleDateFormat sf = new SimpleDateFormat(CHECKIN_DATE_FORMAT);
		String resutl = "";
		try {
			Date beginDate = parseyyyy_MM_dd(date);
			resutl = sf.format(beginDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return resutl;

	}

	/**
	 * yyyyMMdd 格式转为 yyyy-MM-dd
	 *
	 * @param pattrern
	 * @return
	 */
	public static String simleDateFacePass(String pattrern) {
		SimpleDateFormat sf = new SimpleDateFormat(STRING_YYYY_MM_DD);
		String resutl = "";
		try {
			// parseDate(String, String) returns the current time on a ParseException rather than
			// throwing, so unparsable input yields today's date; the catch only sees other
			// exceptions.
			Date beginDate = parseDate(pattrern, "yyyyMMdd");
			resutl = sf.format(beginDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resutl;
	}

	/**
	 * 日期 转换
	 *
	 * @param dateStr
	 * @param pattern
	 * @return
	 */
	public static Date parseDate(String dateStr, String pattern) {
		// Unlike the SimpleDateFormat overload, a ParseException becomes the current time here;
		// parseNulDate below returns null instead.
		Date date = null;
		try {
			date = parseDate(dateStr, getFormat(pattern));
		} catch (ParseException e) {
			date = new Date();
		}
		return date;
	}

	public static Date parseNulDate(String dateStr, String pattern) {
		Date date = null;
		try {
			date = parseDate(dateStr, getFormat(pattern));
		} catch (ParseException e) {

		}
		return date;
	}

	public static String getAfterYearDate(String dateStr, int year) {
		Calendar cal = Calendar.getInstance();
		try {
			// A parse failure also skips the add, so the method then returns today's date
			// unshifted.
			cal.setTime(parseyyyy_MM_dd(dateStr));
			cal.add(Calendar.YEAR, year);
		} catch (ParseException e1) {

		}
		return formatyyyy_MM_dd(cal.getTime());
	}

	public static String getDateWeek(Context context, String dateStr) {
		if (TextUtils.isEmpty(dateStr)) {
			return "";
		}
		// Date, a space, then the weekday; an unparsable date leaves a trailing space with an
		// empty weekday.
		return dateStr + " " + getWhatDayWeek(dateStr, context.getResources());
	}

	public static String getWeekDate(Context context, String dateStr) {
		if (TextUtils.isEmpty(dateStr)) {
			return "";
		}
		String week = "";
		try {
			// Uses the weekday array resource through getCalenderWeek; a parse failure keeps week
			// as "".
			week = getCalenderWeek(parseyyyy_MM_dd(dateStr), context.getResources());
		} catch (ParseException e) {

		}
		return dateStr + " " + week;
	}

	public static String getDateWeeks(Context context, String dateStr) {
		if (TextUtils.isEmpty(dateStr)) {
			return "";
		}
		return dateStr + "/" + getWhatDayWeek(dateStr, context.getResources());
	}

	/**
	 * 格式化
	 */
	public static String getDateWeeksFormat(Context context, String dateStr, String format) {
		if (TextUtils.isEmpty(dateStr)) {
			return "";
		}
		// The weekday comes from the full string while the shown date starts at index 5, dropping
		// the "yyyy-" part; format is placed between the two.
		String week = getWhatDayWeek(dateStr, context.getResources());
		String date = "";
		if (!TextUtils.isEmpty(dateStr) && dateStr.length() >= 5) {
			date = dateStr.substring(5);
		} else {
			date = dateStr;
		}
		return date + format + week;
	}

	public static int getMonthMaxDay(String format, String date) {
		// Returned unchanged when date does not parse with format.
		int $maxDay = 30;
		Calendar d = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		try {
			d.setTime(simpleDateFormat.parse(date));
			// The real length of the parsed month: 28 or 29 for February, 30 or 31 for the others.
			$maxDay = d.getActualMaximum(Calendar.DAY_OF_MONTH);
		} catch (ParseException e) {

		}
		return $maxDay;
	}

	/**
	 * 获取指定日期的下一天
	 */
	public static String getDateAfter(String date) {
		Calendar calendar = Calendar.getInstance();
		Date d = null;
		try {
			// Callers must pass a parseable date: on a parse failure d stays null and
			// Calendar.setTime then throws NullPointerException.
			d = parseyyyy_MM_dd(date);
		} catch (ParseException e1) {

		}
		calendar.setTime(d);
		// The lenient Calendar rolls day overflow forward, so setting day 32 in a 31-day month
		// gives the 1st of the next month.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
		return formatyyyy_MM_dd(calendar.getTime());
	}

	/**
	 * 获取指定日期的前一天
	 */
	public static String getDateBefore(String date) {
		Calendar calendar = Calendar.getInstance();
		Date d = null;
		try {
			d = parseyyyy_MM_dd(date);
		} catch (ParseException e1) {

		}
		calendar.setTime(d);
		// Setting day 0 rolls back to the last day of the previous month.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
		return formatyyyy_MM_dd(calendar.getTime());
	}

	/**
	 * @param dateStr
	 * @param day
	 * @return
	 */
	public static String getDateAfterDay(String dateStr, int day) {
		Calendar newDate = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(STRING_YYYY_MM_DD);

		Date d = null;
		try {
			// Same precondition as getDateAfter: an unparsable dateStr leaves d null, which
			// setTime rejects.
			d = sdf.parse(dateStr);
		} catch (ParseException e) {

		}
		newDate.setTime(d);
		newDate.add(Calendar.DATE, day);// 整数往后推,负数往前移动

		String dateBeforeString = sdf.format(newDate.getTime());

		return dateBeforeString;
	}

	/**
	 * 获取指定日期若干月后的日期
	 *
	 * @param date
	 * @param mon
	 * @return
	 */
	public static String getDateAfterMonth(String date, int mon) {

		Calendar calendar = Calendar.getInstance();
		Date d = null;
		try {
			d = parseyyyy_MM_dd(date);
		} catch (ParseException e1) {

		}
		calendar.setTime(d);
		// Calendar.add on MONTH keeps the day inside the target month, so the 31st plus one month
		// into a 30-day month gives the 30th.
		calendar.add(Calendar.MONTH, mon);
		return formatyyyy_MM_dd(calendar.getTime());
	}

	/**
	 * 获取当前日期若干月后的日期
	 * @param mon
	 * @return String
	 */
	public static String getCurrentDateAfterMonth(int mon) {
		Calendar calendar = Calendar.getInstance();
		// Same month clamping, starting from the current date.
		calendar.add(Calendar.MONTH, mon);
		return formatyyyy_MM_dd(calendar.getTime());
	}

	/**
	 * 获取当前日期后的日期
	 * @param day 传入负数表示 之前的日期
	 * @return Date Format yyyy-MM-dd
	 */
	public static String getCurrentDateAfterDay(int day) {
		Calendar calendar = Calendar.getInstance();
		// add carries the day offset across month and year ends.
		calendar.add(Calendar.DAY_OF_MONTH, day);
		return formatyyyy_MM_dd(calendar.getTime());
	}

	/**
	 * 格式化日期 月/日/年 转为 年-月-日
	 * @param date
	 * @return
	 */
	public static String transform_0(String date) {
		try {
			SimpleDateFormat beforeFormat = new SimpleDateFormat(STRING_MMDDYYYY);
			Date d = beforeFormat.parse(date);
			SimpleDateFormat format = new SimpleDateFormat(STRING_YYYY_MM_DD);
			return format.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Reached only on a ParseException, which returns the input unchanged.
		return date;
	}

	/**
	 * 格式化日期 年-月-日 转为 年/月/日
	 * @param date
	 * @return
	 */
	public static String transform_1(String date) {
		try {
			SimpleDateFormat beforeFormat = new SimpleDateFormat(STRING_YYYY_MM_DD);
			Date d = beforeFormat.parse(date);
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
			return format.format(d);
		} catch (ParseException e) {

		}
		// Reached only on a ParseException, which returns the input unchanged.
		return date;
	}

	public static long getLongTimeFromDate(String formatTime) {
		// Parses yyyy-MM-dd HH:mm into epoch milliseconds; any failure returns 0.
		SimpleDateFormat format = getFormat(STRING_YYYY_MM_DD_HH_MM);
		Date date;
		long formatLong = 0;
		try {
			date = parseDate(formatTime, format);
			formatLong = date.getTime();
		} catch (Exception e) {

		}
		return formatLong;
	}

	/**
	 * 获取身份证中的性别
	 * @param cardIndetity
	 * @return
	 */
	public static String getSexFromIdentity(String cardIndetity) {
		String sexChar;
		// For 18 or more characters the second-to-last digit decides, odd giving "M" and even "F";
		// otherwise the digit at index 14. A non-digit there or a string shorter than 15 throws
		// out of the method.
		if (cardIndetity.length() >= 18) {
			int identityInt = Integer.parseInt(cardIndetity.substring(cardIndetity.length() - 2, cardIndetity.length() - 1));
			sexChar = identityInt % 2 == 1 ? "M" : "F";
		} else {
			int identityInt = Integer.parseInt(cardIndetity.substring(14, 15));
			sexChar = identityInt % 2 == 1 ? "M" : "F";
		}
		return sexChar;
	}

	/**
	 * 获取身份证中的年月日
	 * @param cardIndetity
	 * @return
	 */
	public static String getBirthdayFromIdentity(String cardIndetity) {

		String birthDate = "";
		// Reads fixed positions with no validation: for 18 or more characters indices 6 to 13 as
		// yyyyMMdd, for 12 to 17 characters indices 6 to 11 as yyMMdd with "19" prepended; shorter
		// input returns "".
		if (cardIndetity.length() >= 18) {
			String year = cardIndetity.substring(6, 10);
			String month = cardIndetity.substring(10, 12);
			String day = cardIndetity.substring(12, 14);

			birthDate = year + "-" + month + "-" + day;
		} else if (cardIndetity.length() >= 12) {

			String year = cardIndetity.substring(6, 8);
			String month = cardIndetity.substring(8, 10);
			String day = cardIndetity.substring(10, 12);

			birthDate = "19" + year + "-" + month + "-" + day;
		}
		return birthDate;
	}

	/**
	 * 日期差，传入格式yyyy-MM-dd
	 * @param date
	 * @param now
	 * @return
	 */
	public static int getAgeDistance(String date, String now) {
		int year = 0;
		try {
			Calendar n = Calendar.getInstance();
			n.setTime(parseyyyy_MM_dd(now));

			Calendar d = Calendar.getInstance();
			d.setTime(parseyyyy_MM_dd(date));

			int currentyear = n.get(Calendar.YEAR);
			int currentmonth = n.get(Calendar.MONTH);
			int currentday = n.get(Calendar.DAY_OF_MONTH);

			int dateyear = d.get(Calendar.YEAR);
			int datemonth = d.get(Calendar.MONTH);
			int dateday = d.get(Calendar.DAY_OF_MONTH);

			// Subtracts one when now's month and day come before date's, so month 5 day 20 against
			// month 5 day 19 thirty years later gives 29.
			year = currentyear - dateyear;
			if (currentmonth < datemonth || (currentmonth == datemonth && currentday < dateday)) {
				--year;
			}
		} catch (Exception e) {
		}
		// Math.abs keeps the result non-negative; any parse failure leaves year at 0.
		return Math.abs(year);
	}

	/**
	 * 比较两个日期大小，传入格式yyyy-MM-dd
	 *
	 * @param begin_date
	 * @param end_date
	 * @return begin_date>end_date返回1,begin_date
	 *         <end_date返回-1,begin_date=end_date返回0
	 */
	public static int compare_date(String begin_date, String end_date) {

		try {
			// A parse failure returns 0, the same value as equal dates.
			Date bDate = parseyyyy_MM_dd(begin_date);
			Date eDate = parseyyyy_MM_dd(end_date);
			if (bDate.getTime() > eDate.getTime()) {
				return 1;
			} else if (bDate.getTime() < eDate.getTime()) {
				return -1;
			} else {
				return 0;
			}
		} catch (ParseException e) {

		}
		return 0;
	}

	/**
	 * 时间比较，不同的format
	 * @param date1
	 * @param date2
	 * @param format
	 * @return int
	 */
	public static int compare_date(String date1, String date2, SimpleDateFormat format) {

		try {
			// Any exception returns 0, the same value as equal dates.
			Date bDate = format.parse(date1);
			Date eDate = format.parse(date2);
			if (bDate.getTime() > eDate.getTime()) {
				return 1;
			} else if (bDate.getTime() < eDate.getTime()) {
				return -1;
			} else {
				return 0;
			}
		} catch (Exception e) {

		}
		return 0;
	}

	public static String formatDateToString(String date, SimpleDateFormat format) {
		try {
			// parseDate(String, String) never throws ParseException, so unparsable input falls
			// back to the current time.
			Date bDate = parseDate(date, SPECIAL_FORMAT);
			StringBuilder builder = new StringBuilder();
			// The Date.toString text uses English day and month names, so it is reparsed in
			// Locale.UK to match them whatever the device locale; a failed reparse returns "".
			Date date2 = parseDate(bDate.toString(), new SimpleDateFormat(EEE_MMM_DD, Locale.UK));
			builder.append(format.format(date2));
			return builder.toString();
		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * 返回一定期间的所有日期
	 *
	 * @return Format: yyyy-MM-dd
	 */
	public static List<String> getBetweenDateList(String start_date, String end_date) {
		// Includes both ends; a start after the end gives an empty list, and a failure to parse
		// either date leaves the list empty because both parses run before the loop.
		List<String> list = new ArrayList<String>();
		try {
			Date bDate = parseyyyy_MM_dd(start_date);
			Date eDate = parseyyyy_MM_dd(end_date);
			Calendar cl = Calendar.getInstance();
			cl.setTime(bDate);
			while (bDate.getTime() <= eDate.getTime()) {
				list.add(formatyyyy_MM_dd(cl.getTime()));
				// Adding to DAY_OF_YEAR carries past the year's last day into the next year.
				cl.add(Calendar.DAY_OF_YEAR, 1);
				bDate = cl.getTime();
			}
		} catch (ParseException e) {

		}
		return list;
	}

	public static String getFlightTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		// Treats the parsed value as minutes: 1500 gives "1d1h0", 135 gives "2h15m" and 45 gives
		// "0h45m".
		int intTime = TextUtils.parseInt(time);
		if (intTime / (24 * 60) > 0) {
			return intTime / (24 * 60) + "d" + intTime % (24 * 60) / 60 + "h" + intTime % 60;
		} else if (intTime / (60) > 0) {
			return intTime / 60 + "h" + intTime % 60 + "m";
		} else {
			return "0h" + intTime + "m";
		}
	}

	/**
	 * 返回一定期间的所有日期
	 *
	 * @return Format: yyyy-MM-dd
	 */
	public static List<String> getBetweenDateYY_MM_DD(String start_date, String end_date) {
		// Same inclusive range as getBetweenDateList, stepping by DAY_OF_MONTH, which add also
		// carries across month and year ends.
		List<String> list = new ArrayList<String>();
		try {
			Date bDate = parseyyyy_MM_dd(start_date);
			Date eDate = parseyyyy_MM_dd(end_date);
			Calendar cl = Calendar.getInstance();
			while (bDate.getTime() <= eDate.getTime()) {
				list.add(formatyyyy_MM_dd(bDate));
				cl.setTime(bDate);
				cl.add(Calendar.DAY_OF_MONTH, 1);
				bDate = cl.getTime();
			}
		} catch (ParseException e) {

		}
		return list;
	}

	/**
	 * 返回一定期间的所有日期，以逗号分隔
	 *
	 * @return Format: yyyy-MM-dd
	 */
	public static String getBetweenDateString(String start_date, String end_date) {
		// Every date is followed by a comma, the last one included; no dates or a parse failure
		// gives "".
		StringBuffer buffer = new StringBuffer();
		try {
			Date bDate = parseyyyy_MM_dd(start_date);
			Date eDate = parseyyyy_MM_dd(end_date);
			Calendar cl = Calendar.getInstance();
			while (bDate.getTime() <= eDate.getTime()) {
				buffer.append(formatyyyy_MM_dd(bDate) + ",");
				cl.setTime(bDate);
				cl.add(Calendar.DAY_OF_MONTH, 1);
				bDate = cl.getTime();
			}
		} catch (ParseException e) {

		}
		return buffer.toString();
	}

	public static String formatConversion(String srcTime, SimpleDateFormat mSpecialFormat) {
		// The target pattern comes from getDateFormat.
		return formatConversion(srcTime, mSpecialFormat, DateUtils.getDateFormat());
	}

	public static String formatConversion(String srcTime, SimpleDateFormat mSpecialFormat, SimpleDateFormat mNormoalFormat) {
		String resTime = srcTime;
		try {
			// The value is parsed with mSpecialFormat. On failure, parseDate throws and the catch
			// block returns srcTime unchanged.
			Date date = parseDate(srcTime, mSpecialFormat);
			// 转化后的格式
			resTime = mNormoalFormat.format(date);
		} catch (Exception e) {

		}
		return resTime;
	}

	/**
	 * 获取系统默认日期格式
	 * 
	 * @return
	 */
	public static SimpleDateFormat getDateFormat() {
		// The pattern is the app's date_format string resource read through MyApplication, so it
		// follows the active language resources.
		return new SimpleDateFormat(MyApplication.getInstance().getString(R.string.date_format));
	}

	public static String getDateAndWeek(Context context, String dateStr) {
		if (TextUtils.isEmpty(dateStr)) {
			return "";
		}
		String weeek = getWhatDayWeek(dateStr, context.getResources());
		String replaceDate = null;
		try {
			// A parse failure leaves replaceDate null, so this returns null instead of "".
			replaceDate = formatDate(parseyyyy_MM_dd(dateStr), DateUtils.getFormat(STRING_MM_DD)) + " " + weeek;
		} catch (ParseException e) {

		}
		return replaceDate;
	}

	/**
	 * 09-12 格式化 ***月**日
	 * 
	 * @param context
	 * @param dateStr
	 * @return
	 */
	public static String getMonthDay(Context context, String dateStr) {
		if (TextUtils.isEmpty(dateStr)) {
			return "";
		}
		// Needs exactly three '-' parts; parts 1 and 2 fill the month_day resource placeholders,
		// so "yyyy-09-12" passes "09" and "12". Any other shape is returned unchanged.
		String dates[] = dateStr.split("-");
		if (dates.length != 3)
			return dateStr;
		return context.getString(R.string.month_day, dates[1], dates[2]);
	}

	/**
	 * 按 year_month 资源格式化第二、三段
	 * 
	 * @param context
	 * @param dateStr
	 * @return
	 */
	public static String getYearMonth(Context context, String dateStr) {
		if (TextUtils.isEmpty(dateStr)) {
			return "";
		}
		String dates[] = dateStr.split("-");
		if (dates.length != 3) {
			return dateStr;
		}
		return getYareMonth(context, dates[1], dates[2]);
	}

	/**
	 * 格式化 ****年**月
	 * 
	 * @param context
	 * @param monthStr
	 * @return
	 */
	public static String getYareMonth(Context context, String yearStr, String monthStr) {
		return context.getString(R.string.year_month, yearStr, monthStr);
	}

	public static String getMontString(String numMonth) {
		String returnDate = numMonth;
		// Only "1" to "12" without a leading zero match; "09" or any other text is returned
		// unchanged.
		switch (numMonth) {
		case "1":
			returnDate = DateUtils.en_month[0];
			break;
		case "2":
			returnDate = DateUtils.en_month[1];
			break;
		case "3":
			returnDate = DateUtils.en_month[2];
			break;
		case "4":
			returnDate = DateUtils.en_month[3];
			break;
		case "5":
			returnDate = DateUtils.en_month[4];
			break;
		case "6":
			returnDate = DateUtils.en_month[5];
			break;
		case "7":
			returnDate = DateUtils.en_month[6];
			break;
		case "8":
			returnDate = DateUtils.en_month[7];
			break;
		case "9":
			returnDate = DateUtils.en_month[8];
			break;
		case "10":
			returnDate = DateUtils.en_month[9];
			break;
		case "11":
			returnDate = DateUtils.en_month[10];
			break;
		case "12":
			returnDate = DateUtils.en_month[11];
			break;

		}
		return returnDate;
	}

	/**
	 * 按天数偏移计算日期
	 * 
	 * @param mon
	 * @return
	 */

	public static String getMoreSeatDays(String mon) {

		// With a lenient Calendar, day 0 of January resolves to the last day of the previous
		// December, so the get below returns 31 and fixes the calendar there. Setting the day to n
		// + 31 then rolls forward to the n-th day of the current year: n = 1 gives January 1, n =
		// 32 gives February 1.
		Calendar calendat = Calendar.getInstance();
		calendat.set(Calendar.DAY_OF_MONTH, 0);
		calendat.set(Calendar.MONTH, 0);
		calendat.set(Calendar.DAY_OF_MONTH, TextUtils.parseInt(mon) + calendat.get(Calendar.DAY_OF_MONTH));
		SimpleDateFormat formatter = yyyy_MM_dd_sf();
		return formatter.format(calendat.getTime());
	}

	/**
	 * 按指定格式解析时间，并且格式为M月d日
	 * 
	 * @param strDate
	 * @param format
	 * @return
	 */
	public static String getLocalTime(String strDate, String format) {
		try {
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat formatter = new SimpleDateFormat(format);
			Date date = formatter.parse(strDate);
			calendar.setTime(date);
			// MONTH is zero-based, hence the +1; the output is not zero-padded, so month 9 day 5
			// gives "9月5日". Any failure prints its trace and returns the input.
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			return month + "月" + day + "日";
		} catch (Exception e) {
			e.printStackTrace();
			return strDate;
		}
	}

}

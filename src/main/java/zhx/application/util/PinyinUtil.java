/*
 * Maps a string to a section heading from its first character: a Latin letter yields that letter
 * in uppercase, "1" yields the hot-list heading, and anything else, null or empty yields the
 * history heading.
 */
package zhx.application.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtil {

	/**
	 * 取得给定字符串的分组标题:首字符为英文字母时返回其大写,"1"返回热门,其余返回历史/常用城市
	 * 
	 * @param str 给定字符串
	 * @return 分组标题
	 */
	public static String getFirstLetter(String str) {
		if (TextUtils.isEmpty(str)) {
			return "历史/常用城市";
		}
		String first = str.substring(0, 1);
		// Only the one-character substring is matched, so "beijing" gives "B" while "北京" falls
		// through to the history heading.
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(first).matches()) {//英文字母
			return first.toUpperCase();
		} else if ("1".equals(first)) {
			return "热门";
		} else {
			return "历史/常用城市";
		}
	}

}

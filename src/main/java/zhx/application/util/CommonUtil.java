package zhx.application.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * The form checks the screens share (each one decides a message of its own when a check fails),
 * plus a few device and asset helpers.
 */
public class CommonUtil {

    /** 手机号: 11 digits, a mainland mobile number (1, then 3-9, then nine digits). */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 座机: area code (0 and two or three digits), an optional "-", then a 7 or 8 digit number. */
    private static final Pattern TEL = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
    /**
     * The local part starts with a letter or digit. The domain ends in a dot and at least two
     * letters.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9][A-Za-z0-9._+-]*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** 2到18位中文姓名; a middle dot may join the parts of a name (阿依·买买提). */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,16}[\\u4e00-\\u9fa5]$");
    /** One part of a name (the surname or the given name) in Chinese, 1 to 18 characters. */
    private static final Pattern CHINESE_NAME_PART = Pattern.compile("^[\\u4e00-\\u9fa5]([\\u4e00-\\u9fa5·]{0,16}[\\u4e00-\\u9fa5])?$");
    /** One part of a name in English letters, words split by single blanks, at most 18 characters. */
    private static final Pattern ENGLISH_NAME_PART = Pattern.compile("^(?=.{1,18}$)[A-Za-z]+( [A-Za-z]+)*$");
    /** An English full name: letters, parts split by one blank or by "/" (ZHANG/SAN). */
    private static final Pattern ENGLISH_NAME = Pattern.compile("^[A-Za-z]+([ /][A-Za-z]+)*$");
    /**
     * At least one letter; blanks may come anywhere, also first or last.
     */
    private static final Pattern ENGLISH = Pattern.compile("^[A-Za-z ]*[A-Za-z][A-Za-z ]*$");
    /** 6 to 16 characters, letters and digits, at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    /** 身份证: 18 characters (17 digits and a digit or X) or the old 15 digits, with a real month and day in place. */
    private static final Pattern ID_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    /**
     * The old form: 15 digits, a two-digit year and no final check character.
     */
    private static final Pattern ID_15 = Pattern.compile(
            "^[1-9]\\d{5}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /** 护照 and the other travel papers: letters and digits only, at least 5 (the length cap is the callers'). */
    private static final Pattern PASSPORT = Pattern.compile("^[A-Za-z0-9]{5,}$");

    public static boolean phoneNumberFormat(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 座机号码（至少包括区号和号码）. */
    public static boolean telNumberFormat(String tel) {
        return tel != null && TEL.matcher(tel).matches();
    }

    public static boolean emailFormat(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** A Chinese full name of 2 to 18 characters. */
    public static boolean chineseNameFormat(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }

    /**
     * One name part as registration and the passenger form take it: Chinese (1 to 18 characters),
     * or, for the papers whose labels say 中文/英文, English letters.
     */
    public static boolean chineseRegistNameFormat(String name) {
        // The English branch allows 1 to 18 characters in all, which the lookahead caps; the words
        // are split by single blanks.
        return name != null && (CHINESE_NAME_PART.matcher(name).matches() || ENGLISH_NAME_PART.matcher(name).matches());
    }

    /** An English full name, e.g. "ZHANG/SAN" or "John Smith". */
    public static boolean englisheNameFormat(String name) {
        // A single letter would match the pattern; the length check turns it away.
        return name != null && name.length() >= 2 && ENGLISH_NAME.matcher(name).matches();
    }

    /** Only English letters (and blanks between them). */
    public static boolean isEnglish(String str) {
        return str != null && ENGLISH.matcher(str).matches();
    }

    public static boolean passwordFormat(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** A mainland ID card number in form (18 or 15 characters). */
    public static boolean IdFormat(String id) {
        return id != null && (ID_18.matcher(id).matches() || ID_15.matcher(id).matches());
    }

    public static boolean passportFormat(String passport) {
        return passport != null && PASSPORT.matcher(passport).matches();
    }

    /** The number against a rule (a regular expression) that the server gives, e.g. for a frequent-flyer card. */
    public static boolean verifyForNummber(String number, String rule) {
        // The whole number must match. A null or malformed rule throws from Pattern.matches.
        return number != null && Pattern.matches(rule, number);
    }

    /**
     * A warning when the given name repeats the surname at its start (姓 "张", 名 "张三": the full
     * name was typed into the given-name field); "" when the name looks right. The user may keep
     * it or go back and change it.
     */
    public static String chineseNameRepeat(String surname, String givenName) {
        if (surname == null || givenName == null || surname.isEmpty() || givenName.isEmpty()) {
            return "";
        }
        // Only a prefix counts; a given name equal to the surname also warns.
        if (givenName.startsWith(surname)) {
            return "姓名将显示为“" + surname + givenName + "”，名中含有姓，请确认是否正确";
        }
        return "";
    }

    /**
     * The text cut to at most len bytes as GBK counts them (a Chinese character is two), never
     * through a character: subString("张三丰", 5) gives "张三".
     */
    public static String subString(String str, int len) throws UnsupportedEncodingException {
        if (str == null) return null;
        int bytes = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            // Code points are used so a surrogate pair is never split.
            int cp = str.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            // GBK replaces a character it can't encode with one "?" byte, so that character counts
            // as 1.
            int size = ch.getBytes("GBK").length;
            // Stops at the first character that won't fit; a len of 0 or less gives "".
            if (bytes + size > len) break;
            bytes += size;
            sb.append(ch);
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** The whole text of a file in the app's assets (UTF-8); "" when it can't be read. */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The failure is only logged; the caller sees "" as for an empty file.
            e.printStackTrace();
            return "";
        }
    }

    /** True on a phone, false on a tablet (a large or extra-large screen). */
    public static boolean isPhone(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // SCREENLAYOUT_SIZE_UNDEFINED (0) counts as a phone.
        return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A <meta-data> value of the application from the manifest, or null when there is none. */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) return null;
            Object value = metaData.get(key);
            // toString so numeric meta-data also comes back as text.
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

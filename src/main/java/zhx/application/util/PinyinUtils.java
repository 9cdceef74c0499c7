package zhx.application.util;

import android.text.method.ReplacementTransformationMethod;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Pinyin for names: the sort key of the contact, passenger and address lists, and the check that a
 * passenger's pinyin fits the Chinese name. It is the fuller form of {@link PinyinUtil} (whose
 * section-letter rule it inherits), so both names lead to the same code.
 */
public class PinyinUtils extends PinyinUtil {

    /**
     * One shared format, set once in the static block below and used by every lookup.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as "v", which readings() then widens to "u" and "yu".
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 为姓名生成拼音首字母: the first letter of each character's pinyin, lower case ("张三" gives
     * "zs"); Latin letters and digits stand for themselves, other signs are left out. The lists sort
     * on this key. A null name throws, which the callers catch.
     */
    public static String getFirstPinyin(String name) {
        StringBuilder sb = new StringBuilder();
        // Goes char by char. A character outside the BMP comes as two surrogates, which have no
        // reading and are not letters, so it is left out.
        for (char c : name.toCharArray()) {
            List<String> readings = readings(c);
            if (!readings.isEmpty()) {
                // A polyphone gives only its first reading as the library lists it.
                sb.append(readings.get(0).charAt(0));
            } else if (Character.isLetterOrDigit(c) && c < 128) {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * True when the pinyin does NOT fit the Chinese text: the pinyin (case, blanks and
     * apostrophes ignored) must be one reading of each character in turn, polyphones counted. A ü
     * ("lv" for 吕) may be written v, u or yu. Latin letters in the Chinese text must appear as
     * they are.
     */
    public static boolean getHaveLVResult(String chinese, String pinyin) {
        if (chinese == null || pinyin == null) return true;
        // Blanks, apostrophes and middle dots are ignored, so "Zhang San", "zhangsan" and
        // "zhang'san" compare alike.
        String input = pinyin.toLowerCase(Locale.ROOT).replaceAll("[\\s'·]", "");
        List<List<String>> options = new ArrayList<>();
        for (char c : chinese.replaceAll("[\\s·]", "").toCharArray()) {
            List<String> readings = readings(c);
            if (readings.isEmpty()) {
                List<String> self = new ArrayList<>();
                // A character without a reading must appear as itself in lower case, digits
                // included.
                self.add(String.valueOf(Character.toLowerCase(c)));
                options.add(self);
            } else {
                options.add(readings);
            }
        }
        // A Chinese text that is empty after stripping counts as not fitting.
        if (options.isEmpty()) return true;
        // Inverted: true means the pinyin does not fit.
        return !matches(options, 0, input, 0);
    }

    /** Shows what is typed in upper case (a flight number), without changing the text itself. */
    public static void setTransformationMethod(TextView textView) {
        textView.setTransformationMethod(new ReplacementTransformationMethod() {
            // Only a to z are swapped, and only on screen; getText() keeps the typed case.
            private final char[] lower = "abcdefghijklmnopqrstuvwxyz".toCharArray();
            private final char[] upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

            @Override
            protected char[] getOriginal() {
                return lower;
            }

            @Override
            protected char[] getReplacement() {
                return upper;
            }
        });
    }

    /**
     * Depth-first with backtracking. Readings of neighbouring characters can share letters, so the
     * first reading that matches at a position may not lead to a full match.
     */
    private static boolean matches(List<List<String>> options, int index, String input, int pos) {
        // Every character is used; the pinyin must be used up exactly, with nothing left over.
        if (index == options.size()) return pos == input.length();
        for (String reading : options.get(index)) {
            if (input.startsWith(reading, pos) && matches(options, index + 1, input, pos + reading.length())) {
                return true;
            }
        }
        return false;
    }

    /** Every reading of a Chinese character without tones (ü also as u and yu); empty for other characters. */
    private static List<String> readings(char c) {
        // The set drops readings that differ only in tone, and keeps the library's order.
        Set<String> set = new LinkedHashSet<>();
        try {
            String[] array = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (array != null) {
                for (String s : array) {
                    set.add(s);
                    // For example, "lv" adds "lu" and "lyu".
                    if (s.indexOf('v') >= 0) {
                        set.add(s.replace('v', 'u'));
                        set.add(s.replace("v", "yu"));
                    }
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format is fixed above, so this signals a broken setup rather than bad input.
            throw new IllegalStateException(e);
        }
        return new ArrayList<>(set);
    }
}

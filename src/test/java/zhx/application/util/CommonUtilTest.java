/*
 * Tests call the static checks of CommonUtil and PinyinUtils directly, with no Android runtime, so
 * each assertion pins one branch of the rule it exercises. Each test feeds one accepted value and
 * then values that break a single condition each: a digit, the length, a separator, a character
 * class or the date part. A change to a pattern must keep every case here on its side.
 */
package zhx.application.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The checks the forms rest on (registration, passengers, contacts, addresses, binding a phone or
 * e-mail, passwords, frequent-flyer cards): each one's accepting and refusing branches.
 */
public class CommonUtilTest {

    @Test
    public void phoneNumberIsAnElevenDigitMobileNumber() {
        assertTrue(CommonUtil.phoneNumberFormat("13800138000"));
        // The length is right at eleven digits, so only the second digit being 2 can fail it: the
        // leading digits are checked as well as the count.
        assertFalse(CommonUtil.phoneNumberFormat("12345678901"));
        assertFalse(CommonUtil.phoneNumberFormat("1380013800"));
        assertFalse(CommonUtil.phoneNumberFormat("1380013800a"));
        // Null answers false rather than throwing, so callers may pass an empty field straight
        // through.
        assertFalse(CommonUtil.phoneNumberFormat(null));
    }

    @Test
    public void landlineNeedsAreaCodeAndNumber() {
        assertTrue(CommonUtil.telNumberFormat("010-12345678"));
        // The hyphen between area code and number is optional: a four-digit area code run into
        // seven digits passes.
        assertTrue(CommonUtil.telNumberFormat("07551234567"));
        assertFalse(CommonUtil.telNumberFormat("12345678"));
        assertFalse(CommonUtil.telNumberFormat("010-123"));
    }

    @Test
    public void emailNeedsNameAtDomain() {
        assertTrue(CommonUtil.emailFormat("zhang.san@example.com"));
        // A domain without a dotted suffix is refused, even though the name and "@" are present.
        assertFalse(CommonUtil.emailFormat("zhang.san@example"));
        assertFalse(CommonUtil.emailFormat("zhang san@example.com"));
        assertFalse(CommonUtil.emailFormat("@example.com"));
    }

    @Test
    public void chineseFullNameHasTwoToEighteenCharacters() {
        assertTrue(CommonUtil.chineseNameFormat("张三"));
        assertTrue(CommonUtil.chineseNameFormat("阿依·买买提"));
        assertFalse(CommonUtil.chineseNameFormat("张"));
        assertFalse(CommonUtil.chineseNameFormat("张三abc"));
        // Nineteen characters, one over the upper bound of eighteen; the two-character case above
        // is the lower bound.
        assertFalse(CommonUtil.chineseNameFormat("一二三四五六七八九十一二三四五六七八九"));
    }

    @Test
    public void registrationNamePartIsChineseOrEnglish() {
        assertTrue(CommonUtil.chineseRegistNameFormat("张"));
        assertTrue(CommonUtil.chineseRegistNameFormat("SAN FENG"));
        assertFalse(CommonUtil.chineseRegistNameFormat("张SAN"));
        // An empty part is refused, so a blank surname or given name cannot slip through
        // registration.
        assertFalse(CommonUtil.chineseRegistNameFormat(""));
        assertFalse(CommonUtil.chineseRegistNameFormat("张3"));
    }

    @Test
    public void englishNamesAreLettersInParts() {
        assertTrue(CommonUtil.englisheNameFormat("ZHANG/SAN"));
        assertTrue(CommonUtil.englisheNameFormat("John Smith"));
        assertFalse(CommonUtil.englisheNameFormat("ZHANG//SAN"));
        assertFalse(CommonUtil.englisheNameFormat("张三"));
        assertTrue(CommonUtil.isEnglish("ZHANGSAN FENG"));
        assertFalse(CommonUtil.isEnglish("ZHANG3"));
        // A lone space is not English: the name must hold at least one letter.
        assertFalse(CommonUtil.isEnglish(" "));
    }

    @Test
    public void passwordHasLettersAndDigitsSixToSixteen() {
        assertTrue(CommonUtil.passwordFormat("abc123"));
        assertFalse(CommonUtil.passwordFormat("abcdef"));
        assertFalse(CommonUtil.passwordFormat("123456"));
        assertFalse(CommonUtil.passwordFormat("ab12"));
        // Seventeen characters, one over the sixteen allowed, though it mixes letters and digits.
        assertFalse(CommonUtil.passwordFormat("abcdefgh123456789"));
        assertFalse(CommonUtil.passwordFormat("abc 123"));
    }

    @Test
    public void idCardNumberInEighteenOrFifteenDigitForm() {
        assertTrue(CommonUtil.IdFormat("110101199003071234"));
        assertTrue(CommonUtil.IdFormat("11010119900307123X"));
        assertTrue(CommonUtil.IdFormat("110101900307123"));
        // The length is right, but month 13 is refused, so the birth-date digits are checked, not
        // only their count.
        assertFalse(CommonUtil.IdFormat("110101199013071234"));
        // Seventeen characters fits neither the eighteen-character nor the fifteen-character form.
        assertFalse(CommonUtil.IdFormat("11010119900307123"));
        assertFalse(CommonUtil.IdFormat("A10101199003071234"));
    }

    @Test
    public void passportIsLettersAndDigits() {
        assertTrue(CommonUtil.passportFormat("E12345678"));
        assertFalse(CommonUtil.passportFormat("E1234-567"));
        assertFalse(CommonUtil.passportFormat("E12"));
    }

    @Test
    public void frequentFlyerNumberFollowsTheServersRule() {
        // The pattern comes from the caller, so this only tests that the whole number must match
        // the rule given.
        assertTrue(CommonUtil.verifyForNummber("CA123456789012", "^CA\\d{12}$"));
        assertFalse(CommonUtil.verifyForNummber("CA12345", "^CA\\d{12}$"));
    }

    @Test
    public void givenNameRepeatingTheSurnameGivesAWarning() {
        assertEquals("", CommonUtil.chineseNameRepeat("张", "三"));
        // The warning quotes surname and given name joined, so "张" with "张三" shows "张张三".
        assertTrue(CommonUtil.chineseNameRepeat("张", "张三").contains("张张三"));
    }

    @Test
    public void pinyinMustFitTheChineseName() {
        // getHaveLVResult answers true when they do NOT fit.
        assertFalse(PinyinUtils.getHaveLVResult("张", "ZHANG"));
        assertFalse(PinyinUtils.getHaveLVResult("吕", "LYU"));
        // Both the LYU spelling and lowercase lv are taken for 吕, so case does not matter.
        assertFalse(PinyinUtils.getHaveLVResult("吕", "lv"));
        assertFalse(PinyinUtils.getHaveLVResult("重阳", "chongyang"));
        assertTrue(PinyinUtils.getHaveLVResult("张", "WANG"));
        // The pinyin covers only 三 of 三丰, and a partial match counts as not fitting.
        assertTrue(PinyinUtils.getHaveLVResult("三丰", "SAN"));
    }
}

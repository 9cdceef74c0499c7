/*
 * Checks how the contact, address and passenger forms validate input, how the city picker behaves,
 * and how error answers from the server are shown. Each test uses a fresh Screens that registers
 * the device and logs in over the server's HTTP API. The test opens a list screen through helpers
 * in the other job tests, taps add, takes the started child screen, types and taps save.
 * Screens.type and click idle the main looper, so each check sees the result at once. Errors are
 * read from the form's error TextView, and a refused form must stay open.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import zhx.application.R;
import zhx.application.util.SharedPrefUtils;

/**
 * The rules the passenger, contact and address jobs rest on: the checks of the forms on empty or
 * malformed fields, the municipality case of the city picker, and the server's error answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengersRulesTest {

    /**
     * Owns the server and the login for one test; stopped in tearDown.
     */
    private Screens screens;

    @Before
    public void setUp() throws Exception {
        screens = new Screens().loggedIn("13800138000", "Abc12345");
        // A bank table with one entry, code mapped to name and card bin; pickBank chooses "ICBC"
        // from it, and saving a passenger needs a bank.
        SharedPrefUtils.putString(screens.app, "bank", "{\"ICBC\":{\"bankName\":\"中国工商银行\",\"cardbin\":\"ICBC\"}}");
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private static String text(android.app.Activity screen, int id) {
        // Reads the current text of a TextView on any screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void contactFormChecksEachFieldInTurn() throws Exception {
        ContactMessageActivity list = ContactJobsTest.openList();
        Screens.click(list, R.id.bt_message_add);
        AddContactActivity add = Screens.child(list, AddContactActivity.class);

        Screens.type(add, R.id.et_contact_name, "赵六");
        // The add button stays disabled until both name and mobile hold text.
        assertFalse("name and mobile are both needed", add.findViewById(R.id.bt_add).isEnabled());
        // Ten digits, one short of a mobile number, so the mobile check is the first to fail.
        Screens.type(add, R.id.et_contact_phone, "1360013600");
        Screens.click(add, R.id.bt_add);
        assertEquals("手机输入有误，请重新输入", text(add, R.id.tv_erroy));

        Screens.type(add, R.id.et_contact_phone, "13600136000");
        // Five digits cannot hold both an area code and a number, so the landline check fails.
        Screens.type(add, R.id.et_contact_tel, "12345");
        Screens.click(add, R.id.bt_add);
        assertEquals("请输入正确的座机号码（至少包括区号和号码）", text(add, R.id.tv_erroy));

        // Each step clears or fixes the field that just failed, so the next failure shows the
        // order of checks: mobile, landline, email, then name.
        Screens.type(add, R.id.et_contact_tel, "");
        Screens.type(add, R.id.et_contact_Email, "zhaoliu@");
        Screens.click(add, R.id.bt_add);
        assertEquals("邮箱格式错误,请确认重输", text(add, R.id.tv_erroy));

        Screens.type(add, R.id.et_contact_Email, "");
        // A digit in the name breaks the rule of two to eighteen Chinese characters.
        Screens.type(add, R.id.et_contact_name, "赵6");
        Screens.click(add, R.id.bt_add);
        assertEquals("用户名为2到18位中文姓名", text(add, R.id.tv_erroy));
        assertFalse(add.isFinishing());
    }

    @Test
    public void addressFormChecksAddressAndPostCode() throws Exception {
        AddressMessageActivity list = AddressJobsTest.openList();
        Screens.click(list, R.id.bt_nomessage_add);
        AddPostAddressActivity add = Screens.child(list, AddPostAddressActivity.class);
        Screens.type(add, R.id.et_postAdrs_name, "李雷");
        Screens.type(add, R.id.et_postAdrs_number, "13500135000");
        // The three indices pick province, city and district in the picker.
        AddressJobsTest.pickCity(add, R.id.tv_postAddr_city, 2, 0, 1);
        // new char[61] gives 61 NUL characters, each replaced by the same character, making the
        // address one over the 60-character limit.
        Screens.type(add, R.id.et_postAdrs_address, new String(new char[61]).replace('\0', '路'));
        // Five digits, one short of a postcode; this is reported only once the address passes.
        Screens.type(add, R.id.et_postAdrs_postCode, "51062");
        Screens.click(add, R.id.bt_add_postAddres);
        assertEquals("详细地址不能超过60字符,请确认重输", text(add, R.id.tv_erroy));

        Screens.type(add, R.id.et_postAdrs_address, "体育西路1号");
        Screens.click(add, R.id.bt_add_postAddres);
        assertEquals("邮编格式错误,请重输6位邮编号码", text(add, R.id.tv_erroy));

        // A name that mixes letters and a digit is neither Chinese nor English.
        Screens.type(add, R.id.et_postAdrs_name, "Li 2");
        Screens.click(add, R.id.bt_add_postAddres);
        assertEquals("请输入中文姓名或者英文姓名", text(add, R.id.tv_erroy));
        assertFalse(add.isFinishing());
    }

    @Test
    public void cityPickerNeedsACityAndTakesAMunicipalitysDistrictAsTheCity() throws Exception {
        AddressMessageActivity list = AddressJobsTest.openList();
        Screens.click(list, R.id.bt_message_add);
        AddPostAddressActivity add = Screens.child(list, AddPostAddressActivity.class);

        // A province alone is not enough.
        assertTrue(AddressJobsTest.pickCity(add, R.id.tv_postAddr_city, 0, -1, -1).isShowing());
        // Passing -1 for city and district picks only the province; the picker stays open and this
        // toast asks for a city.
        assertEquals("请选择城市", Screens.lastToast());

        // 北京 > 北京市 (code "XX") > 海淀区 is shown and saved as 北京, 海淀区.
        AddPostAddressActivity again = Screens.start(AddPostAddressActivity.class);
        // Indices 0, 0 and 3 pick a district of the first province; the field joins province and
        // district and leaves out the city level.
        AddressJobsTest.pickCity(again, R.id.tv_postAddr_city, 0, 0, 3);
        assertEquals("北京海淀区", text(again, R.id.tv_postAddr_city));
        Screens.type(again, R.id.et_postAdrs_name, "李雷");
        Screens.type(again, R.id.et_postAdrs_number, "13500135000");
        Screens.type(again, R.id.et_postAdrs_address, "中关村1号");
        Screens.type(again, R.id.et_postAdrs_postCode, "100080");
        Screens.click(again, R.id.bt_add_postAddres);
        // Saving goes to the server and the screen finishes only on success, so the test waits for
        // that.
        Screens.waitFor("address saved", again::isFinishing);
        AddressMessageActivity fresh = AddressJobsTest.openList();
        // The new row holds the name, mobile and the full address, with the picked place in front.
        assertEquals("李雷|13500135000|北京海淀区中关村1号", AddressJobsTest.row(fresh, 0));
    }

    @Test
    public void passengerFormChecksNameBankAndAge() throws Exception {
        PassengerMessageActivity list = PassengerJobsTest.openList();
        Screens.click(list, R.id.add_layout);
        PassengerEditActivity edit = Screens.child(list, PassengerEditActivity.class);
        // The name fields get a Chinese surname containing a digit, so the name check fails before
        // any other.
        PassengerJobsTest.field(edit, R.id.tl_first_name).setTextText("李1");
        PassengerJobsTest.field(edit, R.id.tl_last_name).setTextText("雷");
        // An 18-digit ID number whose digits 7 to 14 hold a birth date in 1992, old enough to pass
        // the age rule.
        PassengerJobsTest.field(edit, R.id.tl_id_no).setTextText("440106199205051231");
        PassengerJobsTest.field(edit, R.id.tl_phone).setTextText("13500135000");
        Screens.click(edit, R.id.btn_save);
        assertEquals("请输入中文姓名", text(edit, R.id.tv_error));

        PassengerJobsTest.field(edit, R.id.tl_first_name).setTextText("李");
        Screens.click(edit, R.id.btn_save);
        // With the name fixed, the missing bank is reported next.
        assertEquals("请输入发卡行！", text(edit, R.id.tv_error));

        PassengerJobsTest.pickBank(edit, "ICBC");
        // A ten-digit phone is refused once the bank is chosen.
        PassengerJobsTest.field(edit, R.id.tl_phone).setTextText("1350013500");
        Screens.click(edit, R.id.btn_save);
        assertEquals("请输入正确的手机号码", text(edit, R.id.tv_error));

        // Born ten years ago: not yet 18.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10;
        PassengerJobsTest.field(edit, R.id.tl_phone).setTextText("13500135000");
        // The current year minus ten is spliced into the ID number, so the birth date is ten years
        // back and the holder is under 18.
        PassengerJobsTest.field(edit, R.id.tl_id_no).setTextText("440106" + year + "05051231");
        Screens.click(edit, R.id.btn_save);
        assertEquals("用户未满18岁，请重新输入", text(edit, R.id.tv_error));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void passengerAgeCheckWorksWithACommaDecimalSeparator() throws Exception {
        // On a phone set to German, a ten-year-old's ID number is refused as under 18 and an adult's is taken.
        Locale before = Locale.getDefault();
        // The German locale uses a comma as its decimal separator; the age check must still work
        // under it. The finally block restores the default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            PassengerMessageActivity list = PassengerJobsTest.openList();
            Screens.click(list, R.id.bt_message_add);
            PassengerEditActivity edit = Screens.child(list, PassengerEditActivity.class);
            int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10;
            PassengerJobsTest.field(edit, R.id.tl_id_no).setTextText("440106" + year + "05051231");
            // No save is tapped: entering the ID number alone shows the age error.
            assertEquals("用户未满18岁，请重新输入", text(edit, R.id.tv_error));

            PassengerJobsTest.field(edit, R.id.tl_id_no).setTextText("440106199205051231");
            // The birthday field is filled from the ID number's date digits in year-month-day
            // form.
            assertEquals("1992-05-05", PassengerJobsTest.field(edit, R.id.tl_other_birthday).getTextString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void serverRefusesASecondPassengerWithTheSameId() throws Exception {
        PassengerMessageActivity list = PassengerJobsTest.openList();
        Screens.click(list, R.id.bt_message_add);
        PassengerEditActivity edit = Screens.child(list, PassengerEditActivity.class);
        PassengerJobsTest.field(edit, R.id.tl_first_name).setTextText("张");
        PassengerJobsTest.field(edit, R.id.tl_last_name).setTextText("伟");
        // An ID number the server already holds a passenger for; the server's refusal must appear
        // in the error view and keep the form open.
        PassengerJobsTest.field(edit, R.id.tl_id_no).setTextText("110101199001011234");
        PassengerJobsTest.pickBank(edit, "ICBC");
        PassengerJobsTest.field(edit, R.id.tl_phone).setTextText("13800138000");
        Screens.click(edit, R.id.btn_save);
        // The error view stays empty until the server's answer is handled, so a non-empty text
        // means it arrived.
        Screens.waitFor("server answered", () -> text(edit, R.id.tv_error).length() > 0);
        assertEquals("该证件号码的乘机人已存在", text(edit, R.id.tv_error));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void listsAskForANewLoginWhenTheServerDoesNotKnowTheUser() throws Exception {
        // A 32-character token the server never issued; both lists must toast the re-login text
        // and leave their adapters unset.
        SharedPrefUtils.putString(screens.app, "AccessToken", "0123456789abcdef0123456789abcdef");
        PassengerMessageActivity passengers = Screens.start(PassengerMessageActivity.class);
        Screens.waitFor("passengers answered", () -> "请重新登录".equals(Screens.lastToast()));
        assertEquals(null, ((ListView) passengers.findViewById(R.id.lv_linkman)).getAdapter());

        // Resetting toasts keeps the second wait from passing on the first screen's toast.
        ShadowToast.reset();
        AddressMessageActivity addresses = Screens.start(AddressMessageActivity.class);
        Screens.waitFor("addresses answered", () -> "请重新登录".equals(Screens.lastToast()));
        assertEquals(null, ((ListView) addresses.findViewById(R.id.lv_linkman)).getAdapter());
    }
}

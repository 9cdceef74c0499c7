/*
 * Robolectric tests of the frequent-passenger screens against a server: the list, adding, editing,
 * deleting, and frequent-flyer cards. Before each test Screens logs in and seeds the "bank"
 * preference, so the form can show a bank chosen by cardbin. Each job opens the list, moves into
 * PassengerEditActivity through a tap, then returns with Screens.finishInto. The value it reports
 * is asserted per job: 3 after adding, 1 after editing, 2 after deleting. The list is then read
 * row by row through its adapter.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.layout.BankLayout;
import zhx.application.layout.TextLayout;
import zhx.application.util.DataUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * The passenger jobs through the real screens and the server stand-in: the list (Mine tab's
 * 常用乘机人), adding, editing and deleting a passenger.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerJobsTest {

    private Screens screens;

    @Before
    public void setUp() throws Exception {
        screens = new Screens().loggedIn("13800138000", "Abc12345");
        // The bank picker keeps its banks under "bank"; the form shows the chosen bank's name from it.
        SharedPrefUtils.putString(screens.app, "bank", "{\"ICBC\":{\"bankName\":\"中国工商银行\",\"cardbin\":\"ICBC\"}}");
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /**
     * Returns only once the ListView has an adapter, that is after the passengers have arrived
     * from the server.
     */
    static PassengerMessageActivity openList() throws InterruptedException {
        PassengerMessageActivity list = Screens.start(PassengerMessageActivity.class);
        ListView rows = list.findViewById(R.id.lv_linkman);
        Screens.waitFor("passengers shown", () -> rows.getAdapter() != null);
        return list;
    }

    /**
     * Builds the row's view straight from the adapter, which needs no layout pass, and joins name,
     * ID and phone with "|". Example: ID 440106199205051231 shows as 440106********1231 (6 + 8 + 4
     * characters), and phone 13500135000 as 135****5000.
     */
    static String row(PassengerMessageActivity list, int position) {
        ListView rows = list.findViewById(R.id.lv_linkman);
        View row = rows.getAdapter().getView(position, null, rows);
        return ((TextView) row.findViewById(R.id.tv_item_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_item_ID)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_item_number)).getText();
    }

    static TextLayout field(AppCompatActivity screen, int id) {
        return screen.findViewById(id);
    }

    /** Picks the bank in the bank picker the field opens. */
    static void pickBank(AppCompatActivity screen, String cardbin) {
        BankLayout bank = screen.findViewById(R.id.tl_bank);
        bank.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // Replies to the picker's startActivityForResult with result code 100 and the cardbin, as
        // the picker would, without opening it. idle then runs the form's queued work so the bank
        // field updates.
        shadowOf(screen).receiveResult(picker.intent, 100, new Intent().putExtra("cardbin", cardbin));
        Screens.idle();
    }

    /** The names of the frequent-flyer cards the passenger form lists. */
    static String cards(PassengerEditActivity edit) {
        RecyclerView rows = edit.findViewById(R.id.rv_ffp);
        List<String> names = new ArrayList<>();
        // Reads only the rows the RecyclerView has as children, in their on-screen order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names.toString();
    }

    @Test
    public void listShowsTheSavedPassengersByPinyinWithMaskedNumbers() throws Exception {
        PassengerMessageActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_all_data).getVisibility());
        assertEquals(2, Screens.count(list));
        // Rows come out sorted by the pinyin of the name: the Wang row comes before the Zhang row.
        assertEquals("王芳|身份证 310101********4328|137****7000", row(list, 0));
        assertEquals("张伟|身份证 110101********1234|138****8000", row(list, 1));
    }

    @Test
    public void addingAPassengerPutsItIntoTheList() throws Exception {
        PassengerMessageActivity list = openList();
        Screens.click(list, R.id.bt_message_add);
        PassengerEditActivity edit = Screens.child(list, PassengerEditActivity.class);
        // A new passenger has no delete button, while an existing one shows it, as
        // editingAPassengerChangesItsRow checks.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_delete).getVisibility());

        field(edit, R.id.tl_first_name).setTextText("李");
        field(edit, R.id.tl_last_name).setTextText("雷");
        field(edit, R.id.tl_id_no).setTextText("440106199205051231");
        pickBank(edit, "ICBC");
        field(edit, R.id.tl_phone).setTextText("13500135000");
        // The birthday follows from the ID number.
        assertEquals("1992-05-05", field(edit, R.id.tl_other_birthday).getTextString());
        assertTrue(edit.findViewById(R.id.btn_save).isEnabled());
        Screens.click(edit, R.id.btn_save);

        assertEquals(3, Screens.finishInto(edit, list));
        assertEquals(3, Screens.count(list));
        // The new Li row sorts first, ahead of Wang and Zhang.
        assertEquals("李雷|身份证 440106********1231|135****5000", row(list, 0));
    }

    @Test
    public void onAFreshInstallTheFirstPassengerSavesWithTheBankPickedInThePicker() throws Exception {
        // Without the seeded bank map, the bank has to come through the real picker, and the field
        // shows the short bank name it returns.
        SharedPrefUtils.removeString(screens.app, "bank");
        DataUtil.downloadCountry(); // as MainActivity does at start
        PassengerMessageActivity list = openList();
        Screens.click(list, R.id.bt_message_add);
        PassengerEditActivity edit = Screens.child(list, PassengerEditActivity.class);
        field(edit, R.id.tl_first_name).setTextText("李");
        field(edit, R.id.tl_last_name).setTextText("雷");
        field(edit, R.id.tl_id_no).setTextText("440106199205051231");
        field(edit, R.id.tl_phone).setTextText("13500135000");
        Screens.click(edit, R.id.tl_bank);
        SelectBankActivity picker = Screens.child(edit, SelectBankActivity.class);
        Screens.click(picker, R.id.tv_ban_gongshangyinhang);
        Screens.finishInto(picker, edit);
        assertEquals("工商银行", field(edit, R.id.tl_bank).getTextString());
        Screens.click(edit, R.id.btn_save);

        assertEquals(3, Screens.finishInto(edit, list));
        assertEquals(3, Screens.count(list));
    }

    @Test
    public void editingAPassengerChangesItsRow() throws Exception {
        PassengerMessageActivity list = openList();
        Screens.tapRow(list.findViewById(R.id.lv_linkman), 1);
        PassengerEditActivity edit = Screens.child(list, PassengerEditActivity.class);
        assertEquals("张", field(edit, R.id.tl_first_name).getTextString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_delete).getVisibility());

        pickBank(edit, "ICBC");
        field(edit, R.id.tl_phone).setTextText("13800138009");
        Screens.click(edit, R.id.btn_save);

        assertEquals(1, Screens.finishInto(edit, list));
        assertEquals(2, Screens.count(list));
        assertEquals("张伟|身份证 110101********1234|138****8009", row(list, 1));
    }

    @Test
    public void aSecondFrequentFlyerCardIsListedAndSavedBesideTheFirst() throws Exception {
        // 张伟 has a 国航知音 card: a second one is refused; a 东航万里行 card is saved, and both stay.
        DataUtil.downloadCountry(); // as MainActivity does at start
        Screens.waitFor("programmes loaded", () -> !DataUtil.getFfpList().isEmpty());
        PassengerMessageActivity list = openList();
        Screens.tapRow(list.findViewById(R.id.lv_linkman), 1);
        PassengerEditActivity edit = Screens.child(list, PassengerEditActivity.class);
        Screens.click(edit, R.id.btn_add_ffp);
        PassengerFfpEditActivity card = Screens.child(edit, PassengerFfpEditActivity.class);
        field(card, R.id.tl_ffp_no).setTextText("000000000002");
        pickProgramme(card, 0);
        Screens.click(card, R.id.btn_save);
        // Programme 0 is the type the passenger already holds, so save is refused and the card
        // screen stays open. Programme 1 is new and is saved beside it; reopening the passenger
        // after the form is saved must show both cards.
        assertEquals("常客卡类型已存在！请重新选择", ((TextView) card.findViewById(R.id.tv_error)).getText().toString());
        assertFalse(card.isFinishing());
        pickProgramme(card, 1);
        Screens.click(card, R.id.btn_save);
        Screens.finishInto(card, edit);
        assertEquals("[国航知音, 东航万里行]", cards(edit));

        pickBank(edit, "ICBC");
        Screens.click(edit, R.id.btn_save);
        assertEquals(1, Screens.finishInto(edit, list));
        Screens.tapRow(list.findViewById(R.id.lv_linkman), 1);
        assertEquals("[国航知音, 东航万里行]", cards(Screens.child(list, PassengerEditActivity.class)));
    }

    private static void pickProgramme(PassengerFfpEditActivity card, int index) {
        Screens.click(card, R.id.tl_ffp_type);
        // The type field opens a popup; its NumberPicker is set to the index, then the complete
        // button applies the choice.
        View picker = shadowOf(card.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.picker_view)).setValue(index);
        picker.findViewById(R.id.txtv_complete).performClick();
    }

    @Test
    public void deletingAPassengerTakesItOffTheList() throws Exception {
        PassengerMessageActivity list = openList();
        Screens.tapRow(list.findViewById(R.id.lv_linkman), 0);
        PassengerEditActivity edit = Screens.child(list, PassengerEditActivity.class);
        Screens.click(edit, R.id.btn_delete);

        DialogFragment alert = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("AlertDialog");
        // Delete asks first through the "AlertDialog" fragment. Only its confirm button removes
        // the passenger, leaving one row, which must be the Zhang row.
        assertEquals("是否要删除该乘机人", ((TextView) alert.getDialog().findViewById(R.id.tv_content)).getText().toString());
        alert.getDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(2, Screens.finishInto(edit, list));
        assertEquals(1, Screens.count(list));
        assertTrue(row(list, 0).startsWith("张伟|"));
    }
}

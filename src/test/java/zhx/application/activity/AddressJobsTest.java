/*
 * Drives the mailing-address screens end to end under Robolectric: setUp logs in through a fresh
 * Screens before each test, and tearDown stops it afterwards. openList starts the list screen and
 * waits for its adapter. row reads one row back as "name|number|address". Adding goes through
 * pickCity, which taps the province, city and district lists of a popup and then OK. Editing and
 * deleting start from a tapped row, and after each save the test checks what Screens.finishInto
 * returns and the rows that follow. One test also reads the stored "addresses" table on the server
 * directly.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.R;

/**
 * The mailing-address jobs through the real screens and the server stand-in: the list, adding
 * (with the province, city and district picker of my.txt), editing and deleting an address.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Set by setUp for each test; its server field lets a test read the stored address records.
     */
    private Screens screens;

    @Before
    public void setUp() throws Exception {
        // Logs in with the account whose number the seeded address row also shows.
        screens = new Screens().loggedIn("13800138000", "Abc12345");
    }

    @After
    public void tearDown() {
        // Runs after every test, including one whose assertion failed, because JUnit calls @After
        // either way.
        screens.stop();
    }

    /**
     * Blocks until the ListView has an adapter, because Screens.count and row both read the
     * adapter and would hit null if called earlier.
     */
    static AddressMessageActivity openList() throws InterruptedException {
        AddressMessageActivity list = Screens.start(AddressMessageActivity.class);
        ListView rows = list.findViewById(R.id.lv_linkman);
        Screens.waitFor("addresses shown", () -> rows.getAdapter() != null);
        return list;
    }

    static String row(AddressMessageActivity list, int position) {
        ListView rows = list.findViewById(R.id.lv_linkman);
        // Builds a fresh row view from the adapter, passing no recycled view, so the text comes
        // from the adapter's data whether or not that row is on screen.
        View row = rows.getAdapter().getView(position, null, rows);
        // For the seeded address this gives name, number and street address joined by "|", as the
        // tests compare it.
        return ((TextView) row.findViewById(R.id.tv_item_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_item_number)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_item_address)).getText();
    }

    /** Opens the city picker from the city line and taps a row in each of its lists, then OK. */
    static PopupWindow pickCity(Activity screen, int cityLine, int province, int city, int area) {
        Screens.click(screen, cityLine);
        // The picker is a PopupWindow rather than a child screen, so it is fetched as the
        // application's latest popup.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        Screens.tapRow(content.findViewById(R.id.lv_popupwindow_province), province);
        // A negative city or area index leaves that list untapped.
        if (city >= 0) {
            Screens.tapRow(content.findViewById(R.id.lv_popupwindow_city), city);
        }
        if (area >= 0) {
            Screens.tapRow(content.findViewById(R.id.lv_popupwindow_county), area);
        }
        content.findViewById(R.id.bt_pupopwindow_ok).performClick();
        // Screens.idle is called after OK so queued work has run before the caller reads the city
        // line.
        Screens.idle();
        return popup;
    }

    @Test
    public void listShowsTheSavedAddresses() throws Exception {
        AddressMessageActivity list = openList();
        assertEquals(1, Screens.count(list));
        // One address is seeded, so the list starts with a single row.
        assertEquals("张伟|13800138000|北京朝阳区示例路1号", row(list, 0));
    }

    @Test
    public void addingAnAddressPutsItIntoTheList() throws Exception {
        AddressMessageActivity list = openList();
        Screens.click(list, R.id.bt_message_add);
        AddPostAddressActivity add = Screens.child(list, AddPostAddressActivity.class);
        Screens.type(add, R.id.et_postAdrs_name, "李雷");
        Screens.type(add, R.id.et_postAdrs_number, "13500135000");
        // 广东 > 广州市 > 天河区
        pickCity(add, R.id.tv_postAddr_city, 2, 0, 1);
        // Indexes 2, 0, 1 pick the third province, its first city and that city's second district,
        // and the city line shows the three names joined with no separator.
        assertEquals("广东广州市天河区", ((TextView) add.findViewById(R.id.tv_postAddr_city)).getText().toString());
        Screens.type(add, R.id.et_postAdrs_address, "体育西路1号");
        Screens.type(add, R.id.et_postAdrs_postCode, "510620");
        // With every field filled, the save button is expected to be enabled.
        assertTrue(add.findViewById(R.id.bt_add_postAddres).isEnabled());
        Screens.click(add, R.id.bt_add_postAddres);

        // Adding is expected to give 3 from finishInto; the edit and delete tests expect 1 and 2.
        assertEquals(3, Screens.finishInto(add, list));
        assertEquals(2, Screens.count(list));
        // The new address becomes row 0, ahead of the seeded one, and its address text begins at
        // the city, leaving out the province the city line showed.
        assertEquals("李雷|13500135000|广州市天河区体育西路1号", row(list, 0));
    }

    @Test
    public void aCityWithoutDistrictsPickedAfterOneWithThemIsSavedWithoutADistrict() throws Exception {
        // The user picks 广东 > 广州市 > 天河区, then 东莞市 (no districts) instead, and saves: no district is kept.
        AddressMessageActivity list = openList();
        Screens.click(list, R.id.bt_message_add);
        AddPostAddressActivity add = Screens.child(list, AddPostAddressActivity.class);
        Screens.type(add, R.id.et_postAdrs_name, "李雷");
        Screens.type(add, R.id.et_postAdrs_number, "13500135000");
        Screens.click(add, R.id.tv_postAddr_city);
        View picker = shadowOf(add.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tapRow(picker.findViewById(R.id.lv_popupwindow_province), 2);
        Screens.tapRow(picker.findViewById(R.id.lv_popupwindow_city), 0);
        Screens.tapRow(picker.findViewById(R.id.lv_popupwindow_county), 1);
        // A different city is chosen after a district was already tapped; the city at index 2 has
        // no districts.
        Screens.tapRow(picker.findViewById(R.id.lv_popupwindow_city), 2);
        picker.findViewById(R.id.bt_pupopwindow_ok).performClick();
        // The city line ends at the city, with nothing left over from the earlier district.
        assertEquals("广东东莞市", ((TextView) add.findViewById(R.id.tv_postAddr_city)).getText().toString());
        Screens.type(add, R.id.et_postAdrs_address, "东城大道1号");
        Screens.type(add, R.id.et_postAdrs_postCode, "523000");
        Screens.click(add, R.id.bt_add_postAddres);

        assertEquals(3, Screens.finishInto(add, list));
        // This row keeps the province in front of the city, unlike the address with a district in
        // the previous test.
        assertEquals("李雷|13500135000|广东东莞市东城大道1号", row(list, 0));
        // Checks the stored record as well as the row: some address must hold city 东莞市 with a JSON
        // null area, so the earlier district tap was not saved.
        assertTrue(screens.server.state.table("addresses").values().stream().map(JsonObject.class::cast)
                .anyMatch(a -> "东莞市".equals(a.get("city").getAsString()) && a.get("area").isJsonNull()));
    }

    @Test
    public void editingAnAddressChangesItsRow() throws Exception {
        AddressMessageActivity list = openList();
        Screens.tapRow(list.findViewById(R.id.lv_linkman), 0);
        EditPostAddressActivity edit = Screens.child(list, EditPostAddressActivity.class);
        // The edit screen is filled from the tapped row's saved address.
        assertEquals("北京朝阳区", ((TextView) edit.findViewById(R.id.tv_edit_postAddr_city)).getText().toString());
        Screens.type(edit, R.id.et_edit_postAdrs_address, "示例路2号");
        Screens.click(edit, R.id.bt_edit_postAddres);

        assertEquals(1, Screens.finishInto(edit, list));
        assertEquals(1, Screens.count(list));
        assertEquals("张伟|13800138000|北京朝阳区示例路2号", row(list, 0));
    }

    @Test
    public void deletingAnAddressLeavesTheEmptyList() throws Exception {
        AddressMessageActivity list = openList();
        Screens.tapRow(list.findViewById(R.id.lv_linkman), 0);
        EditPostAddressActivity edit = Screens.child(list, EditPostAddressActivity.class);
        Screens.click(edit, R.id.bt_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete confirmation dialog is checked by its title before OK is pressed.
        assertEquals("删除邮寄地址", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_ok).performClick();

        assertEquals(2, Screens.finishInto(edit, list));
        assertEquals(0, Screens.count(list));
        // With no rows left, the list shows its no-data layout.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
    }
}

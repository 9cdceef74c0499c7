/*
 * Drives the frequent-contact screens end to end, in the same way as the address tests: a fresh
 * logged-in Screens for each test, openList waiting for the adapter, and row reading "name|phone"
 * from a fresh row view. The tests cover the seeded list, adding, editing and deleting. One more
 * test lets the first load fail by stopping the Screens first, then logs in again before adding.
 * After each save the value from Screens.finishInto and the resulting rows are checked.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.R;

/**
 * The frequent-contact jobs through the real screens and the server stand-in: the list, adding,
 * editing and deleting a contact.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {

    /**
     * Replaced inside the failed-load test, so tearDown stops whichever Screens is current.
     */
    private Screens screens;

    @Before
    public void setUp() throws Exception {
        screens = new Screens().loggedIn("13800138000", "Abc12345");
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    static ContactMessageActivity openList() throws InterruptedException {
        ContactMessageActivity list = Screens.start(ContactMessageActivity.class);
        ListView rows = list.findViewById(R.id.lv_linkman);
        // The rows are read through the adapter, so the test must not go on until the adapter is
        // set.
        Screens.waitFor("contacts shown", () -> rows.getAdapter() != null);
        return list;
    }

    static String row(ContactMessageActivity list, int position) {
        ListView rows = list.findViewById(R.id.lv_linkman);
        View row = rows.getAdapter().getView(position, null, rows);
        // Only name and mobile number are shown in a row; the landline appears on the edit screen
        // instead.
        return ((TextView) row.findViewById(R.id.tv_item_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_item_number)).getText();
    }

    @Test
    public void listShowsTheSavedContacts() throws Exception {
        ContactMessageActivity list = openList();
        assertEquals(1, Screens.count(list));
        assertEquals("王芳|13700137000", row(list, 0));
    }

    @Test
    public void addingAContactPutsItIntoTheList() throws Exception {
        ContactMessageActivity list = openList();
        Screens.click(list, R.id.bt_message_add);
        AddContactActivity add = Screens.child(list, AddContactActivity.class);
        // The add button starts disabled and is expected to be enabled once the four fields are
        // filled.
        assertFalse(add.findViewById(R.id.bt_add).isEnabled());
        Screens.type(add, R.id.et_contact_name, "赵六");
        Screens.type(add, R.id.et_contact_phone, "13600136000");
        Screens.type(add, R.id.et_contact_tel, "010-87654321");
        Screens.type(add, R.id.et_contact_Email, "zhaoliu@mail.example");
        assertTrue(add.findViewById(R.id.bt_add).isEnabled());
        Screens.click(add, R.id.bt_add);

        // Adding gives 3 from finishInto, and here the new contact is appended as row 1 behind the
        // seeded one.
        assertEquals(3, Screens.finishInto(add, list));
        assertEquals(2, Screens.count(list));
        assertEquals("王芳|13700137000", row(list, 0));
        assertEquals("赵六|13600136000", row(list, 1));
    }

    @Test
    public void addingAContactAfterTheListFailedToLoadShowsIt() throws Exception {
        // The list can't load (no connection); once back online the user adds a contact and sees the list.
        screens.stop();
        // Screens was stopped just before this, so the list's load cannot succeed.
        ContactMessageActivity list = Screens.start(ContactMessageActivity.class);
        // Waits for the list's own loading dialog to close, which happens once the load has
        // failed.
        Screens.waitFor("load failed", () -> !list.dialog.isShowing());
        // A new logged-in Screens with the same account is created before adding, so the save and
        // the reload can reach the server.
        screens = new Screens().loggedIn("13800138000", "Abc12345");
        Screens.click(list, R.id.bt_message_add);
        AddContactActivity add = Screens.child(list, AddContactActivity.class);
        Screens.type(add, R.id.et_contact_name, "赵六");
        Screens.type(add, R.id.et_contact_phone, "13600136000");
        // Only name and mobile number are typed; the landline and email stay empty and the save
        // still goes through.
        Screens.click(add, R.id.bt_add);

        assertEquals(3, Screens.finishInto(add, list));
        assertEquals(2, Screens.count(list));
        // The reloaded list holds the seeded contact and the new one at position 1.
        assertEquals("赵六|13600136000", row(list, 1));
    }

    @Test
    public void editingAContactChangesItsRow() throws Exception {
        ContactMessageActivity list = openList();
        Screens.tapRow(list.findViewById(R.id.lv_linkman), 0);
        EditContactActivity edit = Screens.child(list, EditContactActivity.class);
        // The edit form is filled with the saved contact's landline, which the row never shows.
        assertEquals("010-12345678", ((EditText) edit.findViewById(R.id.et_edit_contact_tel)).getText().toString());
        Screens.type(edit, R.id.et_edit_contact_phone, "13700137009");
        Screens.click(edit, R.id.bt_edit);

        // Editing gives 1 from finishInto and keeps a single row with the new number.
        assertEquals(1, Screens.finishInto(edit, list));
        assertEquals(1, Screens.count(list));
        assertEquals("王芳|13700137009", row(list, 0));
    }

    @Test
    public void deletingAContactLeavesTheEmptyList() throws Exception {
        ContactMessageActivity list = openList();
        Screens.tapRow(list.findViewById(R.id.lv_linkman), 0);
        EditContactActivity edit = Screens.child(list, EditContactActivity.class);
        Screens.click(edit, R.id.bt_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog is checked by its message before OK is pressed.
        assertEquals("你确认要删除常用联系人吗?", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        dialog.findViewById(R.id.dialog_ok).performClick();

        // Deleting gives 2 from finishInto and leaves the no-data layout showing.
        assertEquals(2, Screens.finishInto(edit, list));
        assertEquals(0, Screens.count(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
    }
}

package zhx.application.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Consumer;

import zhx.application.R;
import zhx.application.activity.CityActivity;
import zhx.application.activity.HomeNewActivity;
import zhx.application.activity.MainActivity;
import zhx.application.bean.selectcity.City;
import zhx.application.util.MutiClickInUtil;

/**
 * The app's main screen with its home tab, whose search form the user fills in: the tabs run as
 * on a device (ShadowLocalActivityManager), the pickers the
 * form opens are started by the main screen and answer to it.
 */
public final class HomeTab {
    public final MainActivity main;
    public final HomeNewActivity home;

    private HomeTab() {
        // a fresh process: no tap on 查询 yet (Robolectric keeps static fields from test to test)
        ReflectionHelpers.setStaticField(MutiClickInUtil.class, "lastClickTime", -1000L);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs' LocalActivityManager is a private field of the main screen.
        LocalActivityManager tabs = ReflectionHelpers.getField(main, "mLocalActivityManager");
        home = (HomeNewActivity) tabs.getActivity(MainActivity.TAB_HOME);
    }

    public static HomeTab open() {
        return new HomeTab();
    }

    /** Taps the view; lets the tap's follow-ups run (the form takes the next tap only after). */
    public void tap(int id) {
        home.findViewById(id).performClick();
        // The form takes the next tap only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps a city field, searches the keyword on the city picker, taps the first result. */
    public void pickCity(int field, String keyword) {
        pickCity(field, false, keyword);
    }

    /** As {@link #pickCity(int, String)}, on the picker's international tab if asked. */
    public void pickCity(int field, boolean international, String keyword) {
        pickCity(field, picker -> {
            if (international) {
                picker.findViewById(R.id.tab_layout_i).performClick();
            }
            ((EditText) picker.findViewById(R.id.et_search)).setText(keyword);
            ListView result = picker.findViewById(international ? R.id.listview_search_result_i : R.id.listview_search_result);
            result.performItemClick(result.getAdapter().getView(0, null, result), 0, 0);
        });
    }

    /** Taps a city field and, on the city picker, the named city of the 热门 grid. */
    public void pickHotCity(int field, String name) {
        pickCity(field, picker -> {
            ListView all = picker.findViewById(R.id.listview_all_city);
            int row = 0;
            while (!"热门".equals(((City) all.getAdapter().getItem(row)).getName())) row++;
            GridView hot = all.getAdapter().getView(row, null, all).findViewById(R.id.gridview_hot_city);
            for (int i = 0; i < hot.getAdapter().getCount(); i++) {
                // Every hot city with that name gets a click.
                if (name.equals(((City) hot.getAdapter().getItem(i)).getName())) hot.performItemClick(null, i, i);
            }
        });
    }

    /** Taps a city field; on the city picker that opens, the choice; the picker answers the form. */
    private void pickCity(int field, Consumer<CityActivity> choice) {
        tap(field);
        // The start is recorded on the main screen and, separately, on the application.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();   // the same start
        // The picker is built from the recorded intent. The system does not start it here.
        CityActivity picker = Robolectric.buildActivity(CityActivity.class, request.intent).setup().get();
        SearchTestServer.settle();
        choice.accept(picker);
        // The picker's result is handed to the main screen by hand, as the system would on its
        // finish.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SearchTestServer.settle();
    }

    /** Taps the departure date and the day (yyyy-MM-dd) on the calendar that opens. */
    public void pickDay(String day) {
        tap(R.id.tv_departure_date);
        SearchTestServer.settle();
        // The calendar is found by this fragment tag.
        DialogFragment calendar = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OneCalendarFragment");
        MonthTaps.tap(calendar.getView(), day);
        SearchTestServer.settle();
    }

    /** Taps 查询: the screen it starts. */
    public Intent search() {
        // Empties the recorded starts, so the intent returned is the one 查询 started.
        while (nextStarted() != null) {
            // the starts before (the city picker asks for the location permission)
        }
        tap(R.id.btn_query_flight);
        // Null if 查询 started nothing.
        return nextStarted();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The class named by the intent. The caller's T must match it.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

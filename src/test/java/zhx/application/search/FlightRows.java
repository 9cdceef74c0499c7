package zhx.application.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;

/** The flight list's rows as the user sees and taps them. */
public final class FlightRows {
    private FlightRows() {
    }

    /** Runs the list's polling (its rounds are posted a second apart) until flights show. */
    public static ExpandableListView awaitFlights(FlightListActivity list) {
        ExpandableListView flights = list.findViewById(R.id.flight_list);
        SearchTestServer.await(() -> {
            // Each round moves the clock on by 500 ms, so a polling round a second apart runs
            // every other round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return flights.getExpandableListAdapter().getGroupCount() > 0;
        });
        return flights;
    }

    /** Taps a flight's row, which opens its cabins; the row as shown open. */
    public static View expand(ExpandableListView flights, int group) {
        // The tap scrolls the row up with an animation that, for a row near the top, runs until
        // the next touch; its frames wait for the clock, as on a device, instead of running on
        // without end within one idle().
        ShadowChoreographer.setPaused(true);
        ExpandableListAdapter adapter = flights.getExpandableListAdapter();
        // A fresh row built by the adapter to pass to the click.
        View row = adapter.getGroupView(group, false, null, flights);
        // The click needs the flat list position of the group. The group index also serves as its
        // id.
        flights.performItemClick(row, flights.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        if (!flights.isGroupExpanded(group)) {
            throw new AssertionError("the flight's cabins did not open");
        }
        // The row is built again in its expanded state, as it now shows.
        return adapter.getGroupView(group, true, null, flights);
    }

    public static View child(ExpandableListView flights, int group, int child) {
        // A fresh child view, built by the adapter and not attached to the list.
        return flights.getExpandableListAdapter().getChildView(group, child, false, null, flights);
    }

    /** Opens the flight of that number and books its first cabin. */
    public static void book(ExpandableListView flights, String flightNo) {
        int g = open(flights, flightNo);
        child(flights, g, 0).findViewById(R.id.booking_button).performClick();
    }

    /** Opens the cabins of the flight of that number; its row's position. */
    public static int open(ExpandableListView flights, String flightNo) {
        ExpandableListAdapter adapter = flights.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            View row = adapter.getGroupView(g, false, null, flights);
            // The first row whose text contains the number wins, so a shorter number can match a
            // longer one.
            if (((TextView) row.findViewById(R.id.tv_flight_info)).getText().toString().contains(flightNo)) {
                expand(flights, g);
                return g;
            }
        }
        throw new AssertionError("no flight " + flightNo);
    }

    /** The date strip's cell of that day (MM-dd). */
    public static View dayCell(RecyclerView strip, String monthDay) {
        // 1080 wide and at most 400 high. Without a measure and layout the strip binds no holders.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 1080, 400);
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            // Scrolling and laying out again binds the holder at position i, which is null when
            // off screen.
            strip.scrollToPosition(i);
            strip.layout(0, 0, 1080, 400);
            RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(i);
            // Matched by the end of the cell's text, so only MM-dd is compared.
            if (holder != null && ((TextView) holder.itemView.findViewById(R.id.item_datescroller_day)).getText().toString().endsWith(monthDay)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no day " + monthDay);
    }
}

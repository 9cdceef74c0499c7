/*
 * Binds the dialog_show_trip layout, a LinearLayout root with ten TextViews and three nested
 * LinearLayouts, to public final fields. The inflate overloads create the view tree and pass its
 * root to bind. bind checks the thirteen ids one at a time in the order of the constructor's
 * parameters. The first absent id ends the search with an exception naming it; if none is absent,
 * the private constructor stores every view. A binding therefore exists only when all thirteen
 * views are present, so callers can use any field without null checks.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class DialogShowTripBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final TextView arrTripTime;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView depTripTime;

  @NonNull
  public final TextView flyTime;

  /**
   * The three LinearLayout fields are containers inside the root. They are not the root itself,
   * which is a separate LinearLayout.
   */
  @NonNull
  public final LinearLayout llEndLayout;

  @NonNull
  public final LinearLayout llStartLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView stopNum;

  @NonNull
  public final TextView tripDate;

  @NonNull
  public final TextView tvFlightInfo;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has succeeded.
   */
  private DialogShowTripBinding(@NonNull LinearLayout rootView, @NonNull TextView arrCity,
      @NonNull TextView arrTime, @NonNull TextView arrTripTime, @NonNull TextView depCity,
      @NonNull TextView depTime, @NonNull TextView depTripTime, @NonNull TextView flyTime,
      @NonNull LinearLayout llEndLayout, @NonNull LinearLayout llStartLayout,
      @NonNull LinearLayout llTop, @NonNull TextView stopNum, @NonNull TextView tripDate,
      @NonNull TextView tvFlightInfo) {
    this.rootView = rootView;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.arrTripTime = arrTripTime;
    this.depCity = depCity;
    this.depTime = depTime;
    this.depTripTime = depTripTime;
    this.flyTime = flyTime;
    this.llEndLayout = llEndLayout;
    this.llStartLayout = llStartLayout;
    this.llTop = llTop;
    this.stopNum = stopNum;
    this.tripDate = tripDate;
    this.tvFlightInfo = tvFlightInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, so changes made through it show in the live
    // tree.
    return rootView;
  }

  @NonNull
  public static DialogShowTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must put getRoot() into a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, while
    // the returned view stays the layout root. Attaching, if requested, happens by hand, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below follows one pattern: set id, find the child, and break out on null so
    // that id names the failure.
    missingId: {
      // The order here fixes which view is reported when several are missing. If arrCity and
      // tripDate are both absent, only arrCity is named, because it is checked first.
      id = R.id.arrCity;
      TextView arrCity = ViewBindings.findChildViewById(rootView, id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.arrTripTime;
      TextView arrTripTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTripTime == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = ViewBindings.findChildViewById(rootView, id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = ViewBindings.findChildViewById(rootView, id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.depTripTime;
      TextView depTripTime = ViewBindings.findChildViewById(rootView, id);
      if (depTripTime == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = ViewBindings.findChildViewById(rootView, id);
      if (flyTime == null) {
        break missingId;
      }

      // These ids use underscore names, while the TextView ids above do not. Each line must match
      // the layout's id exactly.
      id = R.id.ll_end_layout;
      LinearLayout llEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEndLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_layout;
      LinearLayout llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = ViewBindings.findChildViewById(rootView, id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.tripDate;
      TextView tripDate = ViewBindings.findChildViewById(rootView, id);
      if (tripDate == null) {
        break missingId;
      }

      // This is the last check. Passing it means all thirteen views were found and the constructor
      // runs.
      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element has another type throws
      // ClassCastException here.
      return new DialogShowTripBinding((LinearLayout) rootView, arrCity, arrTime, arrTripTime,
          depCity, depTime, depTripTime, flyTime, llEndLayout, llStartLayout, llTop, stopNum,
          tripDate, tvFlightInfo);
    }
    // getResourceName gives "package:id/name". With depTime missing, for example, the message ends
    // in ":id/depTime", and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

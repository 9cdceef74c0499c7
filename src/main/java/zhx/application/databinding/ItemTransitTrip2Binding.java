/*
 * Binds the nine views of the item_transit_trip2 layout to final fields on a LinearLayout root, in
 * the same way as the first-leg trip binding but with its own ids. The inflate methods produce the
 * view tree and call bind. bind resolves each id in turn, and either returns a complete instance
 * or throws once a view is missing, reporting that view's resource name. The arrive and start city
 * fields are AutoFitTextView, so the layout must declare that type for those ids.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.util.AutoFitTextView;

public final class ItemTransitTrip2Binding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree; getRoot hands it out, and the other fields all sit
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airplaneModelTrip2;

  @NonNull
  public final TextView arrTransitTimeTrip2;

  @NonNull
  public final AutoFitTextView arriveCityTrip2;

  @NonNull
  public final ImageView companyLogoTrip2;

  @NonNull
  public final TextView companyTrip2;

  @NonNull
  public final TextView depDinnerTrip2;

  @NonNull
  public final TextView depStartTimeTrip2;

  @NonNull
  public final TextView linePositionTrip2;

  @NonNull
  public final AutoFitTextView startCityTrip2;

  /**
   * Only bind calls this, after confirming every view exists, so no field can be null.
   */
  private ItemTransitTrip2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView airplaneModelTrip2, @NonNull TextView arrTransitTimeTrip2,
      @NonNull AutoFitTextView arriveCityTrip2, @NonNull ImageView companyLogoTrip2,
      @NonNull TextView companyTrip2, @NonNull TextView depDinnerTrip2,
      @NonNull TextView depStartTimeTrip2, @NonNull TextView linePositionTrip2,
      @NonNull AutoFitTextView startCityTrip2) {
    this.rootView = rootView;
    this.airplaneModelTrip2 = airplaneModelTrip2;
    this.arrTransitTimeTrip2 = arrTransitTimeTrip2;
    this.arriveCityTrip2 = arriveCityTrip2;
    this.companyLogoTrip2 = companyLogoTrip2;
    this.companyTrip2 = companyTrip2;
    this.depDinnerTrip2 = depDinnerTrip2;
    this.depStartTimeTrip2 = depStartTimeTrip2;
    this.linePositionTrip2 = linePositionTrip2;
    this.startCityTrip2 = startCityTrip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root carries no container layout params.
   */
  @NonNull
  public static ItemTransitTrip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true value calls
   * parent.addView.
   */
  @NonNull
  public static ItemTransitTrip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root itself;
    // addView then attaches it if requested.
    View root = inflater.inflate(R.layout.item_transit_trip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitTrip2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so breaking on the first null leaves the missing
    // view's id in place for the error message.
    missingId: {
      id = R.id.airplaneModelTrip2;
      TextView airplaneModelTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (airplaneModelTrip2 == null) {
        break missingId;
      }

      id = R.id.arrTransitTimeTrip2;
      TextView arrTransitTimeTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (arrTransitTimeTrip2 == null) {
        break missingId;
      }

      id = R.id.arriveCityTrip2;
      // The generic lookup casts the found view to AutoFitTextView, so a plain TextView with this
      // id would raise ClassCastException.
      AutoFitTextView arriveCityTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (arriveCityTrip2 == null) {
        break missingId;
      }

      id = R.id.companyLogoTrip2;
      ImageView companyLogoTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoTrip2 == null) {
        break missingId;
      }

      id = R.id.companyTrip2;
      TextView companyTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (companyTrip2 == null) {
        break missingId;
      }

      id = R.id.depDinnerTrip2;
      TextView depDinnerTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (depDinnerTrip2 == null) {
        break missingId;
      }

      id = R.id.depStartTimeTrip2;
      TextView depStartTimeTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (depStartTimeTrip2 == null) {
        break missingId;
      }

      id = R.id.linePositionTrip2;
      TextView linePositionTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (linePositionTrip2 == null) {
        break missingId;
      }

      id = R.id.startCityTrip2;
      AutoFitTextView startCityTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (startCityTrip2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemTransitTrip2Binding((LinearLayout) rootView, airplaneModelTrip2,
          arrTransitTimeTrip2, arriveCityTrip2, companyLogoTrip2, companyTrip2, depDinnerTrip2,
          depStartTimeTrip2, linePositionTrip2, startCityTrip2);
    }
    // For example, with startCityTrip2 absent, id is R.id.startCityTrip2 and the exception text
    // ends with that view's resource name, of the form package:id/startCityTrip2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

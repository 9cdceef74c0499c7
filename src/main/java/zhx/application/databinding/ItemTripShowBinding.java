/*
 * Binds the item_trip_show layout: a LinearLayout root with three TextViews looked up by id. The
 * root is exposed both through getRoot and as llTowardsLayout. Inflate methods build the tree and
 * call bind, which either returns a full instance or throws naming the first missing id.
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

public final class ItemTripShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivTripRules;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout llTowardsLayout;

  @NonNull
  public final TextView txtvTrip;

  @NonNull
  public final TextView txtvTripPlace;

  private ItemTripShowBinding(@NonNull LinearLayout rootView, @NonNull TextView ivTripRules,
      @NonNull LinearLayout llTowardsLayout, @NonNull TextView txtvTrip,
      @NonNull TextView txtvTripPlace) {
    this.rootView = rootView;
    this.ivTripRules = ivTripRules;
    this.llTowardsLayout = llTowardsLayout;
    this.txtvTrip = txtvTrip;
    this.txtvTripPlace = txtvTripPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_trip_rules;
      TextView ivTripRules = ViewBindings.findChildViewById(rootView, id);
      if (ivTripRules == null) {
        break missingId;
      }

      // No lookup is needed, so this step can never break out of the block. id still holds
      // R.id.iv_trip_rules, but it is overwritten before the next search.
      LinearLayout llTowardsLayout = (LinearLayout) rootView;

      id = R.id.txtv_trip;
      TextView txtvTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtvTrip == null) {
        break missingId;
      }

      id = R.id.txtv_trip_place;
      TextView txtvTripPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtvTripPlace == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once above for llTowardsLayout; both casts
      // need the root to be a LinearLayout.
      return new ItemTripShowBinding((LinearLayout) rootView, ivTripRules, llTowardsLayout,
          txtvTrip, txtvTripPlace);
    }
    // For example, if txtv_trip is missing, id is R.id.txtv_trip and the message ends with a name
    // of the form package:id/txtv_trip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_edit_passenger layout and exposes the LinearLayout root plus a TextView
 * and a FrameLayout found below it. inflate creates the tree without the inflater attaching it,
 * adds it to parent when asked, and hands it to bind. bind checks item_tv_passenger_name before
 * iv_delete_passenger and throws a NullPointerException naming the first one that is missing.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemEditPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvPassengerName;

  /**
   * Held as a FrameLayout. The view under iv_delete_passenger must be a FrameLayout or subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout ivDeletePassenger;

  private ItemEditPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTvPassengerName, @NonNull FrameLayout ivDeletePassenger) {
    this.rootView = rootView;
    this.itemTvPassengerName = itemTvPassengerName;
    this.ivDeletePassenger = ivDeletePassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the new view, and parent supplies layout params.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPassengerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last lookup, so if the name view is found but the delete view is not, the
    // message names iv_delete_passenger.
    missingId: {
      id = R.id.item_tv_passenger_name;
      TextView itemTvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPassengerName == null) {
        break missingId;
      }

      id = R.id.iv_delete_passenger;
      FrameLayout ivDeletePassenger = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePassenger == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root cast requires a LinearLayout.
      return new ItemEditPassengerBinding((LinearLayout) rootView, itemTvPassengerName,
          ivDeletePassenger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_list_airlines layout. An inflated or existing root is handed to bind, which finds
 * the icon view and the airline-name view among its descendants and keeps them in final public
 * fields. The constructor is private, so every instance comes from bind and holds non-null
 * children. A layout without either child id makes bind throw rather than return a partial
 * binding.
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

public final class ItemListAirlinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final TextView tvAirlinesName;

  private ItemListAirlinesBinding(@NonNull LinearLayout rootView, @NonNull ImageView flightIcon,
      @NonNull TextView tvAirlinesName) {
    this.rootView = rootView;
    this.flightIcon = flightIcon;
    this.tvAirlinesName = tvAirlinesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAirlinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAirlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by the explicit
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_airlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAirlinesBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.flight_icon;
      ImageView flightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.tv_airlines_name;
      TextView tvAirlinesName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlinesName == null) {
        break missingId;
      }

      return new ItemListAirlinesBinding((LinearLayout) rootView, flightIcon, tvAirlinesName);
    }
    // This line is reached only through a break, and id still holds the last id tried, so the
    // message names the first child not found. For example, when flight_icon is absent the
    // tv_airlines_name lookup never runs, and the message names flight_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

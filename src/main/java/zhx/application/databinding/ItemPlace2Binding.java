/*
 * Binds the item_place_2 layout, exposing a selection image and a place-name text view under a
 * LinearLayout root. Instances come from bind, either directly or through the inflate overloads.
 * bind looks up both children by id and throws on the first one missing.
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

public final class ItemPlace2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * This is reached only from bind after both lookups succeed. That is what allows the NonNull
   * fields.
   */
  private ItemPlace2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imSelect,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.imSelect = imSelect;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlace2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlace2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and parent only shapes the root's layout parameters. Attaching
    // is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_place_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlace2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // im_select is checked before tv_place_name. If both are missing, only im_select is named in
    // the exception.
    missingId: {
      id = R.id.im_select;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      return new ItemPlace2Binding((LinearLayout) rootView, imSelect, tvPlaceName);
    }
    // Reached only through a break, with id holding the failed lookup. For example, a missing
    // tv_place_name produces a message ending in id/tv_place_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

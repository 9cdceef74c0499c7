/*
 * Binds the item_place_add_address layout, exposing a selection image and a place-name text view,
 * with the root LinearLayout also held as tvPlaceLy. bind finds the image and the text by id in
 * that order and takes the root as it is. It builds the binding only when both lookups succeed and
 * otherwise throws naming the first missing id.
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

public final class ItemPlaceAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final LinearLayout tvPlaceLy;

  @NonNull
  public final TextView tvPlaceName;

  private ItemPlaceAddAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imSelect,
      @NonNull LinearLayout tvPlaceLy, @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.imSelect = imSelect;
    this.tvPlaceLy = tvPlaceLy;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This runs im_select first, then takes the root, then tv_place_name. Because the root step
    // never breaks, only those two ids can appear in the exception.
    missingId: {
      id = R.id.im_select;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and cannot be reported as
      // missing. It only has to be a LinearLayout for the cast.
      LinearLayout tvPlaceLy = (LinearLayout) rootView;

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      return new ItemPlaceAddAddressBinding((LinearLayout) rootView, imSelect, tvPlaceLy,
          tvPlaceName);
    }
    // id still holds whichever lookup broke out of the block. Its resource name is appended to the
    // message, for example one ending in id/im_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

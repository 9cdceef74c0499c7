/*
 * Binds the item_place4 layout, a LinearLayout root exposed as tvPlaceLy plus a place-name text
 * view found by id. Callers go through inflate or bind. bind returns a populated binding or throws
 * when the text view is missing.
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

public final class ItemPlace4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvPlaceLy;

  @NonNull
  public final TextView tvPlaceName;

  private ItemPlace4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout tvPlaceLy,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.tvPlaceLy = tvPlaceLy;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlace4Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false. The root is therefore neither
    // attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlace4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlace4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is assigned directly as this field without any id check. Only the text view
      // lookup below can lead to the exception.
      LinearLayout tvPlaceLy = (LinearLayout) rootView;

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // rootView and tvPlaceLy are the same object here, so changes made through either field
      // affect the same view.
      return new ItemPlace4Binding((LinearLayout) rootView, tvPlaceLy, tvPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_place_3 layout, whose root LinearLayout is itself exposed as tvPlaceLy alongside
 * a place-name text view. Instances come from bind, which treats the root as one field and looks
 * up the text view by id. It throws if the text view is absent.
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

public final class ItemPlace3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvPlaceLy;

  @NonNull
  public final TextView tvPlaceName;

  private ItemPlace3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout tvPlaceLy,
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
  public static ItemPlace3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlace3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlace3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed because this field is the root view itself. The cast only requires the
      // root to be a LinearLayout, so this step cannot take the missing-view path.
      LinearLayout tvPlaceLy = (LinearLayout) rootView;

      id = R.id.tv_place_name;
      // The lookup searches below the root, not the root itself. This is why the root's own view
      // is taken directly above instead of by id.
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and tvPlaceLy always refer to the same
      // view.
      return new ItemPlace3Binding((LinearLayout) rootView, tvPlaceLy, tvPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_select_province layout, whose LinearLayout root holds one text view,
 * tv_place_name. The inflate overloads inflate the layout and defer to bind, which finds that text
 * view and builds the binding, or throws if it is absent.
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

public final class ItemSelectProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlaceName;

  private ItemSelectProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.tvPlaceName = tvPlaceName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout parameters from that parent; the
    // attach happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_select_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProvinceBinding bind(@NonNull View rootView) {
    // With only one child to find, the id is used directly, and no labeled block is needed to
    // remember which lookup failed.
    TextView tvPlaceName = ViewBindings.findChildViewById(rootView, R.id.tv_place_name);
    if (tvPlaceName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_place_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSelectProvinceBinding((LinearLayout) rootView, tvPlaceName);
  }
}

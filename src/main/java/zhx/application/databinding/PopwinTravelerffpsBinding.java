/*
 * Binds the popwin_travelerffps layout, whose RelativeLayout root is exposed both by getRoot and
 * as addPassenger. Only the lvPopupWindow list view is looked up by id, and its absence throws a
 * NullPointerException naming it.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class PopwinTravelerffpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout addPassenger;

  @NonNull
  public final ListView lvPopupWindow;

  private PopwinTravelerffpsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPassenger, @NonNull ListView lvPopupWindow) {
    this.rootView = rootView;
    this.addPassenger = addPassenger;
    this.lvPopupWindow = lvPopupWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinTravelerffpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinTravelerffpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwin_travelerffps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinTravelerffpsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    RelativeLayout addPassenger = (RelativeLayout) rootView;

    // The root cast runs before this block, so a root that is not a RelativeLayout fails with
    // ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.lv_popupWindow;
      ListView lvPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (lvPopupWindow == null) {
        break missingId;
      }

      // addPassenger and the rootView argument are the same object.
      return new PopwinTravelerffpsBinding((RelativeLayout) rootView, addPassenger, lvPopupWindow);
    }
    // With a single lookup, id here is always R.id.lv_popupWindow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

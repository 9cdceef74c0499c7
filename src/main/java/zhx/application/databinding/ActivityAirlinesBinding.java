/*
 * Binds the airlines layout. inflate loads R.layout.activity_airlines, and bind checks for the
 * ListView and the supplier title text under the root. It returns a binding that exposes them,
 * with the root LinearLayout also exposed as llAirlines. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityAirlinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, which bind takes from the root cast.
   */
  @NonNull
  public final LinearLayout llAirlines;

  @NonNull
  public final ListView lvAirlines;

  @NonNull
  public final TextView tvSupplierTitle;

  private ActivityAirlinesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAirlines,
      @NonNull ListView lvAirlines, @NonNull TextView tvSupplierTitle) {
    this.rootView = rootView;
    this.llAirlines = llAirlines;
    this.lvAirlines = lvAirlines;
    this.tvSupplierTitle = tvSupplierTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirlinesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so a true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_airlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirlinesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that fails breaks here with id naming it, e.g. lv_airlines if the ListView is
    // absent.
    missingId: {
      LinearLayout llAirlines = (LinearLayout) rootView;

      id = R.id.lv_airlines;
      ListView lvAirlines = ViewBindings.findChildViewById(rootView, id);
      if (lvAirlines == null) {
        break missingId;
      }

      id = R.id.tv_supplier_title;
      TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      // Both children were found, and a root that is not a LinearLayout would already have failed
      // at the first cast.
      return new ActivityAirlinesBinding((LinearLayout) rootView, llAirlines, lvAirlines,
          tvSupplierTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

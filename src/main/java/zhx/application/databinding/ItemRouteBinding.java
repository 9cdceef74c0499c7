/*
 * Inflates or wraps the item_route layout and exposes a LinearLayout root with two required
 * TextViews, textView2 and txtvAirplaneModel, which bind checks in that order.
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

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtvAirplaneModel;

  /**
   * This receives views that bind has already found. Nothing else can construct the class.
   */
  private ItemRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull TextView txtvAirplaneModel) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.txtvAirplaneModel = txtvAirplaneModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // If textView2 is missing, the later lookup is skipped and the error names textView2.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtv_airplane_model;
      TextView txtvAirplaneModel = ViewBindings.findChildViewById(rootView, id);
      if (txtvAirplaneModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRouteBinding((LinearLayout) rootView, textView2, txtvAirplaneModel);
    }
    // id holds the failed lookup's id and is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

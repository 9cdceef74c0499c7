/*
 * Binds item_lower_calendar_lefttop, a RelativeLayout cell with one bound price text. inflate
 * creates the cell and passes it to bind, which finds tv_price and throws if it is missing. Here
 * tv_price is typed as a plain TextView, while the content cell's view of the same name is a
 * DrawableCenterTextView; each binding looks the id up only within its own tree.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemLowerCalendarLefttopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrice;

  private ItemLowerCalendarLefttopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowerCalendarLefttopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowerCalendarLefttopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated detached, with the parent's layout parameters, and is attached
    // afterward only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lower_calendar_lefttop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowerCalendarLefttopBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, break out with its id.
    int id;
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast to RelativeLayout must match the layout's root type, which the child check
      // above does not verify.
      return new ItemLowerCalendarLefttopBinding((RelativeLayout) rootView, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_lower_calendar_content, whose root is a RelativeLayout rather than a LinearLayout and
 * which holds a flag ImageView and a price view of type DrawableCenterTextView. inflate builds the
 * cell and passes it to bind, which resolves both ids and constructs the binding only when both
 * are present. getRoot is declared to return RelativeLayout, so callers get the root without
 * casting.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.DrawableCenterTextView;

public final class ItemLowerCalendarContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLowerFlag;

  @NonNull
  public final DrawableCenterTextView tvPrice;

  private ItemLowerCalendarContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLowerFlag, @NonNull DrawableCenterTextView tvPrice) {
    this.rootView = rootView;
    this.ivLowerFlag = ivLowerFlag;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowerCalendarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowerCalendarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the cell the parent's layout parameters
    // and leaves the single add to the step below.
    View root = inflater.inflate(R.layout.item_lower_calendar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowerCalendarContentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_lower_flag;
      ImageView ivLowerFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLowerFlag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The price view is assigned to a DrawableCenterTextView, so the layout's tv_price must be
      // that class, or the assignment fails with ClassCastException.
      DrawableCenterTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemLowerCalendarContentBinding((RelativeLayout) rootView, ivLowerFlag, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

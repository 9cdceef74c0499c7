/*
 * Inflates or wraps the item_range_calender layout and binds its single required descendant, a
 * DefaultRangeMonthView, beneath a LinearLayout root.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.common.calendar.indicator.DefaultRangeMonthView;

public final class ItemRangeCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare this calendar view class, or a subclass, for calender_item. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DefaultRangeMonthView calenderItem;

  private ItemRangeCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultRangeMonthView calenderItem) {
    this.rootView = rootView;
    this.calenderItem = calenderItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRangeCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRangeCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, while parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_range_calender, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRangeCalenderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // This is the only required child, so one failed lookup goes straight to the error below.
      id = R.id.calender_item;
      DefaultRangeMonthView calenderItem = ViewBindings.findChildViewById(rootView, id);
      if (calenderItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRangeCalenderBinding((LinearLayout) rootView, calenderItem);
    }
    // id still holds R.id.calender_item here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

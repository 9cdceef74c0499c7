/*
 * Gives typed access to a layout whose root is itself a single CheckBox. Both inflate overloads
 * build R.layout.include_filter_info and pass the result to bind. bind casts the root, so rootView
 * and cbAirportItem are the same object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class IncludeFilterInfoBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbAirportItem;

  private IncludeFilterInfoBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbAirportItem) {
    this.rootView = rootView;
    this.cbAirportItem = cbAirportItem;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFilterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFilterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_filter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFilterInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox throws ClassCastException here; no ID lookup takes place.
    CheckBox cbAirportItem = (CheckBox) rootView;

    return new IncludeFilterInfoBinding((CheckBox) rootView, cbAirportItem);
  }
}

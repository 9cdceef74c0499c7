/*
 * Binds a layout whose root LinearLayout is itself the only exposed view, so emptyViewi and
 * getRoot refer to one object. The inflater never attaches the view; attaching is a separate
 * addView step the caller chooses. bind is the only path to the private constructor.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class LayoutCityNoResultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyViewi;

  private LayoutCityNoResultiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewi) {
    this.rootView = rootView;
    this.emptyViewi = emptyViewi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityNoResultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityNoResultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_city_no_resulti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityNoResultiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException, not with the
    // missing-id NullPointerException the other bindings throw.
    LinearLayout emptyViewi = (LinearLayout) rootView;

    return new LayoutCityNoResultiBinding((LinearLayout) rootView, emptyViewi);
  }
}

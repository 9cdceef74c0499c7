/*
 * Binds the item_other_evaluate layout, exposing its tag grid, star rating view and two text views
 * as final fields. Callers get an instance from inflate or from bind. Both paths end in bind,
 * which checks each id in a fixed order before building the object.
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
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public final class ItemOtherEvaluateBinding implements ViewBinding {
  /**
   * This field is returned unchanged by getRoot. It is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapHeightGridView gridviewTag;

  @NonNull
  public final StarRatingView starBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userNameText;

  private ItemOtherEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull WrapHeightGridView gridviewTag, @NonNull StarRatingView starBar,
      @NonNull TextView timeText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.gridviewTag = gridviewTag;
    this.starBar = starBar;
    this.timeText = timeText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent or attaching, so the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // container. A true attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_other_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run grid, star bar, time text, then user name. The first null ends the block with id
    // still set to that view's id, so only that one is reported.
    missingId: {
      id = R.id.gridview_tag;
      WrapHeightGridView gridviewTag = ViewBindings.findChildViewById(rootView, id);
      if (gridviewTag == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarRatingView starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new ItemOtherEvaluateBinding((LinearLayout) rootView, gridviewTag, starBar, timeText,
          userNameText);
    }
    // After a break, the integer id is resolved to its package:type/entry resource name. The name
    // is appended to the exception message so a missing view can be found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

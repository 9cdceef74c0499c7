/*
 * Binds the state-selection layout so its views can be reached as typed fields. bind takes the
 * root LinearLayout, finds a ListView and a TextView by id, and exposes the root again as
 * selectBank. inflate with R.layout.activity_select_america_state is the usual entry, but bind
 * also accepts a tree inflated elsewhere.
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

public final class ActivitySelectAmericaStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSelectState;

  /**
   * Same reference as rootView, filled from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout selectBank;

  @NonNull
  public final TextView tvSelectState;

  private ActivitySelectAmericaStateBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSelectState, @NonNull LinearLayout selectBank,
      @NonNull TextView tvSelectState) {
    this.rootView = rootView;
    this.lvSelectState = lvSelectState;
    this.selectBank = selectBank;
    this.tvSelectState = tvSelectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAmericaStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySelectAmericaStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_america_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAmericaStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups. id names whichever was last attempted, so a missing lv_select_state is
    // reported before tv_select_state is ever searched.
    missingId: {
      id = R.id.lv_select_state;
      ListView lvSelectState = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectState == null) {
        break missingId;
      }

      // A cast of the root rather than a search, so no missing-id check follows.
      LinearLayout selectBank = (LinearLayout) rootView;

      id = R.id.tv_select_state;
      TextView tvSelectState = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectState == null) {
        break missingId;
      }

      return new ActivitySelectAmericaStateBinding((LinearLayout) rootView, lvSelectState,
          selectBank, tvSelectState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_list_city_current, holding the current-city text, a label text and llRoot. bind finds
 * the two text views by id beneath the root, while llRoot is the root view itself, so llRoot and
 * getRoot() return the same LinearLayout object. The inflate overloads build the view tree and
 * pass it to bind, which throws if either text view is missing.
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

public final class ItemListCityCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentCityText;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtvLable;

  private ItemListCityCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentCityText, @NonNull LinearLayout llRoot,
      @NonNull TextView txtvLable) {
    this.rootView = rootView;
    this.currentCityText = currentCityText;
    this.llRoot = llRoot;
    this.txtvLable = txtvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCityCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCityCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; the root is added only by the explicit addView below.
    View root = inflater.inflate(R.layout.item_list_city_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCityCurrentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.current_city_text;
      TextView currentCityText = ViewBindings.findChildViewById(rootView, id);
      if (currentCityText == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is taken as llRoot, so the layout's root must be a
      // LinearLayout and this step cannot fail on a missing id. A miss on txtv_lable afterward
      // still reports that id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.txtv_lable;
      TextView txtvLable = ViewBindings.findChildViewById(rootView, id);
      if (txtvLable == null) {
        break missingId;
      }

      return new ItemListCityCurrentBinding((LinearLayout) rootView, currentCityText, llRoot,
          txtvLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_list_city_hot: an empty-state text, a WrapHeightGridView of hot cities and a label
 * text, all looked up below the root LinearLayout. inflate creates the tree and passes it to bind.
 * bind checks the three ids in a fixed order and builds the binding only when all of them are
 * found. The fields are final and set once in the constructor, so holders can read the views
 * directly without repeating the lookups.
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
import zhx.application.view.selectcity.WrapHeightGridView;

public final class ItemListCityHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonEmptyText;

  @NonNull
  public final WrapHeightGridView gridviewHotCity;

  @NonNull
  public final TextView txtvLable;

  private ItemListCityHotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonEmptyText, @NonNull WrapHeightGridView gridviewHotCity,
      @NonNull TextView txtvLable) {
    this.rootView = rootView;
    this.commonEmptyText = commonEmptyText;
    this.gridviewHotCity = gridviewHotCity;
    this.txtvLable = txtvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately so that the
    // inflater never adds the root itself.
    View root = inflater.inflate(R.layout.item_list_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCityHotBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.common_empty_text;
      TextView commonEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyText == null) {
        break missingId;
      }

      id = R.id.gridview_hot_city;
      // The result is assigned straight to a WrapHeightGridView variable, so the view with this id
      // must be that class or a subclass, or the assignment throws ClassCastException.
      WrapHeightGridView gridviewHotCity = ViewBindings.findChildViewById(rootView, id);
      if (gridviewHotCity == null) {
        break missingId;
      }

      id = R.id.txtv_lable;
      TextView txtvLable = ViewBindings.findChildViewById(rootView, id);
      if (txtvLable == null) {
        break missingId;
      }

      return new ItemListCityHotBinding((LinearLayout) rootView, commonEmptyText, gridviewHotCity,
          txtvLable);
    }
    // Check order decides the message. If both common_empty_text and txtv_lable are missing, id
    // still holds common_empty_text, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

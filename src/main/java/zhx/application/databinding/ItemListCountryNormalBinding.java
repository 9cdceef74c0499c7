/*
 * Binds item_list_country_normal, a country row with the ImageView selectCountry, a nested
 * LinearLayout selectItem, a letter text and a name text. inflate builds the row and passes it to
 * bind, which checks the four ids in a fixed order and stops at the first one missing. Because the
 * constructor is private, every instance comes from bind and holds all four views plus the root.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemListCountryNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectCountry;

  @NonNull
  public final LinearLayout selectItem;

  @NonNull
  public final TextView tvItemCityListviewLetter;

  @NonNull
  public final TextView tvItemListviewName;

  private ItemListCountryNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectCountry, @NonNull LinearLayout selectItem,
      @NonNull TextView tvItemCityListviewLetter, @NonNull TextView tvItemListviewName) {
    this.rootView = rootView;
    this.selectCountry = selectCountry;
    this.selectItem = selectItem;
    this.tvItemCityListviewLetter = tvItemCityListviewLetter;
    this.tvItemListviewName = tvItemListviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCountryNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCountryNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps control of attachment here: the root picks up the parent's
    // layout parameters and is added only by the step below.
    View root = inflater.inflate(R.layout.item_list_country_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCountryNormalBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.select_country;
      ImageView selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.select_item;
      // selectItem is found by id rather than taken from the root, so it is a separate nested
      // view, and it must be a LinearLayout for the assignment to succeed.
      LinearLayout selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.tv_item_city_listview_letter;
      TextView tvItemCityListviewLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCityListviewLetter == null) {
        break missingId;
      }

      id = R.id.tv_item_listview_name;
      TextView tvItemListviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemListviewName == null) {
        break missingId;
      }

      return new ItemListCountryNormalBinding((LinearLayout) rootView, selectCountry, selectItem,
          tvItemCityListviewLetter, tvItemListviewName);
    }
    // The reported id follows the check order: select_country, select_item,
    // tv_item_city_listview_letter, then tv_item_listview_name. If the last two are both absent,
    // the message names the letter id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

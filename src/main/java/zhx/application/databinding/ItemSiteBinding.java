/*
 * Wraps the item_site layout: a LinearLayout root with an image, im_message_go, and three text
 * views for address, name and number. The inflate path builds the views and ends in bind. bind
 * searches the four ids in a fixed order and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class ItemSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imMessageGo;

  @NonNull
  public final TextView tvItemAddress;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  private ItemSiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMessageGo,
      @NonNull TextView tvItemAddress, @NonNull TextView tvItemName,
      @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.imMessageGo = imMessageGo;
    this.tvItemAddress = tvItemAddress;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to derive the root's layout parameters; the actual
    // add happens below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id was not found.
    int id;
    // The labeled block lets one shared exit report any failed lookup: the id assigned just before
    // a null result is the one left in id when the break jumps out.
    missingId: {
      id = R.id.im_message_go;
      ImageView imMessageGo = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo == null) {
        break missingId;
      }

      id = R.id.tv_item_address;
      TextView tvItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // The four children are passed in the order the constructor declares them; because three are
      // TextViews, swapping two of them would still compile and would mix up address, name and
      // number.
      return new ItemSiteBinding((LinearLayout) rootView, imMessageGo, tvItemAddress, tvItemName,
          tvItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

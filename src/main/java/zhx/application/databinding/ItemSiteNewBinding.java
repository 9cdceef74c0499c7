/*
 * Wraps the item_site_new layout, a LinearLayout root with an image and three text views whose ids
 * match those ItemSiteBinding looks for. inflate inflates item_site_new and calls bind. bind
 * resolves im_message_go, tv_item_address, tv_item_name and tv_item_number in that order and
 * returns a binding only when all four exist; otherwise it throws naming the first absent id.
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

public final class ItemSiteNewBinding implements ViewBinding {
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

  private ItemSiteNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMessageGo,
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
  public static ItemSiteNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // added anywhere; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_site_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteNewBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id was not found.
    int id;
    // Because id is updated before every search, a layout missing both tv_item_name and
    // tv_item_number reports only tv_item_name, the earlier one in this order.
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

      // The cast requires a LinearLayout root; the three TextView arguments depend on their
      // position to reach the right fields.
      return new ItemSiteNewBinding((LinearLayout) rootView, imMessageGo, tvItemAddress, tvItemName,
          tvItemNumber);
    }
    // getResourceName expands the int id into its full package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

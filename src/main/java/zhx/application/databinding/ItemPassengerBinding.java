/*
 * Gives typed access to the item_passenger layout: one image view and three text views under a
 * LinearLayout root. Every instance comes through bind, which the inflate overloads call after
 * inflating. bind looks up each child by id and throws on the first one that is absent, so a
 * returned binding never holds a null field.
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

public final class ItemPassengerBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. A root that is not a LinearLayout makes the cast in bind
   * throw a ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imMessageGo;

  @NonNull
  public final TextView tvItemID;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  private ItemPassengerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMessageGo,
      @NonNull TextView tvItemID, @NonNull TextView tvItemName, @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.imMessageGo = imMessageGo;
    this.tvItemID = tvItemID;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_passenger, parent, false);
    // The inflater was told not to attach, so the view is added here only when asked. A null
    // parent with attachToParent true would fail at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // im_message_go is checked first and tv_item_number last. A break carries the current id out
    // of the block to the throw below, and the views after it are never searched.
    missingId: {
      id = R.id.im_message_go;
      ImageView imMessageGo = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo == null) {
        break missingId;
      }

      id = R.id.tv_item_ID;
      TextView tvItemID = ViewBindings.findChildViewById(rootView, id);
      if (tvItemID == null) {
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

      return new ItemPassengerBinding((LinearLayout) rootView, imMessageGo, tvItemID, tvItemName,
          tvItemNumber);
    }
    // getResourceName gives a readable name such as one ending in id/tv_item_name. The exception
    // shows that name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

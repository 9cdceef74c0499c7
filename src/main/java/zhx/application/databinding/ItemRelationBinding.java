/*
 * Inflates or wraps the item_relation layout, finds three required descendants by id, and also
 * exposes the root as itemRelation. bind checks the ids in order and then reuses rootView both for
 * itemRelation and for getRoot, so both refer to one RelativeLayout.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemRelationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imMessageGo;

  /**
   * This holds the same object that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout itemRelation;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  private ItemRelationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imMessageGo,
      @NonNull RelativeLayout itemRelation, @NonNull TextView tvItemName,
      @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.imMessageGo = imMessageGo;
    this.itemRelation = itemRelation;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the method returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_relation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one,
      // im_message_go, is named.
      id = R.id.im_message_go;
      ImageView imMessageGo = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo == null) {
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

      // itemRelation is taken from rootView itself, not looked up, so it needs no null check.
      // findChildViewById searches only the children of rootView and would not match the root.
      RelativeLayout itemRelation = (RelativeLayout) rootView;

      // The first two arguments are the same view, cast twice.
      return new ItemRelationBinding((RelativeLayout) rootView, imMessageGo, itemRelation,
          tvItemName, tvItemNumber);
    }
    // This runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

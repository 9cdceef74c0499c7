/*
 * Binds the item_travelerffps layout, a LinearLayout root holding one ImageView and one TextView.
 * The inflate methods create the tree, and bind checks both ids before building an instance,
 * throwing with the missing id's name if either is absent.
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

public final class ItemTravelerffpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imMessageGo;

  @NonNull
  public final TextView tvItemFfpCode;

  /**
   * Private; bind supplies both views only after finding them.
   */
  private ItemTravelerffpsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMessageGo,
      @NonNull TextView tvItemFfpCode) {
    this.rootView = rootView;
    this.imMessageGo = imMessageGo;
    this.tvItemFfpCode = tvItemFfpCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelerffpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelerffpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, if requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_travelerffps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelerffpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // im_message_go is checked before tv_item_ffpCode, so if both are missing, the error names
    // im_message_go.
    missingId: {
      id = R.id.im_message_go;
      ImageView imMessageGo = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo == null) {
        break missingId;
      }

      id = R.id.tv_item_ffpCode;
      TextView tvItemFfpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFfpCode == null) {
        break missingId;
      }

      return new ItemTravelerffpsBinding((LinearLayout) rootView, imMessageGo, tvItemFfpCode);
    }
    // Runs only after a break, turning the id left in id into a name of the form
    // package:id/tv_item_ffpCode for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_service_content_child layout, whose RelativeLayout root holds the text view
 * item_text and the image wenhao_image. Both inflate overloads build the tree and call bind. bind
 * finds the two children in that order and passes them with the root to the private constructor,
 * or throws for the first absent one.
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

public final class ItemServiceContentChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView wenhaoImage;

  private ItemServiceContentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemText, @NonNull ImageView wenhaoImage) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.wenhaoImage = wenhaoImage;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returning the RelativeLayout type rather than a plain View lets callers use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemServiceContentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_content_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceContentChildBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id was not found.
    int id;
    missingId: {
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // This lookup runs only after item_text was found; if wenhao_image is missing, id now holds
      // R.id.wenhao_image, and that is the name reported.
      id = R.id.wenhao_image;
      ImageView wenhaoImage = ViewBindings.findChildViewById(rootView, id);
      if (wenhaoImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with a ClassCastException, even
      // when both children exist.
      return new ItemServiceContentChildBinding((RelativeLayout) rootView, itemText, wenhaoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

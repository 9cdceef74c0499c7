/*
 * Wraps the item_grid_tag layout: a LinearLayout root with one required TextView. inflate builds
 * the tree and passes it to bind, which returns the binding or throws when tag_item_text is
 * missing. Both references are final and set once.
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

public final class ItemGridTagBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagItemText;

  private ItemGridTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tagItemText) {
    this.rootView = rootView;
    this.tagItemText = tagItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so a parent only supplies layout params; attachment follows the flag
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_grid_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridTagBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tag_item_text;
      // A view with this id that is not a TextView throws ClassCastException on assignment.
      TextView tagItemText = ViewBindings.findChildViewById(rootView, id);
      if (tagItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemGridTagBinding((LinearLayout) rootView, tagItemText);
    }
    // tag_item_text is the only id checked, so it is always the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

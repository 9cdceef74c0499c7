/*
 * Inflates or wraps the item_select_contact layout and exposes a LinearLayout root with two
 * required TextViews, txtvContactName and txtvContactTel. bind checks them in that order and
 * throws an error naming the first one it could not find.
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

public final class ItemSelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtvContactName;

  @NonNull
  public final TextView txtvContactTel;

  /**
   * The constructor takes views that bind has already checked. It is private, so no other code can
   * build a binding around an unchecked tree.
   */
  private ItemSelectContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtvContactName, @NonNull TextView txtvContactTel) {
    this.rootView = rootView;
    this.txtvContactName = txtvContactName;
    this.txtvContactTel = txtvContactTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens next, so the layout root is
    // returned.
    View root = inflater.inflate(R.layout.item_select_contact, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectContactBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // If both views are missing, only txtv_contact_name is reported, because the block breaks at
      // this first check.
      id = R.id.txtv_contact_name;
      TextView txtvContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtvContactName == null) {
        break missingId;
      }

      id = R.id.txtv_contact_tel;
      TextView txtvContactTel = ViewBindings.findChildViewById(rootView, id);
      if (txtvContactTel == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The root cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemSelectContactBinding((LinearLayout) rootView, txtvContactName,
          txtvContactTel);
    }
    // id holds whichever lookup returned null, and it is resolved to its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the contact-selection layout so its views can be reached as typed fields. inflate builds
 * it from R.layout.activity_select_contact, and bind finds a ScrollListView and a TextView by id
 * under the LinearLayout root. The binding does not change once it is returned.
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
import zhx.application.view.ScrollListView;

public final class ActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollListView lvContacts;

  @NonNull
  public final TextView txtvNoContact;

  private ActivitySelectContactBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListView lvContacts, @NonNull TextView txtvNoContact) {
    this.rootView = rootView;
    this.lvContacts = lvContacts;
    this.txtvNoContact = txtvNoContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two ordered lookups. If lv_contacts is missing, the search stops, txtv_no_contact is never
    // checked, and id holds R.id.lv_contacts for the message.
    missingId: {
      id = R.id.lv_contacts;
      ScrollListView lvContacts = ViewBindings.findChildViewById(rootView, id);
      if (lvContacts == null) {
        break missingId;
      }

      id = R.id.txtv_no_contact;
      TextView txtvNoContact = ViewBindings.findChildViewById(rootView, id);
      if (txtvNoContact == null) {
        break missingId;
      }

      // The root is cast here rather than earlier, so a root that is not a LinearLayout passes
      // both lookups and then throws ClassCastException.
      return new ActivitySelectContactBinding((LinearLayout) rootView, lvContacts, txtvNoContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the child views of the activity_contact_mesage layout. inflate builds the
 * tree and hands its root to bind, which resolves each child by id in a fixed order and either
 * constructs the binding or throws, naming the first id not found.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ScrollListView;

public final class ActivityContactMesageBinding implements ViewBinding {
  /**
   * Root view; bind casts it unchecked to LinearLayout, and contactMassage holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final Button btMessageAdd;

  @NonNull
  public final Button btNomessageAdd;

  @NonNull
  public final LinearLayout contactMassage;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Custom ScrollListView type; a different class under this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ScrollListView lvLinkman;

  private ActivityContactMesageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull Button btMessageAdd,
      @NonNull Button btNomessageAdd, @NonNull LinearLayout contactMassage,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull ScrollListView lvLinkman) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.btMessageAdd = btMessageAdd;
    this.btNomessageAdd = btNomessageAdd;
    this.contactMassage = contactMassage;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.lvLinkman = lvLinkman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactMesageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactMesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; attaching happens on
    // the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_mesage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactMesageBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; the id it stopped at is reported below.
    int id;
    // id is updated before each lookup, so if for example both add_layout and lv_linkman are
    // missing, the message names add_layout, since the block exits at the first failure.
    missingId: {
      id = R.id.add_layout;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.bt_message_add;
      Button btMessageAdd = ViewBindings.findChildViewById(rootView, id);
      if (btMessageAdd == null) {
        break missingId;
      }

      id = R.id.bt_nomessage_add;
      Button btNomessageAdd = ViewBindings.findChildViewById(rootView, id);
      if (btNomessageAdd == null) {
        break missingId;
      }

      // The root's own id cannot be found by a child search, so this field is the root itself,
      // cast directly.
      LinearLayout contactMassage = (LinearLayout) rootView;

      id = R.id.ll_all_data;
      LinearLayout llAllData = ViewBindings.findChildViewById(rootView, id);
      if (llAllData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.lv_linkman;
      ScrollListView lvLinkman = ViewBindings.findChildViewById(rootView, id);
      if (lvLinkman == null) {
        break missingId;
      }

      return new ActivityContactMesageBinding((LinearLayout) rootView, addLayout, btMessageAdd,
          btNomessageAdd, contactMassage, llAllData, llNoData, lvLinkman);
    }
    // Reached only through a break; converts the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

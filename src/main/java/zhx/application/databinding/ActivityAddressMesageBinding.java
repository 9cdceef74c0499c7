/*
 * Binds the address-list layout. inflate loads R.layout.activity_address_mesage, and bind resolves
 * its children by id: a ScrollListView, a text, an add RelativeLayout, an add Button and the
 * llAllData and llNoData containers. Both containers are bound at once, and nothing here shows or
 * hides either. A missing id makes bind throw a NullPointerException with its resource name.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ScrollListView;

public final class ActivityAddressMesageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, filled by the root cast in bind.
   */
  @NonNull
  public final LinearLayout addressMassage;

  /**
   * btMessage is a TextView, btMessageAdd a RelativeLayout, and only btNomessageAdd a Button.
   */
  @NonNull
  public final TextView btMessage;

  @NonNull
  public final RelativeLayout btMessageAdd;

  @NonNull
  public final Button btNomessageAdd;

  /**
   * llAllData and llNoData are both required, so bind fails if either is absent from the layout.
   */
  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The result is cast to ScrollListView, so the view with lv_linkman must be that type or a
   * subclass.
   */
  @NonNull
  public final ScrollListView lvLinkman;

  private ActivityAddressMesageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressMassage, @NonNull TextView btMessage,
      @NonNull RelativeLayout btMessageAdd, @NonNull Button btNomessageAdd,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull ScrollListView lvLinkman) {
    this.rootView = rootView;
    this.addressMassage = addressMassage;
    this.btMessage = btMessage;
    this.btMessageAdd = btMessageAdd;
    this.btNomessageAdd = btNomessageAdd;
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
  public static ActivityAddressMesageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressMesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added after inflation, so parent must then be
    // non-null. Through the one-argument inflate it is null and never attached.
    View root = inflater.inflate(R.layout.activity_address_mesage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressMesageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The root is read first and needs no id. Every later step sets id before searching, so a
    // break reports the right view.
    missingId: {
      LinearLayout addressMassage = (LinearLayout) rootView;

      id = R.id.bt_message;
      TextView btMessage = ViewBindings.findChildViewById(rootView, id);
      if (btMessage == null) {
        break missingId;
      }

      id = R.id.bt_message_add;
      RelativeLayout btMessageAdd = ViewBindings.findChildViewById(rootView, id);
      if (btMessageAdd == null) {
        break missingId;
      }

      id = R.id.bt_nomessage_add;
      Button btNomessageAdd = ViewBindings.findChildViewById(rootView, id);
      if (btNomessageAdd == null) {
        break missingId;
      }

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

      // Example: if only lv_linkman is absent, the first five lookups succeed, the sixth breaks
      // out, and the message names lv_linkman.
      return new ActivityAddressMesageBinding((LinearLayout) rootView, addressMassage, btMessage,
          btMessageAdd, btNomessageAdd, llAllData, llNoData, lvLinkman);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_select_passenger layout, a LinearLayout root holding a check box, two images, a
 * nested LinearLayout and four text views, and exposes each child as a final field. Both inflate
 * overloads end in bind, which finds all eight children before the private constructor stores
 * them, so a finished instance never holds a null view. bind can also be called directly on a view
 * inflated elsewhere, as long as its root is a LinearLayout.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemSelectPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ImageView imMessageGo;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout selectWallet;

  @NonNull
  public final TextView tvItemIdnum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvItemTip;

  private ItemSelectPassengerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull ImageView imMessageGo, @NonNull ImageView ivWallet,
      @NonNull LinearLayout selectWallet, @NonNull TextView tvItemIdnum,
      @NonNull TextView tvItemName, @NonNull TextView tvItemStatus, @NonNull TextView tvItemTip) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.imMessageGo = imMessageGo;
    this.ivWallet = ivWallet;
    this.selectWallet = selectWallet;
    this.tvItemIdnum = tvItemIdnum;
    this.tvItemName = tvItemName;
    this.tvItemStatus = tvItemStatus;
    this.tvItemTip = tvItemTip;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and does not attach, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters for
    // the root, while the add itself happens below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_select_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPassengerBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id was not found.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // absent view; for example, with cb_selected and im_message_go found but iv_wallet missing,
    // the block exits with id equal to R.id.iv_wallet.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.im_message_go;
      ImageView imMessageGo = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.select_wallet;
      LinearLayout selectWallet = ViewBindings.findChildViewById(rootView, id);
      if (selectWallet == null) {
        break missingId;
      }

      id = R.id.tv_item_idnum;
      TextView tvItemIdnum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIdnum == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_tip;
      TextView tvItemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new ItemSelectPassengerBinding((LinearLayout) rootView, cbSelected, imMessageGo,
          ivWallet, selectWallet, tvItemIdnum, tvItemName, tvItemStatus, tvItemTip);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

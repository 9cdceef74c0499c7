/*
 * Binds the address-selection layout so its views can be reached as typed fields. inflate builds
 * the tree from R.layout.activity_select_addr, and bind gathers two buttons, two LinearLayout
 * sections and a ScrollListView by id. The root is also exposed as addressMassage. All fields are
 * final and set once by the private constructor.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ScrollListView;

public final class ActivitySelectAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An alias of rootView rather than a separate child.
   */
  @NonNull
  public final LinearLayout addressMassage;

  @NonNull
  public final Button btMessageAdd;

  @NonNull
  public final Button btNomessageAdd;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ScrollListView lvLinkman;

  private ActivitySelectAddrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressMassage, @NonNull Button btMessageAdd,
      @NonNull Button btNomessageAdd, @NonNull LinearLayout llAllData,
      @NonNull LinearLayout llNoData, @NonNull ScrollListView lvLinkman) {
    this.rootView = rootView;
    this.addressMassage = addressMassage;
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

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent and left detached.
   */
  @NonNull
  public static ActivitySelectAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the child lookups, the root cast comes first, outside the labeled block. A root that is
   * not a LinearLayout therefore throws ClassCastException before any child is searched.
   */
  @NonNull
  public static ActivitySelectAddrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout addressMassage = (LinearLayout) rootView;

    // id is assigned only inside the block. Each lookup sets it before searching, so on a break it
    // names the child that was absent.
    int id;
    missingId: {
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

      // All five lookups succeeded. rootView and addressMassage are passed as the same object.
      return new ActivitySelectAddrBinding((LinearLayout) rootView, addressMassage, btMessageAdd,
          btNomessageAdd, llAllData, llNoData, lvLinkman);
    }
    // Example: a tree with bt_message_add but no bt_nomessage_add stops at the second lookup and
    // reports bt_nomessage_add's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

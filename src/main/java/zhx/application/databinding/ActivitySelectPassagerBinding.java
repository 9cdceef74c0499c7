/*
 * Binds the passenger-selection layout so its views can be reached as typed fields. inflate builds
 * the tree from R.layout.activity_select_passager, and bind resolves seven children by id: three
 * buttons, a RelativeLayout, two LinearLayout sections and a ScrollListView. passengerMassage is
 * the root itself. The result is a single object whose fields never change; a missing child aborts
 * bind with an exception naming it.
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

public final class ActivitySelectPassagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final Button btNomessageAdd;

  @NonNull
  public final Button btPassengerAdd;

  @NonNull
  public final Button btPassengerSure;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ScrollListView lvPassengers;

  /**
   * An alias of rootView, filled from the root in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout passengerMassage;

  /**
   * The parameter order must match the call in bind, which passes several Button and LinearLayout
   * values that the compiler cannot tell apart by position.
   */
  private ActivitySelectPassagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull Button btNomessageAdd,
      @NonNull Button btPassengerAdd, @NonNull Button btPassengerSure,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull ScrollListView lvPassengers, @NonNull LinearLayout passengerMassage) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.btNomessageAdd = btNomessageAdd;
    this.btPassengerAdd = btPassengerAdd;
    this.btPassengerSure = btPassengerSure;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.lvPassengers = lvPassengers;
    this.passengerMassage = passengerMassage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPassagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated detached. It is added to parent only when attachToParent is true,
   * and parent must then be non-null.
   */
  @NonNull
  public static ActivitySelectPassagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_passager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so its value at a break names the first absent child, and the
   * later ids are skipped.
   */
  @NonNull
  public static ActivitySelectPassagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a tree missing only bt_passenger_sure passes the first three lookups, breaks at the
    // fourth, and the message reports bt_passenger_sure.
    missingId: {
      id = R.id.add_layout;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.bt_nomessage_add;
      Button btNomessageAdd = ViewBindings.findChildViewById(rootView, id);
      if (btNomessageAdd == null) {
        break missingId;
      }

      id = R.id.bt_passenger_add;
      Button btPassengerAdd = ViewBindings.findChildViewById(rootView, id);
      if (btPassengerAdd == null) {
        break missingId;
      }

      id = R.id.bt_passenger_sure;
      Button btPassengerSure = ViewBindings.findChildViewById(rootView, id);
      if (btPassengerSure == null) {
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

      id = R.id.lv_passengers;
      ScrollListView lvPassengers = ViewBindings.findChildViewById(rootView, id);
      if (lvPassengers == null) {
        break missingId;
      }

      // Assigned only after all seven lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id error.
      LinearLayout passengerMassage = (LinearLayout) rootView;

      return new ActivitySelectPassagerBinding((LinearLayout) rootView, addLayout, btNomessageAdd,
          btPassengerAdd, btPassengerSure, llAllData, llNoData, lvPassengers, passengerMassage);
    }
    // Turns the id left at the break into its resource name, so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_passenger_mesage to seven typed fields under a LinearLayout root: six are found
 * by ID and one is the root itself. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the six children in order and throws, naming the first absent ID, if any is
 * missing. Otherwise it returns a binding whose passengerMassage and private root reference the
 * same view.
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

public final class ActivityPassengerMesageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addLayout;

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

  /**
   * Same object as rootView, not a child view. bind takes it from the cast root, so it can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout passengerMassage;

  /**
   * Takes rootView and passengerMassage as separate parameters, even though bind passes the same
   * LinearLayout for both.
   */
  private ActivityPassengerMesageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull Button btMessageAdd,
      @NonNull Button btNomessageAdd, @NonNull LinearLayout llAllData,
      @NonNull LinearLayout llNoData, @NonNull ScrollListView lvLinkman,
      @NonNull LinearLayout passengerMassage) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.btMessageAdd = btMessageAdd;
    this.btNomessageAdd = btNomessageAdd;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.lvLinkman = lvLinkman;
    this.passengerMassage = passengerMassage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengerMesageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the view is added to it only after
   * inflation.
   */
  @NonNull
  public static ActivityPassengerMesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passenger_mesage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengerMesageBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that is missing.
    int id;
    // Six ID lookups run in order; passengerMassage needs none because it is the root.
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
      // ScrollListView is the app's own class, and the assignment casts the found view. A view of
      // another class under lv_linkman therefore throws ClassCastException here.
      ScrollListView lvLinkman = ViewBindings.findChildViewById(rootView, id);
      if (lvLinkman == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all six
      // lookups have passed.
      LinearLayout passengerMassage = (LinearLayout) rootView;

      return new ActivityPassengerMesageBinding((LinearLayout) rootView, addLayout, btMessageAdd,
          btNomessageAdd, llAllData, llNoData, lvLinkman, passengerMassage);
    }
    // Example: if only lv_linkman is absent, the five earlier lookups succeed, id is left at
    // R.id.lv_linkman, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

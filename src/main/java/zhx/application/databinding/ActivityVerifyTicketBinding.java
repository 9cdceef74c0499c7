/*
 * Binds the views of the activity_verify_ticket layout to typed final fields. These are a button,
 * two ClearEditText inputs, an error image and three text views, all under a LinearLayout root.
 * inflate reads the layout and passes the root to bind. bind looks up the seven required children
 * in declaration order and then either builds the binding or throws with the name of the first one
 * missing. The root object is also exposed as the veriyTicket field, so the two references always
 * point at the same view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityVerifyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCheck;

  @NonNull
  public final ClearEditText etCheckNo;

  @NonNull
  public final ClearEditText etPassengerName;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvCheckError;

  @NonNull
  public final TextView tvCheckNo;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final LinearLayout veriyTicket;

  /**
   * Private. bind is its only caller and passes the root twice, once as rootView and once as
   * veriyTicket.
   */
  private ActivityVerifyTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btCheck,
      @NonNull ClearEditText etCheckNo, @NonNull ClearEditText etPassengerName,
      @NonNull ImageView ivErrorinfo, @NonNull TextView tvCheckError, @NonNull TextView tvCheckNo,
      @NonNull TextView tvPassengerName, @NonNull LinearLayout veriyTicket) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.etCheckNo = etCheckNo;
    this.etPassengerName = etPassengerName;
    this.ivErrorinfo = ivErrorinfo;
    this.tvCheckError = tvCheckError;
    this.tvCheckNo = tvCheckNo;
    this.tvPassengerName = tvPassengerName;
    this.veriyTicket = veriyTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root
    // and makes inflate return the root itself. When attachToParent is true, the root is added by
    // hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_verify_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.bt_check;
      // The element type is inferred from the variable. If the view with this id has another
      // class, the assignment throws ClassCastException instead of yielding null.
      Button btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.et_check_no;
      ClearEditText etCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNo == null) {
        break missingId;
      }

      id = R.id.et_passenger_name;
      ClearEditText etPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (etPassengerName == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_check_error;
      TextView tvCheckError = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckError == null) {
        break missingId;
      }

      id = R.id.tv_check_no;
      TextView tvCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNo == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      // veriyTicket is not looked up; it is the root cast again. If the root is not a
      // LinearLayout, this fails with ClassCastException after all seven lookups have passed.
      LinearLayout veriyTicket = (LinearLayout) rootView;

      return new ActivityVerifyTicketBinding((LinearLayout) rootView, btCheck, etCheckNo,
          etPassengerName, ivErrorinfo, tvCheckError, tvCheckNo, tvPassengerName, veriyTicket);
    }
    // If et_check_no is absent, for example, the break leaves id at R.id.et_check_no, so the
    // message names that entry. The views after it in the order above are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

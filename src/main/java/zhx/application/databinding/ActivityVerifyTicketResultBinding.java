/*
 * Binds the views of the activity_verify_ticket_result layout to typed final fields. The
 * LinearLayout root holds two nested LinearLayouts and eleven text views. inflate reads the layout
 * and passes the root to bind. bind looks up all thirteen children in order and constructs the
 * binding only when every one is present; otherwise it throws with the resource name of the first
 * id it failed to find. No public field refers to the root view itself; only getRoot exposes it.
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

public final class ActivityVerifyTicketResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvCnPrice;

  @NonNull
  public final TextView tvEleTicketStatus;

  @NonNull
  public final TextView tvInsurancePrice;

  @NonNull
  public final TextView tvOtherPrice;

  @NonNull
  public final TextView tvSeatLevel;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVerifyTicketResult;

  @NonNull
  public final TextView tvYqPrice;

  /**
   * The parameters are positional and eleven of them are TextView. Swapping two arguments here or
   * in bind compiles cleanly but binds the wrong views.
   */
  private ActivityVerifyTicketResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llSuccess, @NonNull TextView tvCnPrice,
      @NonNull TextView tvEleTicketStatus, @NonNull TextView tvInsurancePrice,
      @NonNull TextView tvOtherPrice, @NonNull TextView tvSeatLevel, @NonNull TextView tvShare,
      @NonNull TextView tvTicketNo, @NonNull TextView tvTicketPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVerifyTicketResult, @NonNull TextView tvYqPrice) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.llSuccess = llSuccess;
    this.tvCnPrice = tvCnPrice;
    this.tvEleTicketStatus = tvEleTicketStatus;
    this.tvInsurancePrice = tvInsurancePrice;
    this.tvOtherPrice = tvOtherPrice;
    this.tvSeatLevel = tvSeatLevel;
    this.tvShare = tvShare;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVerifyTicketResult = tvVerifyTicketResult;
    this.tvYqPrice = tvYqPrice;
  }

  /**
   * Returns the LinearLayout that bind received, which is the same object inflate produced when
   * inflate was used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTicketResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTicketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params and
    // returns the inflated root for bind. Attaching is done afterwards by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_ticket_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTicketResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.ll_status;
      // findChildViewById returns null when no view under the root carries this id. The null check
      // turns that case into a jump past the constructor to the error below.
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_cn_price;
      TextView tvCnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCnPrice == null) {
        break missingId;
      }

      // R.id values are shared across layouts, so ids such as tv_ele_ticket_status, tv_share and
      // tv_ticket_no also appear in other bindings. This lookup searches only within this
      // binding's own root.
      id = R.id.tv_ele_ticket_status;
      TextView tvEleTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEleTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_insurance_price;
      TextView tvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.tv_other_price;
      TextView tvOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPrice == null) {
        break missingId;
      }

      id = R.id.tv_seat_level;
      TextView tvSeatLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatLevel == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      TextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_verify_ticket_result;
      TextView tvVerifyTicketResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTicketResult == null) {
        break missingId;
      }

      id = R.id.tv_yq_price;
      TextView tvYqPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYqPrice == null) {
        break missingId;
      }

      // This point is reached only after all thirteen lookups succeed. The cast then throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityVerifyTicketResultBinding((LinearLayout) rootView, llStatus, llSuccess,
          tvCnPrice, tvEleTicketStatus, tvInsurancePrice, tvOtherPrice, tvSeatLevel, tvShare,
          tvTicketNo, tvTicketPrice, tvTotalPrice, tvVerifyTicketResult, tvYqPrice);
    }
    // If only tv_yq_price is absent, every earlier lookup succeeds and id ends as
    // R.id.tv_yq_price, so the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

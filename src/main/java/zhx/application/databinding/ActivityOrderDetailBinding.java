/*
 * Exposes the views of the activity_order_detail layout as typed, non-null fields. Callers either
 * call inflate, which builds the layout and hands its root to bind, or pass an already built root
 * straight to bind. bind looks up every required child by id, in a fixed order. If all of them are
 * found, it builds one immutable holder. If any is absent, it throws before any instance exists,
 * so a caller never sees a half-filled binding.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.NoScrollListView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers reach the root as the interface
   * type rather than through a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView lableOrderNum;

  @NonNull
  public final TextView lableOrderTime;

  @NonNull
  public final NoScrollListView lvSegmentFlight;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView tvCertNo;

  @NonNull
  public final TextView tvDelFoud;

  @NonNull
  public final TextView tvEleTicketCreateDate;

  @NonNull
  public final TextView tvEleTicketSeq;

  @NonNull
  public final TextView tvEleTicketStatus;

  @NonNull
  public final TextView tvFuelSurcharge;

  @NonNull
  public final TextView tvOtherTax;

  @NonNull
  public final TextView tvPsgName;

  @NonNull
  public final TextView tvTelNum;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVerifyType;

  @NonNull
  public final TextView txtvOrderCancel;

  @NonNull
  public final TextView txtvOrderCount;

  @NonNull
  public final TextView txtvPay;

  @NonNull
  public final TextView txtvSupplierTitle;

  /**
   * Private, so bind is the only way to create an instance; every argument it receives has already
   * passed its null check.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView lableOrderNum, @NonNull TextView lableOrderTime,
      @NonNull NoScrollListView lvSegmentFlight, @NonNull TitleBar rlTitle,
      @NonNull TextView tvCertNo, @NonNull TextView tvDelFoud,
      @NonNull TextView tvEleTicketCreateDate, @NonNull TextView tvEleTicketSeq,
      @NonNull TextView tvEleTicketStatus, @NonNull TextView tvFuelSurcharge,
      @NonNull TextView tvOtherTax, @NonNull TextView tvPsgName, @NonNull TextView tvTelNum,
      @NonNull TextView tvTicketNo, @NonNull TextView tvTicketPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVerifyType, @NonNull TextView txtvOrderCancel,
      @NonNull TextView txtvOrderCount, @NonNull TextView txtvPay,
      @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lableOrderNum = lableOrderNum;
    this.lableOrderTime = lableOrderTime;
    this.lvSegmentFlight = lvSegmentFlight;
    this.rlTitle = rlTitle;
    this.tvCertNo = tvCertNo;
    this.tvDelFoud = tvDelFoud;
    this.tvEleTicketCreateDate = tvEleTicketCreateDate;
    this.tvEleTicketSeq = tvEleTicketSeq;
    this.tvEleTicketStatus = tvEleTicketStatus;
    this.tvFuelSurcharge = tvFuelSurcharge;
    this.tvOtherTax = tvOtherTax;
    this.tvPsgName = tvPsgName;
    this.tvTelNum = tvTelNum;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVerifyType = tvVerifyType;
    this.txtvOrderCancel = txtvOrderCancel;
    this.txtvOrderCount = txtvOrderCount;
    this.txtvPay = txtvPay;
    this.txtvSupplierTitle = txtvSupplierTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. With attach set to
    // true, LayoutInflater would return the parent instead of the inflated root, and bind would
    // then search the wrong view. The parent is still passed so that the root gets layout params
    // matching it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below then reports.
    int id;
    // Each lookup assigns id first and breaks out on null. Control therefore reaches the throw
    // only through a break, and the first absent view in this order is the one named; any later
    // absent views go unreported.
    missingId: {
      id = R.id.iv_status;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so a
      // view carrying the root's own id would not be found here.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lable_order_num;
      TextView lableOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (lableOrderNum == null) {
        break missingId;
      }

      id = R.id.lable_order_time;
      TextView lableOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (lableOrderTime == null) {
        break missingId;
      }

      id = R.id.lv_segment_flight;
      // The lookup's return type is inferred from the variable. If the view with this id is not a
      // NoScrollListView, assigning it throws ClassCastException rather than taking the
      // missing-view path.
      NoScrollListView lvSegmentFlight = ViewBindings.findChildViewById(rootView, id);
      if (lvSegmentFlight == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cert_no;
      TextView tvCertNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCertNo == null) {
        break missingId;
      }

      id = R.id.tv_del_foud;
      TextView tvDelFoud = ViewBindings.findChildViewById(rootView, id);
      if (tvDelFoud == null) {
        break missingId;
      }

      id = R.id.tv_ele_ticket_create_date;
      TextView tvEleTicketCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEleTicketCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_ele_ticket_seq;
      TextView tvEleTicketSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvEleTicketSeq == null) {
        break missingId;
      }

      id = R.id.tv_ele_ticket_status;
      TextView tvEleTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEleTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_fuel_surcharge;
      TextView tvFuelSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.tv_other_tax;
      TextView tvOtherTax = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTax == null) {
        break missingId;
      }

      id = R.id.tv_psg_name;
      TextView tvPsgName = ViewBindings.findChildViewById(rootView, id);
      if (tvPsgName == null) {
        break missingId;
      }

      id = R.id.tv_tel_num;
      TextView tvTelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTelNum == null) {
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

      id = R.id.tv_verify_type;
      TextView tvVerifyType = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyType == null) {
        break missingId;
      }

      id = R.id.txtv_order_cancel;
      TextView txtvOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrderCancel == null) {
        break missingId;
      }

      id = R.id.txtv_order_count;
      TextView txtvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrderCount == null) {
        break missingId;
      }

      id = R.id.txtv_pay;
      TextView txtvPay = ViewBindings.findChildViewById(rootView, id);
      if (txtvPay == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, ivStatus, lableOrderNum,
          lableOrderTime, lvSegmentFlight, rlTitle, tvCertNo, tvDelFoud, tvEleTicketCreateDate,
          tvEleTicketSeq, tvEleTicketStatus, tvFuelSurcharge, tvOtherTax, tvPsgName, tvTelNum,
          tvTicketNo, tvTicketPrice, tvTotalPrice, tvVerifyType, txtvOrderCancel, txtvOrderCount,
          txtvPay, txtvSupplierTitle);
    }
    // Shadows the label name with a local that holds the resource name of the failed id. For
    // example, if iv_status is found but lable_order_num is not, id still holds lable_order_num's
    // id, and getResourceName yields a name of the form package:id/lable_order_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying that resource name, so it differs
    // from the ClassCastException thrown on a wrongly typed view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

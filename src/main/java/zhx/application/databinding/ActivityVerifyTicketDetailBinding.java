/*
 * Binds the views of the activity_verify_ticket_detail layout to typed final fields under a
 * RelativeLayout root. They include a status image, a NoScrollListView, many text views and a
 * nested LinearLayout. The two inflate overloads feed the inflated root to bind. bind looks up
 * twenty-one required children one by one, stops at the first absent id and reports it by resource
 * name, and otherwise passes every view to the private constructor. The rlPannel field and getRoot
 * both refer to the root object, so changes made through either reach the same view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.NoScrollListView;

public final class ActivityVerifyTicketDetailBinding implements ViewBinding {
  /**
   * This is the same object as rlPannel; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Because the field is declared as NoScrollListView, bind requires the view with id
   * lv_segment_flight to be that class or a subclass of it.
   */
  @NonNull
  public final NoScrollListView lvSegmentFlight;

  @NonNull
  public final RelativeLayout rlPannel;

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
  public final TextView tvFacdeptName;

  @NonNull
  public final TextView tvFuelSurcharge;

  @NonNull
  public final TextView tvOldTicketLable;

  @NonNull
  public final TextView tvOldTicketNo;

  @NonNull
  public final TextView tvOtherTax;

  @NonNull
  public final TextView tvPsgName;

  @NonNull
  public final TextView tvSettlementCode;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketOffice;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVerifyType;

  /**
   * Unlike rlPannel, this is not the root: bind finds it by the id veriy_ticket_detail as a
   * LinearLayout inside the root.
   */
  @NonNull
  public final LinearLayout veriyTicketDetail;

  /**
   * The parameters are positional and most of them are TextView. Reordering them here or in the
   * call in bind would silently assign views to the wrong fields with no compile error.
   */
  private ActivityVerifyTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull NoScrollListView lvSegmentFlight,
      @NonNull RelativeLayout rlPannel, @NonNull TextView tvCertNo, @NonNull TextView tvDelFoud,
      @NonNull TextView tvEleTicketCreateDate, @NonNull TextView tvEleTicketSeq,
      @NonNull TextView tvEleTicketStatus, @NonNull TextView tvFacdeptName,
      @NonNull TextView tvFuelSurcharge, @NonNull TextView tvOldTicketLable,
      @NonNull TextView tvOldTicketNo, @NonNull TextView tvOtherTax, @NonNull TextView tvPsgName,
      @NonNull TextView tvSettlementCode, @NonNull TextView tvShare, @NonNull TextView tvTicketNo,
      @NonNull TextView tvTicketOffice, @NonNull TextView tvTicketPrice,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvVerifyType,
      @NonNull LinearLayout veriyTicketDetail) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lvSegmentFlight = lvSegmentFlight;
    this.rlPannel = rlPannel;
    this.tvCertNo = tvCertNo;
    this.tvDelFoud = tvDelFoud;
    this.tvEleTicketCreateDate = tvEleTicketCreateDate;
    this.tvEleTicketSeq = tvEleTicketSeq;
    this.tvEleTicketStatus = tvEleTicketStatus;
    this.tvFacdeptName = tvFacdeptName;
    this.tvFuelSurcharge = tvFuelSurcharge;
    this.tvOldTicketLable = tvOldTicketLable;
    this.tvOldTicketNo = tvOldTicketNo;
    this.tvOtherTax = tvOtherTax;
    this.tvPsgName = tvPsgName;
    this.tvSettlementCode = tvSettlementCode;
    this.tvShare = tvShare;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketOffice = tvTicketOffice;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVerifyType = tvVerifyType;
    this.veriyTicketDetail = veriyTicketDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take the parent's layout params and makes
    // inflate return the root, not the parent. The manual addView that follows means parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTicketDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.iv_status;
      // The lookups run in the order listed, which is also the order in which a broken layout is
      // diagnosed. Only the first missing id is ever reported, even if several are absent.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lv_segment_flight;
      NoScrollListView lvSegmentFlight = ViewBindings.findChildViewById(rootView, id);
      if (lvSegmentFlight == null) {
        break missingId;
      }

      // rlPannel has no lookup and no null check; it is simply the root cast to RelativeLayout. A
      // root of another type fails here with ClassCastException, before the remaining lookups run.
      RelativeLayout rlPannel = (RelativeLayout) rootView;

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

      id = R.id.tv_facdept_name;
      TextView tvFacdeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacdeptName == null) {
        break missingId;
      }

      id = R.id.tv_fuel_surcharge;
      TextView tvFuelSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.tv_old_ticket_lable;
      TextView tvOldTicketLable = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTicketLable == null) {
        break missingId;
      }

      id = R.id.tv_old_ticket_no;
      TextView tvOldTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTicketNo == null) {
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

      id = R.id.tv_settlement_code;
      TextView tvSettlementCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementCode == null) {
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

      id = R.id.tv_ticket_office;
      TextView tvTicketOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketOffice == null) {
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

      id = R.id.veriy_ticket_detail;
      // A view with this id that is not a LinearLayout makes this assignment throw
      // ClassCastException instead of breaking out to the named error.
      LinearLayout veriyTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (veriyTicketDetail == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same object
      // that rlPannel holds.
      return new ActivityVerifyTicketDetailBinding((RelativeLayout) rootView, ivStatus,
          lvSegmentFlight, rlPannel, tvCertNo, tvDelFoud, tvEleTicketCreateDate, tvEleTicketSeq,
          tvEleTicketStatus, tvFacdeptName, tvFuelSurcharge, tvOldTicketLable, tvOldTicketNo,
          tvOtherTax, tvPsgName, tvSettlementCode, tvShare, tvTicketNo, tvTicketOffice,
          tvTicketPrice, tvTotalPrice, tvVerifyType, veriyTicketDetail);
    }
    // Suppose every view up to tv_share exists but tv_ticket_no does not. Then id equals
    // R.id.tv_ticket_no here, and the message is "Missing required view with ID: " followed by
    // that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

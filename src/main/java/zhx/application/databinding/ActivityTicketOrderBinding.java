/*
 * Collects typed, non-null references to the views of the ticket order layout, so screen code can
 * use them without repeated id lookups. A caller gets an instance either through inflate, which
 * inflates R.layout.activity_ticket_order and passes the new root to bind, or by calling bind
 * directly on a tree it already inflated. bind resolves each required id under the root in a fixed
 * order and calls the private constructor only when every lookup succeeded; otherwise it throws,
 * naming the first id it could not find. Instances keep no state beyond final fields that all
 * point into the one view tree returned by getRoot.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.NoScrollListView;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot. The constructor is private, so the static inflate and bind methods are the only way to
 * build one.
 */
public final class ActivityTicketOrderBinding implements ViewBinding {
  /**
   * The layout root. It is the same object as rlAirticketsOrder, because bind passes the cast root
   * for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once by the constructor and is non-null, because bind
   * throws before constructing if any lookup returns null. Most fields match their id in snake
   * case, such as chbAgreement for R.id.chb_agreement. A few, such as imageView2, rlPost and
   * textView8, use the id exactly as written.
   */
  @NonNull
  public final CheckBox chbAgreement;

  @NonNull
  public final CheckBox chbCertificateMailing;

  @NonNull
  public final EditText etInputSelectContact;

  @NonNull
  public final EditText etInputSelectPhone;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout insurance;

  @NonNull
  public final ImageView ivSelectContact;

  @NonNull
  public final ImageView ivSelectPassenger;

  @NonNull
  public final TextView ivTowards;

  @NonNull
  public final ImageView ivTrip1Detail;

  @NonNull
  public final ImageView ivTrip2Detail;

  @NonNull
  public final LinearLayout liveAmerica;

  @NonNull
  public final LinearLayout llAirlineSupport;

  @NonNull
  public final RelativeLayout llBottomView;

  @NonNull
  public final LinearLayout llPostCertificate;

  @NonNull
  public final LinearLayout llReturnAddTrips;

  @NonNull
  public final LinearLayout llReturnLayout;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final LinearLayout llTowardsAddTrips;

  @NonNull
  public final LinearLayout llTowardsLayout;

  @NonNull
  public final LinearLayout llTransitTips;

  /**
   * Held as the app's NoScrollListView type, so callers reach that class's members without a cast.
   */
  @NonNull
  public final NoScrollListView lvPassengerEdit;

  @NonNull
  public final TextView orderDetailText;

  @NonNull
  public final RadioButton rbCashOnDelivery;

  @NonNull
  public final RadioButton rbFreeGetExpress;

  @NonNull
  public final RadioGroup rgPostWay;

  /**
   * Not found by id: bind fills this with the root view itself, so it and rootView name the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlAirticketsOrder;

  @NonNull
  public final RelativeLayout rlPost;

  @NonNull
  public final RelativeLayout rlSelectAddress;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final ScrollView svScrollView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tvSupportTitle;

  @NonNull
  public final TextView txtvCall;

  @NonNull
  public final TextView txtvCertificateMailing;

  @NonNull
  public final TextView txtvCondition;

  @NonNull
  public final TextView txtvOrderSubmit;

  @NonNull
  public final TextView txtvReturnDate;

  @NonNull
  public final TextView txtvReturnTime;

  @NonNull
  public final TextView txtvReturnTrip;

  @NonNull
  public final TextView txtvReturnWeek;

  @NonNull
  public final TextView txtvSelectPassenger;

  @NonNull
  public final TextView txtvSelectPostAddress;

  @NonNull
  public final TextView txtvSupplierTitle;

  @NonNull
  public final TextView txtvTicketTotalPrice;

  @NonNull
  public final TextView txtvTowardsDate;

  @NonNull
  public final TextView txtvTowardsTime;

  @NonNull
  public final TextView txtvTowardsTrip;

  @NonNull
  public final TextView txtvTowardsWeek;

  /**
   * These three are held as plain View, so any view class declared at their ids satisfies the
   * lookup.
   */
  @NonNull
  public final View viewCashOnDelivery;

  @NonNull
  public final View viewFreeGetExpress;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after it has checked every argument for null. It stores each reference
   * as given and does no lookups of its own. Argument order must match bind's call exactly: 23
   * parameters are TextView, so swapping two of them would still compile but bind the wrong views.
   */
  private ActivityTicketOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbAgreement, @NonNull CheckBox chbCertificateMailing,
      @NonNull EditText etInputSelectContact, @NonNull EditText etInputSelectPhone,
      @NonNull ImageView imageView2, @NonNull LinearLayout insurance,
      @NonNull ImageView ivSelectContact, @NonNull ImageView ivSelectPassenger,
      @NonNull TextView ivTowards, @NonNull ImageView ivTrip1Detail,
      @NonNull ImageView ivTrip2Detail, @NonNull LinearLayout liveAmerica,
      @NonNull LinearLayout llAirlineSupport, @NonNull RelativeLayout llBottomView,
      @NonNull LinearLayout llPostCertificate, @NonNull LinearLayout llReturnAddTrips,
      @NonNull LinearLayout llReturnLayout, @NonNull LinearLayout llRules,
      @NonNull LinearLayout llTowardsAddTrips, @NonNull LinearLayout llTowardsLayout,
      @NonNull LinearLayout llTransitTips, @NonNull NoScrollListView lvPassengerEdit,
      @NonNull TextView orderDetailText, @NonNull RadioButton rbCashOnDelivery,
      @NonNull RadioButton rbFreeGetExpress, @NonNull RadioGroup rgPostWay,
      @NonNull RelativeLayout rlAirticketsOrder, @NonNull RelativeLayout rlPost,
      @NonNull RelativeLayout rlSelectAddress, @NonNull TitleBar rlTitle,
      @NonNull ScrollView svScrollView, @NonNull TextView textView10, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView totalText, @NonNull TextView tvSupportTitle,
      @NonNull TextView txtvCall, @NonNull TextView txtvCertificateMailing,
      @NonNull TextView txtvCondition, @NonNull TextView txtvOrderSubmit,
      @NonNull TextView txtvReturnDate, @NonNull TextView txtvReturnTime,
      @NonNull TextView txtvReturnTrip, @NonNull TextView txtvReturnWeek,
      @NonNull TextView txtvSelectPassenger, @NonNull TextView txtvSelectPostAddress,
      @NonNull TextView txtvSupplierTitle, @NonNull TextView txtvTicketTotalPrice,
      @NonNull TextView txtvTowardsDate, @NonNull TextView txtvTowardsTime,
      @NonNull TextView txtvTowardsTrip, @NonNull TextView txtvTowardsWeek,
      @NonNull View viewCashOnDelivery, @NonNull View viewFreeGetExpress, @NonNull View viewLine) {
    this.rootView = rootView;
    this.chbAgreement = chbAgreement;
    this.chbCertificateMailing = chbCertificateMailing;
    this.etInputSelectContact = etInputSelectContact;
    this.etInputSelectPhone = etInputSelectPhone;
    this.imageView2 = imageView2;
    this.insurance = insurance;
    this.ivSelectContact = ivSelectContact;
    this.ivSelectPassenger = ivSelectPassenger;
    this.ivTowards = ivTowards;
    this.ivTrip1Detail = ivTrip1Detail;
    this.ivTrip2Detail = ivTrip2Detail;
    this.liveAmerica = liveAmerica;
    this.llAirlineSupport = llAirlineSupport;
    this.llBottomView = llBottomView;
    this.llPostCertificate = llPostCertificate;
    this.llReturnAddTrips = llReturnAddTrips;
    this.llReturnLayout = llReturnLayout;
    this.llRules = llRules;
    this.llTowardsAddTrips = llTowardsAddTrips;
    this.llTowardsLayout = llTowardsLayout;
    this.llTransitTips = llTransitTips;
    this.lvPassengerEdit = lvPassengerEdit;
    this.orderDetailText = orderDetailText;
    this.rbCashOnDelivery = rbCashOnDelivery;
    this.rbFreeGetExpress = rbFreeGetExpress;
    this.rgPostWay = rgPostWay;
    this.rlAirticketsOrder = rlAirticketsOrder;
    this.rlPost = rlPost;
    this.rlSelectAddress = rlSelectAddress;
    this.rlTitle = rlTitle;
    this.svScrollView = svScrollView;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.totalText = totalText;
    this.tvSupportTitle = tvSupportTitle;
    this.txtvCall = txtvCall;
    this.txtvCertificateMailing = txtvCertificateMailing;
    this.txtvCondition = txtvCondition;
    this.txtvOrderSubmit = txtvOrderSubmit;
    this.txtvReturnDate = txtvReturnDate;
    this.txtvReturnTime = txtvReturnTime;
    this.txtvReturnTrip = txtvReturnTrip;
    this.txtvReturnWeek = txtvReturnWeek;
    this.txtvSelectPassenger = txtvSelectPassenger;
    this.txtvSelectPostAddress = txtvSelectPostAddress;
    this.txtvSupplierTitle = txtvSupplierTitle;
    this.txtvTicketTotalPrice = txtvTicketTotalPrice;
    this.txtvTowardsDate = txtvTowardsDate;
    this.txtvTowardsTime = txtvTowardsTime;
    this.txtvTowardsTrip = txtvTowardsTrip;
    this.txtvTowardsWeek = txtvTowardsWeek;
    this.viewCashOnDelivery = viewCashOnDelivery;
    this.viewFreeGetExpress = viewFreeGetExpress;
    this.viewLine = viewLine;
  }

  /**
   * Returns the RelativeLayout root that bind received. When attachToParent was false, the caller
   * still has to place this root in a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent to build layout params from,
   * LayoutInflater drops the root's own layout_ attributes.
   */
  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent as false keeps the three-argument overload from calling addView on
    // the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so the parent is used only to build the root's
    // layout params. With true, the inflater would return the parent instead of the layout root,
    // and bind's RelativeLayout casts would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_ticket_order, parent, false);
    // The root is added only after inflation, as the last child of parent, using the layout params
    // built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws here, possibly after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a RelativeLayout holding every required id. It changes
   * no view and only collects references. A wrong root type gives ClassCastException and a missing
   * id gives NullPointerException, whichever the lookup order reaches first.
   */
  @NonNull
  public static ActivityTicketOrderBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out with its id for the error message.
    int id;
    // Labelled block: each failed lookup uses break missingId to jump past the return to the throw
    // below, with id still holding the failing id. The block never ends normally, because it ends
    // in a return.
    missingId: {
      // Lookups run in field order and stop at the first absent id. For example, if chb_agreement
      // and view_line were both missing, only chb_agreement would be named in the error.
      id = R.id.chb_agreement;
      // The result is assigned to a typed local. A view of an unrelated class at this id therefore
      // fails with ClassCastException, not with a null and the missing-view message.
      CheckBox chbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (chbAgreement == null) {
        break missingId;
      }

      id = R.id.chb_certificate_mailing;
      CheckBox chbCertificateMailing = ViewBindings.findChildViewById(rootView, id);
      if (chbCertificateMailing == null) {
        break missingId;
      }

      id = R.id.et_input_select_contact;
      EditText etInputSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (etInputSelectContact == null) {
        break missingId;
      }

      id = R.id.et_input_select_phone;
      EditText etInputSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputSelectPhone == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.insurance;
      LinearLayout insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.iv_select_contact;
      ImageView ivSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectContact == null) {
        break missingId;
      }

      id = R.id.iv_select_passenger;
      ImageView ivSelectPassenger = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPassenger == null) {
        break missingId;
      }

      id = R.id.iv_towards;
      // This id must hold a TextView or a subclass, as the local's type requires, even though the
      // field's prefix matches the ImageView fields.
      TextView ivTowards = ViewBindings.findChildViewById(rootView, id);
      if (ivTowards == null) {
        break missingId;
      }

      id = R.id.iv_trip1_detail;
      ImageView ivTrip1Detail = ViewBindings.findChildViewById(rootView, id);
      if (ivTrip1Detail == null) {
        break missingId;
      }

      id = R.id.iv_trip2_detail;
      ImageView ivTrip2Detail = ViewBindings.findChildViewById(rootView, id);
      if (ivTrip2Detail == null) {
        break missingId;
      }

      id = R.id.live_america;
      LinearLayout liveAmerica = ViewBindings.findChildViewById(rootView, id);
      if (liveAmerica == null) {
        break missingId;
      }

      id = R.id.ll_airline_support;
      LinearLayout llAirlineSupport = ViewBindings.findChildViewById(rootView, id);
      if (llAirlineSupport == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      RelativeLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_post_certificate;
      LinearLayout llPostCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llPostCertificate == null) {
        break missingId;
      }

      id = R.id.ll_return_add_trips;
      LinearLayout llReturnAddTrips = ViewBindings.findChildViewById(rootView, id);
      if (llReturnAddTrips == null) {
        break missingId;
      }

      id = R.id.ll_return_layout;
      LinearLayout llReturnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReturnLayout == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.ll_towards_add_trips;
      LinearLayout llTowardsAddTrips = ViewBindings.findChildViewById(rootView, id);
      if (llTowardsAddTrips == null) {
        break missingId;
      }

      id = R.id.ll_towards_layout;
      LinearLayout llTowardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTowardsLayout == null) {
        break missingId;
      }

      id = R.id.ll_transit_tips;
      LinearLayout llTransitTips = ViewBindings.findChildViewById(rootView, id);
      if (llTransitTips == null) {
        break missingId;
      }

      id = R.id.lv_passenger_edit;
      // The view at lv_passenger_edit must be NoScrollListView or a subclass, or the typed
      // assignment fails.
      NoScrollListView lvPassengerEdit = ViewBindings.findChildViewById(rootView, id);
      if (lvPassengerEdit == null) {
        break missingId;
      }

      id = R.id.order_detail_text;
      TextView orderDetailText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailText == null) {
        break missingId;
      }

      id = R.id.rb_cash_on_delivery;
      RadioButton rbCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rbCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.rb_free_get_express;
      RadioButton rbFreeGetExpress = ViewBindings.findChildViewById(rootView, id);
      if (rbFreeGetExpress == null) {
        break missingId;
      }

      id = R.id.rg_post_way;
      RadioGroup rgPostWay = ViewBindings.findChildViewById(rootView, id);
      if (rgPostWay == null) {
        break missingId;
      }

      // The root is reused instead of looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, provided every earlier lookup succeeded.
      RelativeLayout rlAirticketsOrder = (RelativeLayout) rootView;

      id = R.id.rlPost;
      RelativeLayout rlPost = ViewBindings.findChildViewById(rootView, id);
      if (rlPost == null) {
        break missingId;
      }

      id = R.id.rl_select_address;
      RelativeLayout rlSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAddress == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The view at rl_title must be the app's TitleBar or a subclass, matching the field's type.
      TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_scrollView;
      ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_support_title;
      TextView tvSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTitle == null) {
        break missingId;
      }

      id = R.id.txtv_call;
      TextView txtvCall = ViewBindings.findChildViewById(rootView, id);
      if (txtvCall == null) {
        break missingId;
      }

      id = R.id.txtv_certificate_mailing;
      TextView txtvCertificateMailing = ViewBindings.findChildViewById(rootView, id);
      if (txtvCertificateMailing == null) {
        break missingId;
      }

      id = R.id.txtv_condition;
      TextView txtvCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtvCondition == null) {
        break missingId;
      }

      id = R.id.txtv_order_submit;
      TextView txtvOrderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrderSubmit == null) {
        break missingId;
      }

      id = R.id.txtv_return_date;
      TextView txtvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnDate == null) {
        break missingId;
      }

      id = R.id.txtv_return_time;
      TextView txtvReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnTime == null) {
        break missingId;
      }

      id = R.id.txtv_return_trip;
      TextView txtvReturnTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnTrip == null) {
        break missingId;
      }

      id = R.id.txtv_return_week;
      TextView txtvReturnWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnWeek == null) {
        break missingId;
      }

      id = R.id.txtv_select_passenger;
      TextView txtvSelectPassenger = ViewBindings.findChildViewById(rootView, id);
      if (txtvSelectPassenger == null) {
        break missingId;
      }

      id = R.id.txtv_select_post_address;
      TextView txtvSelectPostAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtvSelectPostAddress == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.txtv_ticket_total_price;
      TextView txtvTicketTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtvTicketTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtv_towards_date;
      TextView txtvTowardsDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardsDate == null) {
        break missingId;
      }

      id = R.id.txtv_towards_time;
      TextView txtvTowardsTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardsTime == null) {
        break missingId;
      }

      id = R.id.txtv_towards_trip;
      TextView txtvTowardsTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardsTrip == null) {
        break missingId;
      }

      id = R.id.txtv_towards_week;
      TextView txtvTowardsWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardsWeek == null) {
        break missingId;
      }

      id = R.id.view_cash_on_delivery;
      View viewCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (viewCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.view_free_get_express;
      View viewFreeGetExpress = ViewBindings.findChildViewById(rootView, id);
      if (viewFreeGetExpress == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every id has resolved, so the constructor below
      // receives no null.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rlAirticketsOrder, in the
      // constructor's parameter order.
      return new ActivityTicketOrderBinding((RelativeLayout) rootView, chbAgreement,
          chbCertificateMailing, etInputSelectContact, etInputSelectPhone, imageView2, insurance,
          ivSelectContact, ivSelectPassenger, ivTowards, ivTrip1Detail, ivTrip2Detail, liveAmerica,
          llAirlineSupport, llBottomView, llPostCertificate, llReturnAddTrips, llReturnLayout,
          llRules, llTowardsAddTrips, llTowardsLayout, llTransitTips, lvPassengerEdit,
          orderDetailText, rbCashOnDelivery, rbFreeGetExpress, rgPostWay, rlAirticketsOrder, rlPost,
          rlSelectAddress, rlTitle, svScrollView, textView10, textView8, textView9, totalText,
          tvSupportTitle, txtvCall, txtvCertificateMailing, txtvCondition, txtvOrderSubmit,
          txtvReturnDate, txtvReturnTime, txtvReturnTrip, txtvReturnWeek, txtvSelectPassenger,
          txtvSelectPostAddress, txtvSupplierTitle, txtvTicketTotalPrice, txtvTowardsDate,
          txtvTowardsTime, txtvTowardsTrip, txtvTowardsWeek, viewCashOnDelivery, viewFreeGetExpress,
          viewLine);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, for example zhx.application:id/txtv_call when txtv_call was the first missing view,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The caller gets either a fully populated object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

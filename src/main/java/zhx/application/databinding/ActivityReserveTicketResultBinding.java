/*
 * Binds the reserve ticket result layout: a RelativeLayout root holding a TitleBar, one EditText,
 * six LinearLayout sections, nineteen TextViews covering order and toward/return airline fields,
 * and one plain View. inflate builds the tree and passes it to bind. bind searches each required
 * child in a fixed order and returns an instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a successfully built binding never holds a
 * null view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityReserveTicketResultBinding implements ViewBinding {
  /**
   * This is the same object as rlOrderDetailResult, because bind passes the root view into both
   * constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only EditText in this binding; every other text field is typed as a plain TextView.
   */
  @NonNull
  public final EditText etOfficalCard;

  @NonNull
  public final TextView lableOrderNum;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llReserveResult;

  @NonNull
  public final LinearLayout llReturnTravelView;

  @NonNull
  public final LinearLayout llTowardsTravelView;

  @NonNull
  public final LinearLayout llTowardsView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlOrderDetailResult;

  /**
   * Typed as the app's own TitleBar class, so the view at rl_title must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView txtvCall;

  @NonNull
  public final TextView txtvOrderDetail;

  @NonNull
  public final TextView txtvOrderNum;

  @NonNull
  public final TextView txtvOrderResultDetail;

  @NonNull
  public final TextView txtvOrderResultPrice;

  @NonNull
  public final TextView txtvOrderResultSubmit;

  @NonNull
  public final TextView txtvReturnAirlineDate;

  @NonNull
  public final TextView txtvReturnAirlineModel;

  @NonNull
  public final TextView txtvReturnAirlineName;

  @NonNull
  public final TextView txtvReturnArrCity;

  @NonNull
  public final TextView txtvReturnDepCity;

  @NonNull
  public final TextView txtvSupplierTitle;

  @NonNull
  public final TextView txtvTimerCountDown;

  @NonNull
  public final TextView txtvTowardAirlineDate;

  @NonNull
  public final TextView txtvTowardAirlineModel;

  @NonNull
  public final TextView txtvTowardAirlineName;

  @NonNull
  public final TextView txtvTowardArrCity;

  @NonNull
  public final TextView txtvTowardDepCity;

  /**
   * Typed only as View, so any view class declared at v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has null-checked every searched argument
   * first. The parameter order must match the argument order in bind's return statement. Many
   * parameters share the TextView type, so a swap would still compile but wire the wrong views.
   */
  private ActivityReserveTicketResultBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOfficalCard, @NonNull TextView lableOrderNum,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llReserveResult,
      @NonNull LinearLayout llReturnTravelView, @NonNull LinearLayout llTowardsTravelView,
      @NonNull LinearLayout llTowardsView, @NonNull LinearLayout llView,
      @NonNull RelativeLayout rlOrderDetailResult, @NonNull TitleBar rlTitle,
      @NonNull TextView txtvCall, @NonNull TextView txtvOrderDetail, @NonNull TextView txtvOrderNum,
      @NonNull TextView txtvOrderResultDetail, @NonNull TextView txtvOrderResultPrice,
      @NonNull TextView txtvOrderResultSubmit, @NonNull TextView txtvReturnAirlineDate,
      @NonNull TextView txtvReturnAirlineModel, @NonNull TextView txtvReturnAirlineName,
      @NonNull TextView txtvReturnArrCity, @NonNull TextView txtvReturnDepCity,
      @NonNull TextView txtvSupplierTitle, @NonNull TextView txtvTimerCountDown,
      @NonNull TextView txtvTowardAirlineDate, @NonNull TextView txtvTowardAirlineModel,
      @NonNull TextView txtvTowardAirlineName, @NonNull TextView txtvTowardArrCity,
      @NonNull TextView txtvTowardDepCity, @NonNull View vLine) {
    this.rootView = rootView;
    this.etOfficalCard = etOfficalCard;
    this.lableOrderNum = lableOrderNum;
    this.llBottomView = llBottomView;
    this.llReserveResult = llReserveResult;
    this.llReturnTravelView = llReturnTravelView;
    this.llTowardsTravelView = llTowardsTravelView;
    this.llTowardsView = llTowardsView;
    this.llView = llView;
    this.rlOrderDetailResult = rlOrderDetailResult;
    this.rlTitle = rlTitle;
    this.txtvCall = txtvCall;
    this.txtvOrderDetail = txtvOrderDetail;
    this.txtvOrderNum = txtvOrderNum;
    this.txtvOrderResultDetail = txtvOrderResultDetail;
    this.txtvOrderResultPrice = txtvOrderResultPrice;
    this.txtvOrderResultSubmit = txtvOrderResultSubmit;
    this.txtvReturnAirlineDate = txtvReturnAirlineDate;
    this.txtvReturnAirlineModel = txtvReturnAirlineModel;
    this.txtvReturnAirlineName = txtvReturnAirlineName;
    this.txtvReturnArrCity = txtvReturnArrCity;
    this.txtvReturnDepCity = txtvReturnDepCity;
    this.txtvSupplierTitle = txtvSupplierTitle;
    this.txtvTimerCountDown = txtvTimerCountDown;
    this.txtvTowardAirlineDate = txtvTowardAirlineDate;
    this.txtvTowardAirlineModel = txtvTowardAirlineModel;
    this.txtvTowardAirlineName = txtvTowardAirlineName;
    this.txtvTowardArrCity = txtvTowardArrCity;
    this.txtvTowardDepCity = txtvTowardDepCity;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the same instance exposed as rlOrderDetailResult.
    return rootView;
  }

  @NonNull
  public static ActivityReserveTicketResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so inflation gives the root no parent layout
    // params and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveTicketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true: the parent only supplies matching
    // layout params, and addView below does the single attach. With attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_reserve_ticket_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required ID is missing, the exception fires with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReserveTicketResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order, and each sets id before searching. The first null breaks
    // out with id naming that view, and later views are never searched. For example, if txtv_call
    // is absent, every view from et_offical_card through rl_title has already been found, the
    // break fires at txtvCall, and the message names txtv_call.
    missingId: {
      id = R.id.et_offical_card;
      EditText etOfficalCard = ViewBindings.findChildViewById(rootView, id);
      if (etOfficalCard == null) {
        break missingId;
      }

      id = R.id.lable_order_num;
      TextView lableOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (lableOrderNum == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_reserve_result;
      LinearLayout llReserveResult = ViewBindings.findChildViewById(rootView, id);
      if (llReserveResult == null) {
        break missingId;
      }

      id = R.id.ll_return_travel_view;
      LinearLayout llReturnTravelView = ViewBindings.findChildViewById(rootView, id);
      if (llReturnTravelView == null) {
        break missingId;
      }

      id = R.id.ll_towards_travel_view;
      LinearLayout llTowardsTravelView = ViewBindings.findChildViewById(rootView, id);
      if (llTowardsTravelView == null) {
        break missingId;
      }

      id = R.id.ll_towards_view;
      LinearLayout llTowardsView = ViewBindings.findChildViewById(rootView, id);
      if (llTowardsView == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // Not searched: this field is the root itself cast to RelativeLayout, so it can never be the
      // missing view.
      RelativeLayout rlOrderDetailResult = (RelativeLayout) rootView;

      id = R.id.rl_title;
      TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txtv_call;
      TextView txtvCall = ViewBindings.findChildViewById(rootView, id);
      if (txtvCall == null) {
        break missingId;
      }

      id = R.id.txtv_order_detail;
      TextView txtvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrderDetail == null) {
        break missingId;
      }

      id = R.id.txtv_order_num;
      TextView txtvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrderNum == null) {
        break missingId;
      }

      id = R.id.txtv_order_result_detail;
      TextView txtvOrderResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrderResultDetail == null) {
        break missingId;
      }

      id = R.id.txtv_order_result_price;
      TextView txtvOrderResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrderResultPrice == null) {
        break missingId;
      }

      id = R.id.txtv_order_result_submit;
      TextView txtvOrderResultSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtvOrderResultSubmit == null) {
        break missingId;
      }

      // This group of five return views (airline date, model, name, arrival and departure city)
      // mirrors the toward group below. All ten are required, so a layout without either group
      // fails bind.
      id = R.id.txtv_return_airline_date;
      TextView txtvReturnAirlineDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnAirlineDate == null) {
        break missingId;
      }

      id = R.id.txtv_return_airline_model;
      TextView txtvReturnAirlineModel = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnAirlineModel == null) {
        break missingId;
      }

      id = R.id.txtv_return_airline_name;
      TextView txtvReturnAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnAirlineName == null) {
        break missingId;
      }

      id = R.id.txtv_return_arr_city;
      TextView txtvReturnArrCity = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnArrCity == null) {
        break missingId;
      }

      id = R.id.txtv_return_dep_city;
      TextView txtvReturnDepCity = ViewBindings.findChildViewById(rootView, id);
      if (txtvReturnDepCity == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.txtv_timer_count_down;
      TextView txtvTimerCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtvTimerCountDown == null) {
        break missingId;
      }

      id = R.id.txtv_toward_airline_date;
      TextView txtvTowardAirlineDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardAirlineDate == null) {
        break missingId;
      }

      id = R.id.txtv_toward_airline_model;
      TextView txtvTowardAirlineModel = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardAirlineModel == null) {
        break missingId;
      }

      id = R.id.txtv_toward_airline_name;
      TextView txtvTowardAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardAirlineName == null) {
        break missingId;
      }

      id = R.id.txtv_toward_arr_city;
      TextView txtvTowardArrCity = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardArrCity == null) {
        break missingId;
      }

      id = R.id.txtv_toward_dep_city;
      TextView txtvTowardDepCity = ViewBindings.findChildViewById(rootView, id);
      if (txtvTowardDepCity == null) {
        break missingId;
      }

      // This is the last required lookup; control reaches the constructor call only when it
      // succeeds.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlOrderDetailResult, and both refer
      // to the same object.
      return new ActivityReserveTicketResultBinding((RelativeLayout) rootView, etOfficalCard,
          lableOrderNum, llBottomView, llReserveResult, llReturnTravelView, llTowardsTravelView,
          llTowardsView, llView, rlOrderDetailResult, rlTitle, txtvCall, txtvOrderDetail,
          txtvOrderNum, txtvOrderResultDetail, txtvOrderResultPrice, txtvOrderResultSubmit,
          txtvReturnAirlineDate, txtvReturnAirlineModel, txtvReturnAirlineName, txtvReturnArrCity,
          txtvReturnDepCity, txtvSupplierTitle, txtvTimerCountDown, txtvTowardAirlineDate,
          txtvTowardAirlineModel, txtvTowardAirlineName, txtvTowardArrCity, txtvTowardDepCity, vLine);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a lookup-specific type, when a layout lacks a
    // required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

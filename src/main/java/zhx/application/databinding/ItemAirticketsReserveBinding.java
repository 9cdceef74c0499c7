/*
 * Wraps an inflated item_airtickets_reserve layout and keeps its root RelativeLayout and
 * twenty-two descendant views as final fields, so callers reach them without repeated lookups.
 * Either inflate method creates the view tree and passes it to bind. bind looks up every required
 * ID in a fixed order and calls the private constructor only after all of them are found, so an
 * instance exists only when every view was found. A missing ID ends bind with a
 * NullPointerException naming that ID rather than returning a partly filled object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemAirticketsReserveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView gpPrice;

  @NonNull
  public final TextView leftTicketNum;

  @NonNull
  public final TextView oneRefundInfo;

  @NonNull
  public final TextView oneServiceLevel;

  /**
   * Typed LinearLayout while most neighbours are TextViews. bind assigns the found view to this
   * type, so the layout must put a LinearLayout or subclass under one_way_layout, or the
   * assignment throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout oneWayLayout;

  @NonNull
  public final TextView refundInfo1;

  @NonNull
  public final TextView refundInfo1t;

  @NonNull
  public final TextView refundInfo2;

  @NonNull
  public final TextView refundInfo2t;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView serviceLeve2;

  @NonNull
  public final TextView serviceLeve2t;

  @NonNull
  public final TextView serviceLevel;

  @NonNull
  public final TextView serviceLevelt;

  @NonNull
  public final LinearLayout submitLalyout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout twoLayout1;

  @NonNull
  public final LinearLayout twoLayout1t;

  @NonNull
  public final LinearLayout twoLayout2;

  @NonNull
  public final LinearLayout twoLayout2t;

  @NonNull
  public final TextView youhui;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given and
   * does no checks of its own. The parameters are positional and mostly share the TextView type,
   * so swapping two arguments in bind would compile yet wire fields to the wrong views.
   */
  private ItemAirticketsReserveBinding(@NonNull RelativeLayout rootView, @NonNull TextView backText,
      @NonNull TextView gpPrice, @NonNull TextView leftTicketNum, @NonNull TextView oneRefundInfo,
      @NonNull TextView oneServiceLevel, @NonNull LinearLayout oneWayLayout,
      @NonNull TextView refundInfo1, @NonNull TextView refundInfo1t, @NonNull TextView refundInfo2,
      @NonNull TextView refundInfo2t, @NonNull TextView routeText, @NonNull TextView serviceLeve2,
      @NonNull TextView serviceLeve2t, @NonNull TextView serviceLevel,
      @NonNull TextView serviceLevelt, @NonNull LinearLayout submitLalyout,
      @NonNull TextView textView5, @NonNull LinearLayout twoLayout1,
      @NonNull LinearLayout twoLayout1t, @NonNull LinearLayout twoLayout2,
      @NonNull LinearLayout twoLayout2t, @NonNull TextView youhui) {
    this.rootView = rootView;
    this.backText = backText;
    this.gpPrice = gpPrice;
    this.leftTicketNum = leftTicketNum;
    this.oneRefundInfo = oneRefundInfo;
    this.oneServiceLevel = oneServiceLevel;
    this.oneWayLayout = oneWayLayout;
    this.refundInfo1 = refundInfo1;
    this.refundInfo1t = refundInfo1t;
    this.refundInfo2 = refundInfo2;
    this.refundInfo2t = refundInfo2t;
    this.routeText = routeText;
    this.serviceLeve2 = serviceLeve2;
    this.serviceLeve2t = serviceLeve2t;
    this.serviceLevel = serviceLevel;
    this.serviceLevelt = serviceLevelt;
    this.submitLalyout = submitLalyout;
    this.textView5 = textView5;
    this.twoLayout1 = twoLayout1;
    this.twoLayout1t = twoLayout1t;
    this.twoLayout2 = twoLayout2;
    this.twoLayout2t = twoLayout2t;
    this.youhui = youhui;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere, so the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ItemAirticketsReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ItemAirticketsReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. LayoutInflater.inflate returns the parent instead
    // of the new view when attaching, so passing false keeps root pointing at the inflated layout
    // while parent still supplies its layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_airtickets_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing ID the exception is thrown with the view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAirticketsReserveBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found. For example, if back_text is found but gpPrice is not, id is R.id.gpPrice when the
    // throw runs.
    int id;
    // Labelled block: each failed lookup breaks out to the throw that follows it, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.back_text;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.gpPrice;
      TextView gpPrice = ViewBindings.findChildViewById(rootView, id);
      if (gpPrice == null) {
        break missingId;
      }

      id = R.id.leftTicketNum;
      TextView leftTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (leftTicketNum == null) {
        break missingId;
      }

      id = R.id.one_refundInfo;
      TextView oneRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (oneRefundInfo == null) {
        break missingId;
      }

      id = R.id.one_serviceLevel;
      TextView oneServiceLevel = ViewBindings.findChildViewById(rootView, id);
      if (oneServiceLevel == null) {
        break missingId;
      }

      id = R.id.one_way_layout;
      LinearLayout oneWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneWayLayout == null) {
        break missingId;
      }

      id = R.id.refundInfo1;
      TextView refundInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (refundInfo1 == null) {
        break missingId;
      }

      id = R.id.refundInfo1t;
      TextView refundInfo1t = ViewBindings.findChildViewById(rootView, id);
      if (refundInfo1t == null) {
        break missingId;
      }

      id = R.id.refundInfo2;
      TextView refundInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (refundInfo2 == null) {
        break missingId;
      }

      id = R.id.refundInfo2t;
      TextView refundInfo2t = ViewBindings.findChildViewById(rootView, id);
      if (refundInfo2t == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.serviceLeve2;
      TextView serviceLeve2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceLeve2 == null) {
        break missingId;
      }

      id = R.id.serviceLeve2t;
      TextView serviceLeve2t = ViewBindings.findChildViewById(rootView, id);
      if (serviceLeve2t == null) {
        break missingId;
      }

      id = R.id.serviceLevel;
      TextView serviceLevel = ViewBindings.findChildViewById(rootView, id);
      if (serviceLevel == null) {
        break missingId;
      }

      id = R.id.serviceLevelt;
      TextView serviceLevelt = ViewBindings.findChildViewById(rootView, id);
      if (serviceLevelt == null) {
        break missingId;
      }

      id = R.id.submit_lalyout;
      LinearLayout submitLalyout = ViewBindings.findChildViewById(rootView, id);
      if (submitLalyout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.two_layout1;
      LinearLayout twoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout1 == null) {
        break missingId;
      }

      id = R.id.two_layout1t;
      LinearLayout twoLayout1t = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout1t == null) {
        break missingId;
      }

      id = R.id.two_layout2;
      LinearLayout twoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout2 == null) {
        break missingId;
      }

      id = R.id.two_layout2t;
      LinearLayout twoLayout2t = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout2t == null) {
        break missingId;
      }

      id = R.id.youhui;
      TextView youhui = ViewBindings.findChildViewById(rootView, id);
      if (youhui == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each @NonNull field receives a real
      // view.
      return new ItemAirticketsReserveBinding((RelativeLayout) rootView, backText, gpPrice,
          leftTicketNum, oneRefundInfo, oneServiceLevel, oneWayLayout, refundInfo1, refundInfo1t,
          refundInfo2, refundInfo2t, routeText, serviceLeve2, serviceLeve2t, serviceLevel,
          serviceLevelt, submitLalyout, textView5, twoLayout1, twoLayout1t, twoLayout2, twoLayout2t,
          youhui);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the child views of the activity_choose_position layout, so callers don't
 * have to look each one up by id. Callers use one of the two inflate methods, which inflate the
 * layout and hand the root to bind, or call bind on a root they inflated themselves. bind resolves
 * every child id in a fixed order, then either passes them all to the private constructor or
 * throws, naming the first id it could not find. All fields are final, so the binding keeps the
 * view objects found at bind time and never looks them up again.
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
import zhx.application.layout.TitleBar;
import zhx.application.view.NoScrollListView;

/**
 * Implements ViewBinding by returning the inflated LinearLayout root from getRoot, so generic code
 * can reach the layout without knowing its concrete binding type.
 */
public final class ActivityChoosePositionBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the supplied view to LinearLayout without checking, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gpPrice;

  @NonNull
  public final TextView leftTicketNum;

  /**
   * Declared as a plain View, so bind accepts any view type under this id as long as one exists.
   */
  @NonNull
  public final View lineGrey;

  @NonNull
  public final LinearLayout llRoutesView;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llTransitTipsView;

  @NonNull
  public final TextView luggageTip;

  /**
   * Typed as the custom NoScrollListView; if the layout puts a different view class under this id,
   * the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NoScrollListView lvAirticketsReserve;

  @NonNull
  public final TextView oneRefundInfo;

  @NonNull
  public final TextView oneServiceLevel;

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

  /**
   * Never looked up by id: bind assigns the root itself, so this is the same object as rootView
   * and as the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rlAirtickets;

  @NonNull
  public final RelativeLayout rlTicktsInfo;

  /**
   * Typed as the custom TitleBar class; like every other typed field, a mismatched class under
   * this id fails with a cast error during bind.
   */
  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView routeChooseBackText;

  @NonNull
  public final TextView routeChooseGoText;

  @NonNull
  public final TextView routeChooseGoText2;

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
  public final TextView txtvMore;

  @NonNull
  public final TextView txtvSupplierTitle;

  @NonNull
  public final TextView youhui;

  private ActivityChoosePositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gpPrice, @NonNull TextView leftTicketNum, @NonNull View lineGrey,
      @NonNull LinearLayout llRoutesView, @NonNull LinearLayout llShowMore,
      @NonNull LinearLayout llTransitTipsView, @NonNull TextView luggageTip,
      @NonNull NoScrollListView lvAirticketsReserve, @NonNull TextView oneRefundInfo,
      @NonNull TextView oneServiceLevel, @NonNull LinearLayout oneWayLayout,
      @NonNull TextView refundInfo1, @NonNull TextView refundInfo1t, @NonNull TextView refundInfo2,
      @NonNull TextView refundInfo2t, @NonNull LinearLayout rlAirtickets,
      @NonNull RelativeLayout rlTicktsInfo, @NonNull TitleBar rlTitle,
      @NonNull TextView routeChooseBackText, @NonNull TextView routeChooseGoText,
      @NonNull TextView routeChooseGoText2, @NonNull TextView serviceLeve2,
      @NonNull TextView serviceLeve2t, @NonNull TextView serviceLevel,
      @NonNull TextView serviceLevelt, @NonNull LinearLayout submitLalyout,
      @NonNull TextView textView5, @NonNull LinearLayout twoLayout1,
      @NonNull LinearLayout twoLayout1t, @NonNull LinearLayout twoLayout2,
      @NonNull LinearLayout twoLayout2t, @NonNull TextView txtvMore,
      @NonNull TextView txtvSupplierTitle, @NonNull TextView youhui) {
    this.rootView = rootView;
    this.gpPrice = gpPrice;
    this.leftTicketNum = leftTicketNum;
    this.lineGrey = lineGrey;
    this.llRoutesView = llRoutesView;
    this.llShowMore = llShowMore;
    this.llTransitTipsView = llTransitTipsView;
    this.luggageTip = luggageTip;
    this.lvAirticketsReserve = lvAirticketsReserve;
    this.oneRefundInfo = oneRefundInfo;
    this.oneServiceLevel = oneServiceLevel;
    this.oneWayLayout = oneWayLayout;
    this.refundInfo1 = refundInfo1;
    this.refundInfo1t = refundInfo1t;
    this.refundInfo2 = refundInfo2;
    this.refundInfo2t = refundInfo2t;
    this.rlAirtickets = rlAirtickets;
    this.rlTicktsInfo = rlTicktsInfo;
    this.rlTitle = rlTitle;
    this.routeChooseBackText = routeChooseBackText;
    this.routeChooseGoText = routeChooseGoText;
    this.routeChooseGoText2 = routeChooseGoText2;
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
    this.txtvMore = txtvMore;
    this.txtvSupplierTitle = txtvSupplierTitle;
    this.youhui = youhui;
  }

  /**
   * For a binding made by inflate(inflater), this root has no parent until the caller adds it
   * somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes in the XML are dropped until the caller attaches the view to a container
   * that supplies its own params.
   */
  @NonNull
  public static ActivityChoosePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent even when not attaching lets the inflater build LayoutParams of the parent's
   * type for the root, so its layout_ attributes take effect once it is added.
   */
  @NonNull
  public static ActivityChoosePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so it returns the layout root rather
    // than parent, and bind receives the right view; attaching, if requested, happens separately
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_choose_position, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing, the exception is thrown while
    // the root already sits inside parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one from the inflate methods here; it
   * either returns a complete binding or throws, and never returns a binding with null fields.
   */
  @NonNull
  public static ActivityChoosePositionBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; the id it stopped at is reported below.
    int id;
    // id is set before each lookup, so on a break it holds exactly the failing id. For example, if
    // both gpPrice and youhui are absent, the message names gpPrice, because the block exits at
    // the first failure.
    missingId: {
      id = R.id.gpPrice;
      // findChildViewById searches the root's descendants rather than the root itself; the
      // assignment to a TextView local adds a cast, so a view of the wrong class here throws
      // ClassCastException.
      TextView gpPrice = ViewBindings.findChildViewById(rootView, id);
      if (gpPrice == null) {
        break missingId;
      }

      id = R.id.leftTicketNum;
      TextView leftTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (leftTicketNum == null) {
        break missingId;
      }

      id = R.id.line_grey;
      View lineGrey = ViewBindings.findChildViewById(rootView, id);
      if (lineGrey == null) {
        break missingId;
      }

      id = R.id.ll_routes_view;
      LinearLayout llRoutesView = ViewBindings.findChildViewById(rootView, id);
      if (llRoutesView == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_transitTipsView;
      LinearLayout llTransitTipsView = ViewBindings.findChildViewById(rootView, id);
      if (llTransitTipsView == null) {
        break missingId;
      }

      id = R.id.luggageTip;
      TextView luggageTip = ViewBindings.findChildViewById(rootView, id);
      if (luggageTip == null) {
        break missingId;
      }

      id = R.id.lv_airtickets_reserve;
      NoScrollListView lvAirticketsReserve = ViewBindings.findChildViewById(rootView, id);
      if (lvAirticketsReserve == null) {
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

      // The root is not matched by a child search, so this field, which stands for the root's own
      // id, is filled by casting rootView instead of by a lookup.
      LinearLayout rlAirtickets = (LinearLayout) rootView;

      id = R.id.rl_tickts_info;
      RelativeLayout rlTicktsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTicktsInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.route_choose_back_text;
      TextView routeChooseBackText = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseBackText == null) {
        break missingId;
      }

      id = R.id.route_choose_go_text;
      TextView routeChooseGoText = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseGoText == null) {
        break missingId;
      }

      id = R.id.route_choose_go_text2;
      TextView routeChooseGoText2 = ViewBindings.findChildViewById(rootView, id);
      if (routeChooseGoText2 == null) {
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

      id = R.id.txtv_more;
      TextView txtvMore = ViewBindings.findChildViewById(rootView, id);
      if (txtvMore == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.youhui;
      TextView youhui = ViewBindings.findChildViewById(rootView, id);
      if (youhui == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root is cast to LinearLayout again for the
      // private rootView field.
      return new ActivityChoosePositionBinding((LinearLayout) rootView, gpPrice, leftTicketNum,
          lineGrey, llRoutesView, llShowMore, llTransitTipsView, luggageTip, lvAirticketsReserve,
          oneRefundInfo, oneServiceLevel, oneWayLayout, refundInfo1, refundInfo1t, refundInfo2,
          refundInfo2t, rlAirtickets, rlTicktsInfo, rlTitle, routeChooseBackText,
          routeChooseGoText, routeChooseGoText2, serviceLeve2, serviceLeve2t, serviceLevel,
          serviceLevelt, submitLalyout, textView5, twoLayout1, twoLayout1t, twoLayout2,
          twoLayout2t, txtvMore, txtvSupplierTitle, youhui);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name so the message is readable; an id unknown to these resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException whose message carries the resolved resource
    // name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

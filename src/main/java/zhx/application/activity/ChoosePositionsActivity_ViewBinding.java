/*
 * Connects ChoosePositionsActivity's annotated fields to views of its layout, and clears them
 * again. The constructor looks up each view by id and assigns it to the matching field, so the
 * activity can use its fields only after binding. unbind nulls the same fields and can run only
 * once per binding.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

/**
 * Fills the @BindView fields of ChoosePositionsActivity (the route labels, the cabin and refund
 * rows of each leg, the one-way row and the price line); each view must exist in the layout or
 * binding throws.
 */
public class ChoosePositionsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; set to null once unbind runs.
   */
  private ChoosePositionsActivity target;

  /**
   * ButterKnife.bind(this) in BaseActivity.onCreate binds the activity this way, searching its
   * whole decor view, which is why binding must follow setContentView.
   */
  public ChoosePositionsActivity_ViewBinding(ChoosePositionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are searched under source, so a view with the same id elsewhere in the window could be
   * picked if source is an ancestor of several matches.
   */
  public ChoosePositionsActivity_ViewBinding(ChoosePositionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class; a view of another type under this id
    // throws at bind time rather than at first use. The quoted string names the field in that
    // error.
    target.routeChooseGoText = Utils.findRequiredViewAsType(source, R.id.route_choose_go_text, "field 'routeChooseGoText'", TextView.class);
    target.routeChooseGoText2 = Utils.findRequiredViewAsType(source, R.id.route_choose_go_text2, "field 'routeChooseGoText2'", TextView.class);
    target.twoLayout1 = Utils.findRequiredViewAsType(source, R.id.two_layout1, "field 'twoLayout1'", LinearLayout.class);
    target.serviceLevel = Utils.findRequiredViewAsType(source, R.id.serviceLevel, "field 'serviceLevel'", TextView.class);
    target.refundInfo1 = Utils.findRequiredViewAsType(source, R.id.refundInfo1, "field 'refundInfo1'", TextView.class);
    target.refundInfo1t = Utils.findRequiredViewAsType(source, R.id.refundInfo1t, "field 'refundInfo1t'", TextView.class);
    target.serviceLevelt = Utils.findRequiredViewAsType(source, R.id.serviceLevelt, "field 'serviceLevelt'", TextView.class);
    target.twoLayout1t = Utils.findRequiredViewAsType(source, R.id.two_layout1t, "field 'twoLayout1t'", LinearLayout.class);
    target.twoLayout2 = Utils.findRequiredViewAsType(source, R.id.two_layout2, "field 'twoLayout2'", LinearLayout.class);
    target.serviceLeve2 = Utils.findRequiredViewAsType(source, R.id.serviceLeve2, "field 'serviceLeve2'", TextView.class);
    target.refundInfo2 = Utils.findRequiredViewAsType(source, R.id.refundInfo2, "field 'refundInfo2'", TextView.class);
    target.twoLayout2t = Utils.findRequiredViewAsType(source, R.id.two_layout2t, "field 'twoLayout2t'", LinearLayout.class);
    target.serviceLeve2t = Utils.findRequiredViewAsType(source, R.id.serviceLeve2t, "field 'serviceLeve2t'", TextView.class);
    target.refundInfo2t = Utils.findRequiredViewAsType(source, R.id.refundInfo2t, "field 'refundInfo2t'", TextView.class);
    target.oneServiceLevel = Utils.findRequiredViewAsType(source, R.id.one_serviceLevel, "field 'oneServiceLevel'", TextView.class);
    target.oneRefundInfo = Utils.findRequiredViewAsType(source, R.id.one_refundInfo, "field 'oneRefundInfo'", TextView.class);
    // The one-way row and the two pairs of leg rows are all bound, whatever the route shown;
    // showing or hiding them is left to the activity.
    target.oneWayLayout = Utils.findRequiredViewAsType(source, R.id.one_way_layout, "field 'oneWayLayout'", LinearLayout.class);
    target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
    target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", TextView.class);
    target.leftTicketNum = Utils.findRequiredViewAsType(source, R.id.leftTicketNum, "field 'leftTicketNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePositionsActivity target = this.target;
    // A second unbind on the same binding fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity even if
    // a later line throws.
    this.target = null;

    // After unbind each bound field is null, so activity code that runs after onDestroy must not
    // use these views.
    target.routeChooseGoText = null;
    target.routeChooseGoText2 = null;
    target.twoLayout1 = null;
    target.serviceLevel = null;
    target.refundInfo1 = null;
    target.refundInfo1t = null;
    target.serviceLevelt = null;
    target.twoLayout1t = null;
    target.twoLayout2 = null;
    target.serviceLeve2 = null;
    target.refundInfo2 = null;
    target.twoLayout2t = null;
    target.serviceLeve2t = null;
    target.refundInfo2t = null;
    target.oneServiceLevel = null;
    target.oneRefundInfo = null;
    target.oneWayLayout = null;
    target.gpPrice = null;
    target.youhui = null;
    target.leftTicketNum = null;
  }
}

/*
 * Binds the ten view fields that HomeNewActivity marks with @BindView, looking each id up in a
 * root view and casting it to the field's type, and clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. Every lookup is required, so a
 * missing or wrongly typed view fails at bind time instead of leaving a null field. unbind may run
 * only once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.autoscrollviewpager.AutoScrollViewPager;
import zhx.application.view.autoscrollviewpager.CirclePageIndicatorB;
import zhx.application.view.ticket.TicketQryView;

public class HomeNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private HomeNewActivity target;

  public HomeNewActivity_ViewBinding(HomeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeNewActivity_ViewBinding(HomeNewActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message raised when the id is absent or
    // the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", AutoScrollViewPager.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivHomeRead = Utils.findRequiredViewAsType(source, R.id.iv_home_read, "field 'ivHomeRead'", ImageView.class);
    target.iv_home_unread = Utils.findRequiredViewAsType(source, R.id.iv_home_unread, "field 'iv_home_unread'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicatorB.class);
    target.insurance_iag = Utils.findRequiredViewAsType(source, R.id.insurance_iag, "field 'insurance_iag'", ImageView.class);
    target.voucher_iag = Utils.findRequiredViewAsType(source, R.id.voucher_iag, "field 'voucher_iag'", ImageView.class);
    target.ivHomeScan = Utils.findRequiredViewAsType(source, R.id.iv_home_scan, "field 'ivHomeScan'", ImageView.class);
    target.layout_ticket_qry = Utils.findRequiredViewAsType(source, R.id.layout_ticket_qry, "field 'layout_ticket_qry'", TicketQryView.class);
    target.phone_txt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phone_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call throws
    // IllegalStateException.
    this.target = null;

    target.mViewPager = null;
    target.tvHome = null;
    target.ivHomeRead = null;
    target.iv_home_unread = null;
    target.mIndicator = null;
    target.insurance_iag = null;
    target.voucher_iag = null;
    target.ivHomeScan = null;
    target.layout_ticket_qry = null;
    target.phone_txt = null;
  }
}

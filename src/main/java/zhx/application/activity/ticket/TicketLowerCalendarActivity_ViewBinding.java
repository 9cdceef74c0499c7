/*
 * Binds TicketLowerCalendarActivity's three lists, date and price labels and confirm button into
 * its fields, and sends confirm clicks to the activity's onClick. The constructor resolves each
 * required id under the source view. unbind nulls every field, detaches the click listener and can
 * run only once.
 */
package zhx.application.activity.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class TicketLowerCalendarActivity_ViewBinding implements Unbinder {
  private TicketLowerCalendarActivity target;

  /**
   * Held apart from target.tv_confirm so unbind can still remove the listener after that field is
   * nulled.
   */
  private View tvConfirmView;

  public TicketLowerCalendarActivity_ViewBinding(TicketLowerCalendarActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TicketLowerCalendarActivity_ViewBinding(final TicketLowerCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.section_list = Utils.findRequiredViewAsType(source, R.id.section_list, "field 'section_list'", RecyclerView.class);
    target.tv_travel_date_week = Utils.findRequiredViewAsType(source, R.id.tv_travel_date_week, "field 'tv_travel_date_week'", TextView.class);
    target.tv_travel_price = Utils.findRequiredViewAsType(source, R.id.tv_travel_price, "field 'tv_travel_price'", TextView.class);
    // Looked up once as a plain View, then type-checked by castView so the same instance serves as
    // both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // Debounced, so a quick second tap does not fire onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TicketLowerCalendarActivity target = this.target;
    // Throws on a repeat call, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_top = null;
    target.rv_left = null;
    target.section_list = null;
    target.tv_travel_date_week = null;
    target.tv_travel_price = null;
    target.tv_confirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

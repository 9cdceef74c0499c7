/*
 * Connects CityActivity's fields to the tab, list and empty-state views of its layout, and
 * attaches click listeners to both tabs and the back arrow. Each listener calls back into the
 * activity: onViewClicked(View) for the tabs and onViewClicked() for the back arrow. unbind clears
 * the fields, removes the three listeners, and can run only once.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

/**
 * Binds the city picker's tab views and list containers, the tab clicks and the back click, and
 * releases them again in unbind.
 */
public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can detach their
   * listeners even after the activity's fields are nulled.
   */
  private View tabLayoutIView;

  private View tabLayoutDView;

  /**
   * The back arrow gets no field in the activity; this reference is the only way unbind can reach
   * it.
   */
  private View imTitleBackView;

  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.emptyViewi = Utils.findRequiredViewAsType(source, R.id.empty_viewi, "field 'emptyViewi'", LinearLayout.class);
    target.listviewAllCityI = Utils.findRequiredViewAsType(source, R.id.listview_all_city_i, "field 'listviewAllCityI'", ListView.class);
    target.cityLayoutI = Utils.findRequiredViewAsType(source, R.id.city_layout_i, "field 'cityLayoutI'", RelativeLayout.class);
    target.tabNameI = Utils.findRequiredViewAsType(source, R.id.tab_name_i, "field 'tabNameI'", TextView.class);
    // The tab underline views are bound as plain View, with no type check.
    target.tabLineI = Utils.findRequiredView(source, R.id.tab_line_i, "field 'tabLineI'");
    // This view becomes both the tabLayoutI field and a click target; the description names both,
    // so a missing view reports both in its error.
    view = Utils.findRequiredView(source, R.id.tab_layout_i, "field 'tabLayoutI' and method 'onViewClicked'");
    target.tabLayoutI = Utils.castView(view, R.id.tab_layout_i, "field 'tabLayoutI'", RelativeLayout.class);
    tabLayoutIView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a tab triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityLayoutD = Utils.findRequiredViewAsType(source, R.id.city_layout_d, "field 'cityLayoutD'", RelativeLayout.class);
    target.tabNameD = Utils.findRequiredViewAsType(source, R.id.tab_name_d, "field 'tabNameD'", TextView.class);
    target.tabLineD = Utils.findRequiredView(source, R.id.tab_line_d, "field 'tabLineD'");
    target.tvLetterOverlayI = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay_i, "field 'tvLetterOverlayI'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_layout_d, "field 'tabLayoutD' and method 'onViewClicked'");
    target.tabLayoutD = Utils.castView(view, R.id.tab_layout_d, "field 'tabLayoutD'", RelativeLayout.class);
    tabLayoutDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is bound here, not a field; the back arrow must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.im_title_back, "method 'onViewClicked'");
    imTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow calls the no-argument overload, separate from the tab handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyViewi = null;
    target.listviewAllCityI = null;
    target.cityLayoutI = null;
    target.tabNameI = null;
    target.tabLineI = null;
    target.tabLayoutI = null;
    target.cityLayoutD = null;
    target.tabNameD = null;
    target.tabLineD = null;
    target.tvLetterOverlayI = null;
    target.tabLayoutD = null;

    // Removing the listeners drops their references to target, since each anonymous listener
    // captures the activity.
    tabLayoutIView.setOnClickListener(null);
    tabLayoutIView = null;
    tabLayoutDView.setOnClickListener(null);
    tabLayoutDView = null;
    imTitleBackView.setOnClickListener(null);
    imTitleBackView = null;
  }
}

/*
 * Connects each view field of FlightMoreActivity to the view with its id, and clears those fields
 * again. The constructors look every id up in a source view, by default the window's decor view,
 * so the activity's content must already be in place when binding happens. unbind sets every field
 * and the stored target to null, and it may run only once for each binding.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightMoreActivity_ViewBinding implements Unbinder {
  private FlightMoreActivity target;

  /**
   * Uses the whole window's decor view as the search root, so any view in the activity's content
   * can be found.
   */
  public FlightMoreActivity_ViewBinding(FlightMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw an IllegalStateException
   * naming the field when the id is not found under source; the typed helpers also cast the view
   * to the field's class.
   */
  public FlightMoreActivity_ViewBinding(FlightMoreActivity target, View source) {
    this.target = target;

    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.airLineImg = Utils.findRequiredViewAsType(source, R.id.air_line_img, "field 'airLineImg'", ImageView.class);
    target.airlineName = Utils.findRequiredViewAsType(source, R.id.airlineName, "field 'airlineName'", TextView.class);
    target.flightType = Utils.findRequiredViewAsType(source, R.id.flight_type, "field 'flightType'", TextView.class);
    // isTxtvMeals and isCodeShare are plain Views, so they are fetched with no cast; the activity
    // only changes their visibility.
    target.isTxtvMeals = Utils.findRequiredView(source, R.id.is_txtv_meals, "field 'isTxtvMeals'");
    target.txtvMeals = Utils.findRequiredViewAsType(source, R.id.txtv_meals, "field 'txtvMeals'", TextView.class);
    target.isCodeShare = Utils.findRequiredView(source, R.id.is_code_share, "field 'isCodeShare'");
    target.codeShare = Utils.findRequiredViewAsType(source, R.id.code_share, "field 'codeShare'", TextView.class);
    target.depDate = Utils.findRequiredViewAsType(source, R.id.depDate, "field 'depDate'", TextView.class);
    target.depTime = Utils.findRequiredViewAsType(source, R.id.depTime, "field 'depTime'", TextView.class);
    target.depCity = Utils.findRequiredViewAsType(source, R.id.depCity, "field 'depCity'", TextView.class);
    target.stopNum = Utils.findRequiredViewAsType(source, R.id.stopNum, "field 'stopNum'", TextView.class);
    target.flyTime = Utils.findRequiredViewAsType(source, R.id.flyTime, "field 'flyTime'", TextView.class);
    target.arrDate = Utils.findRequiredViewAsType(source, R.id.arrDate, "field 'arrDate'", TextView.class);
    target.arrTime = Utils.findRequiredViewAsType(source, R.id.arrTime, "field 'arrTime'", TextView.class);
    target.arrCity = Utils.findRequiredViewAsType(source, R.id.arrCity, "field 'arrCity'", TextView.class);
    target.favorText = Utils.findRequiredViewAsType(source, R.id.favor_text, "field 'favorText'", TextView.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.cabinList = Utils.findRequiredViewAsType(source, R.id.cabin_list, "field 'cabinList'", ListView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_dep_arr_airport = Utils.findRequiredViewAsType(source, R.id.tv_dep_arr_airport, "field 'tv_dep_arr_airport'", TextView.class);
    target.tv_connect_hint = Utils.findRequiredViewAsType(source, R.id.tv_connect_hint, "field 'tv_connect_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightMoreActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the views be released along with the layout even if the
    // activity object lives on; the activity must not use these fields after unbind.
    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.airLineImg = null;
    target.airlineName = null;
    target.flightType = null;
    target.isTxtvMeals = null;
    target.txtvMeals = null;
    target.isCodeShare = null;
    target.codeShare = null;
    target.depDate = null;
    target.depTime = null;
    target.depCity = null;
    target.stopNum = null;
    target.flyTime = null;
    target.arrDate = null;
    target.arrTime = null;
    target.arrCity = null;
    target.favorText = null;
    target.firstText = null;
    target.cabinList = null;
    target.recycler_view = null;
    target.tv_dep_arr_airport = null;
    target.tv_connect_hint = null;
  }
}

/*
 * Binds the activity_lower_calendar layout, whose root is a RelativeLayout holding three
 * RecyclerViews, two RelativeLayout sections and several TextViews, to typed fields. inflate
 * creates the tree, adds it to a parent only on request, and calls bind. bind finds each child by
 * ID in order and builds the binding only if all are present; the first missing one causes a
 * NullPointerException that names it. The root is stored twice, as rootView and as viewRoot.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityLowerCalendarBinding implements ViewBinding {
  /**
   * Same object as viewRoot; both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTravelPrice;

  /**
   * The three RecyclerView fields are separate lists; this class only finds them and does not
   * attach adapters or layout managers.
   */
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView tvBackTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTicketTip;

  @NonNull
  public final TextView tvTravelDateWeek;

  @NonNull
  public final TextView tvTravelPrice;

  @NonNull
  public final TextView tvTravelPriceTitle;

  /**
   * Filled by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Only bind creates instances, so each field is guaranteed non-null when a binding exists.
   */
  private ActivityLowerCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTravelPrice,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvTop, @NonNull RecyclerView sectionList,
      @NonNull TextView tvBackTitle, @NonNull TextView tvConfirm, @NonNull TextView tvTicketTip,
      @NonNull TextView tvTravelDateWeek, @NonNull TextView tvTravelPrice,
      @NonNull TextView tvTravelPriceTitle, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.rlTravelPrice = rlTravelPrice;
    this.rvLeft = rvLeft;
    this.rvTop = rvTop;
    this.sectionList = sectionList;
    this.tvBackTitle = tvBackTitle;
    this.tvConfirm = tvConfirm;
    this.tvTicketTip = tvTicketTip;
    this.tvTravelDateWeek = tvTravelDateWeek;
    this.tvTravelPrice = tvTravelPrice;
    this.tvTravelPriceTitle = tvTravelPriceTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachToRoot so that the root of the layout is what gets bound;
    // a requested attach is done by addView below.
    View root = inflater.inflate(R.layout.activity_lower_calendar, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowerCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it pointing at the view that was not
    // found. For example, if tv_confirm is absent, later IDs such as tv_ticket_tip are never
    // searched.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_travel_price;
      RelativeLayout rlTravelPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlTravelPrice == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.section_list;
      RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.tv_back_title;
      TextView tvBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ticket_tip;
      TextView tvTicketTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTip == null) {
        break missingId;
      }

      id = R.id.tv_travel_date_week;
      TextView tvTravelDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_travel_price;
      TextView tvTravelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPrice == null) {
        break missingId;
      }

      id = R.id.tv_travel_price_title;
      TextView tvTravelPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPriceTitle == null) {
        break missingId;
      }

      // This cast runs after all child lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after every child has been found.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ActivityLowerCalendarBinding((RelativeLayout) rootView, rlBottom, rlTravelPrice,
          rvLeft, rvTop, sectionList, tvBackTitle, tvConfirm, tvTicketTip, tvTravelDateWeek,
          tvTravelPrice, tvTravelPriceTitle, viewRoot);
    }
    // Converts the saved ID to its resource name so the exception shows the layout ID rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

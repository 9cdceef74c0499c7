/*
 * Binds the activity_flight_qry layout, whose root is a RelativeLayout, to three typed fields.
 * inflate delegates to bind, which reuses the root as rlFlightReservation and looks up only the
 * title bar and the reserve title. If either lookup fails, bind throws and names the missing id.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityFlightQryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout rlFlightReservation;

  @NonNull
  public final TitleBar rlFlightTitle;

  @NonNull
  public final TextView tvReserveTitle;

  private ActivityFlightQryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFlightReservation, @NonNull TitleBar rlFlightTitle,
      @NonNull TextView tvReserveTitle) {
    this.rootView = rootView;
    this.rlFlightReservation = rlFlightReservation;
    this.rlFlightTitle = rlFlightTitle;
    this.tvReserveTitle = tvReserveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightQryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightQryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_qry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightQryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // This cast runs before id is assigned; a non-RelativeLayout root throws ClassCastException
      // here, and the missing-view message below is never reached.
      RelativeLayout rlFlightReservation = (RelativeLayout) rootView;

      // The two lookups below are the only ways to reach the throw, so id is always assigned when
      // it is read.
      id = R.id.rl_flight_title;
      TitleBar rlFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightTitle == null) {
        break missingId;
      }

      id = R.id.tv_reserve_title;
      TextView tvReserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      return new ActivityFlightQryBinding((RelativeLayout) rootView, rlFlightReservation,
          rlFlightTitle, tvReserveTitle);
    }
    // The resulting name is either rl_flight_title or tv_reserve_title, depending on which lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_ticket_checkin layout, a RelativeLayout root with twelve children: two image
 * views and ten text views. Both inflate overloads build the view tree and hand it to bind, which
 * resolves the twelve children one after another in a fixed order. Only when every one is found
 * does bind call the private constructor, so each public field is non-null for the life of the
 * binding. A missing child makes bind throw a NullPointerException whose message holds the
 * resource name of the first id not found.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemTicketCheckinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView airlineImg;

  @NonNull
  public final TextView arrAirportName;

  /**
   * Bound from R.id.arrDete, so this field's name follows that id's spelling exactly.
   */
  @NonNull
  public final TextView arrDete;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final TextView depAirportName;

  @NonNull
  public final TextView depDate;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView flightNo;

  @NonNull
  public final TextView goTick;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView passengerName;

  /**
   * The root and twelve children are stored as given. bind passes them by position, so the ten
   * TextView arguments, all of one type, rely on their order rather than on the compiler to land
   * in the right fields.
   */
  private ItemTicketCheckinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airlineImg, @NonNull TextView arrAirportName, @NonNull TextView arrDete,
      @NonNull TextView arrTime, @NonNull TextView depAirportName, @NonNull TextView depDate,
      @NonNull TextView depTime, @NonNull TextView flightNo, @NonNull TextView goTick,
      @NonNull TextView idNumber, @NonNull ImageView imageView3, @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.airlineImg = airlineImg;
    this.arrAirportName = arrAirportName;
    this.arrDete = arrDete;
    this.arrTime = arrTime;
    this.depAirportName = depAirportName;
    this.depDate = depDate;
    this.depTime = depTime;
    this.flightNo = flightNo;
    this.goTick = goTick;
    this.idNumber = idNumber;
    this.imageView3 = imageView3;
    this.passengerName = passengerName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters suited
    // to that container; if attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_ticket_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCheckinBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id was not found.
    int id;
    // Every lookup first stores its id, so after a break id names the failing view; for instance,
    // with airlineImg through depTime present and flightNo absent, the eighth lookup breaks with
    // id equal to R.id.flightNo.
    missingId: {
      id = R.id.airlineImg;
      ImageView airlineImg = ViewBindings.findChildViewById(rootView, id);
      if (airlineImg == null) {
        break missingId;
      }

      id = R.id.arrAirportName;
      TextView arrAirportName = ViewBindings.findChildViewById(rootView, id);
      if (arrAirportName == null) {
        break missingId;
      }

      id = R.id.arrDete;
      TextView arrDete = ViewBindings.findChildViewById(rootView, id);
      if (arrDete == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.depAirportName;
      TextView depAirportName = ViewBindings.findChildViewById(rootView, id);
      if (depAirportName == null) {
        break missingId;
      }

      id = R.id.depDate;
      TextView depDate = ViewBindings.findChildViewById(rootView, id);
      if (depDate == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = ViewBindings.findChildViewById(rootView, id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.flightNo;
      TextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.goTick;
      TextView goTick = ViewBindings.findChildViewById(rootView, id);
      if (goTick == null) {
        break missingId;
      }

      id = R.id.idNumber;
      TextView idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type ends in a
      // ClassCastException even when all twelve children are present.
      return new ItemTicketCheckinBinding((RelativeLayout) rootView, airlineImg, arrAirportName,
          arrDete, arrTime, depAirportName, depDate, depTime, flightNo, goTick, idNumber,
          imageView3, passengerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

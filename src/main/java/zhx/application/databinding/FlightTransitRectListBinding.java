/*
 * Inflates or wraps the flight_transit_rect_list view tree, whose root is a LinearLayout, and
 * exposes its segment container and five text views as typed fields. Both inflate overloads pass
 * the root to bind, which looks up all six children by id in declaration order. The first missing
 * child ends the lookups with a NullPointerException naming its resource, so a returned binding
 * always has every field set.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * A view binding class for the layout flight_transit_rect_list.xml.
 * Wiring helper to get views from the layout.
 */
public final class FlightTransitRectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout segmentList;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvLookBack;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvSearchProvider;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private; instances are created only by bind once all six lookups have succeeded.
   */
  private FlightTransitRectListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout segmentList, @NonNull TextView tvBook, @NonNull TextView tvLookBack,
      @NonNull TextView tvPriceTip, @NonNull TextView tvSearchProvider,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.segmentList = segmentList;
    this.tvBook = tvBook;
    this.tvLookBack = tvLookBack;
    this.tvPriceTip = tvPriceTip;
    this.tvSearchProvider = tvSearchProvider;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightTransitRectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightTransitRectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params while attach stays false; the addView that follows does
    // the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.flight_transit_rect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightTransitRectListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Order is segment_list, tvBook, tvLookBack, tvPriceTip, tvSearchProvider, tvTotalPrice; for
    // example, if tvPriceTip is absent, the first three are found and the break leaves id at
    // R.id.tvPriceTip, which the message then names.
    missingId: {
      id = R.id.segment_list;
      LinearLayout segmentList = ViewBindings.findChildViewById(rootView, id);
      if (segmentList == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvLookBack;
      TextView tvLookBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLookBack == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tvSearchProvider;
      TextView tvSearchProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchProvider == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast is to LinearLayout here; a top view of any other type throws
      // ClassCastException.
      return new FlightTransitRectListBinding((LinearLayout) rootView, segmentList, tvBook,
          tvLookBack, tvPriceTip, tvSearchProvider, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

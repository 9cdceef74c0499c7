/*
 * Wraps an inflated item_direct_rec_list layout and keeps one ImageView and fourteen TextViews
 * found below a LinearLayout root as final fields. The inflate methods produce the view tree and
 * pass it to bind. bind looks up each ID in turn and builds the binding through the private
 * constructor only after all of them are found. The first missing ID stops bind with a
 * NullPointerException naming it, so a binding is never partly filled.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemDirectRecListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView. bind's assignment throws a ClassCastException if the
   * layout puts another view type under air_line_img.
   */
  @NonNull
  public final ImageView airLineImg;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView flyTime;

  @NonNull
  public final TextView stopNum;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvLabelDirect;

  @NonNull
  public final TextView tvLookBack;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvSearchProvider;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvlab;

  /**
   * Parameters are positional and most share the TextView type, so swapping two arguments in bind
   * would compile yet wire fields to the wrong views.
   */
  private ItemDirectRecListBinding(@NonNull LinearLayout rootView, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView arrCity, @NonNull TextView arrTime,
      @NonNull TextView depCity, @NonNull TextView depTime, @NonNull TextView flyTime,
      @NonNull TextView stopNum, @NonNull TextView tvBook, @NonNull TextView tvLabelDirect,
      @NonNull TextView tvLookBack, @NonNull TextView tvPriceTip,
      @NonNull TextView tvSearchProvider, @NonNull TextView tvTotalPrice, @NonNull TextView tvlab) {
    this.rootView = rootView;
    this.airLineImg = airLineImg;
    this.airlineName = airlineName;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.depCity = depCity;
    this.depTime = depTime;
    this.flyTime = flyTime;
    this.stopNum = stopNum;
    this.tvBook = tvBook;
    this.tvLabelDirect = tvLabelDirect;
    this.tvLookBack = tvLookBack;
    this.tvPriceTip = tvPriceTip;
    this.tvSearchProvider = tvSearchProvider;
    this.tvTotalPrice = tvTotalPrice;
    this.tvlab = tvlab;
  }

  /**
   * Returns the LinearLayout root. When inflate was called without attaching, the caller adds this
   * view to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectRecListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectRecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater would otherwise return
    // parent and bind would search the wrong tree. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_direct_rec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing ID the exception is thrown with the view already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDirectRecListBinding bind(@NonNull View rootView) {
    // Always holds the last ID looked up, so after a break it is the one that failed. For example,
    // it is R.id.arrTime when airlineName and arrCity were found but arrTime was not.
    int id;
    missingId: {
      id = R.id.air_line_img;
      // Lookups run in this order, and that order decides which ID is reported when several are
      // absent.
      ImageView airLineImg = ViewBindings.findChildViewById(rootView, id);
      if (airLineImg == null) {
        break missingId;
      }

      id = R.id.airlineName;
      TextView airlineName = ViewBindings.findChildViewById(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.arrCity;
      TextView arrCity = ViewBindings.findChildViewById(rootView, id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrTime;
      TextView arrTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.depCity;
      TextView depCity = ViewBindings.findChildViewById(rootView, id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depTime;
      TextView depTime = ViewBindings.findChildViewById(rootView, id);
      if (depTime == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = ViewBindings.findChildViewById(rootView, id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = ViewBindings.findChildViewById(rootView, id);
      if (stopNum == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvLabelDirect;
      TextView tvLabelDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDirect == null) {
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

      id = R.id.tvlab;
      TextView tvlab = ViewBindings.findChildViewById(rootView, id);
      if (tvlab == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast requires a
      // LinearLayout.
      return new ItemDirectRecListBinding((LinearLayout) rootView, airLineImg, airlineName, arrCity,
          arrTime, depCity, depTime, flyTime, stopNum, tvBook, tvLabelDirect, tvLookBack,
          tvPriceTip, tvSearchProvider, tvTotalPrice, tvlab);
    }
    // The numeric ID is turned into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

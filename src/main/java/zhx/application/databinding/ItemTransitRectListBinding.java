/*
 * Holds direct references to the views of the item_transit_rect_list layout: a LinearLayout root
 * with one RelativeLayout, one ImageView and twelve TextViews beneath it. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up every child by id once and hands
 * them all to the private constructor, so callers read views from final fields instead of
 * searching the tree again. If the layout lacks any of these ids, bind throws an exception naming
 * the first one missing.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ItemTransitRectListBinding implements ViewBinding {
  /**
   * Top view of the bound layout, returned by getRoot; each public field refers to a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout TransitPortLay;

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
  public final TextView tvLabelDirect;

  @NonNull
  public final TextView tvSLab;

  @NonNull
  public final TextView tvTransitPort;

  @NonNull
  public final TextView tvlab1;

  @NonNull
  public final TextView tvlab2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemTransitRectListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout TransitPortLay, @NonNull ImageView airLineImg,
      @NonNull TextView airlineName, @NonNull TextView arrCity, @NonNull TextView arrTime,
      @NonNull TextView depCity, @NonNull TextView depTime, @NonNull TextView flyTime,
      @NonNull TextView stopNum, @NonNull TextView tvLabelDirect, @NonNull TextView tvSLab,
      @NonNull TextView tvTransitPort, @NonNull TextView tvlab1, @NonNull TextView tvlab2) {
    this.rootView = rootView;
    this.TransitPortLay = TransitPortLay;
    this.airLineImg = airLineImg;
    this.airlineName = airlineName;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.depCity = depCity;
    this.depTime = depTime;
    this.flyTime = flyTime;
    this.stopNum = stopNum;
    this.tvLabelDirect = tvLabelDirect;
    this.tvSLab = tvSLab;
    this.tvTransitPort = tvTransitPort;
    this.tvlab1 = tvlab1;
    this.tvlab2 = tvlab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ItemTransitRectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ItemTransitRectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout's own root, which bind needs; attaching is then done
    // separately by addView.
    View root = inflater.inflate(R.layout.item_transit_rect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitRectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this block.
    // So on failure id names the first missing view in this order, and the block returns only when
    // all fourteen lookups succeed.
    missingId: {
      id = R.id.TransitPort_lay;
      RelativeLayout TransitPortLay = ViewBindings.findChildViewById(rootView, id);
      if (TransitPortLay == null) {
        break missingId;
      }

      id = R.id.air_line_img;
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

      id = R.id.tvLabelDirect;
      TextView tvLabelDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDirect == null) {
        break missingId;
      }

      id = R.id.tvSLab;
      TextView tvSLab = ViewBindings.findChildViewById(rootView, id);
      if (tvSLab == null) {
        break missingId;
      }

      id = R.id.tvTransitPort;
      TextView tvTransitPort = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitPort == null) {
        break missingId;
      }

      id = R.id.tvlab1;
      TextView tvlab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvlab1 == null) {
        break missingId;
      }

      id = R.id.tvlab2;
      TextView tvlab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvlab2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemTransitRectListBinding((LinearLayout) rootView, TransitPortLay, airLineImg,
          airlineName, arrCity, arrTime, depCity, depTime, flyTime, stopNum, tvLabelDirect, tvSLab,
          tvTransitPort, tvlab1, tvlab2);
    }
    // Reached only after a break. For example, if arrCity is absent, id still holds R.id.arrCity
    // and the message ends with that view's full resource name, of the form package:id/arrCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

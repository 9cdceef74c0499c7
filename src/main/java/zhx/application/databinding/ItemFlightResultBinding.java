/*
 * Holds typed references to fourteen views of the item_flight_result layout under a LinearLayout
 * root: ten TextViews, two ImageViews, one RelativeLayout and one LinearLayout. Either inflate
 * overload builds the tree and passes it to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all fourteen are found. Otherwise it throws, naming the first
 * missing id. All references are final and set once, so callers read them directly for as long as
 * the view lives.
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

public final class ItemFlightResultBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it so a caller can add it to a
   * list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrTime;

  @NonNull
  public final ImageView cellStatueImage;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depTime;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView flyTime;

  @NonNull
  public final TextView gpPrice;

  /**
   * A container, not a leaf; its type must match the layout exactly, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivConnectFlight;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView stopNum;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvZhuan;

  private ItemFlightResultBinding(@NonNull LinearLayout rootView, @NonNull TextView arrCity,
      @NonNull TextView arrTime, @NonNull ImageView cellStatueImage, @NonNull TextView depCity,
      @NonNull TextView depTime, @NonNull TextView discount, @NonNull TextView flyTime,
      @NonNull TextView gpPrice, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView ivConnectFlight, @NonNull LinearLayout llRight, @NonNull TextView stopNum,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvZhuan) {
    this.rootView = rootView;
    this.arrCity = arrCity;
    this.arrTime = arrTime;
    this.cellStatueImage = cellStatueImage;
    this.depCity = depCity;
    this.depTime = depTime;
    this.discount = discount;
    this.flyTime = flyTime;
    this.gpPrice = gpPrice;
    this.itemLayout = itemLayout;
    this.ivConnectFlight = ivConnectFlight;
    this.llRight = llRight;
    this.stopNum = stopNum;
    this.tvFlightInfo = tvFlightInfo;
    this.tvZhuan = tvZhuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; attachment is done below, so the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_flight_result, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightResultBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this order, and the first null one stops the rest; if arrCity and tvZhuan
      // are both absent, only arrCity is reported.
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

      // The lookup's result is cast to ImageView on assignment; a view with this id of another
      // type throws ClassCastException, not the missing-view exception.
      id = R.id.cell_statue_image;
      ImageView cellStatueImage = ViewBindings.findChildViewById(rootView, id);
      if (cellStatueImage == null) {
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

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.flyTime;
      TextView flyTime = ViewBindings.findChildViewById(rootView, id);
      if (flyTime == null) {
        break missingId;
      }

      id = R.id.gpPrice;
      TextView gpPrice = ViewBindings.findChildViewById(rootView, id);
      if (gpPrice == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_connect_flight;
      ImageView ivConnectFlight = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectFlight == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.stopNum;
      TextView stopNum = ViewBindings.findChildViewById(rootView, id);
      if (stopNum == null) {
        break missingId;
      }

      // tv_flight_info is the same R.id constant that ItemFlightMoreBinding uses; the search is
      // limited to this rootView, so the two layouts do not see each other's views.
      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_zhuan;
      TextView tvZhuan = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ItemFlightResultBinding((LinearLayout) rootView, arrCity, arrTime, cellStatueImage,
          depCity, depTime, discount, flyTime, gpPrice, itemLayout, ivConnectFlight, llRight,
          stopNum, tvFlightInfo, tvZhuan);
    }
    // Reached only by a break; id holds the failing id, whose package:type/entry name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to six views of the item_insurance layout under a LinearLayout root:
 * three TextViews, two ImageViews and one LinearLayout. Both inflate overloads build the tree and
 * pass it to bind. bind finds each child by id in a fixed order and creates the binding only when
 * all six exist; otherwise it throws, naming the first missing id. The fields are final, so a
 * binding keeps pointing at the same views for its whole life.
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

public final class ItemInsuranceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView premium;

  @NonNull
  public final TextView prodctName;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final ImageView radiobtn;

  @NonNull
  public final LinearLayout radioinsurance;

  @NonNull
  public final ImageView wfFlag;

  /**
   * Private; bind reaches it only after all six lookups succeed.
   */
  private ItemInsuranceBinding(@NonNull LinearLayout rootView, @NonNull TextView premium,
      @NonNull TextView prodctName, @NonNull TextView productDesc, @NonNull ImageView radiobtn,
      @NonNull LinearLayout radioinsurance, @NonNull ImageView wfFlag) {
    this.rootView = rootView;
    this.premium = premium;
    this.prodctName = prodctName;
    this.productDesc = productDesc;
    this.radiobtn = radiobtn;
    this.radioinsurance = radioinsurance;
    this.wfFlag = wfFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed; a parent only supplies layout params, and attachment depends on the
    // flag below.
    View root = inflater.inflate(R.layout.item_insurance, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The checks run in this order; if premium and wf_flag are both absent, the message names
      // premium.
      id = R.id.premium;
      TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.prodctName;
      // The field keeps the spelling of its id, R.id.prodctName, so both must change together.
      TextView prodctName = ViewBindings.findChildViewById(rootView, id);
      if (prodctName == null) {
        break missingId;
      }

      id = R.id.productDesc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.radiobtn;
      // The result is cast to ImageView on assignment; a view with this id of another type throws
      // ClassCastException.
      ImageView radiobtn = ViewBindings.findChildViewById(rootView, id);
      if (radiobtn == null) {
        break missingId;
      }

      id = R.id.radioinsurance;
      // Must be a LinearLayout in the layout, or the assignment throws ClassCastException.
      LinearLayout radioinsurance = ViewBindings.findChildViewById(rootView, id);
      if (radioinsurance == null) {
        break missingId;
      }

      id = R.id.wf_flag;
      ImageView wfFlag = ViewBindings.findChildViewById(rootView, id);
      if (wfFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemInsuranceBinding((LinearLayout) rootView, premium, prodctName, productDesc,
          radiobtn, radioinsurance, wfFlag);
    }
    // Reached only through a break; id holds the failing id, whose package:type/entry name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

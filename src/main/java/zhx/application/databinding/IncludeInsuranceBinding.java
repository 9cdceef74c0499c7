/*
 * Binds the insurance layout, a LinearLayout root with eight identified descendants, to final
 * typed fields. Both inflate overloads end in bind. bind looks each view up by ID in a fixed order
 * and stops at the first one it cannot find. All fields are resolved once, at construction, and
 * never change afterwards.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class IncludeInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final TextView insuranceDesc;

  @NonNull
  public final LinearLayout insuranceList;

  @NonNull
  public final RadioGroup insuranceRadio;

  @NonNull
  public final ImageView insuranceTip;

  @NonNull
  public final ImageView noneInsurance;

  @NonNull
  public final LinearLayout noneInsuranceLay;

  @NonNull
  public final LinearLayout redImageList;

  private IncludeInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull TextView insuranceDesc,
      @NonNull LinearLayout insuranceList, @NonNull RadioGroup insuranceRadio,
      @NonNull ImageView insuranceTip, @NonNull ImageView noneInsurance,
      @NonNull LinearLayout noneInsuranceLay, @NonNull LinearLayout redImageList) {
    this.rootView = rootView;
    this.horizontalScroll = horizontalScroll;
    this.insuranceDesc = insuranceDesc;
    this.insuranceList = insuranceList;
    this.insuranceRadio = insuranceRadio;
    this.insuranceTip = insuranceTip;
    this.noneInsurance = noneInsurance;
    this.noneInsuranceLay = noneInsuranceLay;
    this.redImageList = redImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A given parent then only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.include_insurance, parent, false);
    if (attachToParent) {
      // This branch calls addView on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInsuranceBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up at the moment, so after a break it names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Reaching the return
    // means all eight views were found.
    missingId: {
      id = R.id.horizontalScroll;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // descendant has the ID.
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.insurance_desc;
      TextView insuranceDesc = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDesc == null) {
        break missingId;
      }

      id = R.id.insurance_list;
      LinearLayout insuranceList = ViewBindings.findChildViewById(rootView, id);
      if (insuranceList == null) {
        break missingId;
      }

      id = R.id.insurance_radio;
      RadioGroup insuranceRadio = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRadio == null) {
        break missingId;
      }

      id = R.id.insurance_tip;
      ImageView insuranceTip = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTip == null) {
        break missingId;
      }

      id = R.id.none_insurance;
      ImageView noneInsurance = ViewBindings.findChildViewById(rootView, id);
      if (noneInsurance == null) {
        break missingId;
      }

      id = R.id.none_insurance_lay;
      LinearLayout noneInsuranceLay = ViewBindings.findChildViewById(rootView, id);
      if (noneInsuranceLay == null) {
        break missingId;
      }

      id = R.id.redImage_list;
      LinearLayout redImageList = ViewBindings.findChildViewById(rootView, id);
      if (redImageList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new IncludeInsuranceBinding((LinearLayout) rootView, horizontalScroll, insuranceDesc,
          insuranceList, insuranceRadio, insuranceTip, noneInsurance, noneInsuranceLay,
          redImageList);
    }
    // Example: if insurance_desc is absent, id still holds R.id.insurance_desc. The message then
    // ends with that resource name in package:type/entry form. Only the first missing view is
    // reported; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_live_in_america layout, a LinearLayout with three edit fields for street, city
 * and postcode, an image view and a text view for state. Both inflate overloads finish in bind,
 * which checks the five children in order and returns a binding only when all are present,
 * throwing with the first missing id's name otherwise. The edit fields are exposed directly, so
 * callers read and write their text through this object rather than by id lookups.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ViewLiveInAmericaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final ImageView ivSelectCertType;

  @NonNull
  public final TextView txtvState;

  private ViewLiveInAmericaBinding(@NonNull LinearLayout rootView, @NonNull EditText etCity,
      @NonNull EditText etPostcode, @NonNull EditText etStreet,
      @NonNull ImageView ivSelectCertType, @NonNull TextView txtvState) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.etPostcode = etPostcode;
    this.etStreet = etStreet;
    this.ivSelectCertType = ivSelectCertType;
    this.txtvState = txtvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveInAmericaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveInAmericaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.view_live_in_america, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveInAmericaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for the error: if et_postcode and txtv_state were both missing, id would
    // hold et_postcode when the block is left.
    missingId: {
      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_postcode;
      EditText etPostcode = ViewBindings.findChildViewById(rootView, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.iv_select_cert_type;
      ImageView ivSelectCertType = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCertType == null) {
        break missingId;
      }

      id = R.id.txtv_state;
      TextView txtvState = ViewBindings.findChildViewById(rootView, id);
      if (txtvState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot is declared to return.
      return new ViewLiveInAmericaBinding((LinearLayout) rootView, etCity, etPostcode, etStreet,
          ivSelectCertType, txtvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

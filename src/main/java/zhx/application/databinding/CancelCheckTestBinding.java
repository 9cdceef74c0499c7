/*
 * Wraps the cancel_check_test layout in one object that holds typed references to its root
 * LinearLayout, six EditText fields and the submit Button. Both inflate overloads end in bind,
 * which looks up each view by id. It then either builds the instance with every field set or
 * throws a NullPointerException that names the first id it could not find, so a caller gets all
 * the views or none.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class CancelCheckTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText couponEt;

  @NonNull
  public final EditText deptCityCodeEt;

  @NonNull
  public final EditText destCityCodeEt;

  @NonNull
  public final EditText flightDateEt;

  @NonNull
  public final EditText flightNoEt;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText ticketNoEt;

  private CancelCheckTestBinding(@NonNull LinearLayout rootView, @NonNull EditText couponEt,
      @NonNull EditText deptCityCodeEt, @NonNull EditText destCityCodeEt,
      @NonNull EditText flightDateEt, @NonNull EditText flightNoEt, @NonNull Button submit,
      @NonNull EditText ticketNoEt) {
    this.rootView = rootView;
    this.couponEt = couponEt;
    this.deptCityCodeEt = deptCityCodeEt;
    this.destCityCodeEt = destCityCodeEt;
    this.flightDateEt = flightDateEt;
    this.flightNoEt = flightNoEt;
    this.submit = submit;
    this.ticketNoEt = ticketNoEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelCheckTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelCheckTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes, and attaching is left to the next step. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cancel_check_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CancelCheckTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the single throw below, with id still set to
    // the lookup that failed. Lookups run in field order and stop at the first miss. For example,
    // if coupon_et is found but dept_city_code_et is not, the later ids are never tried.
    missingId: {
      id = R.id.coupon_et;
      EditText couponEt = ViewBindings.findChildViewById(rootView, id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.dept_city_code_et;
      EditText deptCityCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (deptCityCodeEt == null) {
        break missingId;
      }

      id = R.id.dest_city_code_et;
      EditText destCityCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (destCityCodeEt == null) {
        break missingId;
      }

      id = R.id.flight_date_et;
      EditText flightDateEt = ViewBindings.findChildViewById(rootView, id);
      if (flightDateEt == null) {
        break missingId;
      }

      id = R.id.flight_no_et;
      EditText flightNoEt = ViewBindings.findChildViewById(rootView, id);
      if (flightNoEt == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.ticket_no_et;
      EditText ticketNoEt = ViewBindings.findChildViewById(rootView, id);
      if (ticketNoEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new CancelCheckTestBinding((LinearLayout) rootView, couponEt, deptCityCodeEt,
          destCityCodeEt, flightDateEt, flightNoEt, submit, ticketNoEt);
    }
    // getResourceName turns the numeric id into its full package:type/name text, so the message
    // ends with something like id/dept_city_code_et rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

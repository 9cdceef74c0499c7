/*
 * Binds the add-address form layout. inflate loads R.layout.activity_add_site and passes the root
 * to bind. bind resolves by id the button, the name, number, address and postcode inputs, their
 * labels, the city text and the error views. Success yields a binding of non-null final
 * references, while the first missing id ends bind with a NullPointerException naming it.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityAddSiteBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. addAddressMassage holds this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAddressMassage;

  @NonNull
  public final Button btAddPostAddres;

  @NonNull
  public final ClearEditText etPostAdrsAddress;

  @NonNull
  public final ClearEditText etPostAdrsName;

  @NonNull
  public final ClearEditText etPostAdrsNumber;

  @NonNull
  public final ClearEditText etPostAdrsPostCode;

  /**
   * Looked up by the R.id.iv_errorinfo constant, which ActivityAddRelationBinding also uses. Only
   * the matching view under this binding's root is found.
   */
  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvErroy;

  /**
   * A TextView, not a ClearEditText, and this binding has no etPostAdrs input paired with it.
   */
  @NonNull
  public final TextView tvPostAddrCity;

  @NonNull
  public final TextView tvPostAdrsAddress;

  @NonNull
  public final TextView tvPostAdrsName;

  @NonNull
  public final TextView tvPostAdrsNumber;

  @NonNull
  public final TextView tvPostAdrsPostCode;

  /**
   * Private constructor, called only by bind after every lookup has succeeded.
   */
  private ActivityAddSiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAddressMassage, @NonNull Button btAddPostAddres,
      @NonNull ClearEditText etPostAdrsAddress, @NonNull ClearEditText etPostAdrsName,
      @NonNull ClearEditText etPostAdrsNumber, @NonNull ClearEditText etPostAdrsPostCode,
      @NonNull ImageView ivErrorinfo, @NonNull TextView tvErroy, @NonNull TextView tvPostAddrCity,
      @NonNull TextView tvPostAdrsAddress, @NonNull TextView tvPostAdrsName,
      @NonNull TextView tvPostAdrsNumber, @NonNull TextView tvPostAdrsPostCode) {
    this.rootView = rootView;
    this.addAddressMassage = addAddressMassage;
    this.btAddPostAddres = btAddPostAddres;
    this.etPostAdrsAddress = etPostAdrsAddress;
    this.etPostAdrsName = etPostAdrsName;
    this.etPostAdrsNumber = etPostAdrsNumber;
    this.etPostAdrsPostCode = etPostAdrsPostCode;
    this.ivErrorinfo = ivErrorinfo;
    this.tvErroy = tvErroy;
    this.tvPostAddrCity = tvPostAddrCity;
    this.tvPostAdrsAddress = tvPostAdrsAddress;
    this.tvPostAdrsName = tvPostAdrsName;
    this.tvPostAdrsNumber = tvPostAdrsNumber;
    this.tvPostAdrsPostCode = tvPostAdrsPostCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not resolved until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. When the flag is true, the view is added by addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just searched, and the
    // code after the block reports it.
    missingId: {
      // The root doubles as addAddressMassage, so this step needs no lookup and cannot break out.
      // Only the cast can fail.
      LinearLayout addAddressMassage = (LinearLayout) rootView;

      id = R.id.bt_add_postAddres;
      Button btAddPostAddres = ViewBindings.findChildViewById(rootView, id);
      if (btAddPostAddres == null) {
        break missingId;
      }

      id = R.id.et_postAdrs_address;
      ClearEditText etPostAdrsAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPostAdrsAddress == null) {
        break missingId;
      }

      id = R.id.et_postAdrs_name;
      ClearEditText etPostAdrsName = ViewBindings.findChildViewById(rootView, id);
      if (etPostAdrsName == null) {
        break missingId;
      }

      id = R.id.et_postAdrs_number;
      ClearEditText etPostAdrsNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPostAdrsNumber == null) {
        break missingId;
      }

      // Ids keep their declared mixed case, e.g. et_postAdrs_postCode. If the XML id is renamed,
      // this R.id reference no longer compiles.
      id = R.id.et_postAdrs_postCode;
      ClearEditText etPostAdrsPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostAdrsPostCode == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = ViewBindings.findChildViewById(rootView, id);
      if (tvErroy == null) {
        break missingId;
      }

      id = R.id.tv_postAddr_city;
      TextView tvPostAddrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAddrCity == null) {
        break missingId;
      }

      id = R.id.tv_postAdrs_address;
      TextView tvPostAdrsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAdrsAddress == null) {
        break missingId;
      }

      id = R.id.tv_postAdrs_name;
      TextView tvPostAdrsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAdrsName == null) {
        break missingId;
      }

      id = R.id.tv_postAdrs_number;
      TextView tvPostAdrsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAdrsNumber == null) {
        break missingId;
      }

      id = R.id.tv_postAdrs_postCode;
      TextView tvPostAdrsPostCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAdrsPostCode == null) {
        break missingId;
      }

      // rootView and addAddressMassage receive the same object, cast once here and once at the top
      // of the block.
      return new ActivityAddSiteBinding((LinearLayout) rootView, addAddressMassage, btAddPostAddres,
          etPostAdrsAddress, etPostAdrsName, etPostAdrsNumber, etPostAdrsPostCode, ivErrorinfo,
          tvErroy, tvPostAddrCity, tvPostAdrsAddress, tvPostAdrsName, tvPostAdrsNumber,
          tvPostAdrsPostCode);
    }
    // Reached only through a break. For a layout missing tv_postAdrs_name, the message is "Missing
    // required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

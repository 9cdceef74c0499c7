/*
 * Holds typed references to the views of the activity_edit_site layout, so callers do not need to
 * call findViewById again. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each required child by ID, stops at the first one it cannot
 * find, and otherwise passes all the references to the private constructor. The root must be a
 * LinearLayout. An instance only exists with every field non-null, because a missing view makes
 * bind throw instead of returning a partial binding.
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

public final class ActivityEditSiteBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; editAddressMassage holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btEditPostAddres;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout editAddressMassage;

  @NonNull
  public final ClearEditText etEditPostAdrsAddress;

  @NonNull
  public final ClearEditText etEditPostAdrsName;

  @NonNull
  public final ClearEditText etEditPostAdrsNumber;

  @NonNull
  public final ClearEditText etEditPostAdrsPostCode;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvEditPostAddrCity;

  @NonNull
  public final TextView tvEditPostAdrsAddress;

  @NonNull
  public final TextView tvEditPostAdrsName;

  @NonNull
  public final TextView tvEditPostAdrsNumber;

  @NonNull
  public final TextView tvEditPostAdrsPostCode;

  @NonNull
  public final TextView tvErroy;

  /**
   * Private, so bind is the only path to an instance, and bind has already checked every argument
   * for null.
   */
  private ActivityEditSiteBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull Button btEditPostAddres, @NonNull LinearLayout editAddressMassage,
      @NonNull ClearEditText etEditPostAdrsAddress, @NonNull ClearEditText etEditPostAdrsName,
      @NonNull ClearEditText etEditPostAdrsNumber, @NonNull ClearEditText etEditPostAdrsPostCode,
      @NonNull ImageView ivErrorinfo, @NonNull TextView tvEditPostAddrCity,
      @NonNull TextView tvEditPostAdrsAddress, @NonNull TextView tvEditPostAdrsName,
      @NonNull TextView tvEditPostAdrsNumber, @NonNull TextView tvEditPostAdrsPostCode,
      @NonNull TextView tvErroy) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEditPostAddres = btEditPostAddres;
    this.editAddressMassage = editAddressMassage;
    this.etEditPostAdrsAddress = etEditPostAdrsAddress;
    this.etEditPostAdrsName = etEditPostAdrsName;
    this.etEditPostAdrsNumber = etEditPostAdrsNumber;
    this.etEditPostAdrsPostCode = etEditPostAdrsPostCode;
    this.ivErrorinfo = ivErrorinfo;
    this.tvEditPostAddrCity = tvEditPostAddrCity;
    this.tvEditPostAdrsAddress = tvEditPostAdrsAddress;
    this.tvEditPostAdrsName = tvEditPostAdrsName;
    this.tvEditPostAdrsNumber = tvEditPostAdrsNumber;
    this.tvEditPostAdrsPostCode = tvEditPostAdrsPostCode;
    this.tvErroy = tvErroy;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout through the covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent type to build layout params for, so the root's
   * layout_ attributes are not turned into params.
   */
  @NonNull
  public static ActivityEditSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so that the root's layout
    // attributes become params for that parent's type. Attaching happens by hand just below, so
    // bind always receives the layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_edit_site, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent with attachToParent true throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block, and a full pass
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // id is overwritten before each lookup so that on a break it still names the view that was
      // not found. For example, if bt_delete is found but bt_edit_postAddres is not, the exception
      // message names bt_edit_postAddres.
      id = R.id.bt_delete;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID; that null is what each check reacts to.
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit_postAddres;
      Button btEditPostAddres = ViewBindings.findChildViewById(rootView, id);
      if (btEditPostAddres == null) {
        break missingId;
      }

      // A cast rather than a lookup, with no id update. A root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view message.
      LinearLayout editAddressMassage = (LinearLayout) rootView;

      id = R.id.et_edit_postAdrs_address;
      ClearEditText etEditPostAdrsAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEditPostAdrsAddress == null) {
        break missingId;
      }

      id = R.id.et_edit_postAdrs_name;
      ClearEditText etEditPostAdrsName = ViewBindings.findChildViewById(rootView, id);
      if (etEditPostAdrsName == null) {
        break missingId;
      }

      id = R.id.et_edit_postAdrs_number;
      ClearEditText etEditPostAdrsNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEditPostAdrsNumber == null) {
        break missingId;
      }

      id = R.id.et_edit_postAdrs_postCode;
      ClearEditText etEditPostAdrsPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etEditPostAdrsPostCode == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAddr_city;
      TextView tvEditPostAddrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPostAddrCity == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAdrs_address;
      TextView tvEditPostAdrsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPostAdrsAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAdrs_name;
      TextView tvEditPostAdrsName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPostAdrsName == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAdrs_number;
      TextView tvEditPostAdrsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPostAdrsNumber == null) {
        break missingId;
      }

      id = R.id.tv_edit_postAdrs_postCode;
      TextView tvEditPostAdrsPostCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPostAdrsPostCode == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = ViewBindings.findChildViewById(rootView, id);
      if (tvErroy == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root is cast again for the rootView
      // argument.
      return new ActivityEditSiteBinding((LinearLayout) rootView, btDelete, btEditPostAddres,
          editAddressMassage, etEditPostAdrsAddress, etEditPostAdrsName, etEditPostAdrsNumber,
          etEditPostAdrsPostCode, ivErrorinfo, tvEditPostAddrCity, tvEditPostAdrsAddress,
          tvEditPostAdrsName, tvEditPostAdrsNumber, tvEditPostAdrsPostCode, tvErroy);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so that is the type to catch around bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

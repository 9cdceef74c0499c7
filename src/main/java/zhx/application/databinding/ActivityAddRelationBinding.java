/*
 * Binds the add-contact form layout: name, phone, telephone and email inputs with their labels, an
 * error icon and text, and an add button. inflate loads R.layout.activity_add_relation, and bind
 * resolves every required child by id, throwing on the first one absent. Callers read the
 * ClearEditText fields for input and the error views for feedback.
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

public final class ActivityAddRelationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAdd;

  /**
   * Same object as rootView. bind fills it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout contactAddMassage;

  @NonNull
  public final ClearEditText etContactEmail;

  @NonNull
  public final ClearEditText etContactName;

  @NonNull
  public final ClearEditText etContactPhone;

  @NonNull
  public final ClearEditText etContactTel;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContactTel;

  @NonNull
  public final TextView tvErroy;

  /**
   * Private constructor. Instances come only from bind, which has already checked every argument
   * for null.
   */
  private ActivityAddRelationBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull LinearLayout contactAddMassage, @NonNull ClearEditText etContactEmail,
      @NonNull ClearEditText etContactName, @NonNull ClearEditText etContactPhone,
      @NonNull ClearEditText etContactTel, @NonNull ImageView ivErrorinfo,
      @NonNull TextView tvContactEmail, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvContactTel,
      @NonNull TextView tvErroy) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.contactAddMassage = contactAddMassage;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etContactTel = etContactTel;
    this.ivErrorinfo = ivErrorinfo;
    this.tvContactEmail = tvContactEmail;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvContactTel = tvContactTel;
    this.tvErroy = tvErroy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, so a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_add_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRelationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was searched for.
    missingId: {
      id = R.id.bt_add;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      // The root itself serves as contactAddMassage, so this step cannot fail and sets no id.
      LinearLayout contactAddMassage = (LinearLayout) rootView;

      // Ids are matched exactly as declared, including the capital E in et_contact_Email and
      // tv_contact_Email.
      id = R.id.et_contact_Email;
      ClearEditText etContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (etContactEmail == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      ClearEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      ClearEditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_contact_tel;
      ClearEditText etContactTel = ViewBindings.findChildViewById(rootView, id);
      if (etContactTel == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_contact_Email;
      TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_contact_tel;
      TextView tvContactTel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTel == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = ViewBindings.findChildViewById(rootView, id);
      if (tvErroy == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the error names the first in
      // this sequence. For example, a layout lacking both bt_add and tv_erroy reports bt_add.
      return new ActivityAddRelationBinding((LinearLayout) rootView, btAdd, contactAddMassage,
          etContactEmail, etContactName, etContactPhone, etContactTel, ivErrorinfo, tvContactEmail,
          tvContactName, tvContactPhone, tvContactTel, tvErroy);
    }
    // getResourceName turns the int id into its package:type/name form for the message. It runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

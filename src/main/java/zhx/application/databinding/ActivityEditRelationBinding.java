/*
 * Holds typed references to the views of the activity_edit_relation layout: two Buttons, four
 * ClearEditText inputs, one ImageView, five TextViews and the root LinearLayout. inflate builds
 * the layout and hands the root to bind, which can also bind an existing tree. bind resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first missing id, so a
 * returned instance holds no nulls. The root is also exposed as contactEditMassage.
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

public final class ActivityEditRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btEdit;

  /**
   * Same object as rootView, because the root itself has this field's id.
   */
  @NonNull
  public final LinearLayout contactEditMassage;

  @NonNull
  public final ClearEditText etEditContactEmail;

  @NonNull
  public final ClearEditText etEditContactName;

  @NonNull
  public final ClearEditText etEditContactPhone;

  @NonNull
  public final ClearEditText etEditContactTel;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final TextView tvEditContactEmail;

  @NonNull
  public final TextView tvEditContactName;

  @NonNull
  public final TextView tvEditContactPhone;

  @NonNull
  public final TextView tvEditContactTel;

  @NonNull
  public final TextView tvErroy;

  private ActivityEditRelationBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull Button btEdit, @NonNull LinearLayout contactEditMassage,
      @NonNull ClearEditText etEditContactEmail, @NonNull ClearEditText etEditContactName,
      @NonNull ClearEditText etEditContactPhone, @NonNull ClearEditText etEditContactTel,
      @NonNull ImageView ivErrorinfo, @NonNull TextView tvEditContactEmail,
      @NonNull TextView tvEditContactName, @NonNull TextView tvEditContactPhone,
      @NonNull TextView tvEditContactTel, @NonNull TextView tvErroy) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.contactEditMassage = contactEditMassage;
    this.etEditContactEmail = etEditContactEmail;
    this.etEditContactName = etEditContactName;
    this.etEditContactPhone = etEditContactPhone;
    this.etEditContactTel = etEditContactTel;
    this.ivErrorinfo = ivErrorinfo;
    this.tvEditContactEmail = tvEditContactEmail;
    this.tvEditContactName = tvEditContactName;
    this.tvEditContactPhone = tvEditContactPhone;
    this.tvEditContactTel = tvEditContactTel;
    this.tvErroy = tvErroy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the inflater returns the new root, not the parent. The parent
    // argument only shapes layout params, and attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRelationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup so a break carries the failing id out of the block. Lookups
      // follow field order, so the first missing view in that order is the one named.
      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      Button btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      // Lookups search only below the root, so the root's own id is satisfied by casting rootView.
      // A root of another type throws ClassCastException, and id is not changed here.
      LinearLayout contactEditMassage = (LinearLayout) rootView;

      // Resource id names are case-sensitive: this one and tv_edit_contact_Email use a capital E,
      // so the layout ids must match that spelling exactly.
      id = R.id.et_edit_contact_Email;
      // The generic lookup is cast to ClearEditText on assignment, so a view of another class at
      // this id throws ClassCastException instead of reaching the null check.
      ClearEditText etEditContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEditContactEmail == null) {
        break missingId;
      }

      id = R.id.et_edit_contact_name;
      ClearEditText etEditContactName = ViewBindings.findChildViewById(rootView, id);
      if (etEditContactName == null) {
        break missingId;
      }

      id = R.id.et_edit_contact_phone;
      ClearEditText etEditContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etEditContactPhone == null) {
        break missingId;
      }

      id = R.id.et_edit_contact_tel;
      ClearEditText etEditContactTel = ViewBindings.findChildViewById(rootView, id);
      if (etEditContactTel == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_Email;
      TextView tvEditContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_name;
      TextView tvEditContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactName == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_phone;
      TextView tvEditContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact_tel;
      TextView tvEditContactTel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactTel == null) {
        break missingId;
      }

      id = R.id.tv_erroy;
      TextView tvErroy = ViewBindings.findChildViewById(rootView, id);
      if (tvErroy == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two ClearEditText or TextView
      // arguments would compile yet bind the wrong views.
      return new ActivityEditRelationBinding((LinearLayout) rootView, btDelete, btEdit,
          contactEditMassage, etEditContactEmail, etEditContactName, etEditContactPhone,
          etEditContactTel, ivErrorinfo, tvEditContactEmail, tvEditContactName, tvEditContactPhone,
          tvEditContactTel, tvErroy);
    }
    // Reached only through a break; getResourceName turns id into its full resource name, e.g.
    // ending in tv_erroy when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

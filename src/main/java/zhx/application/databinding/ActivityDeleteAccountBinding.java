/*
 * Holds typed references to the views of the activity_delete_account layout, built either by
 * inflating that layout or by binding an existing tree. bind resolves nine children by id in a
 * fixed order and aborts with a NullPointerException naming the first absent one, so a returned
 * instance never holds a null view. The root must be a LinearLayout and is exposed twice, through
 * getRoot and through llRigisterEmaill.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEmailSend;

  @NonNull
  public final Button btEmailVerify;

  @NonNull
  public final ClearEditText etEmailAuthCode;

  @NonNull
  public final TextView etSendEmailName;

  @NonNull
  public final ImageView ivErrorinfo;

  @NonNull
  public final LinearLayout llRigisterEmaill;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvEmailCode;

  @NonNull
  public final TextView tvSendEmailCodeErr;

  @NonNull
  public final TextView tvSendEmailName;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btEmailSend, @NonNull Button btEmailVerify,
      @NonNull ClearEditText etEmailAuthCode, @NonNull TextView etSendEmailName,
      @NonNull ImageView ivErrorinfo, @NonNull LinearLayout llRigisterEmaill,
      @NonNull ScrollView slCenter, @NonNull TextView tvEmailCode,
      @NonNull TextView tvSendEmailCodeErr, @NonNull TextView tvSendEmailName) {
    this.rootView = rootView;
    this.btEmailSend = btEmailSend;
    this.btEmailVerify = btEmailVerify;
    this.etEmailAuthCode = etEmailAuthCode;
    this.etSendEmailName = etSendEmailName;
    this.ivErrorinfo = ivErrorinfo;
    this.llRigisterEmaill = llRigisterEmaill;
    this.slCenter = slCenter;
    this.tvEmailCode = tvEmailCode;
    this.tvSendEmailCodeErr = tvSendEmailCodeErr;
    this.tvSendEmailName = tvSendEmailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than the parent, which bind
    // needs. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.bt_email_send;
      // findChildViewById returns whatever type the variable asks for, so a view of a different
      // class at this id fails here with ClassCastException rather than through the missing-view
      // path.
      Button btEmailSend = ViewBindings.findChildViewById(rootView, id);
      if (btEmailSend == null) {
        break missingId;
      }

      id = R.id.bt_email_verify;
      Button btEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (btEmailVerify == null) {
        break missingId;
      }

      id = R.id.et_email_auth_code;
      // The layout must declare a ClearEditText at this id; a plain EditText would match the id
      // but fail the cast.
      ClearEditText etEmailAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAuthCode == null) {
        break missingId;
      }

      id = R.id.et_send_email_name;
      TextView etSendEmailName = ViewBindings.findChildViewById(rootView, id);
      if (etSendEmailName == null) {
        break missingId;
      }

      id = R.id.iv_errorinfo;
      ImageView ivErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorinfo == null) {
        break missingId;
      }

      // llRigisterEmaill is the root's own id, and lookups skip the root, so the root is cast
      // directly. This assignment does not touch id, so it can never be the id reported.
      LinearLayout llRigisterEmaill = (LinearLayout) rootView;

      id = R.id.sl_center;
      ScrollView slCenter = ViewBindings.findChildViewById(rootView, id);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_email_code;
      TextView tvEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_send_email_code_err;
      TextView tvSendEmailCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmailCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_send_email_name;
      TextView tvSendEmailName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmailName == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, such as the three TextViews at the end,
      // so reordering them would still compile but swap the fields.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btEmailSend, btEmailVerify,
          etEmailAuthCode, etSendEmailName, ivErrorinfo, llRigisterEmaill, slCenter, tvEmailCode,
          tvSendEmailCodeErr, tvSendEmailName);
    }
    // Only reached through a break; id still holds the value set just before the failed lookup,
    // e.g. R.id.sl_center if the ScrollView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

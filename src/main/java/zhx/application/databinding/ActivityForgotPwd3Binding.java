/*
 * Gives typed access to the views of the activity_forgot_pwd3 layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. Callers that
 * already hold an inflated tree can call bind directly. bind looks up each required child by ID
 * and stops at the first one that is absent, so an instance is only built when every view was
 * found. The views are stored in final fields, so an instance stays tied to the tree it was bound
 * to and never looks the views up again.
 */
package zhx.application.databinding;

import android.inputmethodservice.KeyboardView;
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

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;

public final class ActivityForgotPwd3Binding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the incoming view to LinearLayout,
   * so a layout whose top element is some other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btForgotSubmit;

  @NonNull
  public final NKeyBoardTextField etPasswordNew;

  @NonNull
  public final NKeyBoardTextField etPasswordNewtwo;

  @NonNull
  public final ImageView imDelete2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForgotErrorinfo;

  @NonNull
  public final KeyboardView keyboardview1;

  /**
   * This is the same object as rootView. bind assigns it from the cast root instead of looking it
   * up, because findChildViewById searches only the root's descendants and never matches the root
   * itself.
   */
  @NonNull
  public final LinearLayout llForgotPwd3;

  @NonNull
  public final ScrollView slCenter;

  @NonNull
  public final TextView tvForgotError;

  @NonNull
  public final TextView tvPasswordNew;

  @NonNull
  public final TextView tvPasswordNewConfirm;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null.
   */
  private ActivityForgotPwd3Binding(@NonNull LinearLayout rootView, @NonNull Button btForgotSubmit,
      @NonNull NKeyBoardTextField etPasswordNew, @NonNull NKeyBoardTextField etPasswordNewtwo,
      @NonNull ImageView imDelete2, @NonNull ImageView ivDelete, @NonNull ImageView ivForgotErrorinfo,
      @NonNull KeyboardView keyboardview1, @NonNull LinearLayout llForgotPwd3,
      @NonNull ScrollView slCenter, @NonNull TextView tvForgotError, @NonNull TextView tvPasswordNew,
      @NonNull TextView tvPasswordNewConfirm) {
    this.rootView = rootView;
    this.btForgotSubmit = btForgotSubmit;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewtwo = etPasswordNewtwo;
    this.imDelete2 = imDelete2;
    this.ivDelete = ivDelete;
    this.ivForgotErrorinfo = ivForgotErrorinfo;
    this.keyboardview1 = keyboardview1;
    this.llForgotPwd3 = llForgotPwd3;
    this.slCenter = slCenter;
    this.tvForgotError = tvForgotError;
    this.tvPasswordNew = tvPasswordNew;
    this.tvPasswordNewConfirm = tvPasswordNewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwd3Binding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root's layout_ attributes from the XML have no container to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwd3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by hand below, but passing the
    // parent still lets it generate LayoutParams for the root. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_pwd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwd3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so when a check breaks out of this block, id still
    // holds the ID of the view that was not found. For example, if bt_forgot_submit is present but
    // et_password_new is not, the second check breaks and the message names et_password_new.
    // Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.bt_forgot_submit;
      Button btForgotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btForgotSubmit == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      NKeyBoardTextField etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_password_newtwo;
      NKeyBoardTextField etPasswordNewtwo = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNewtwo == null) {
        break missingId;
      }

      id = R.id.im_delete2;
      ImageView imDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (imDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_forgot_errorinfo;
      ImageView ivForgotErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivForgotErrorinfo == null) {
        break missingId;
      }

      id = R.id.keyboardview1;
      KeyboardView keyboardview1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardview1 == null) {
        break missingId;
      }

      LinearLayout llForgotPwd3 = (LinearLayout) rootView;

      id = R.id.sl_center;
      ScrollView slCenter = ViewBindings.findChildViewById(rootView, id);
      if (slCenter == null) {
        break missingId;
      }

      id = R.id.tv_forgot_error;
      TextView tvForgotError = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotError == null) {
        break missingId;
      }

      id = R.id.tv_password_new;
      TextView tvPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_password_new_confirm;
      TextView tvPasswordNewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNewConfirm == null) {
        break missingId;
      }

      return new ActivityForgotPwd3Binding((LinearLayout) rootView, btForgotSubmit, etPasswordNew,
          etPasswordNewtwo, imDelete2, ivDelete, ivForgotErrorinfo, keyboardview1, llForgotPwd3,
          slCenter, tvForgotError, tvPasswordNew, tvPasswordNewConfirm);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and the NullPointerException then reaches the caller
    // of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

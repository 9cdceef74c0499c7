/*
 * Binds the activity_mine_center_new layout and holds typed references to its account and security
 * rows, ten mine_ rows, three order rows, a TitleBar, a message image view, a phone text view and
 * the root. The two inflate methods produce the root and pass it to bind. bind casts the root for
 * llForgotPwd, then resolves twenty-one children one after another and stops at the first one not
 * found. A successful bind hands the root plus twenty-two views to the private constructor. A
 * failed one throws a NullPointerException naming the missing id.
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
import zhx.application.layout.TitleBar;

public final class ActivityMineCenterNewBinding implements ViewBinding {
  /**
   * The root LinearLayout, also stored as llForgotPwd; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind fills it with the root cast to LinearLayout, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llForgotPwd;

  @NonNull
  public final LinearLayout llSafeLayout;

  @NonNull
  public final LinearLayout lyAccountCancel;

  @NonNull
  public final LinearLayout lyEmailConfig;

  @NonNull
  public final LinearLayout lyPasswordConfig;

  @NonNull
  public final LinearLayout lyPhoneConfig;

  @NonNull
  public final LinearLayout mineAbout;

  @NonNull
  public final LinearLayout mineAddress;

  @NonNull
  public final LinearLayout mineExit;

  @NonNull
  public final LinearLayout mineLinkman;

  @NonNull
  public final LinearLayout mineMyEval;

  @NonNull
  public final LinearLayout mineOrderInfo;

  @NonNull
  public final LinearLayout minePerson;

  @NonNull
  public final LinearLayout minePersonInfo;

  @NonNull
  public final LinearLayout mineSupplier;

  @NonNull
  public final LinearLayout mineUpset;

  @NonNull
  public final LinearLayout orderNoFlyLayout;

  @NonNull
  public final LinearLayout orderProcessingLayout;

  @NonNull
  public final LinearLayout orderToPayLayout;

  /**
   * The lookup's generic return type is inferred from the local variable's declared type, so a
   * view with id title that is not a TitleBar fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TitleBar title;

  @NonNull
  public final ImageView tvMessageNew;

  @NonNull
  public final TextView tvPhoneText;

  /**
   * Takes one argument per field, in declaration order; bind is its only caller, so every argument
   * is non-null when it runs.
   */
  private ActivityMineCenterNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llForgotPwd, @NonNull LinearLayout llSafeLayout,
      @NonNull LinearLayout lyAccountCancel, @NonNull LinearLayout lyEmailConfig,
      @NonNull LinearLayout lyPasswordConfig, @NonNull LinearLayout lyPhoneConfig,
      @NonNull LinearLayout mineAbout, @NonNull LinearLayout mineAddress,
      @NonNull LinearLayout mineExit, @NonNull LinearLayout mineLinkman,
      @NonNull LinearLayout mineMyEval, @NonNull LinearLayout mineOrderInfo,
      @NonNull LinearLayout minePerson, @NonNull LinearLayout minePersonInfo,
      @NonNull LinearLayout mineSupplier, @NonNull LinearLayout mineUpset,
      @NonNull LinearLayout orderNoFlyLayout, @NonNull LinearLayout orderProcessingLayout,
      @NonNull LinearLayout orderToPayLayout, @NonNull TitleBar title,
      @NonNull ImageView tvMessageNew, @NonNull TextView tvPhoneText) {
    this.rootView = rootView;
    this.llForgotPwd = llForgotPwd;
    this.llSafeLayout = llSafeLayout;
    this.lyAccountCancel = lyAccountCancel;
    this.lyEmailConfig = lyEmailConfig;
    this.lyPasswordConfig = lyPasswordConfig;
    this.lyPhoneConfig = lyPhoneConfig;
    this.mineAbout = mineAbout;
    this.mineAddress = mineAddress;
    this.mineExit = mineExit;
    this.mineLinkman = mineLinkman;
    this.mineMyEval = mineMyEval;
    this.mineOrderInfo = mineOrderInfo;
    this.minePerson = minePerson;
    this.minePersonInfo = minePersonInfo;
    this.mineSupplier = mineSupplier;
    this.mineUpset = mineUpset;
    this.orderNoFlyLayout = orderNoFlyLayout;
    this.orderProcessingLayout = orderProcessingLayout;
    this.orderToPayLayout = orderToPayLayout;
    this.title = title;
    this.tvMessageNew = tvMessageNew;
    this.tvPhoneText = tvPhoneText;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent and left
   * unattached.
   */
  @NonNull
  public static ActivityMineCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only provides layout params, and
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCenterNewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      // First statement, before any lookup, so it runs even if every child is missing; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llForgotPwd = (LinearLayout) rootView;

      id = R.id.ll_safe_layout;
      LinearLayout llSafeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSafeLayout == null) {
        break missingId;
      }

      id = R.id.ly_account_cancel;
      LinearLayout lyAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (lyAccountCancel == null) {
        break missingId;
      }

      id = R.id.ly_email_config;
      LinearLayout lyEmailConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyEmailConfig == null) {
        break missingId;
      }

      id = R.id.ly_password_config;
      LinearLayout lyPasswordConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyPasswordConfig == null) {
        break missingId;
      }

      id = R.id.ly_phone_config;
      LinearLayout lyPhoneConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyPhoneConfig == null) {
        break missingId;
      }

      id = R.id.mine_about;
      LinearLayout mineAbout = ViewBindings.findChildViewById(rootView, id);
      if (mineAbout == null) {
        break missingId;
      }

      id = R.id.mine_address;
      LinearLayout mineAddress = ViewBindings.findChildViewById(rootView, id);
      if (mineAddress == null) {
        break missingId;
      }

      id = R.id.mine_exit;
      LinearLayout mineExit = ViewBindings.findChildViewById(rootView, id);
      if (mineExit == null) {
        break missingId;
      }

      id = R.id.mine_linkman;
      LinearLayout mineLinkman = ViewBindings.findChildViewById(rootView, id);
      if (mineLinkman == null) {
        break missingId;
      }

      id = R.id.mine_my_eval;
      LinearLayout mineMyEval = ViewBindings.findChildViewById(rootView, id);
      if (mineMyEval == null) {
        break missingId;
      }

      id = R.id.mine_order_info;
      LinearLayout mineOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineOrderInfo == null) {
        break missingId;
      }

      id = R.id.mine_person;
      LinearLayout minePerson = ViewBindings.findChildViewById(rootView, id);
      if (minePerson == null) {
        break missingId;
      }

      id = R.id.mine_person_info;
      LinearLayout minePersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (minePersonInfo == null) {
        break missingId;
      }

      id = R.id.mine_supplier;
      LinearLayout mineSupplier = ViewBindings.findChildViewById(rootView, id);
      if (mineSupplier == null) {
        break missingId;
      }

      id = R.id.mine_upset;
      LinearLayout mineUpset = ViewBindings.findChildViewById(rootView, id);
      if (mineUpset == null) {
        break missingId;
      }

      id = R.id.order_no_fly_layout;
      LinearLayout orderNoFlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNoFlyLayout == null) {
        break missingId;
      }

      id = R.id.order_processing_layout;
      LinearLayout orderProcessingLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessingLayout == null) {
        break missingId;
      }

      id = R.id.order_to_pay_layout;
      LinearLayout orderToPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderToPayLayout == null) {
        break missingId;
      }

      // Looks up by id only, then casts to TitleBar; the declared type decides the cast.
      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_message_new;
      ImageView tvMessageNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNew == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all twenty-one lookups succeeded.
      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which mirrors field order;
      // swapping two LinearLayout arguments would still compile but bind the wrong rows.
      return new ActivityMineCenterNewBinding((LinearLayout) rootView, llForgotPwd, llSafeLayout,
          lyAccountCancel, lyEmailConfig, lyPasswordConfig, lyPhoneConfig, mineAbout, mineAddress,
          mineExit, mineLinkman, mineMyEval, mineOrderInfo, minePerson, minePersonInfo, mineSupplier,
          mineUpset, orderNoFlyLayout, orderProcessingLayout, orderToPayLayout, title, tvMessageNew,
          tvPhoneText);
    }
    // For example, if ll_safe_layout exists but ly_account_cancel does not, the lookups stop at
    // the second one, id equals R.id.ly_account_cancel, and getResourceName turns it into a
    // package:id/ly_account_cancel name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

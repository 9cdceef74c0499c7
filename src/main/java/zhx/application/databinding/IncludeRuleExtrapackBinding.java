/*
 * Binds the extra-package rule layout: a LinearLayout root with two ConstraintLayout sections and
 * six TextViews. The root is also exposed as llPackageIntro. Both inflate overloads end in bind.
 * bind resolves each view in a fixed order and aborts at the first missing ID with a
 * NullPointerException that names it. The fields are final, so a binding keeps the views found
 * when bind ran.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class IncludeRuleExtrapackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPackageAmount;

  @NonNull
  public final ConstraintLayout layoutPackageRemark;

  @NonNull
  public final LinearLayout llPackageIntro;

  @NonNull
  public final TextView tvExtraOne;

  @NonNull
  public final TextView tvExtraRemarkInfo;

  @NonNull
  public final TextView tvExtraRemarkTitle;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvExtraTwo;

  @NonNull
  public final TextView tvTitle;

  private IncludeRuleExtrapackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutPackageAmount,
      @NonNull ConstraintLayout layoutPackageRemark, @NonNull LinearLayout llPackageIntro,
      @NonNull TextView tvExtraOne, @NonNull TextView tvExtraRemarkInfo,
      @NonNull TextView tvExtraRemarkTitle, @NonNull TextView tvExtraTitle,
      @NonNull TextView tvExtraTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutPackageAmount = layoutPackageAmount;
    this.layoutPackageRemark = layoutPackageRemark;
    this.llPackageIntro = llPackageIntro;
    this.tvExtraOne = tvExtraOne;
    this.tvExtraRemarkInfo = tvExtraRemarkInfo;
    this.tvExtraRemarkTitle = tvExtraRemarkTitle;
    this.tvExtraTitle = tvExtraTitle;
    this.tvExtraTwo = tvExtraTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRuleExtrapackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRuleExtrapackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A supplied parent only provides layout params for the root,
    // and attaching is left to the step below.
    View root = inflater.inflate(R.layout.include_rule_extrapack, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRuleExtrapackBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so whenever the block is left early it identifies the
    // view that was not found.
    int id;
    // Every null result breaks out of this labelled block to the throw. Falling through to the
    // return means all eight lookups succeeded.
    missingId: {
      id = R.id.layout_package_amount;
      // findChildViewById searches beneath rootView, never rootView itself, and returns null when
      // the ID is absent.
      ConstraintLayout layoutPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageAmount == null) {
        break missingId;
      }

      id = R.id.layout_package_remark;
      ConstraintLayout layoutPackageRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageRemark == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing layout_package_amount or
      // layout_package_remark is therefore reported before a wrong root type would raise
      // ClassCastException. llPackageIntro is the same object as rootView.
      LinearLayout llPackageIntro = (LinearLayout) rootView;

      id = R.id.tv_extra_one;
      TextView tvExtraOne = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraOne == null) {
        break missingId;
      }

      id = R.id.tv_extra_remark_info;
      TextView tvExtraRemarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraRemarkInfo == null) {
        break missingId;
      }

      id = R.id.tv_extra_remark_title;
      TextView tvExtraRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_extra_title;
      TextView tvExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTitle == null) {
        break missingId;
      }

      id = R.id.tv_extra_two;
      TextView tvExtraTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast repeats the one above and cannot fail once that one has passed.
      return new IncludeRuleExtrapackBinding((LinearLayout) rootView, layoutPackageAmount,
          layoutPackageRemark, llPackageIntro, tvExtraOne, tvExtraRemarkInfo, tvExtraRemarkTitle,
          tvExtraTitle, tvExtraTwo, tvTitle);
    }
    // Example: with layout_package_amount and tv_title both missing, the first lookup breaks at
    // once. id holds R.id.layout_package_amount, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

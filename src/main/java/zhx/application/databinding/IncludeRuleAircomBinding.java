/*
 * Binds a LinearLayout-rooted layout holding a title and a remark TextView. The root itself is
 * also exposed as llAircompanyRemark. Both inflate overloads route through bind. bind casts the
 * root first and then resolves the two text views by ID.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class IncludeRuleAircomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAircompanyRemark;

  @NonNull
  public final TextView tvAircomRemark;

  @NonNull
  public final TextView tvAircomTitle;

  private IncludeRuleAircomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAircompanyRemark, @NonNull TextView tvAircomRemark,
      @NonNull TextView tvAircomTitle) {
    this.rootView = rootView;
    this.llAircompanyRemark = llAircompanyRemark;
    this.tvAircomRemark = tvAircomRemark;
    this.tvAircomTitle = tvAircomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRuleAircomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRuleAircomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_rule_aircom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRuleAircomBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException ahead of any missing-ID error. The result is the same object later stored
    // as rootView.
    LinearLayout llAircompanyRemark = (LinearLayout) rootView;

    int id;
    // On a null lookup, control breaks to the throw with id holding the failed ID. Example: if
    // tv_aircom_remark is missing, tv_aircom_title is never looked up.
    missingId: {
      id = R.id.tv_aircom_remark;
      // findChildViewById searches only beneath rootView and returns null when no descendant
      // carries the ID.
      TextView tvAircomRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAircomRemark == null) {
        break missingId;
      }

      id = R.id.tv_aircom_title;
      TextView tvAircomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAircomTitle == null) {
        break missingId;
      }

      return new IncludeRuleAircomBinding((LinearLayout) rootView, llAircompanyRemark,
          tvAircomRemark, tvAircomTitle);
    }
    // The message uses the readable resource name of the first missing ID, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

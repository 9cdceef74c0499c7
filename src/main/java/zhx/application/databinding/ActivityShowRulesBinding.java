/*
 * Binds the rules screen layout, which has a TitleBar and two text views under a LinearLayout
 * root. inflate builds the tree and calls bind, which finds the three children by id and builds
 * the binding through the private constructor. The root is exposed both by getRoot and as
 * llShowRules.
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
import zhx.application.layout.TitleBar;

public final class ActivityShowRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowRules;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView txtvRules;

  @NonNull
  public final TextView txtvRulesTitle;

  /**
   * Stores the references only; bind does the lookups and the null checks.
   */
  private ActivityShowRulesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowRules, @NonNull TitleBar rlTitle, @NonNull TextView txtvRules,
      @NonNull TextView txtvRulesTitle) {
    this.rootView = rootView;
    this.llShowRules = llShowRules;
    this.rlTitle = rlTitle;
    this.txtvRules = txtvRules;
    this.txtvRulesTitle = txtvRulesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_show_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowRulesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is not yet assigned at this point, which Java accepts because every break below follows
      // an assignment to id.
      LinearLayout llShowRules = (LinearLayout) rootView;

      // A missing title bar stops the lookups at once, so the message names rl_title even if the
      // text views are also absent.
      id = R.id.rl_title;
      TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txtv_rules;
      TextView txtvRules = ViewBindings.findChildViewById(rootView, id);
      if (txtvRules == null) {
        break missingId;
      }

      id = R.id.txtv_rules_title;
      TextView txtvRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvRulesTitle == null) {
        break missingId;
      }

      // Reached only once all three child lookups returned non-null views.
      return new ActivityShowRulesBinding((LinearLayout) rootView, llShowRules, rlTitle, txtvRules,
          txtvRulesTitle);
    }
    // id here is always the one assigned just before the break that was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

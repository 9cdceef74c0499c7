/*
 * Inflates or wraps the item_rule layout and exposes a LinearLayout root plus five required
 * TextViews for change, class and refund labels and texts. bind checks the five ids in a fixed
 * order and builds the binding only when all are present. Otherwise it throws an error that names
 * the first id it could not find.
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

public final class ItemRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeLabel;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView refundLabel;

  @NonNull
  public final TextView refundText;

  /**
   * This is called only from bind, after all five lookups returned non-null views, with arguments
   * in field order.
   */
  private ItemRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView changeLabel,
      @NonNull TextView changeText, @NonNull TextView classText, @NonNull TextView refundLabel,
      @NonNull TextView refundText) {
    this.rootView = rootView;
    this.changeLabel = changeLabel;
    this.changeText = changeText;
    this.classText = classText;
    this.refundLabel = refundLabel;
    this.refundText = refundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done during inflation, so the inflated layout root, not parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.item_rule, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The order matters for errors. For example, if change_text and refund_label are both
      // missing, the block breaks at change_text, the second lookup, and refund_label is never
      // tried.
      id = R.id.change_label;
      TextView changeLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.class_text;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.refund_label;
      TextView refundLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundLabel == null) {
        break missingId;
      }

      id = R.id.refund_text;
      TextView refundText = ViewBindings.findChildViewById(rootView, id);
      if (refundText == null) {
        break missingId;
      }

      // This is reached only when all five views were found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemRuleBinding((LinearLayout) rootView, changeLabel, changeText, classText,
          refundLabel, refundText);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not define id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

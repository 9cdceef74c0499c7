/*
 * Binds the views of the activity_upgrades layout to typed final fields, so callers need no
 * per-view lookups. Either inflate overload reads the layout and hands its root to bind. bind
 * finds each required child in a fixed order and then builds the binding, or throws with the name
 * of the first id it could not find. The binding holds only final view references and keeps no
 * other state.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityUpgradesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llUpgrades;

  @NonNull
  public final LinearLayout llUpgradesError;

  @NonNull
  public final TextView tvUpgradesTitle;

  @NonNull
  public final WebView wvUpgrades;

  /**
   * Private, and called only from bind after every lookup has succeeded, so none of the fields is
   * ever null.
   */
  private ActivityUpgradesBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llUpgrades, @NonNull LinearLayout llUpgradesError,
      @NonNull TextView tvUpgradesTitle, @NonNull WebView wvUpgrades) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llUpgrades = llUpgrades;
    this.llUpgradesError = llUpgradesError;
    this.tvUpgradesTitle = tvUpgradesTitle;
    this.wvUpgrades = wvUpgrades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can size the root from the parent's layout
    // params and still return the inflated root rather than the parent. Attaching is done by hand,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upgrades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // There is no lookup here: llUpgrades is the root itself, so this field and getRoot return
      // the same LinearLayout.
      LinearLayout llUpgrades = (LinearLayout) rootView;

      id = R.id.ll_upgrades_error;
      LinearLayout llUpgradesError = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradesError == null) {
        break missingId;
      }

      id = R.id.tv_upgrades_title;
      TextView tvUpgradesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradesTitle == null) {
        break missingId;
      }

      id = R.id.wv_upgrades;
      WebView wvUpgrades = ViewBindings.findChildViewById(rootView, id);
      if (wvUpgrades == null) {
        break missingId;
      }

      return new ActivityUpgradesBinding((LinearLayout) rootView, btRetry, llUpgrades,
          llUpgradesError, tvUpgradesTitle, wvUpgrades);
    }
    // Suppose bt_retry is found but ll_upgrades_error is not. Then id still holds
    // R.id.ll_upgrades_error here, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the privacy_policy layout: inflate creates the view tree, and bind resolves two text views
 * and two buttons by id, throwing a NullPointerException that names the first absent one. The root
 * LinearLayout is exposed both through getRoot and as privacyLayout.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyPolicyDes;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final Button refuse;

  @NonNull
  public final Button tvSure;

  private PrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout privacyLayout, @NonNull TextView privacyPolicyDes,
      @NonNull TextView privacyPolicyTv, @NonNull Button refuse, @NonNull Button tvSure) {
    this.rootView = rootView;
    this.privacyLayout = privacyLayout;
    this.privacyPolicyDes = privacyPolicyDes;
    this.privacyPolicyTv = privacyPolicyTv;
    this.refuse = refuse;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the layout root is returned, then adds it to parent only when
   * attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the block's first step, so a root of the wrong type fails with ClassCastException
      // before any id is checked.
      LinearLayout privacyLayout = (LinearLayout) rootView;

      id = R.id.privacy_policy_des;
      TextView privacyPolicyDes = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDes == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      // Lookups run privacy_policy_des, privacy_policy_tv, refuse, tv_sure; if both buttons are
      // missing, the message names refuse.
      id = R.id.refuse;
      Button refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new PrivacyPolicyBinding((LinearLayout) rootView, privacyLayout, privacyPolicyDes,
          privacyPolicyTv, refuse, tvSure);
    }
    // Reached only by a break, so id holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the about-us layout. inflate loads R.layout.activity_about_us and hands the root to bind.
 * bind looks up each required child by id and either returns a binding holding all of them or
 * throws, naming the first id it could not find. Callers use getRoot as the screen's view and the
 * public fields to reach the children.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. Its type is fixed by the NestedScrollView cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivRefreshVerifyCode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout textDesc;

  @NonNull
  public final TextView tvVersionn;

  private ActivityAboutUsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivRefreshVerifyCode, @NonNull LinearLayout llContent,
      @NonNull LinearLayout textDesc, @NonNull TextView tvVersionn) {
    this.rootView = rootView;
    this.ivRefreshVerifyCode = ivRefreshVerifyCode;
    this.llContent = llContent;
    this.textDesc = textDesc;
    this.tvVersionn = tvVersionn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards. A true attachToParent therefore
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labeled block
    // therefore leaves id naming the missing view for the error message below.
    missingId: {
      id = R.id.iv_refresh_verify_code;
      ImageView ivRefreshVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.text_desc;
      LinearLayout textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.tv_versionn;
      TextView tvVersionn = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a NestedScrollView.
      return new ActivityAboutUsBinding((NestedScrollView) rootView, ivRefreshVerifyCode, llContent,
          textDesc, tvVersionn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

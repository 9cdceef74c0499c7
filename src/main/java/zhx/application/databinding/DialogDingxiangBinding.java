/*
 * Inflates the dialog_dingxiang layout, whose only required child is a DXCaptchaView. bind locates
 * that child and returns a binding that holds it together with the RelativeLayout root, or throws
 * if it is absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.mobile.captcha.DXCaptchaView;

import zhx.application.R;

public final class DialogDingxiangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DXCaptchaView dxCaptcha;

  private DialogDingxiangBinding(@NonNull RelativeLayout rootView,
      @NonNull DXCaptchaView dxCaptcha) {
    this.rootView = rootView;
    this.dxCaptcha = dxCaptcha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDingxiangBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDingxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. parent, if given,
    // only supplies layout params until the addView call below.
    View root = inflater.inflate(R.layout.dialog_dingxiang, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDingxiangBinding bind(@NonNull View rootView) {
    // There is a single lookup, so the error path can only ever report dxCaptcha.
    int id;
    missingId: {
      id = R.id.dxCaptcha;
      DXCaptchaView dxCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (dxCaptcha == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogDingxiangBinding((RelativeLayout) rootView, dxCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

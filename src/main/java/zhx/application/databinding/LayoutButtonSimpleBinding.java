/*
 * Wraps a layout whose views are inflated straight into a caller-supplied parent, and exposes a
 * switch and a title text as typed fields. inflate adds the layout's views to parent, and bind
 * then looks up the two required children under that parent, so the parent becomes the binding's
 * root. bind stops at the first id it cannot find and throws with that id's resource name, so
 * callers get either every field non-null or an exception.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.finger.SwitchButton;

public final class LayoutButtonSimpleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvTitle;

  private LayoutButtonSimpleBinding(@NonNull View rootView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the inflated views to parent, which is why bind is handed parent
    // rather than a returned view and why getRoot later returns parent.
    inflater.inflate(R.layout.layout_button_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutButtonSimpleBinding bind(@NonNull View rootView) { int id;
missingId: {
      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new LayoutButtonSimpleBinding((View) rootView, switchButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

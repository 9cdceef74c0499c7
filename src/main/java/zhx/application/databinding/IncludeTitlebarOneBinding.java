/*
 * Binds a title bar whose views are inflated straight into a caller's parent rather than under a
 * root of their own. inflate therefore has no parentless overload and binds the parent itself. The
 * back-button ImageView is then looked up beneath it.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class IncludeTitlebarOneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imTitleBack;

  private IncludeTitlebarOneBinding(@NonNull View rootView, @NonNull ImageView imTitleBack) {
    this.rootView = rootView;
    this.imTitleBack = imTitleBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlebarOneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a named NullPointerException before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent.
    // bind then receives parent, so getRoot returns the caller's ViewGroup.
    inflater.inflate(R.layout.include_titlebar_one, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTitlebarOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_title_back;
      ImageView imTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (imTitleBack == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View type is accepted as long as im_title_back is found
      // beneath it.
      return new IncludeTitlebarOneBinding(rootView, imTitleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a title bar with its own RelativeLayout root, unlike the parent-rooted variant. It holds a
 * city text and back and home icons but no title text. The inflate overloads build
 * R.layout.include_titlebar_three_dark, optionally attach it and pass the root to bind. bind
 * resolves the three children in order.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class IncludeTitlebarThreeDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseCityText;

  @NonNull
  public final ImageView imTitleBack;

  @NonNull
  public final ImageView imTitleMyHome;

  private IncludeTitlebarThreeDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseCityText, @NonNull ImageView imTitleBack,
      @NonNull ImageView imTitleMyHome) {
    this.rootView = rootView;
    this.chooseCityText = chooseCityText;
    this.imTitleBack = imTitleBack;
    this.imTitleMyHome = imTitleMyHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlebarThreeDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitlebarThreeDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens in the next
    // step if requested.
    View root = inflater.inflate(R.layout.include_titlebar_three_dark, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitlebarThreeDarkBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id holding the failed ID. choose_city_text is
    // checked first, then im_title_back, then im_title_myHome.
    missingId: {
      id = R.id.choose_city_text;
      // findChildViewById searches beneath rootView only and returns null when no descendant has
      // the ID.
      TextView chooseCityText = ViewBindings.findChildViewById(rootView, id);
      if (chooseCityText == null) {
        break missingId;
      }

      id = R.id.im_title_back;
      ImageView imTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (imTitleBack == null) {
        break missingId;
      }

      id = R.id.im_title_myHome;
      ImageView imTitleMyHome = ViewBindings.findChildViewById(rootView, id);
      if (imTitleMyHome == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed. A root other than a RelativeLayout then throws
      // ClassCastException instead of the missing-ID error.
      return new IncludeTitlebarThreeDarkBinding((RelativeLayout) rootView, chooseCityText,
          imTitleBack, imTitleMyHome);
    }
    // Example: with im_title_back missing, the message names that ID, and im_title_myHome is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

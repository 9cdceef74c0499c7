/*
 * Binds a title bar with a city text, back and home icons and a title text. Like the other
 * parent-rooted bars, inflate adds the layout's views into the given parent and binds that parent.
 * bind resolves the four children in a fixed order and throws on the first missing ID.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class IncludeTitlebarThreeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chooseCityText;

  @NonNull
  public final ImageView imTitleBack;

  @NonNull
  public final ImageView imTitleMyHome;

  @NonNull
  public final TextView tvTitle;

  private IncludeTitlebarThreeBinding(@NonNull View rootView, @NonNull TextView chooseCityText,
      @NonNull ImageView imTitleBack, @NonNull ImageView imTitleMyHome, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chooseCityText = chooseCityText;
    this.imTitleBack = imTitleBack;
    this.imTitleMyHome = imTitleMyHome;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlebarThreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a named NullPointerException. Inflation needs a parent
    // to add the views into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it. bind then works on parent, so
    // getRoot returns the caller's ViewGroup.
    inflater.inflate(R.layout.include_titlebar_three, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTitlebarThreeBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Example: if im_title_myHome is absent, the first two lookups succeed and the third breaks
    // here. The message then names im_title_myHome, and tv_title is never checked.
    missingId: {
      id = R.id.choose_city_text;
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View works as root once all four IDs resolve
      // beneath it.
      return new IncludeTitlebarThreeBinding(rootView, chooseCityText, imTitleBack, imTitleMyHome,
          tvTitle);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

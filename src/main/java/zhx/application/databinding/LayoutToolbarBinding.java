/*
 * Binds a layout whose root is an AndroidX Toolbar containing two TextViews and two ImageViews
 * that are found by id. The inflate overloads build the view tree and pass it to bind. bind
 * resolves each child in a fixed order and throws with the first absent id. The root is exposed
 * twice, through getRoot and through the toolbar field, and both refer to the same object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView chooseCityText;

  @NonNull
  public final ImageView imTitleMyHome;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the root itself rather than a child, which is why bind takes it from a cast instead of
   * an id lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView chooseCityText,
      @NonNull ImageView imTitleMyHome, @NonNull ImageView ivBack, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.chooseCityText = chooseCityText;
    this.imTitleMyHome = imTitleMyHome;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets layout params from it, but never attaches
    // there. The later addView does that, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that failed. For
    // example, if tv_toolbar_title is missing after the other three views were found, the
    // exception names tv_toolbar_title.
    missingId: {
      id = R.id.choose_city_text;
      TextView chooseCityText = ViewBindings.findChildViewById(rootView, id);
      if (chooseCityText == null) {
        break missingId;
      }

      id = R.id.im_title_myHome;
      ImageView imTitleMyHome = ViewBindings.findChildViewById(rootView, id);
      if (imTitleMyHome == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root with no null check. It sits between lookups, so a root that is not a
      // Toolbar throws ClassCastException here before tv_toolbar_title is ever searched for.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((Toolbar) rootView, chooseCityText, imTitleMyHome, ivBack,
          toolbar, tvToolbarTitle);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

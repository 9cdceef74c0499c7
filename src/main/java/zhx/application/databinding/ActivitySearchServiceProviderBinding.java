/*
 * Binds the service-provider search layout so its views can be reached as typed fields. inflate
 * builds the tree from R.layout.activity_search_service_provider and bind collects a search
 * button, a ClearEditText, an ImageView and a TextView by id. The root is also exposed a second
 * time as llSearchSerciveProvider. The resulting object holds only final references, which callers
 * read after bind returns.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.ClearEditText;

public final class ActivitySearchServiceProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final ClearEditText etProvider;

  @NonNull
  public final ImageView ivSelectArea;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llSearchSerciveProvider;

  @NonNull
  public final TextView tvSelectArea;

  private ActivitySearchServiceProviderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSearch, @NonNull ClearEditText etProvider, @NonNull ImageView ivSelectArea,
      @NonNull LinearLayout llSearchSerciveProvider, @NonNull TextView tvSelectArea) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etProvider = etProvider;
    this.ivSelectArea = ivSelectArea;
    this.llSearchSerciveProvider = llSearchSerciveProvider;
    this.tvSelectArea = tvSelectArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true, and in that case it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivitySearchServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_service_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. id keeps that failing id for the
   * exception after the block.
   */
  @NonNull
  public static ActivitySearchServiceProviderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_provider;
      ClearEditText etProvider = ViewBindings.findChildViewById(rootView, id);
      if (etProvider == null) {
        break missingId;
      }

      id = R.id.iv_select_area;
      ImageView ivSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArea == null) {
        break missingId;
      }

      // Not a search: the root itself fills this field, so it can never be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llSearchSerciveProvider = (LinearLayout) rootView;

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      return new ActivitySearchServiceProviderBinding((LinearLayout) rootView, btSearch, etProvider,
          ivSelectArea, llSearchSerciveProvider, tvSelectArea);
    }
    // Example: a layout lacking only tv_select_area passes three lookups and ends here with id set
    // to R.id.tv_select_area, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

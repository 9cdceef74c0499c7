/*
 * Binds the service-providers list screen layout to typed view fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each required child by
 * id and hands them all to the private constructor, so an instance exists only when every view was
 * found. The root LinearLayout is held twice, as rootView (returned by getRoot) and as
 * llServiceProviderResult. All fields are final and set once, and callers read them directly to
 * reach the filter and sort controls, the province ListView, the refresh layout and the data and
 * no-data panels.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

/**
 * Holds one typed reference for each required view of the layout; instances come only from bind
 * because the constructor is private.
 */
public final class ActivityServiceProvidersListBinding implements ViewBinding {
  /**
   * The layout's top view; llServiceProviderResult points to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ListView listProvince;

  @NonNull
  public final LinearLayout llAllData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llServiceProviderResult;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sortDefaultImage;

  @NonNull
  public final LinearLayout sortDefaultLayout;

  @NonNull
  public final ImageView sortEvaluateImage;

  @NonNull
  public final LinearLayout sortEvaluateLayout;

  @NonNull
  public final ImageView sortVolumeImage;

  @NonNull
  public final LinearLayout sortVolumeLayout;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Only stores the references; all lookup and checking happens in bind, so a partly found view
   * tree never produces an instance.
   */
  private ActivityServiceProvidersListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView filterImage,
      @NonNull LinearLayout filterLayout, @NonNull ListView listProvince,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llServiceProviderResult, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView sortDefaultImage, @NonNull LinearLayout sortDefaultLayout,
      @NonNull ImageView sortEvaluateImage, @NonNull LinearLayout sortEvaluateLayout,
      @NonNull ImageView sortVolumeImage, @NonNull LinearLayout sortVolumeLayout,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.filterImage = filterImage;
    this.filterLayout = filterLayout;
    this.listProvince = listProvince;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.llServiceProviderResult = llServiceProviderResult;
    this.refreshLayout = refreshLayout;
    this.sortDefaultImage = sortDefaultImage;
    this.sortDefaultLayout = sortDefaultLayout;
    this.sortEvaluateImage = sortEvaluateImage;
    this.sortEvaluateLayout = sortEvaluateLayout;
    this.sortVolumeImage = sortVolumeImage;
    this.sortVolumeLayout = sortVolumeLayout;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityServiceProvidersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProvidersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and the addView below does the attaching; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_providers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first miss. For example, if bottom_layout is
   * found but filter_image is not, id is left at R.id.filter_image, the break skips every later
   * search, and the exception names filter_image.
   */
  @NonNull
  public static ActivityServiceProvidersListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.list_province;
      ListView listProvince = ViewBindings.findChildViewById(rootView, id);
      if (listProvince == null) {
        break missingId;
      }

      id = R.id.ll_all_data;
      LinearLayout llAllData = ViewBindings.findChildViewById(rootView, id);
      if (llAllData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // This entry is the root itself, so no lookup is made; the cast throws ClassCastException if
      // rootView is not a LinearLayout, before any later id is checked.
      LinearLayout llServiceProviderResult = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      // The type is the app's own SwipeRefreshLayout from the swiperefreshandload package, not the
      // AndroidX one, so the view with this id must be of that class.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sort_default_image;
      ImageView sortDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (sortDefaultImage == null) {
        break missingId;
      }

      id = R.id.sort_default_layout;
      LinearLayout sortDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortDefaultLayout == null) {
        break missingId;
      }

      id = R.id.sort_evaluate_image;
      ImageView sortEvaluateImage = ViewBindings.findChildViewById(rootView, id);
      if (sortEvaluateImage == null) {
        break missingId;
      }

      id = R.id.sort_evaluate_layout;
      LinearLayout sortEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.sort_volume_image;
      ImageView sortVolumeImage = ViewBindings.findChildViewById(rootView, id);
      if (sortVolumeImage == null) {
        break missingId;
      }

      id = R.id.sort_volume_layout;
      LinearLayout sortVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortVolumeLayout == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again to fill the root field.
      return new ActivityServiceProvidersListBinding((LinearLayout) rootView, bottomLayout,
          filterImage, filterLayout, listProvince, llAllData, llNoData, llServiceProviderResult,
          refreshLayout, sortDefaultImage, sortDefaultLayout, sortEvaluateImage, sortEvaluateLayout,
          sortVolumeImage, sortVolumeLayout, tvType1, tvType2);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

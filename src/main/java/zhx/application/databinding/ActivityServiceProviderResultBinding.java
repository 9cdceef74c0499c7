/*
 * Maps the activity_service_provider_result layout onto typed fields: two buttons, a list, two
 * LinearLayout sections and a swipe refresh container. inflate creates the tree and hands it to
 * bind. bind finds each required child by ID in order and throws, naming the ID, at the first one
 * not found. The root must be a LinearLayout and is also exposed as llServiceProviderResult.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

public final class ActivityServiceProviderResultBinding implements ViewBinding {
  /**
   * Root returned by getRoot; llServiceProviderResult refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAgency;

  @NonNull
  public final Button btDirectSelling;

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

  private ActivityServiceProviderResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAgency, @NonNull Button btDirectSelling, @NonNull ListView listProvince,
      @NonNull LinearLayout llAllData, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llServiceProviderResult, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btAgency = btAgency;
    this.btDirectSelling = btDirectSelling;
    this.listProvince = listProvince;
    this.llAllData = llAllData;
    this.llNoData = llNoData;
    this.llServiceProviderResult = llServiceProviderResult;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProviderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProviderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attachToRoot is fixed at false. addView attaches
    // the root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_provider_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProviderResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id naming that view. For example, a missing
    // ll_no_data is reported before refresh_layout is ever searched.
    missingId: {
      id = R.id.bt_agency;
      Button btAgency = ViewBindings.findChildViewById(rootView, id);
      if (btAgency == null) {
        break missingId;
      }

      id = R.id.bt_direct_selling;
      Button btDirectSelling = ViewBindings.findChildViewById(rootView, id);
      if (btDirectSelling == null) {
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

      // Uses the root without a lookup, so id is not changed; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llServiceProviderResult = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityServiceProviderResultBinding((LinearLayout) rootView, btAgency,
          btDirectSelling, listProvince, llAllData, llNoData, llServiceProviderResult,
          refreshLayout);
    }
    // Reached only through a break; resolves the failing ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

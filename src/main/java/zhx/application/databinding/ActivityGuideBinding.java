/*
 * Gives typed access to the activity_guide layout, whose root must be a FrameLayout holding a
 * ViewPager and a TextView. inflate builds the tree and calls bind, which fails on the first child
 * it cannot find.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import zhx.application.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout in the constructor call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager splashViewpager;

  @NonNull
  public final TextView tvSkip;

  private ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager splashViewpager, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.splashViewpager = splashViewpager;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves the missing view's ID in it. If
    // splash_viewpager is absent, tv_skip is never checked.
    missingId: {
      id = R.id.splash_viewpager;
      ViewPager splashViewpager = ViewBindings.findChildViewById(rootView, id);
      if (splashViewpager == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a wrongly typed root throws
      // ClassCastException rather than the missing-view error.
      return new ActivityGuideBinding((FrameLayout) rootView, splashViewpager, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

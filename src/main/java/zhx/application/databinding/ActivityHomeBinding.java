/*
 * Maps the home layout, whose root is a DrawerLayout, onto typed references for a grid, two
 * images, a page indicator, two home icons, two linear containers and an auto-scrolling view
 * pager. inflate builds the view tree from the layout resource and hands the root to bind. bind
 * casts the root, then resolves the nine other views by id in a fixed order and either constructs
 * the binding or throws. The drawerlayout field and the private root refer to the same object. The
 * constructor is reached only after every check succeeds, so a binding never carries a null view.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.autoscrollviewpager.AutoScrollViewPager;
import zhx.application.view.autoscrollviewpager.CirclePageIndicatorB;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is the same DrawerLayout as the public drawerlayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final CirclePageIndicatorB indicator;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivHomeRead;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout rlZong;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerlayout,
      @NonNull GridView gridview, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull CirclePageIndicatorB indicator, @NonNull ImageView ivHome,
      @NonNull ImageView ivHomeRead, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout rlZong, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.drawerlayout = drawerlayout;
    this.gridview = gridview;
    this.img1 = img1;
    this.img2 = img2;
    this.indicator = indicator;
    this.ivHome = ivHome;
    this.ivHomeRead = ivHomeRead;
    this.linearLayout1 = linearLayout1;
    this.rlZong = rlZong;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent, no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView yields the same tree as attaching during
    // inflation. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a DrawerLayout therefore fails with
      // ClassCastException before any child is checked.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicatorB indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_home_read;
      ImageView ivHomeRead = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRead == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_zong;
      LinearLayout rlZong = ViewBindings.findChildViewById(rootView, id);
      if (rlZong == null) {
        break missingId;
      }

      // This is the final lookup. If all eight earlier views exist and this one does not, the
      // exception reports viewPager.
      id = R.id.viewPager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the private field; both casts see the same object, which has
      // already passed the first cast.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerlayout, gridview, img1, img2,
          indicator, ivHome, ivHomeRead, linearLayout1, rlZong, viewPager);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

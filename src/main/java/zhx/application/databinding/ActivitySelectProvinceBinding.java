/*
 * Wraps the activity_select_province layout in typed view references so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes it to bind. bind resolves
 * each required child by ID, stops at the first one that is absent, and otherwise hands all of
 * them to the private constructor. The root must be a LinearLayout, and llSelectProvince is that
 * same root object rather than a child. Once built, the binding holds fixed references and keeps
 * no other state.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivitySelectProvinceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also exposed as
   * llSelectProvince.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridviewHotCity;

  @NonNull
  public final ListView listCity;

  @NonNull
  public final ListView listProvince;

  @NonNull
  public final LinearLayout llSelectProvince;

  @NonNull
  public final RelativeLayout tabLayoutD;

  @NonNull
  public final RelativeLayout tabLayoutI;

  @NonNull
  public final View tabLineD;

  @NonNull
  public final View tabLineI;

  @NonNull
  public final TextView tabNameD;

  @NonNull
  public final TextView tabNameI;

  private ActivitySelectProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridviewHotCity, @NonNull ListView listCity, @NonNull ListView listProvince,
      @NonNull LinearLayout llSelectProvince, @NonNull RelativeLayout tabLayoutD,
      @NonNull RelativeLayout tabLayoutI, @NonNull View tabLineD, @NonNull View tabLineI,
      @NonNull TextView tabNameD, @NonNull TextView tabNameI) {
    this.rootView = rootView;
    this.gridviewHotCity = gridviewHotCity;
    this.listCity = listCity;
    this.listProvince = listProvince;
    this.llSelectProvince = llSelectProvince;
    this.tabLayoutD = tabLayoutD;
    this.tabLayoutI = tabLayoutI;
    this.tabLineD = tabLineD;
    this.tabLineI = tabLineI;
    this.tabNameD = tabNameD;
    this.tabNameI = tabNameI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // parent without adding the view. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProvinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was not found.
    // Checks run in a fixed order, so if both list_city and tab_name_i are absent, the error names
    // list_city.
    missingId: {
      id = R.id.gridview_hot_city;
      GridView gridviewHotCity = ViewBindings.findChildViewById(rootView, id);
      if (gridviewHotCity == null) {
        break missingId;
      }

      id = R.id.list_city;
      ListView listCity = ViewBindings.findChildViewById(rootView, id);
      if (listCity == null) {
        break missingId;
      }

      id = R.id.list_province;
      ListView listProvince = ViewBindings.findChildViewById(rootView, id);
      if (listProvince == null) {
        break missingId;
      }

      // The root fills this field, so no lookup is made and id is not updated. A root that is not
      // a LinearLayout fails with ClassCastException, not with the missing-view error.
      LinearLayout llSelectProvince = (LinearLayout) rootView;

      id = R.id.tab_layout_d;
      RelativeLayout tabLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutD == null) {
        break missingId;
      }

      id = R.id.tab_layout_i;
      RelativeLayout tabLayoutI = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutI == null) {
        break missingId;
      }

      id = R.id.tab_line_d;
      View tabLineD = ViewBindings.findChildViewById(rootView, id);
      if (tabLineD == null) {
        break missingId;
      }

      id = R.id.tab_line_i;
      View tabLineI = ViewBindings.findChildViewById(rootView, id);
      if (tabLineI == null) {
        break missingId;
      }

      id = R.id.tab_name_d;
      TextView tabNameD = ViewBindings.findChildViewById(rootView, id);
      if (tabNameD == null) {
        break missingId;
      }

      id = R.id.tab_name_i;
      TextView tabNameI = ViewBindings.findChildViewById(rootView, id);
      if (tabNameI == null) {
        break missingId;
      }

      return new ActivitySelectProvinceBinding((LinearLayout) rootView, gridviewHotCity, listCity,
          listProvince, llSelectProvince, tabLayoutD, tabLayoutI, tabLineD, tabLineI, tabNameD,
          tabNameI);
    }
    // Only a break reaches this line. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

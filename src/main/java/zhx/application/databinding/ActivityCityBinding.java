package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.selectcity.SlideBar;

public final class ActivityCityBinding implements ViewBinding {
  /**
   * Inflated root, which must be a LinearLayout; bind casts it unchecked, and llSelectCity refers
   * to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cityLayoutD;

  @NonNull
  public final RelativeLayout cityLayoutI;

  @NonNull
  public final ListView listviewAllCity;

  @NonNull
  public final ListView listviewAllCityI;

  @NonNull
  public final ListView listviewSearchResult;

  @NonNull
  public final ListView listviewSearchResultI;

  @NonNull
  public final LinearLayout llSelectCity;

  /**
   * Custom SlideBar type; a different view class under this id makes bind fail with
   * ClassCastException at its assignment.
   */
  @NonNull
  public final SlideBar sideLetterBar;

  @NonNull
  public final SlideBar sideLetterBarI;

  @NonNull
  public final RelativeLayout tabLayoutD;

  @NonNull
  public final RelativeLayout tabLayoutI;

  /**
   * Plain View type, so whatever class the layout uses under this id satisfies bind.
   */
  @NonNull
  public final View tabLineD;

  @NonNull
  public final View tabLineI;

  @NonNull
  public final TextView tabNameD;

  @NonNull
  public final TextView tabNameI;

  @NonNull
  public final TextView tvLetterOverlay;

  @NonNull
  public final TextView tvLetterOverlayI;

  /**
   * Only bind calls this private constructor, after each argument has passed its null check.
   */
  private ActivityCityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cityLayoutD, @NonNull RelativeLayout cityLayoutI,
      @NonNull ListView listviewAllCity, @NonNull ListView listviewAllCityI,
      @NonNull ListView listviewSearchResult, @NonNull ListView listviewSearchResultI,
      @NonNull LinearLayout llSelectCity, @NonNull SlideBar sideLetterBar,
      @NonNull SlideBar sideLetterBarI, @NonNull RelativeLayout tabLayoutD,
      @NonNull RelativeLayout tabLayoutI, @NonNull View tabLineD, @NonNull View tabLineI,
      @NonNull TextView tabNameD, @NonNull TextView tabNameI, @NonNull TextView tvLetterOverlay,
      @NonNull TextView tvLetterOverlayI) {
    this.rootView = rootView;
    this.cityLayoutD = cityLayoutD;
    this.cityLayoutI = cityLayoutI;
    this.listviewAllCity = listviewAllCity;
    this.listviewAllCityI = listviewAllCityI;
    this.listviewSearchResult = listviewSearchResult;
    this.listviewSearchResultI = listviewSearchResultI;
    this.llSelectCity = llSelectCity;
    this.sideLetterBar = sideLetterBar;
    this.sideLetterBarI = sideLetterBarI;
    this.tabLayoutD = tabLayoutD;
    this.tabLayoutI = tabLayoutI;
    this.tabLineD = tabLineD;
    this.tabLineI = tabLineI;
    this.tabNameD = tabNameD;
    this.tabNameI = tabNameI;
    this.tvLetterOverlay = tvLetterOverlay;
    this.tvLetterOverlayI = tvLetterOverlayI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into LayoutParams until the
    // caller attaches it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; the parent argument only
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id leaves the root already added to parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; the id it stopped at is reported below.
    int id;
    // Each id is stored before its lookup so that a break leaves the first missing id in the
    // variable, for the message built after the block.
    missingId: {
      // The search covers the root's descendants; assigning to a typed local casts the result, so
      // a wrong class under this id throws ClassCastException, not the missing-view error.
      id = R.id.city_layout_d;
      RelativeLayout cityLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (cityLayoutD == null) {
        break missingId;
      }

      id = R.id.city_layout_i;
      RelativeLayout cityLayoutI = ViewBindings.findChildViewById(rootView, id);
      if (cityLayoutI == null) {
        break missingId;
      }

      id = R.id.listview_all_city;
      ListView listviewAllCity = ViewBindings.findChildViewById(rootView, id);
      if (listviewAllCity == null) {
        break missingId;
      }

      id = R.id.listview_all_city_i;
      ListView listviewAllCityI = ViewBindings.findChildViewById(rootView, id);
      if (listviewAllCityI == null) {
        break missingId;
      }

      id = R.id.listview_search_result;
      ListView listviewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listviewSearchResult == null) {
        break missingId;
      }

      id = R.id.listview_search_result_i;
      ListView listviewSearchResultI = ViewBindings.findChildViewById(rootView, id);
      if (listviewSearchResultI == null) {
        break missingId;
      }

      // llSelectCity names the root's own id, which a child search would not match, so it is taken
      // by casting the root directly.
      LinearLayout llSelectCity = (LinearLayout) rootView;

      id = R.id.side_letter_bar;
      SlideBar sideLetterBar = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.side_letter_bar_i;
      SlideBar sideLetterBarI = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBarI == null) {
        break missingId;
      }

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

      id = R.id.tv_letter_overlay;
      TextView tvLetterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterOverlay == null) {
        break missingId;
      }

      id = R.id.tv_letter_overlay_i;
      TextView tvLetterOverlayI = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterOverlayI == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no argument is null.
      return new ActivityCityBinding((LinearLayout) rootView, cityLayoutD, cityLayoutI,
          listviewAllCity, listviewAllCityI, listviewSearchResult, listviewSearchResultI,
          llSelectCity, sideLetterBar, sideLetterBarI, tabLayoutD, tabLayoutI, tabLineD, tabLineI,
          tabNameD, tabNameI, tvLetterOverlay, tvLetterOverlayI);
    }
    // Turns the failing integer id into its package:type/entry resource name; an id the resources
    // don't know would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

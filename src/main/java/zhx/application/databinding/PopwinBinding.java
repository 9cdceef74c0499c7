/*
 * Binds the popwin layout: inflate builds the tree, and bind pulls out two buttons and three list
 * views by id, throwing a NullPointerException that names the first missing one. The LinearLayout
 * root doubles as llPopuwindow, so getRoot and that field return the same view.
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

public final class PopwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPupopwindowCancel;

  @NonNull
  public final Button btPupopwindowOk;

  /**
   * Not resolved by id; bind sets it to the root itself.
   */
  @NonNull
  public final LinearLayout llPopuwindow;

  @NonNull
  public final ListView lvPopupwindowCity;

  @NonNull
  public final ListView lvPopupwindowCounty;

  @NonNull
  public final ListView lvPopupwindowProvince;

  private PopwinBinding(@NonNull LinearLayout rootView, @NonNull Button btPupopwindowCancel,
      @NonNull Button btPupopwindowOk, @NonNull LinearLayout llPopuwindow,
      @NonNull ListView lvPopupwindowCity, @NonNull ListView lvPopupwindowCounty,
      @NonNull ListView lvPopupwindowProvince) {
    this.rootView = rootView;
    this.btPupopwindowCancel = btPupopwindowCancel;
    this.btPupopwindowOk = btPupopwindowOk;
    this.llPopuwindow = llPopuwindow;
    this.lvPopupwindowCity = lvPopupwindowCity;
    this.lvPopupwindowCounty = lvPopupwindowCounty;
    this.lvPopupwindowProvince = lvPopupwindowProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the return value is the layout root, then adds it to parent only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static PopwinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run cancel button, ok button, then the city, county and province lists, so when
    // several ids are missing only the earliest in this order is named.
    missingId: {
      id = R.id.bt_pupopwindow_cancel;
      Button btPupopwindowCancel = ViewBindings.findChildViewById(rootView, id);
      if (btPupopwindowCancel == null) {
        break missingId;
      }

      id = R.id.bt_pupopwindow_ok;
      Button btPupopwindowOk = ViewBindings.findChildViewById(rootView, id);
      if (btPupopwindowOk == null) {
        break missingId;
      }

      // This cast sits between lookups: a non-LinearLayout root throws ClassCastException here,
      // after both buttons were found, rather than the missing-view error.
      LinearLayout llPopuwindow = (LinearLayout) rootView;

      id = R.id.lv_popupwindow_city;
      ListView lvPopupwindowCity = ViewBindings.findChildViewById(rootView, id);
      if (lvPopupwindowCity == null) {
        break missingId;
      }

      id = R.id.lv_popupwindow_county;
      ListView lvPopupwindowCounty = ViewBindings.findChildViewById(rootView, id);
      if (lvPopupwindowCounty == null) {
        break missingId;
      }

      id = R.id.lv_popupwindow_province;
      ListView lvPopupwindowProvince = ViewBindings.findChildViewById(rootView, id);
      if (lvPopupwindowProvince == null) {
        break missingId;
      }

      return new PopwinBinding((LinearLayout) rootView, btPupopwindowCancel, btPupopwindowOk,
          llPopuwindow, lvPopupwindowCity, lvPopupwindowCounty, lvPopupwindowProvince);
    }
    // Reached only by a break, with id naming the absent view; for example, lv_popupwindow_county
    // if that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

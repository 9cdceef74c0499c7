/*
 * Holds typed references to the views of the dialog_myinfo_changebirth layout: two TextView
 * buttons, a title, an inner LinearLayout and three WheelView columns named for day, month and
 * year. Callers either use one of the inflate overloads, which both end in bind, or pass a root
 * they inflated themselves straight to bind. bind finds each required child once and hands them to
 * the private constructor, so every field is final and non-null for the life of the binding.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.mydate.WheelView;

public final class DialogMyinfoChangebirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyinfoCancel;

  @NonNull
  public final TextView btnMyinfoSure;

  /**
   * Unlike the other fields this one is not looked up by id; bind stores the root view itself
   * here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangebirth;

  @NonNull
  public final LinearLayout lyMyinfoChangebirthChild;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final WheelView wvBirthDay;

  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  private DialogMyinfoChangebirthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyinfoCancel, @NonNull TextView btnMyinfoSure,
      @NonNull LinearLayout lyMyinfoChangebirth, @NonNull LinearLayout lyMyinfoChangebirthChild,
      @NonNull TextView tvShareTitle, @NonNull WheelView wvBirthDay,
      @NonNull WheelView wvBirthMonth, @NonNull WheelView wvBirthYear) {
    this.rootView = rootView;
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.lyMyinfoChangebirth = lyMyinfoChangebirth;
    this.lyMyinfoChangebirthChild = lyMyinfoChangebirthChild;
    this.tvShareTitle = tvShareTitle;
    this.wvBirthDay = wvBirthDay;
    this.wvBirthMonth = wvBirthMonth;
    this.wvBirthYear = wvBirthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyinfoChangebirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyinfoChangebirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater only uses parent to build layout params;
    // attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_myinfo_changebirth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyinfoChangebirthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a check breaks out it still holds the id that
      // was not found; lookups run in this fixed order, so with both btn_myinfo_cancel and
      // wv_birth_year absent only btn_myinfo_cancel is reported.
      id = R.id.btn_myinfo_cancel;
      TextView btnMyinfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoCancel == null) {
        break missingId;
      }

      id = R.id.btn_myinfo_sure;
      TextView btnMyinfoSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout; the
      // same cast is repeated for the constructor's first argument.
      LinearLayout lyMyinfoChangebirth = (LinearLayout) rootView;

      id = R.id.ly_myinfo_changebirth_child;
      LinearLayout lyMyinfoChangebirthChild = ViewBindings.findChildViewById(rootView, id);
      if (lyMyinfoChangebirthChild == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.wv_birth_day;
      WheelView wvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (wvBirthDay == null) {
        break missingId;
      }

      id = R.id.wv_birth_month;
      WheelView wvBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvBirthMonth == null) {
        break missingId;
      }

      id = R.id.wv_birth_year;
      WheelView wvBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (wvBirthYear == null) {
        break missingId;
      }

      return new DialogMyinfoChangebirthBinding((LinearLayout) rootView, btnMyinfoCancel,
          btnMyinfoSure, lyMyinfoChangebirth, lyMyinfoChangebirthChild, tvShareTitle, wvBirthDay,
          wvBirthMonth, wvBirthYear);
    }
    // getResourceName turns the numeric id into its package:id/name form so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_flight_dynamics layout. inflate creates the view
 * tree and always hands it to bind. bind casts the root, then resolves each child ID in a fixed
 * order and aborts at the first that cannot be found. Only when every lookup succeeds does bind
 * call the private constructor, which stores each reference in a final field. A binding therefore
 * never holds a null view, and a layout that lacks any of these IDs cannot be bound at all.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityFlightDynamicsBinding implements ViewBinding {
  /**
   * The inflated root; activityFlightDynamics points to the same object, so either can be used to
   * reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the root view itself in bind, not found among its children.
   */
  @NonNull
  public final LinearLayout activityFlightDynamics;

  @NonNull
  public final TextView flLoc;

  @NonNull
  public final RelativeLayout flLocLay;

  @NonNull
  public final TextView flNo;

  @NonNull
  public final LinearLayout flNoLay;

  @NonNull
  public final TextView flSee;

  @NonNull
  public final FrameLayout flSeeLay;

  @NonNull
  public final ImageView locChange;

  @NonNull
  public final TextView locDate;

  @NonNull
  public final LinearLayout locDateSec;

  @NonNull
  public final ImageView locDateSelect;

  @NonNull
  public final TextView locEnd;

  @NonNull
  public final RelativeLayout locSearch;

  @NonNull
  public final TextView locStart;

  @NonNull
  public final TextView locWeek;

  @NonNull
  public final TextView noDate;

  @NonNull
  public final LinearLayout noDateSec;

  /**
   * The only EditText in this binding; the other references are text, image, layout or table
   * views.
   */
  @NonNull
  public final EditText noEdit;

  @NonNull
  public final RelativeLayout noSearch;

  @NonNull
  public final ImageView noTimeSelect;

  @NonNull
  public final TextView noWeek;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvPassword1;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private: bind is the sole caller, so every argument has passed its null check before it is
   * stored.
   */
  private ActivityFlightDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFlightDynamics, @NonNull TextView flLoc,
      @NonNull RelativeLayout flLocLay, @NonNull TextView flNo, @NonNull LinearLayout flNoLay,
      @NonNull TextView flSee, @NonNull FrameLayout flSeeLay, @NonNull ImageView locChange,
      @NonNull TextView locDate, @NonNull LinearLayout locDateSec,
      @NonNull ImageView locDateSelect, @NonNull TextView locEnd,
      @NonNull RelativeLayout locSearch, @NonNull TextView locStart, @NonNull TextView locWeek,
      @NonNull TextView noDate, @NonNull LinearLayout noDateSec, @NonNull EditText noEdit,
      @NonNull RelativeLayout noSearch, @NonNull ImageView noTimeSelect, @NonNull TextView noWeek,
      @NonNull TableLayout table, @NonNull TextView tvPassword1, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.activityFlightDynamics = activityFlightDynamics;
    this.flLoc = flLoc;
    this.flLocLay = flLocLay;
    this.flNo = flNo;
    this.flNoLay = flNoLay;
    this.flSee = flSee;
    this.flSeeLay = flSeeLay;
    this.locChange = locChange;
    this.locDate = locDate;
    this.locDateSec = locDateSec;
    this.locDateSelect = locDateSelect;
    this.locEnd = locEnd;
    this.locSearch = locSearch;
    this.locStart = locStart;
    this.locWeek = locWeek;
    this.noDate = noDate;
    this.noDateSec = noDateSec;
    this.noEdit = noEdit;
    this.noSearch = noSearch;
    this.noTimeSelect = noTimeSelect;
    this.noWeek = noWeek;
    this.table = table;
    this.tvPassword1 = tvPassword1;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the root stored at construction; the override narrows the return type from View to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root then gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityFlightDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. The parent only supplies the layout params type,
    // and attaching, if requested, is done just below. This keeps the returned view the layout
    // root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_flight_dynamics, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null; the false case
      // never touches parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightDynamicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed null check breaks to the code after this block, which builds and throws the
    // error; a full pass returns before reaching it.
    missingId: {
      // The root is taken by cast before any id is assigned. A wrong root type fails immediately
      // with ClassCastException and never reaches the missing-view message.
      LinearLayout activityFlightDynamics = (LinearLayout) rootView;

      // id is reassigned before each lookup, so after a break it holds the ID that failed. For
      // example, if fl_loc and fl_loc_lay are found but fl_no is missing, the message names fl_no.
      id = R.id.fl_loc;
      // The generic return is cast to the declared type on assignment. A view that has this ID but
      // is not a TextView throws ClassCastException instead of being treated as missing.
      TextView flLoc = ViewBindings.findChildViewById(rootView, id);
      if (flLoc == null) {
        break missingId;
      }

      id = R.id.fl_loc_lay;
      RelativeLayout flLocLay = ViewBindings.findChildViewById(rootView, id);
      if (flLocLay == null) {
        break missingId;
      }

      id = R.id.fl_no;
      TextView flNo = ViewBindings.findChildViewById(rootView, id);
      if (flNo == null) {
        break missingId;
      }

      id = R.id.fl_no_lay;
      LinearLayout flNoLay = ViewBindings.findChildViewById(rootView, id);
      if (flNoLay == null) {
        break missingId;
      }

      id = R.id.fl_see;
      TextView flSee = ViewBindings.findChildViewById(rootView, id);
      if (flSee == null) {
        break missingId;
      }

      id = R.id.fl_see_lay;
      FrameLayout flSeeLay = ViewBindings.findChildViewById(rootView, id);
      if (flSeeLay == null) {
        break missingId;
      }

      id = R.id.loc_change;
      ImageView locChange = ViewBindings.findChildViewById(rootView, id);
      if (locChange == null) {
        break missingId;
      }

      id = R.id.loc_date;
      TextView locDate = ViewBindings.findChildViewById(rootView, id);
      if (locDate == null) {
        break missingId;
      }

      id = R.id.loc_date_sec;
      LinearLayout locDateSec = ViewBindings.findChildViewById(rootView, id);
      if (locDateSec == null) {
        break missingId;
      }

      id = R.id.loc_date_select;
      ImageView locDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (locDateSelect == null) {
        break missingId;
      }

      id = R.id.loc_end;
      TextView locEnd = ViewBindings.findChildViewById(rootView, id);
      if (locEnd == null) {
        break missingId;
      }

      id = R.id.loc_search;
      RelativeLayout locSearch = ViewBindings.findChildViewById(rootView, id);
      if (locSearch == null) {
        break missingId;
      }

      id = R.id.loc_start;
      TextView locStart = ViewBindings.findChildViewById(rootView, id);
      if (locStart == null) {
        break missingId;
      }

      id = R.id.loc_week;
      TextView locWeek = ViewBindings.findChildViewById(rootView, id);
      if (locWeek == null) {
        break missingId;
      }

      id = R.id.no_date;
      TextView noDate = ViewBindings.findChildViewById(rootView, id);
      if (noDate == null) {
        break missingId;
      }

      id = R.id.no_date_sec;
      LinearLayout noDateSec = ViewBindings.findChildViewById(rootView, id);
      if (noDateSec == null) {
        break missingId;
      }

      id = R.id.no_edit;
      EditText noEdit = ViewBindings.findChildViewById(rootView, id);
      if (noEdit == null) {
        break missingId;
      }

      id = R.id.no_search;
      RelativeLayout noSearch = ViewBindings.findChildViewById(rootView, id);
      if (noSearch == null) {
        break missingId;
      }

      id = R.id.no_time_select;
      ImageView noTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (noTimeSelect == null) {
        break missingId;
      }

      id = R.id.no_week;
      TextView noWeek = ViewBindings.findChildViewById(rootView, id);
      if (noWeek == null) {
        break missingId;
      }

      // Later lookups depend on the same rule: the first null stops the search, so only one
      // missing view is reported even if several are absent.
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_password1;
      TextView tvPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword1 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is passed both as rootView
      // and as activityFlightDynamics.
      return new ActivityFlightDynamicsBinding((LinearLayout) rootView, activityFlightDynamics,
          flLoc, flLocLay, flNo, flNoLay, flSee, flSeeLay, locChange, locDate, locDateSec,
          locDateSelect, locEnd, locSearch, locStart, locWeek, noDate, noDateSec, noEdit, noSearch,
          noTimeSelect, noWeek, table, tvPassword1, tvUsername);
    }
    // Resolves the failing numeric ID to its resource name so the message is readable; id is
    // always assigned here because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException; callers of bind or inflate see this type when the layout
    // lacks a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

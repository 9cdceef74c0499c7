/*
 * Binds the side-menu layout so callers get its buttons, image, containers and text views as typed
 * final fields instead of repeated lookups. Either inflate overload produces a detached view, adds
 * it to parent if asked, and hands it to bind. bind resolves each required id in a fixed order and
 * passes them all to the private constructor. llHome is not looked up; it is the root LinearLayout
 * itself, so it and getRoot return the same object. A single missing id aborts the whole bind with
 * a NullPointerException naming that id.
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

public final class LayoutLeftMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btOut;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout layPersonCenter;

  @NonNull
  public final LinearLayout llHollyUser;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMessageCenter;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMineCenter;

  @NonNull
  public final TextView tvOrderManagement;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvPostAddress;

  @NonNull
  public final TextView tvUserName;

  private LayoutLeftMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Button btOut, @NonNull ImageView ivMessage, @NonNull LinearLayout layPersonCenter,
      @NonNull LinearLayout llHollyUser, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMessageCenter, @NonNull TextView tvAboutUs,
      @NonNull TextView tvContacts, @NonNull TextView tvMessage, @NonNull TextView tvMineCenter,
      @NonNull TextView tvOrderManagement, @NonNull TextView tvPassenger,
      @NonNull TextView tvPostAddress, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btOut = btOut;
    this.ivMessage = ivMessage;
    this.layPersonCenter = layPersonCenter;
    this.llHollyUser = llHollyUser;
    this.llHome = llHome;
    this.llMessageCenter = llMessageCenter;
    this.tvAboutUs = tvAboutUs;
    this.tvContacts = tvContacts;
    this.tvMessage = tvMessage;
    this.tvMineCenter = tvMineCenter;
    this.tvOrderManagement = tvOrderManagement;
    this.tvPassenger = tvPassenger;
    this.tvPostAddress = tvPostAddress;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root gets no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than parent, which
    // bind needs because it casts that root to LinearLayout; parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.layout_left_menu, parent, false);
    // Attaching requires a non-null parent, because this addView call is made on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftMenuBinding bind(@NonNull View rootView) { int id;
// Every lookup that returns null breaks out of this block and skips the constructor. Lookups run
// in field order, so only the first absent id is reported: if bt_login exists but bt_out does not,
// id ends as R.id.bt_out.
missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }
      id = R.id.bt_out;
      Button btOut = ViewBindings.findChildViewById(rootView, id);
      if (btOut == null) {
        break missingId;
      }
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }
      id = R.id.lay_person_center;
      LinearLayout layPersonCenter = ViewBindings.findChildViewById(rootView, id);
      if (layPersonCenter == null) {
        break missingId;
      }
      id = R.id.ll_holly_user;
      LinearLayout llHollyUser = ViewBindings.findChildViewById(rootView, id);
      if (llHollyUser == null) {
        break missingId;
      }
      // The home container is the root, so it needs no lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llHome = (LinearLayout) rootView;
      id = R.id.ll_message_center;
      LinearLayout llMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (llMessageCenter == null) {
        break missingId;
      }
      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }
      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tv_mine_center;
      TextView tvMineCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCenter == null) {
        break missingId;
      }
      id = R.id.tv_order_management;
      TextView tvOrderManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderManagement == null) {
        break missingId;
      }
      id = R.id.tv_passenger;
      TextView tvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvPassenger == null) {
        break missingId;
      }
      id = R.id.tv_post_address;
      TextView tvPostAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAddress == null) {
        break missingId;
      }
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      return new LayoutLeftMenuBinding((LinearLayout) rootView, btLogin, btOut, ivMessage,
          layPersonCenter, llHollyUser, llHome, llMessageCenter, tvAboutUs, tvContacts, tvMessage,
          tvMineCenter, tvOrderManagement, tvPassenger, tvPostAddress, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

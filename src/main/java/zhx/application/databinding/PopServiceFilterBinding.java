/*
 * Wraps the inflated pop_service_filter layout in an object that holds typed references to its
 * views, so callers read fields instead of searching the tree themselves. Either inflate overload
 * builds the view tree and hands its root to bind, which resolves each required child by id and
 * throws a NullPointerException naming the first one it cannot find. bind can also be called
 * directly on a tree inflated elsewhere. The root must be a LinearLayout, and it is exposed twice:
 * through getRoot and through the llPopuwindow field.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and is checked non-null before construction, so a binding never refers to a half-resolved
 * layout.
 */
public final class PopServiceFilterBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It is the same object as llPopuwindow, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever widget type the layout uses for bg_view.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final CheckBox checkboxAccess;

  @NonNull
  public final CheckBox checkboxAfterPayment;

  @NonNull
  public final CheckBox checkboxAgent;

  @NonNull
  public final CheckBox checkboxAllChannel;

  @NonNull
  public final CheckBox checkboxAllDay;

  @NonNull
  public final CheckBox checkboxCash;

  @NonNull
  public final CheckBox checkboxCheque;

  @NonNull
  public final CheckBox checkboxDelivery;

  @NonNull
  public final CheckBox checkboxDirectSale;

  @NonNull
  public final CheckBox checkboxExpress;

  @NonNull
  public final CheckBox checkboxIn;

  @NonNull
  public final CheckBox checkboxMutualSale;

  @NonNull
  public final CheckBox checkboxNotAllDay;

  @NonNull
  public final CheckBox checkboxNotSupport;

  @NonNull
  public final CheckBox checkboxOfficialCard;

  @NonNull
  public final CheckBox checkboxOnlyInstitution;

  @NonNull
  public final CheckBox checkboxOut;

  @NonNull
  public final CheckBox checkboxProtocol;

  @NonNull
  public final CheckBox checkboxPublicTransfer;

  @NonNull
  public final CheckBox checkboxSelling;

  @NonNull
  public final CheckBox checkboxSupport;

  @NonNull
  public final CheckBox checkboxTeam;

  @NonNull
  public final CheckBox checkboxTourist;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field references the
   * layout's root element.
   */
  @NonNull
  public final LinearLayout llPopuwindow;

  @NonNull
  public final LinearLayout mutualSaleLayout;

  @NonNull
  public final TextView txtvClear;

  @NonNull
  public final TextView txtvComplete;

  @NonNull
  public final LinearLayout upgradeLayout;

  /**
   * Only stores the references it is given and performs no lookup or null check; bind must have
   * proved each argument non-null first.
   */
  private PopServiceFilterBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull CheckBox checkboxAccess, @NonNull CheckBox checkboxAfterPayment,
      @NonNull CheckBox checkboxAgent, @NonNull CheckBox checkboxAllChannel,
      @NonNull CheckBox checkboxAllDay, @NonNull CheckBox checkboxCash,
      @NonNull CheckBox checkboxCheque, @NonNull CheckBox checkboxDelivery,
      @NonNull CheckBox checkboxDirectSale, @NonNull CheckBox checkboxExpress,
      @NonNull CheckBox checkboxIn, @NonNull CheckBox checkboxMutualSale,
      @NonNull CheckBox checkboxNotAllDay, @NonNull CheckBox checkboxNotSupport,
      @NonNull CheckBox checkboxOfficialCard, @NonNull CheckBox checkboxOnlyInstitution,
      @NonNull CheckBox checkboxOut, @NonNull CheckBox checkboxProtocol,
      @NonNull CheckBox checkboxPublicTransfer, @NonNull CheckBox checkboxSelling,
      @NonNull CheckBox checkboxSupport, @NonNull CheckBox checkboxTeam,
      @NonNull CheckBox checkboxTourist, @NonNull LinearLayout llPopuwindow,
      @NonNull LinearLayout mutualSaleLayout, @NonNull TextView txtvClear,
      @NonNull TextView txtvComplete, @NonNull LinearLayout upgradeLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.checkboxAccess = checkboxAccess;
    this.checkboxAfterPayment = checkboxAfterPayment;
    this.checkboxAgent = checkboxAgent;
    this.checkboxAllChannel = checkboxAllChannel;
    this.checkboxAllDay = checkboxAllDay;
    this.checkboxCash = checkboxCash;
    this.checkboxCheque = checkboxCheque;
    this.checkboxDelivery = checkboxDelivery;
    this.checkboxDirectSale = checkboxDirectSale;
    this.checkboxExpress = checkboxExpress;
    this.checkboxIn = checkboxIn;
    this.checkboxMutualSale = checkboxMutualSale;
    this.checkboxNotAllDay = checkboxNotAllDay;
    this.checkboxNotSupport = checkboxNotSupport;
    this.checkboxOfficialCard = checkboxOfficialCard;
    this.checkboxOnlyInstitution = checkboxOnlyInstitution;
    this.checkboxOut = checkboxOut;
    this.checkboxProtocol = checkboxProtocol;
    this.checkboxPublicTransfer = checkboxPublicTransfer;
    this.checkboxSelling = checkboxSelling;
    this.checkboxSupport = checkboxSupport;
    this.checkboxTeam = checkboxTeam;
    this.checkboxTourist = checkboxTourist;
    this.llPopuwindow = llPopuwindow;
    this.mutualSaleLayout = mutualSaleLayout;
    this.txtvClear = txtvClear;
    this.txtvComplete = txtvComplete;
    this.upgradeLayout = upgradeLayout;
  }

  /**
   * Returns the LinearLayout that bind was given, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no parent-derived layout parameters and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static PopServiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so the parent only supplies layout parameters and
   * inflate returns the layout root rather than the parent. It attaches manually only when asked,
   * and passing true requires a non-null parent because addView is then called on it.
   */
  @NonNull
  public static PopServiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_service_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so when attachToParent is true a missing-view failure happens
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding the required ids. Lookups run in a
   * fixed order, bg_view first and upgrade_layout last, so only the first absent id is reported; a
   * later missing id surfaces only once the earlier one is present.
   */
  @NonNull
  public static PopServiceFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before its lookup; otherwise a failure would report the id of the
    // previous, successful lookup. For example, if checkbox_cash is absent, id still holds
    // R.id.checkbox_cash when the break leaves the block.
    missingId: {
      id = R.id.bg_view;
      // findChildViewById returns null when no view under the root carries the id, which sends
      // control to the error path below.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.checkbox_access;
      // The generic result is cast to CheckBox at this assignment. A view with this id but a
      // different widget type fails here with ClassCastException, not with the missing-view
      // message.
      CheckBox checkboxAccess = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAccess == null) {
        break missingId;
      }

      id = R.id.checkbox_after_payment;
      CheckBox checkboxAfterPayment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAfterPayment == null) {
        break missingId;
      }

      id = R.id.checkbox_agent;
      CheckBox checkboxAgent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgent == null) {
        break missingId;
      }

      id = R.id.checkbox_all_channel;
      CheckBox checkboxAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllChannel == null) {
        break missingId;
      }

      id = R.id.checkbox_all_day;
      CheckBox checkboxAllDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllDay == null) {
        break missingId;
      }

      id = R.id.checkbox_cash;
      CheckBox checkboxCash = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCash == null) {
        break missingId;
      }

      id = R.id.checkbox_cheque;
      CheckBox checkboxCheque = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCheque == null) {
        break missingId;
      }

      id = R.id.checkbox_delivery;
      CheckBox checkboxDelivery = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDelivery == null) {
        break missingId;
      }

      id = R.id.checkbox_direct_sale;
      CheckBox checkboxDirectSale = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDirectSale == null) {
        break missingId;
      }

      id = R.id.checkbox_express;
      CheckBox checkboxExpress = ViewBindings.findChildViewById(rootView, id);
      if (checkboxExpress == null) {
        break missingId;
      }

      id = R.id.checkbox_in;
      CheckBox checkboxIn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIn == null) {
        break missingId;
      }

      id = R.id.checkbox_mutual_sale;
      CheckBox checkboxMutualSale = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMutualSale == null) {
        break missingId;
      }

      id = R.id.checkbox_not_all_day;
      CheckBox checkboxNotAllDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotAllDay == null) {
        break missingId;
      }

      id = R.id.checkbox_not_support;
      CheckBox checkboxNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotSupport == null) {
        break missingId;
      }

      id = R.id.checkbox_official_card;
      CheckBox checkboxOfficialCard = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOfficialCard == null) {
        break missingId;
      }

      id = R.id.checkbox_only_institution;
      CheckBox checkboxOnlyInstitution = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnlyInstitution == null) {
        break missingId;
      }

      id = R.id.checkbox_out;
      CheckBox checkboxOut = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOut == null) {
        break missingId;
      }

      id = R.id.checkbox_protocol;
      CheckBox checkboxProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkboxProtocol == null) {
        break missingId;
      }

      id = R.id.checkbox_public_transfer;
      CheckBox checkboxPublicTransfer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPublicTransfer == null) {
        break missingId;
      }

      id = R.id.checkbox_selling;
      CheckBox checkboxSelling = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelling == null) {
        break missingId;
      }

      id = R.id.checkbox_support;
      CheckBox checkboxSupport = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSupport == null) {
        break missingId;
      }

      id = R.id.checkbox_team;
      CheckBox checkboxTeam = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTeam == null) {
        break missingId;
      }

      id = R.id.checkbox_tourist;
      CheckBox checkboxTourist = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTourist == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never trigger the
      // missing-view branch. A root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout llPopuwindow = (LinearLayout) rootView;

      id = R.id.mutual_sale_layout;
      LinearLayout mutualSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mutualSaleLayout == null) {
        break missingId;
      }

      id = R.id.txtv_clear;
      TextView txtvClear = ViewBindings.findChildViewById(rootView, id);
      if (txtvClear == null) {
        break missingId;
      }

      id = R.id.txtv_complete;
      TextView txtvComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtvComplete == null) {
        break missingId;
      }

      id = R.id.upgrade_layout;
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The root is cast again for the rootView
      // argument, giving the same object as llPopuwindow.
      return new PopServiceFilterBinding((LinearLayout) rootView, bgView, checkboxAccess,
          checkboxAfterPayment, checkboxAgent, checkboxAllChannel, checkboxAllDay, checkboxCash,
          checkboxCheque, checkboxDelivery, checkboxDirectSale, checkboxExpress, checkboxIn,
          checkboxMutualSale, checkboxNotAllDay, checkboxNotSupport, checkboxOfficialCard,
          checkboxOnlyInstitution, checkboxOut, checkboxProtocol, checkboxPublicTransfer,
          checkboxSelling, checkboxSupport, checkboxTeam, checkboxTourist, llPopuwindow,
          mutualSaleLayout, txtvClear, txtvComplete, upgradeLayout);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field; the message is the fixed
    // prefix followed by, for example, the resource name of checkbox_cash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

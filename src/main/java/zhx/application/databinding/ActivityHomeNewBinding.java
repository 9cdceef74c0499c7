/*
 * Maps the newer home layout, rooted in a RelativeLayout, onto fifteen typed references. These
 * include a page indicator, an auto-scrolling pager, a ticket query view, a title bar, several
 * text labels, plain image views and a shapeable image. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up every view by id below the root; the root
 * itself fills no public field. The binding is only constructed after all fifteen lookups return
 * non-null, so callers can use every field without null checks. The first absent id ends binding
 * with an exception that names it.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zhx.application.R;
import zhx.application.layout.TitleBar;
import zhx.application.view.autoscrollviewpager.AutoScrollViewPager;
import zhx.application.view.autoscrollviewpager.CirclePageIndicatorB;
import zhx.application.view.ticket.TicketQryView;

public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicatorB indicator;

  @NonNull
  public final ImageView insuranceIag;

  @NonNull
  public final ImageView ivHomeRead;

  @NonNull
  public final ImageView ivHomeScan;

  @NonNull
  public final ImageView ivHomeUnread;

  @NonNull
  public final TicketQryView layoutTicketQry;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TitleBar rlToolbar;

  @NonNull
  public final TextView tvBusinessGive;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvInternetLine;

  @NonNull
  public final TextView tvServiceGive;

  @NonNull
  public final TextView tvTicketQry;

  @NonNull
  public final AutoScrollViewPager viewPager;

  @NonNull
  public final ShapeableImageView voucherIag;

  private ActivityHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicatorB indicator, @NonNull ImageView insuranceIag,
      @NonNull ImageView ivHomeRead, @NonNull ImageView ivHomeScan,
      @NonNull ImageView ivHomeUnread, @NonNull TicketQryView layoutTicketQry,
      @NonNull TextView phoneTxt, @NonNull TitleBar rlToolbar, @NonNull TextView tvBusinessGive,
      @NonNull TextView tvHome, @NonNull TextView tvInternetLine, @NonNull TextView tvServiceGive,
      @NonNull TextView tvTicketQry, @NonNull AutoScrollViewPager viewPager,
      @NonNull ShapeableImageView voucherIag) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.insuranceIag = insuranceIag;
    this.ivHomeRead = ivHomeRead;
    this.ivHomeScan = ivHomeScan;
    this.ivHomeUnread = ivHomeUnread;
    this.layoutTicketQry = layoutTicketQry;
    this.phoneTxt = phoneTxt;
    this.rlToolbar = rlToolbar;
    this.tvBusinessGive = tvBusinessGive;
    this.tvHome = tvHome;
    this.tvInternetLine = tvInternetLine;
    this.tvServiceGive = tvServiceGive;
    this.tvTicketQry = tvTicketQry;
    this.viewPager = viewPager;
    this.voucherIag = voucherIag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this exact order. The id variable is updated before each one so that the
      // thrown message names the view that was actually missing.
      id = R.id.indicator;
      CirclePageIndicatorB indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.insurance_iag;
      ImageView insuranceIag = ViewBindings.findChildViewById(rootView, id);
      if (insuranceIag == null) {
        break missingId;
      }

      // The read, scan and unread icons are all required. A layout variant that omits any one of
      // them fails at its own check.
      id = R.id.iv_home_read;
      ImageView ivHomeRead = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRead == null) {
        break missingId;
      }

      id = R.id.iv_home_scan;
      ImageView ivHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeScan == null) {
        break missingId;
      }

      id = R.id.iv_home_unread;
      ImageView ivHomeUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUnread == null) {
        break missingId;
      }

      id = R.id.layout_ticket_qry;
      // The result is cast to TicketQryView at this assignment. A different view class under this
      // id throws ClassCastException here rather than reaching the null check.
      TicketQryView layoutTicketQry = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketQry == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      // The same cast applies with TitleBar: the view under rl_toolbar must be a TitleBar or a
      // subclass of it.
      TitleBar rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_business_give;
      TextView tvBusinessGive = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessGive == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_internet_line;
      TextView tvInternetLine = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetLine == null) {
        break missingId;
      }

      id = R.id.tv_service_give;
      TextView tvServiceGive = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceGive == null) {
        break missingId;
      }

      id = R.id.tv_ticket_qry;
      TextView tvTicketQry = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketQry == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voucher_iag;
      // Lookup returns the Material ShapeableImageView type, so the layout must declare that class
      // or a subclass under voucher_iag.
      ShapeableImageView voucherIag = ViewBindings.findChildViewById(rootView, id);
      if (voucherIag == null) {
        break missingId;
      }

      // This line is reached only after all fifteen checks pass. Only here is the root cast to
      // RelativeLayout, so a wrong root type surfaces after all lookups have already succeeded.
      return new ActivityHomeNewBinding((RelativeLayout) rootView, indicator, insuranceIag,
          ivHomeRead, ivHomeScan, ivHomeUnread, layoutTicketQry, phoneTxt, rlToolbar,
          tvBusinessGive, tvHome, tvInternetLine, tvServiceGive, tvTicketQry, viewPager,
          voucherIag);
    }
    // Example: if every view through tv_ticket_qry exists but viewPager does not, id holds
    // R.id.viewPager and the message ends with its package:id/viewPager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the share-ticket screen layout to typed view fields. inflate builds the view tree and
 * passes the root to bind. bind finds the share button, the email input and its container, the
 * result panel, the explanation and result texts, the title text and the TitleBar, then calls the
 * private constructor. The root LinearLayout is exposed both through getRoot and as
 * rlShareTickets.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityShareTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final LinearLayout llEtEmail;

  @NonNull
  public final LinearLayout llShowResult;

  @NonNull
  public final LinearLayout rlShareTickets;

  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TextView tvShareExplain;

  @NonNull
  public final TextView tvShareResult;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Stores the references only; bind has already checked that each one was found.
   */
  private ActivityShareTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull EditText etInputEmail, @NonNull LinearLayout llEtEmail,
      @NonNull LinearLayout llShowResult, @NonNull LinearLayout rlShareTickets,
      @NonNull TitleBar rlTitle, @NonNull TextView tvShareExplain, @NonNull TextView tvShareResult,
      @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.etInputEmail = etInputEmail;
    this.llEtEmail = llEtEmail;
    this.llShowResult = llShowResult;
    this.rlShareTickets = rlShareTickets;
    this.rlTitle = rlTitle;
    this.tvShareExplain = tvShareExplain;
    this.tvShareResult = tvShareResult;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the view is added to it directly
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_share_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // For example, if btn_share is absent, id stays at R.id.btn_share, none of the other lookups
    // run, and the exception message names btn_share.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.et_input_email;
      EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.ll_et_email;
      LinearLayout llEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEtEmail == null) {
        break missingId;
      }

      id = R.id.ll_show_result;
      LinearLayout llShowResult = ViewBindings.findChildViewById(rootView, id);
      if (llShowResult == null) {
        break missingId;
      }

      // The root serves as this entry, so no search is needed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout rlShareTickets = (LinearLayout) rootView;

      id = R.id.rl_title;
      // TitleBar is the app's own view class, so the view with this id must be that type.
      TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_explain;
      TextView tvShareExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExplain == null) {
        break missingId;
      }

      id = R.id.tv_share_result;
      TextView tvShareResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShareResult == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // Only reached after all eight child lookups returned non-null views.
      return new ActivityShareTicketBinding((LinearLayout) rootView, btnShare, etInputEmail,
          llEtEmail, llShowResult, rlShareTickets, rlTitle, tvShareExplain, tvShareResult,
          txtvTitle);
    }
    // Only a break leads here, so id is the first id that could not be found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

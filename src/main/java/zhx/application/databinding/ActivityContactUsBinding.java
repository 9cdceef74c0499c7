/*
 * Gives typed, final references to the views of the activity_contact_us layout. The inflate
 * overloads build that layout and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id and either returns a complete
 * binding or throws, naming the first id it could not find. The root must be a LinearLayout, and
 * llIndexPicsTitle is that same root object rather than a child.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndexPicsLinkError;

  @NonNull
  public final LinearLayout llIndexPicsTitle;

  @NonNull
  public final TextView mailTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView tvIndexPicsTitle;

  @NonNull
  public final TextView tvVersionn;

  @NonNull
  public final TextView wwwGpticketOrg;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndexPicsLinkError, @NonNull LinearLayout llIndexPicsTitle,
      @NonNull TextView mailTxt, @NonNull TextView phoneTxt, @NonNull TextView tvIndexPicsTitle,
      @NonNull TextView tvVersionn, @NonNull TextView wwwGpticketOrg) {
    this.rootView = rootView;
    this.llIndexPicsLinkError = llIndexPicsLinkError;
    this.llIndexPicsTitle = llIndexPicsTitle;
    this.mailTxt = mailTxt;
    this.phoneTxt = phoneTxt;
    this.tvIndexPicsTitle = tvIndexPicsTitle;
    this.tvVersionn = tvVersionn;
    this.wwwGpticketOrg = wwwGpticketOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is created without layout params taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because inflating with attach set would return the
    // parent instead of the new root. Here parent only supplies layout params, and it must be
    // non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed lookup breaks out with that id still set.
      // Lookups run in field order, so if several views are missing only the first is reported.
      id = R.id.ll_index_pics_link_error;
      LinearLayout llIndexPicsLinkError = ViewBindings.findChildViewById(rootView, id);
      if (llIndexPicsLinkError == null) {
        break missingId;
      }

      // The root itself carries this view's id, and findChildViewById searches only beneath the
      // root, so the root is cast instead of looked up. A root of another type throws
      // ClassCastException.
      LinearLayout llIndexPicsTitle = (LinearLayout) rootView;

      id = R.id.mail_txt;
      TextView mailTxt = ViewBindings.findChildViewById(rootView, id);
      if (mailTxt == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.tv_index_pics_title;
      TextView tvIndexPicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPicsTitle == null) {
        break missingId;
      }

      id = R.id.tv_versionn;
      TextView tvVersionn = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionn == null) {
        break missingId;
      }

      id = R.id.www_gpticket_org;
      TextView wwwGpticketOrg = ViewBindings.findChildViewById(rootView, id);
      if (wwwGpticketOrg == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, llIndexPicsLinkError,
          llIndexPicsTitle, mailTxt, phoneTxt, tvIndexPicsTitle, tvVersionn, wwwGpticketOrg);
    }
    // Reached only by a break; getResourceName gives the full package:type/name form of the id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

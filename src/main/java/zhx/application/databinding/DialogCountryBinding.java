/*
 * Wraps the dialog_country layout in one object that holds its root LinearLayout and five
 * children: the cancelIv ImageView, the listviewAllCountry ListView, the sideLetterBar
 * CountrySlideBar, and the tvLetterOverlay and txtvComplete TextViews. Either inflate overload
 * passes the root to bind. bind resolves each child by id and builds the instance, or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.selectcity.CountrySlideBar;

public final class DialogCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ListView listviewAllCountry;

  @NonNull
  public final CountrySlideBar sideLetterBar;

  @NonNull
  public final TextView tvLetterOverlay;

  @NonNull
  public final TextView txtvComplete;

  private DialogCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIv,
      @NonNull ListView listviewAllCountry, @NonNull CountrySlideBar sideLetterBar,
      @NonNull TextView tvLetterOverlay, @NonNull TextView txtvComplete) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.listviewAllCountry = listviewAllCountry;
    this.sideLetterBar = sideLetterBar;
    this.tvLetterOverlay = tvLetterOverlay;
    this.txtvComplete = txtvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens only through addView below. parent is used
    // just for the root's layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cancel_iv, listview_all_country, side_letter_bar,
    // tv_letter_overlay, txtv_complete. The first one that returns null breaks out with id holding
    // it, so only that view is reported.
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.listview_all_country;
      ListView listviewAllCountry = ViewBindings.findChildViewById(rootView, id);
      if (listviewAllCountry == null) {
        break missingId;
      }

      id = R.id.side_letter_bar;
      // The result is assigned straight to CountrySlideBar. If a view with this id has another
      // type, the assignment throws ClassCastException rather than taking the missing-view path.
      CountrySlideBar sideLetterBar = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.tv_letter_overlay;
      TextView tvLetterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterOverlay == null) {
        break missingId;
      }

      id = R.id.txtv_complete;
      TextView txtvComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtvComplete == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast; any other root type throws
      // ClassCastException once all five lookups pass.
      return new DialogCountryBinding((LinearLayout) rootView, cancelIv, listviewAllCountry,
          sideLetterBar, tvLetterOverlay, txtvComplete);
    }
    // getResourceName renders the failing id as its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

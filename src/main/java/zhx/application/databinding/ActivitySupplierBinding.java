/*
 * Binds the supplier screen layout to typed view fields: a retry button, an error panel, a title
 * text and a WebView under a LinearLayout root. inflate builds the view tree and calls bind, which
 * finds each child by id and creates the binding only if all of them are present. The root is
 * exposed both by getRoot and as llSupplierTitle.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivitySupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llSupplierError;

  @NonNull
  public final LinearLayout llSupplierTitle;

  @NonNull
  public final TextView tvSupplierTitle;

  @NonNull
  public final WebView wvSupplier;

  /**
   * Stores the references only; bind has already done the lookups and null checks.
   */
  private ActivitySupplierBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llSupplierError, @NonNull LinearLayout llSupplierTitle,
      @NonNull TextView tvSupplierTitle, @NonNull WebView wvSupplier) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llSupplierError = llSupplierError;
    this.llSupplierTitle = llSupplierTitle;
    this.tvSupplierTitle = tvSupplierTitle;
    this.wvSupplier = wvSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, then calling addView when attachToParent is true,
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The search is limited to this layout's tree, so the same bt_retry id used in another
      // layout cannot be picked up.
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.ll_supplier_error;
      LinearLayout llSupplierError = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierError == null) {
        break missingId;
      }

      // The root is used for this entry without any lookup; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llSupplierTitle = (LinearLayout) rootView;

      id = R.id.tv_supplier_title;
      TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.wv_supplier;
      // A missing WebView stops bind at this step, and the exception names wv_supplier.
      WebView wvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (wvSupplier == null) {
        break missingId;
      }

      // Reached only after all four child lookups returned non-null views.
      return new ActivitySupplierBinding((LinearLayout) rootView, btRetry, llSupplierError,
          llSupplierTitle, tvSupplierTitle, wvSupplier);
    }
    // id is the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

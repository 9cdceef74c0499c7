/*
 * Holds typed references to the reserve layout's root, retry button, error panel, title text and
 * web view, so callers need no repeated lookups. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or they call bind on an existing tree. bind resolves
 * each child once, then either returns a complete instance or throws naming the first missing ID.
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

public final class ActivityReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llReserve;

  @NonNull
  public final LinearLayout llReserveError;

  @NonNull
  public final TextView tvReserveTitle;

  @NonNull
  public final WebView wvReserve;

  private ActivityReserveBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llReserve, @NonNull LinearLayout llReserveError,
      @NonNull TextView tvReserveTitle, @NonNull WebView wvReserve) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llReserve = llReserve;
    this.llReserveError = llReserveError;
    this.tvReserveTitle = tvReserveTitle;
    this.wvReserve = wvReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a hierarchy itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attaching. The parent only supplies layout params,
    // and addView below does the single attach, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the resource that was not found, and
    // the code after this block names it in the error.
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // No search here: llReserve is the root itself. The cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      LinearLayout llReserve = (LinearLayout) rootView;

      id = R.id.ll_reserve_error;
      LinearLayout llReserveError = ViewBindings.findChildViewById(rootView, id);
      if (llReserveError == null) {
        break missingId;
      }

      id = R.id.tv_reserve_title;
      TextView tvReserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      id = R.id.wv_reserve;
      WebView wvReserve = ViewBindings.findChildViewById(rootView, id);
      if (wvReserve == null) {
        break missingId;
      }

      return new ActivityReserveBinding((LinearLayout) rootView, btRetry, llReserve,
          llReserveError, tvReserveTitle, wvReserve);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

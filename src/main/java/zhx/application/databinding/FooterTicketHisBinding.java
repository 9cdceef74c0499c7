/*
 * Inflates or wraps footer_ticket_his, a layout whose root is itself the only bound view, a
 * TextView. bind does no id lookup: it checks the root for null and then uses it as both the root
 * and tvHisDelete.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

/**
 * A view binding class for the layout footer_ticket_his.xml.
 * Wiring helper to get views from the layout.
 */
public final class FooterTicketHisBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHisDelete;

  private FooterTicketHisBinding(@NonNull TextView rootView, @NonNull TextView tvHisDelete) {
    this.rootView = rootView;
    this.tvHisDelete = tvHisDelete;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTicketHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTicketHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_ticket_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTicketHisBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup runs that would otherwise fail
    // first; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvHisDelete is the root view itself, so getRoot() and tvHisDelete return the same object; a
    // root that is not a TextView throws ClassCastException.
    TextView tvHisDelete = (TextView) rootView;

    return new FooterTicketHisBinding((TextView) rootView, tvHisDelete);
  }
}

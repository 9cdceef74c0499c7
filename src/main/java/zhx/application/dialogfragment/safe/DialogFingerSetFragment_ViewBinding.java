/*
 * Binds the fingerprint dialog's title and gesture-switch TextViews and sends clicks on the
 * gesture-switch and cancel views to the dialog's onClick through debouncing listeners. It keeps
 * the clicked views so unbind can detach their listeners, and a binding can be undone only once.
 */
package zhx.application.dialogfragment.safe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class DialogFingerSetFragment_ViewBinding implements Unbinder {
  private DialogFingerSetFragment target;

  private View view2131297882;

  private View view2131297764;

  public DialogFingerSetFragment_ViewBinding(final DialogFingerSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView-style lookups throw if the id is missing from the inflated layout.
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lock_gesture, "field 'tv_lock_gesture' and method 'onClick'");
    target.tv_lock_gesture = Utils.castView(view, R.id.tv_lock_gesture, "field 'tv_lock_gesture'", TextView.class);
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view is clickable only; no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFingerSetFragment target = this.target;
    // target is cleared below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info_title = null;
    target.tv_lock_gesture = null;

    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
  }
}

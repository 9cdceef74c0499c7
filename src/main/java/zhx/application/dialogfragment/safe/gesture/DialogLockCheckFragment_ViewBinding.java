/*
 * Binds DialogLockCheckFragment's toolbar, gesture view, message text and fingerprint alert text
 * from the source view. It attaches debouncing click listeners to tv_finger_alert, tv_skip and
 * tv_other_login, all of which call the fragment's single onClick, which then switches on the view
 * id. Only tv_finger_alert is both a field and a click target. The other two are looked up just
 * for their listeners and kept here so that unbind can detach them.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.gesture.GestureLockViewGroup;

public class DialogLockCheckFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DialogLockCheckFragment target;

  private View view2131297838;

  private View view2131297972;

  private View view2131297898;

  public DialogLockCheckFragment_ViewBinding(final DialogLockCheckFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gesture_view = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gesture_view'", GestureLockViewGroup.class);
    target.tv_gesture_message = Utils.findRequiredViewAsType(source, R.id.tv_gesture_message, "field 'tv_gesture_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finger_alert, "field 'tv_finger_alert' and method 'onClick'");
    target.tv_finger_alert = Utils.castView(view, R.id.tv_finger_alert, "field 'tv_finger_alert'", TextView.class);
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // The message string only mentions the method, since tv_skip has no matching field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onClick'");
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogLockCheckFragment target = this.target;
    // A second call throws here because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gesture_view = null;
    target.tv_gesture_message = null;
    target.tv_finger_alert = null;

    // Each kept view loses its listener, which holds the fragment, so the view no longer
    // references it after unbind.
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
  }
}

/*
 * Binds the gesture view and the title TextView of the gesture setup dialog; it registers no click
 * handlers. unbind clears both fields and can run only once.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.gesture.GestureLockViewGroup;

public class DialogGestureSetFragment_ViewBinding implements Unbinder {
  private DialogGestureSetFragment target;

  public DialogGestureSetFragment_ViewBinding(DialogGestureSetFragment target, View source) {
    this.target = target;

    target.tv_gesture_title = Utils.findRequiredViewAsType(source, R.id.tv_gesture_title, "field 'tv_gesture_title'", TextView.class);
    // Throws if the layout has no view with this id or the view is not a GestureLockViewGroup.
    target.gesture_view = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gesture_view'", GestureLockViewGroup.class);
  }

  @Override
  public void unbind() {
    DialogGestureSetFragment target = this.target;
    // The cleared target makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gesture_title = null;
    target.gesture_view = null;
  }
}

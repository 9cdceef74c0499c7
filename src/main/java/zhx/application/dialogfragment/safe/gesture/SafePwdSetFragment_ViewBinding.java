/*
 * Binds SafePwdSetFragment's et_password from the source view and sends debounced clicks on
 * btn_next to the fragment's onClick. btn_next is not stored on the fragment. It is kept in
 * view2131296457 only so that unbind can remove its listener.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import zhx.application.R;

public class SafePwdSetFragment_ViewBinding implements Unbinder {
  private SafePwdSetFragment target;

  private View view2131296457;

  public SafePwdSetFragment_ViewBinding(final SafePwdSetFragment target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", NKeyBoardTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296457 = view;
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
    SafePwdSetFragment target = this.target;
    // A repeated unbind throws, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;

    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}

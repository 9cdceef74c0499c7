/*
 * Assigns each annotated view field of AdditionalServiceActivity by looking up its id in a source
 * view, and clears the fields again on unbind. The one-argument constructor uses the window's
 * decor view as the source, so the whole activity layout is searched. Each lookup requires a view
 * of the given type, and the field description is passed for the error message when one is
 * missing.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public class AdditionalServiceActivity_ViewBinding implements Unbinder {
  private AdditionalServiceActivity target;

  public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target, View source) {
    this.target = target;

    target.imTitleBack = Utils.findRequiredViewAsType(source, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    target.imTitleMyHome = Utils.findRequiredViewAsType(source, R.id.im_title_myHome, "field 'imTitleMyHome'", ImageView.class);
    target.txtvSupplierTitle = Utils.findRequiredViewAsType(source, R.id.txtv_supplier_title, "field 'txtvSupplierTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", TitleBar.class);
    target.trUpgrade = Utils.findRequiredViewAsType(source, R.id.tr_upgrade, "field 'trUpgrade'", TableRow.class);
    target.llAdditionalService = Utils.findRequiredViewAsType(source, R.id.ll_additional_service, "field 'llAdditionalService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdditionalServiceActivity target = this.target;
    // Unbinding a second time throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its view references.
    target.imTitleBack = null;
    target.imTitleMyHome = null;
    target.txtvSupplierTitle = null;
    target.rlTitle = null;
    target.trUpgrade = null;
    target.llAdditionalService = null;
  }
}

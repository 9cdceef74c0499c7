/*
 * Binds the additional-service layout, whose root LinearLayout holds a TitleBar, an upgrade
 * TableRow and a supplier title text. inflate loads R.layout.activity_additional_service, and bind
 * resolves those three children by id. The first absent id aborts bind with a NullPointerException
 * naming it; otherwise every field is non-null.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.layout.TitleBar;

public final class ActivityAdditionalServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root cast rather than looked up.
   */
  @NonNull
  public final LinearLayout llAdditionalService;

  /**
   * The lookup result is assigned as TitleBar, so a view of another type under rl_title fails with
   * ClassCastException.
   */
  @NonNull
  public final TitleBar rlTitle;

  @NonNull
  public final TableRow trUpgrade;

  @NonNull
  public final TextView txtvSupplierTitle;

  private ActivityAdditionalServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdditionalService, @NonNull TitleBar rlTitle,
      @NonNull TableRow trUpgrade, @NonNull TextView txtvSupplierTitle) {
    this.rootView = rootView;
    this.llAdditionalService = llAdditionalService;
    this.rlTitle = rlTitle;
    this.trUpgrade = trUpgrade;
    this.txtvSupplierTitle = txtvSupplierTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent, for callers that attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and calls addView separately, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_additional_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks here with id naming the view that was searched, for the message
    // after the block.
    missingId: {
      LinearLayout llAdditionalService = (LinearLayout) rootView;

      id = R.id.rl_title;
      TitleBar rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tr_upgrade;
      TableRow trUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (trUpgrade == null) {
        break missingId;
      }

      id = R.id.txtv_supplier_title;
      TextView txtvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupplierTitle == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null views.
      return new ActivityAdditionalServiceBinding((LinearLayout) rootView, llAdditionalService,
          rlTitle, trUpgrade, txtvSupplierTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

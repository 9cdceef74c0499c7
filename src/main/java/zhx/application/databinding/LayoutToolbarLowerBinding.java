/*
 * Binds a layout whose root is an AndroidX Toolbar containing an ImageView, two RadioButtons and a
 * RadioGroup that are found by id. Both inflate overloads end in bind. bind resolves the children
 * in order and stops at the first absent one with an exception naming it. The toolbar field and
 * getRoot return the same root object.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class LayoutToolbarLowerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbLowerCalendar;

  @NonNull
  public final RadioButton rbPriceTrend;

  @NonNull
  public final RadioGroup rgLowerCalendar;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarLowerBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull RadioButton rbLowerCalendar, @NonNull RadioButton rbPriceTrend,
      @NonNull RadioGroup rgLowerCalendar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbLowerCalendar = rbLowerCalendar;
    this.rbPriceTrend = rbPriceTrend;
    this.rgLowerCalendar = rgLowerCalendar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLowerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the view stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching happens through the explicit
    // addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_toolbar_lower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id records the lookup in progress. For example, if iv_back, rb_lower_calendar and
    // rb_price_trend are found but rg_lower_calendar is not, id still holds R.id.rg_lower_calendar
    // at the break, and the exception reports that name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_lower_calendar;
      RadioButton rbLowerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rbLowerCalendar == null) {
        break missingId;
      }

      id = R.id.rb_price_trend;
      RadioButton rbPriceTrend = ViewBindings.findChildViewById(rootView, id);
      if (rbPriceTrend == null) {
        break missingId;
      }

      id = R.id.rg_lower_calendar;
      RadioGroup rgLowerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rgLowerCalendar == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed. So a root that is not a Toolbar throws
      // ClassCastException only once every child is present.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarLowerBinding((Toolbar) rootView, ivBack, rbLowerCalendar, rbPriceTrend,
          rgLowerCalendar, toolbar);
    }
    // Reached only by a break. The message carries the resource name of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

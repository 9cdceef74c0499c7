/*
 * Inflates or wraps the item_place layout and exposes its RelativeLayout root plus sixteen
 * descendant views as typed final fields. Both inflate overloads end in bind. bind looks each id
 * up under the root in a fixed order. It then either builds the binding through the private
 * constructor or throws an error that names the first id it could not find. The binding holds only
 * these view references, so it keeps nothing else about the rows it shows.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.StarRatingView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * already passed all sixteen checks.
 */
public final class ItemPlaceBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. bind casts the given view to RelativeLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so it keeps pointing at the
   * view found at bind time even if the tree is changed later.
   */
  @NonNull
  public final TextView agentText;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView flightInterText;

  @NonNull
  public final TextView flightInternationalText;

  @NonNull
  public final TextView hour24Text;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView sellingText;

  @NonNull
  public final RelativeLayout serviceInfoLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  /**
   * This field uses the project's StarRatingView type, so the layout must declare that class, or a
   * subclass, for this id. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StarRatingView starBar;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final ImageView wenhaoImage;

  /**
   * The arguments arrive from bind in field order, and each one has already been checked to be
   * non-null there.
   */
  private ItemPlaceBinding(@NonNull RelativeLayout rootView, @NonNull TextView agentText,
      @NonNull LinearLayout evaluateLayout, @NonNull TextView evaluateText,
      @NonNull TextView flightInterText, @NonNull TextView flightInternationalText,
      @NonNull TextView hour24Text, @NonNull TextView locationText, @NonNull TextView phoneText,
      @NonNull LinearLayout pointLayout, @NonNull TextView pointText,
      @NonNull TextView sellingText, @NonNull RelativeLayout serviceInfoLayout,
      @NonNull LinearLayout serviceLayout, @NonNull StarRatingView starBar,
      @NonNull TextView tvPlaceName, @NonNull ImageView wenhaoImage) {
    this.rootView = rootView;
    this.agentText = agentText;
    this.evaluateLayout = evaluateLayout;
    this.evaluateText = evaluateText;
    this.flightInterText = flightInterText;
    this.flightInternationalText = flightInternationalText;
    this.hour24Text = hour24Text;
    this.locationText = locationText;
    this.phoneText = phoneText;
    this.pointLayout = pointLayout;
    this.pointText = pointText;
    this.sellingText = sellingText;
    this.serviceInfoLayout = serviceInfoLayout;
    this.serviceLayout = serviceLayout;
    this.starBar = starBar;
    this.tvPlaceName = tvPlaceName;
    this.wenhaoImage = wenhaoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, so inflate
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a view bound directly.
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Every lookup breaks out of this block on null, so the code after it runs only when a view is
    // missing. For example, if agent_text is found but evaluate_layout is not, the block exits at
    // the second check with id set to R.id.evaluate_layout, and later lookups are never tried.
    missingId: {
      id = R.id.agent_text;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // when rootView is not a ViewGroup, so in that case this first check already fails.
      TextView agentText = ViewBindings.findChildViewById(rootView, id);
      if (agentText == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_text;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.flight_inter_text;
      TextView flightInterText = ViewBindings.findChildViewById(rootView, id);
      if (flightInterText == null) {
        break missingId;
      }

      id = R.id.flight_international_text;
      TextView flightInternationalText = ViewBindings.findChildViewById(rootView, id);
      if (flightInternationalText == null) {
        break missingId;
      }

      id = R.id.hour_24_text;
      TextView hour24Text = ViewBindings.findChildViewById(rootView, id);
      if (hour24Text == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.point_layout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.selling_text;
      TextView sellingText = ViewBindings.findChildViewById(rootView, id);
      if (sellingText == null) {
        break missingId;
      }

      id = R.id.service_info_layout;
      RelativeLayout serviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarRatingView starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.wenhao_image;
      ImageView wenhaoImage = ViewBindings.findChildViewById(rootView, id);
      if (wenhaoImage == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeeded. The root cast is the last check,
      // and it throws ClassCastException rather than the exception below.
      return new ItemPlaceBinding((RelativeLayout) rootView, agentText, evaluateLayout,
          evaluateText, flightInterText, flightInternationalText, hour24Text, locationText,
          phoneText, pointLayout, pointText, sellingText, serviceInfoLayout, serviceLayout, starBar,
          tvPlaceName, wenhaoImage);
    }
    // getResourceName turns the int id into its full package:type/name string for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

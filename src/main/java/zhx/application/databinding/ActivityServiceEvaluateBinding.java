/*
 * Binds the activity_service_evaluate layout to typed fields: text views, two buttons, two image
 * views, a tag grid, two star rating views and a radar view. inflate builds the tree and delegates
 * to bind. bind looks up each child by ID in a fixed order beneath the root and fails on the first
 * one that is absent. The root must be a LinearLayout; llServiceProviderDetail refers to that
 * root, not to a separate child. Callers show getRoot() and then work with the public fields,
 * which never change after construction.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.view.RadarView;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

public final class ActivityServiceEvaluateBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; llServiceProviderDetail points to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentText;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageView compareImage;

  @NonNull
  public final TextView compareText;

  @NonNull
  public final WrapHeightGridView gridviewTag;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final LinearLayout llServiceProviderDetail;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final StarRatingView mRatingBar;

  @NonNull
  public final TextView otherEvaluateText;

  @NonNull
  public final Button overButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView sellingText;

  @NonNull
  public final TextView servicePhoneText;

  @NonNull
  public final StarRatingView starBar;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * Private, so an instance exists only after bind has found every view the layout requires.
   */
  private ActivityServiceEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agentText, @NonNull Button clearButton, @NonNull ImageView compareImage,
      @NonNull TextView compareText, @NonNull WrapHeightGridView gridviewTag,
      @NonNull TextView levelText, @NonNull LinearLayout llServiceProviderDetail,
      @NonNull TextView locationText, @NonNull StarRatingView mRatingBar,
      @NonNull TextView otherEvaluateText, @NonNull Button overButton, @NonNull TextView phoneText,
      @NonNull TextView pointText, @NonNull RadarView radarView, @NonNull ImageView rankImage,
      @NonNull TextView rankText, @NonNull TextView sellingText,
      @NonNull TextView servicePhoneText, @NonNull StarRatingView starBar,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.agentText = agentText;
    this.clearButton = clearButton;
    this.compareImage = compareImage;
    this.compareText = compareText;
    this.gridviewTag = gridviewTag;
    this.levelText = levelText;
    this.llServiceProviderDetail = llServiceProviderDetail;
    this.locationText = locationText;
    this.mRatingBar = mRatingBar;
    this.otherEvaluateText = otherEvaluateText;
    this.overButton = overButton;
    this.phoneText = phoneText;
    this.pointText = pointText;
    this.radarView = radarView;
    this.rankImage = rankImage;
    this.rankText = rankText;
    this.sellingText = sellingText;
    this.servicePhoneText = servicePhoneText;
    this.starBar = starBar;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container. The returned root is not attached anywhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, while
    // attachToRoot stays false. The optional addView then attaches it, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps out of this labeled block and leaves id set to the ID that was
    // missing, so the error below can name it. If agent_text is present but clear_button is not,
    // the loop stops at clear_button and later views are never searched.
    missingId: {
      id = R.id.agent_text;
      TextView agentText = ViewBindings.findChildViewById(rootView, id);
      if (agentText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.compare_image;
      ImageView compareImage = ViewBindings.findChildViewById(rootView, id);
      if (compareImage == null) {
        break missingId;
      }

      id = R.id.compare_text;
      TextView compareText = ViewBindings.findChildViewById(rootView, id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.gridview_tag;
      WrapHeightGridView gridviewTag = ViewBindings.findChildViewById(rootView, id);
      if (gridviewTag == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // Uses the root itself, with no search, so id keeps the previous value. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout llServiceProviderDetail = (LinearLayout) rootView;

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // mRatingBar and starBar are both StarRatingView but have separate IDs. Each is required,
      // and a missing one is reported under its own name.
      id = R.id.mRatingBar;
      StarRatingView mRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.other_evaluate_text;
      TextView otherEvaluateText = ViewBindings.findChildViewById(rootView, id);
      if (otherEvaluateText == null) {
        break missingId;
      }

      id = R.id.over_button;
      Button overButton = ViewBindings.findChildViewById(rootView, id);
      if (overButton == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // The radar view is looked up like any other child; the returned type is inferred from the
      // local variable, so a view of another class under this ID would fail with a
      // ClassCastException.
      id = R.id.radarView;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rank_image;
      ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.selling_text;
      TextView sellingText = ViewBindings.findChildViewById(rootView, id);
      if (sellingText == null) {
        break missingId;
      }

      id = R.id.service_phone_text;
      TextView servicePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneText == null) {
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

      // Runs only when all lookups above succeeded. The root is cast again for the private
      // rootView field, so rootView and llServiceProviderDetail are the same object.
      return new ActivityServiceEvaluateBinding((LinearLayout) rootView, agentText, clearButton,
          compareImage, compareText, gridviewTag, levelText, llServiceProviderDetail, locationText,
          mRatingBar, otherEvaluateText, overButton, phoneText, pointText, radarView, rankImage,
          rankText, sellingText, servicePhoneText, starBar, tvPlaceName);
    }
    // Turns the numeric ID left by the last failed lookup into its resource name, giving a message
    // that names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

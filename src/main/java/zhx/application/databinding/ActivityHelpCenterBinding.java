/*
 * Gives typed access to the activity_help_center layout, whose root must be a LinearLayout. The
 * layout holds ten numbered ImageView and LinearLayout pairs plus one TextView. inflate builds the
 * tree and hands it to bind. bind resolves all twenty-one children by ID, in a fixed order, and
 * throws NullPointerException naming the first one missing; only when all are found does it
 * construct the object. The root itself is exposed twice, as getRoot and as llHelpCenterLinkTitle,
 * because bind assigns that field from the root rather than by a lookup.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed view to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The imMessageGo fields are found by the IDs im_message_go1 to im_message_go10. They are held
   * independently of the llHelpCenter fields below, and nothing in this class ties a given image
   * to a given row.
   */
  @NonNull
  public final ImageView imMessageGo1;

  @NonNull
  public final ImageView imMessageGo10;

  @NonNull
  public final ImageView imMessageGo2;

  @NonNull
  public final ImageView imMessageGo3;

  @NonNull
  public final ImageView imMessageGo4;

  @NonNull
  public final ImageView imMessageGo5;

  @NonNull
  public final ImageView imMessageGo6;

  @NonNull
  public final ImageView imMessageGo7;

  @NonNull
  public final ImageView imMessageGo8;

  @NonNull
  public final ImageView imMessageGo9;

  /**
   * The llHelpCenter fields with numbers 1 to 10 are looked up by ID and are distinct from the
   * root. llHelpCenterLinkTitle is the exception, since it is the root itself.
   */
  @NonNull
  public final LinearLayout llHelpCenter1;

  @NonNull
  public final LinearLayout llHelpCenter10;

  @NonNull
  public final LinearLayout llHelpCenter2;

  @NonNull
  public final LinearLayout llHelpCenter3;

  @NonNull
  public final LinearLayout llHelpCenter4;

  @NonNull
  public final LinearLayout llHelpCenter5;

  @NonNull
  public final LinearLayout llHelpCenter6;

  @NonNull
  public final LinearLayout llHelpCenter7;

  @NonNull
  public final LinearLayout llHelpCenter8;

  @NonNull
  public final LinearLayout llHelpCenter9;

  /**
   * This is the same object as rootView. findChildViewById searches only the root's descendants,
   * so the root cannot be found by ID and is cast instead.
   */
  @NonNull
  public final LinearLayout llHelpCenterLinkTitle;

  @NonNull
  public final TextView tvPolicyInfoTitle;

  /**
   * The constructor is private so that only bind creates instances, after checking that every view
   * exists. Its parameter order must match the argument order at the constructor call in bind,
   * since many parameters share a type and a swap would still compile.
   */
  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMessageGo1,
      @NonNull ImageView imMessageGo10, @NonNull ImageView imMessageGo2,
      @NonNull ImageView imMessageGo3, @NonNull ImageView imMessageGo4,
      @NonNull ImageView imMessageGo5, @NonNull ImageView imMessageGo6,
      @NonNull ImageView imMessageGo7, @NonNull ImageView imMessageGo8,
      @NonNull ImageView imMessageGo9, @NonNull LinearLayout llHelpCenter1,
      @NonNull LinearLayout llHelpCenter10, @NonNull LinearLayout llHelpCenter2,
      @NonNull LinearLayout llHelpCenter3, @NonNull LinearLayout llHelpCenter4,
      @NonNull LinearLayout llHelpCenter5, @NonNull LinearLayout llHelpCenter6,
      @NonNull LinearLayout llHelpCenter7, @NonNull LinearLayout llHelpCenter8,
      @NonNull LinearLayout llHelpCenter9, @NonNull LinearLayout llHelpCenterLinkTitle,
      @NonNull TextView tvPolicyInfoTitle) {
    this.rootView = rootView;
    this.imMessageGo1 = imMessageGo1;
    this.imMessageGo10 = imMessageGo10;
    this.imMessageGo2 = imMessageGo2;
    this.imMessageGo3 = imMessageGo3;
    this.imMessageGo4 = imMessageGo4;
    this.imMessageGo5 = imMessageGo5;
    this.imMessageGo6 = imMessageGo6;
    this.imMessageGo7 = imMessageGo7;
    this.imMessageGo8 = imMessageGo8;
    this.imMessageGo9 = imMessageGo9;
    this.llHelpCenter1 = llHelpCenter1;
    this.llHelpCenter10 = llHelpCenter10;
    this.llHelpCenter2 = llHelpCenter2;
    this.llHelpCenter3 = llHelpCenter3;
    this.llHelpCenter4 = llHelpCenter4;
    this.llHelpCenter5 = llHelpCenter5;
    this.llHelpCenter6 = llHelpCenter6;
    this.llHelpCenter7 = llHelpCenter7;
    this.llHelpCenter8 = llHelpCenter8;
    this.llHelpCenter9 = llHelpCenter9;
    this.llHelpCenterLinkTitle = llHelpCenterLinkTitle;
    this.tvPolicyInfoTitle = tvPolicyInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added to the parent by hand below. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the names' sorted order, so im_message_go10 is checked right after
    // im_message_go1 and before im_message_go2, and the same holds for ll_help_center10. Each step
    // sets id before searching, so a break leaves id naming the first missing view. For example,
    // if both im_message_go2 and im_message_go10 are absent, go10 is reached first, so the message
    // names im_message_go10.
    missingId: {
      id = R.id.im_message_go1;
      ImageView imMessageGo1 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo1 == null) {
        break missingId;
      }

      id = R.id.im_message_go10;
      ImageView imMessageGo10 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo10 == null) {
        break missingId;
      }

      id = R.id.im_message_go2;
      ImageView imMessageGo2 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo2 == null) {
        break missingId;
      }

      id = R.id.im_message_go3;
      ImageView imMessageGo3 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo3 == null) {
        break missingId;
      }

      id = R.id.im_message_go4;
      ImageView imMessageGo4 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo4 == null) {
        break missingId;
      }

      id = R.id.im_message_go5;
      ImageView imMessageGo5 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo5 == null) {
        break missingId;
      }

      id = R.id.im_message_go6;
      ImageView imMessageGo6 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo6 == null) {
        break missingId;
      }

      id = R.id.im_message_go7;
      ImageView imMessageGo7 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo7 == null) {
        break missingId;
      }

      id = R.id.im_message_go8;
      ImageView imMessageGo8 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo8 == null) {
        break missingId;
      }

      id = R.id.im_message_go9;
      ImageView imMessageGo9 = ViewBindings.findChildViewById(rootView, id);
      if (imMessageGo9 == null) {
        break missingId;
      }

      id = R.id.ll_help_center1;
      LinearLayout llHelpCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter1 == null) {
        break missingId;
      }

      id = R.id.ll_help_center10;
      LinearLayout llHelpCenter10 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter10 == null) {
        break missingId;
      }

      id = R.id.ll_help_center2;
      LinearLayout llHelpCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter2 == null) {
        break missingId;
      }

      id = R.id.ll_help_center3;
      LinearLayout llHelpCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter3 == null) {
        break missingId;
      }

      id = R.id.ll_help_center4;
      LinearLayout llHelpCenter4 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter4 == null) {
        break missingId;
      }

      id = R.id.ll_help_center5;
      LinearLayout llHelpCenter5 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter5 == null) {
        break missingId;
      }

      id = R.id.ll_help_center6;
      LinearLayout llHelpCenter6 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter6 == null) {
        break missingId;
      }

      id = R.id.ll_help_center7;
      LinearLayout llHelpCenter7 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter7 == null) {
        break missingId;
      }

      id = R.id.ll_help_center8;
      LinearLayout llHelpCenter8 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter8 == null) {
        break missingId;
      }

      id = R.id.ll_help_center9;
      LinearLayout llHelpCenter9 = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter9 == null) {
        break missingId;
      }

      // The cast root fills this field, which sits between the ll_help_center lookups and the
      // tv_policy_info_title lookup without changing id. A failure after this point still reports
      // the correct view.
      LinearLayout llHelpCenterLinkTitle = (LinearLayout) rootView;

      id = R.id.tv_policy_info_title;
      TextView tvPolicyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyInfoTitle == null) {
        break missingId;
      }

      // The arguments are passed positionally. Both llHelpCenterLinkTitle and the first argument
      // refer to the same root object.
      return new ActivityHelpCenterBinding((LinearLayout) rootView, imMessageGo1, imMessageGo10,
          imMessageGo2, imMessageGo3, imMessageGo4, imMessageGo5, imMessageGo6, imMessageGo7,
          imMessageGo8, imMessageGo9, llHelpCenter1, llHelpCenter10, llHelpCenter2, llHelpCenter3,
          llHelpCenter4, llHelpCenter5, llHelpCenter6, llHelpCenter7, llHelpCenter8,
          llHelpCenter9, llHelpCenterLinkTitle, tvPolicyInfoTitle);
    }
    // This is reached only through a break out of the labelled block. The numeric ID is resolved
    // to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

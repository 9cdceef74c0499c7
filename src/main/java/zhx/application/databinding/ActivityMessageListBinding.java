/*
 * Wraps the activity_message_list layout, exposing its list view, title text, empty-message text
 * and root as typed fields. Either inflate method reads the layout and hands the root to bind.
 * bind finds the children by id and throws if one of them is absent.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llEditpassword;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNoMessage;

  /**
   * Private: instances come only from bind, after every child has been found non-null.
   */
  private ActivityMessageListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout llEditpassword, @NonNull TextView title,
      @NonNull TextView tvNoMessage) {
    this.rootView = rootView;
    this.listview = listview;
    this.llEditpassword = llEditpassword;
    this.title = title;
    this.tvNoMessage = tvNoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the addView below decides it; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id just tried; a
    // full pass returns from inside it.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root itself serves as llEditpassword, with no lookup; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llEditpassword = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextView tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((LinearLayout) rootView, listview, llEditpassword, title,
          tvNoMessage);
    }
    // Reached only through a break. For example, with listview and title present but tv_no_message
    // absent, the message ends in the resource name for tv_no_message, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

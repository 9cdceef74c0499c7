/*
 * Binds the activity_message_center layout to typed fields: three RelativeLayout and ImageView
 * pairs under a LinearLayout root. inflate creates the tree and can add it to a parent, then hands
 * it to bind. bind searches for the six children by ID in order and either returns a complete
 * binding or throws for the first ID it cannot find. The root is kept both as rootView and as
 * llEditpassword.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * The same object as llEditpassword; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gonggao;

  @NonNull
  public final ImageView gonggaoImg;

  @NonNull
  public final RelativeLayout hangban;

  @NonNull
  public final ImageView hangbanImg;

  @NonNull
  public final RelativeLayout kepiao;

  @NonNull
  public final ImageView kepiaoImg;

  /**
   * Set by casting the root view, not by lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout llEditpassword;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout gonggao, @NonNull ImageView gonggaoImg,
      @NonNull RelativeLayout hangban, @NonNull ImageView hangbanImg,
      @NonNull RelativeLayout kepiao, @NonNull ImageView kepiaoImg,
      @NonNull LinearLayout llEditpassword) {
    this.rootView = rootView;
    this.gonggao = gonggao;
    this.gonggaoImg = gonggaoImg;
    this.hangban = hangban;
    this.hangbanImg = hangbanImg;
    this.kepiao = kepiao;
    this.kepiaoImg = kepiaoImg;
    this.llEditpassword = llEditpassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned root is the layout's own view even when a parent is
    // given, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each pair is looked up container first, then image. If gonggao is found but gonggao_img is
    // not, the break leaves id at R.id.gonggao_img and the remaining four are never searched.
    missingId: {
      id = R.id.gonggao;
      RelativeLayout gonggao = ViewBindings.findChildViewById(rootView, id);
      if (gonggao == null) {
        break missingId;
      }

      id = R.id.gonggao_img;
      ImageView gonggaoImg = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoImg == null) {
        break missingId;
      }

      id = R.id.hangban;
      RelativeLayout hangban = ViewBindings.findChildViewById(rootView, id);
      if (hangban == null) {
        break missingId;
      }

      id = R.id.hangban_img;
      ImageView hangbanImg = ViewBindings.findChildViewById(rootView, id);
      if (hangbanImg == null) {
        break missingId;
      }

      id = R.id.kepiao;
      RelativeLayout kepiao = ViewBindings.findChildViewById(rootView, id);
      if (kepiao == null) {
        break missingId;
      }

      id = R.id.kepiao_img;
      ImageView kepiaoImg = ViewBindings.findChildViewById(rootView, id);
      if (kepiaoImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llEditpassword = (LinearLayout) rootView;

      return new ActivityMessageCenterBinding((LinearLayout) rootView, gonggao, gonggaoImg, hangban,
          hangbanImg, kepiao, kepiaoImg, llEditpassword);
    }
    // Reached only through a break, so id always names a missing view; getResourceName turns it
    // into a readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the scanner screen's layout so its views can be reached as typed fields. Either inflate
 * overload builds the view tree from R.layout.activity_scanner and hands it to bind. bind looks up
 * seven child views by id and passes them, with the LinearLayout root, to the private constructor.
 * Callers then read the public final fields or getRoot, and nothing is reassigned afterwards.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;
import zhx.application.zxing.view.ViewfinderView;

public final class ActivityScannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnFlashPic;

  @NonNull
  public final ImageView btnMapsPic;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewfinderView viewfinderContent;

  /**
   * Private, so bind is the only route in. Every argument has already been checked non-null by
   * bind.
   */
  private ActivityScannerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView btnFlashPic, @NonNull ImageView btnMapsPic,
      @NonNull SurfaceView scannerView, @NonNull RelativeLayout titleBar,
      @NonNull TextView txtTitle, @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlashPic = btnFlashPic;
    this.btnMapsPic = btnMapsPic;
    this.scannerView = scannerView;
    this.titleBar = titleBar;
    this.txtTitle = txtTitle;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the tree detached, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; attaching is done here with addView instead, and
   * parent is still passed so layout params can be generated from it. If attachToParent is true
   * and parent is null, the call fails at addView with NullPointerException.
   */
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first null. id is overwritten
   * before each search, so breaking out of the labeled block leaves it naming the first view that
   * was not found.
   */
  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if btn_back is found but btn_flashPic is not, the block exits with id equal to
    // R.id.btn_flashPic, and scanner_view and the later ids are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_flashPic;
      ImageView btnFlashPic = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashPic == null) {
        break missingId;
      }

      id = R.id.btn_mapsPic;
      ImageView btnMapsPic = ViewBindings.findChildViewById(rootView, id);
      if (btnMapsPic == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivityScannerBinding((LinearLayout) rootView, btnBack, btnFlashPic, btnMapsPic,
          scannerView, titleBar, txtTitle, viewfinderContent);
    }
    // getResourceName turns the numeric id into its full resource name, which the exception
    // message carries to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the w02_home_action layout, whose RelativeLayout root must contain an ImageView with ID
 * s02_iv and a TextView with ID s02_tv. Callers either inflate the layout, with or without a
 * parent, or call bind on an existing tree; both routes end in bind, which checks the two IDs in
 * order and throws a NullPointerException naming the first one absent. getRoot then returns the
 * RelativeLayout for placing in the hierarchy, and the two public fields give direct access to the
 * children.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhx.application.R;

public final class W02HomeActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView s02Iv;

  @NonNull
  public final TextView s02Tv;

  private W02HomeActionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView s02Iv,
      @NonNull TextView s02Tv) {
    this.rootView = rootView;
    this.s02Iv = s02Iv;
    this.s02Tv = s02Tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W02HomeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W02HomeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w02_home_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W02HomeActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if both children were missing, the break fires here with id as R.id.s02_iv,
      // so only s02_iv is named.
      id = R.id.s02_iv;
      ImageView s02Iv = ViewBindings.findChildViewById(rootView, id);
      if (s02Iv == null) {
        break missingId;
      }

      id = R.id.s02_tv;
      TextView s02Tv = ViewBindings.findChildViewById(rootView, id);
      if (s02Tv == null) {
        break missingId;
      }

      // Both children were found by now, yet the cast still throws ClassCastException if the root
      // is not a RelativeLayout.
      return new W02HomeActionBinding((RelativeLayout) rootView, s02Iv, s02Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

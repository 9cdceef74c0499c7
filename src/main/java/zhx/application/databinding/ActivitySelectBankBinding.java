/*
 * Binds the bank-selection layout so its views can be reached as typed fields. inflate builds the
 * tree from R.layout.activity_select_bank, and bind resolves eleven children by id, including a
 * ListView and nine TextViews; selectBank is the root itself. Callers get a single object with
 * every reference set, and no field changes after construction. A failed lookup aborts the whole
 * bind with an exception naming the absent id.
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

public final class ActivitySelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id R.id.layout, not taken from the root as selectBank is.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView lvSelectBank;

  /**
   * An alias of rootView.
   */
  @NonNull
  public final LinearLayout selectBank;

  /**
   * Each of the eight tvBan fields below is required, and bind fails if any of them is absent from
   * the layout.
   */
  @NonNull
  public final TextView tvBanGongshangyinhang;

  @NonNull
  public final TextView tvBanGuangzhouyinhang;

  @NonNull
  public final TextView tvBanJiansheyinhang;

  @NonNull
  public final TextView tvBanJiaotongyinhang;

  @NonNull
  public final TextView tvBanNongyeyinghang;

  @NonNull
  public final TextView tvBanShengjingyinhang;

  @NonNull
  public final TextView tvBanZhaoshangyinhang;

  @NonNull
  public final TextView tvBanZhongguoyinhang;

  @NonNull
  public final TextView tvSelectBank;

  /**
   * Takes thirteen views in the same order bind passes them. Swapping two TextView arguments would
   * still compile but would bind the fields to the wrong views.
   */
  private ActivitySelectBankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ListView lvSelectBank, @NonNull LinearLayout selectBank,
      @NonNull TextView tvBanGongshangyinhang, @NonNull TextView tvBanGuangzhouyinhang,
      @NonNull TextView tvBanJiansheyinhang, @NonNull TextView tvBanJiaotongyinhang,
      @NonNull TextView tvBanNongyeyinghang, @NonNull TextView tvBanShengjingyinhang,
      @NonNull TextView tvBanZhaoshangyinhang, @NonNull TextView tvBanZhongguoyinhang,
      @NonNull TextView tvSelectBank) {
    this.rootView = rootView;
    this.layout = layout;
    this.lvSelectBank = lvSelectBank;
    this.selectBank = selectBank;
    this.tvBanGongshangyinhang = tvBanGongshangyinhang;
    this.tvBanGuangzhouyinhang = tvBanGuangzhouyinhang;
    this.tvBanJiansheyinhang = tvBanJiansheyinhang;
    this.tvBanJiaotongyinhang = tvBanJiaotongyinhang;
    this.tvBanNongyeyinghang = tvBanNongyeyinghang;
    this.tvBanShengjingyinhang = tvBanShengjingyinhang;
    this.tvBanZhaoshangyinhang = tvBanZhaoshangyinhang;
    this.tvBanZhongguoyinhang = tvBanZhongguoyinhang;
    this.tvSelectBank = tvSelectBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached and attached afterwards only when asked; otherwise parent serves
   * only for layout params.
   */
  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups in a fixed order. id is overwritten before each one, so after a break it
   * holds the first id not found, and the later ids are never searched.
   */
  @NonNull
  public static ActivitySelectBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lv_select_bank;
      ListView lvSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectBank == null) {
        break missingId;
      }

      // Taken from the root without a search. The cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout selectBank = (LinearLayout) rootView;

      // Example: with layout and lv_select_bank present but tv_ban_gongshangyinhang missing, the
      // block exits here and the message names tv_ban_gongshangyinhang.
      id = R.id.tv_ban_gongshangyinhang;
      TextView tvBanGongshangyinhang = ViewBindings.findChildViewById(rootView, id);
      if (tvBanGongshangyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_guangzhouyinhang;
      TextView tvBanGuangzhouyinhang = ViewBindings.findChildViewById(rootView, id);
      if (tvBanGuangzhouyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_jiansheyinhang;
      TextView tvBanJiansheyinhang = ViewBindings.findChildViewById(rootView, id);
      if (tvBanJiansheyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_jiaotongyinhang;
      TextView tvBanJiaotongyinhang = ViewBindings.findChildViewById(rootView, id);
      if (tvBanJiaotongyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_nongyeyinghang;
      TextView tvBanNongyeyinghang = ViewBindings.findChildViewById(rootView, id);
      if (tvBanNongyeyinghang == null) {
        break missingId;
      }

      id = R.id.tv_ban_shengjingyinhang;
      TextView tvBanShengjingyinhang = ViewBindings.findChildViewById(rootView, id);
      if (tvBanShengjingyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_zhaoshangyinhang;
      TextView tvBanZhaoshangyinhang = ViewBindings.findChildViewById(rootView, id);
      if (tvBanZhaoshangyinhang == null) {
        break missingId;
      }

      id = R.id.tv_ban_zhongguoyinhang;
      TextView tvBanZhongguoyinhang = ViewBindings.findChildViewById(rootView, id);
      if (tvBanZhongguoyinhang == null) {
        break missingId;
      }

      id = R.id.tv_select_bank;
      TextView tvSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBank == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have returned non-null views.
      return new ActivitySelectBankBinding((LinearLayout) rootView, layout, lvSelectBank,
          selectBank, tvBanGongshangyinhang, tvBanGuangzhouyinhang, tvBanJiansheyinhang,
          tvBanJiaotongyinhang, tvBanNongyeyinghang, tvBanShengjingyinhang, tvBanZhaoshangyinhang,
          tvBanZhongguoyinhang, tvSelectBank);
    }
    // Resolves the numeric id left at the break into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

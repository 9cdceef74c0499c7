/*
 * Connects MineCenterNewActivity to its layout. Each view is looked up by id, cast and stored in
 * the activity's fields. Seventeen clickable views get a debounced listener that passes the
 * clicked view to the activity's onClick. A reference to every clickable view is kept here so that
 * unbind can later remove the listeners. unbind is the counterpart of the constructor and may run
 * only once: it nulls the activity's view fields and every listener, and a second call throws.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class MineCenterNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is what makes a second unbind
   * throw.
   */
  private MineCenterNewActivity target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners. Five of
   * them (the three order shortcuts, additional service and check-in) have no matching field in
   * the activity.
   */
  private View view2131297884;
  private View view2131297252;
  private View view2131297250;
  private View view2131297249;
  private View view2131297254;
  private View view2131297253;
  private View view2131297251;
  private View view2131297248;
  private View view2131297246;
  private View view2131297245;
  private View view2131297247;
  private View view2131297135;
  private View view2131297331;
  private View view2131297330;
  private View view2131297329;
  private View viewMineAdditionalService;
  private View viewMineCheckin;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs or the lookups fail.
   */
  public MineCenterNewActivity_ViewBinding(MineCenterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. findRequiredView throws if an id is missing and
   * castView throws if the view has the wrong type, so the layout must hold all seventeen
   * clickable ids plus tv_phone_text.
   */
  public MineCenterNewActivity_ViewBinding(final MineCenterNewActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method being bound; they are used only in the
    // exception message when a lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_message_new, "field 'imMessage' and method 'onClick'");
    target.imMessage = Utils.castView(view, R.id.tv_message_new, "field 'imMessage'", ImageView.class);
    view2131297884 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone label is looked up and cast in one step; it gets no click listener.
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_person_info, "field 'lyPersonInfo' and method 'onClick'");
    target.lyPersonInfo = Utils.castView(view, R.id.mine_person_info, "field 'lyPersonInfo'", LinearLayout.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_info, "field 'lyOrderInfo' and method 'onClick'");
    target.lyOrderInfo = Utils.castView(view, R.id.mine_order_info, "field 'lyOrderInfo'", LinearLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_eval, "field 'lyMyEval' and method 'onClick'");
    target.lyMyEval = Utils.castView(view, R.id.mine_my_eval, "field 'lyMyEval'", LinearLayout.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_upset, "field 'lyUpset' and method 'onClick'");
    target.lyUpset = Utils.castView(view, R.id.mine_upset, "field 'lyUpset'", LinearLayout.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_supplier, "field 'lySupplier' and method 'onClick'");
    target.lySupplier = Utils.castView(view, R.id.mine_supplier, "field 'lySupplier'", LinearLayout.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_person, "field 'lyPerson' and method 'onClick'");
    target.lyPerson = Utils.castView(view, R.id.mine_person, "field 'lyPerson'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linkman, "field 'lyLinkman' and method 'onClick'");
    target.lyLinkman = Utils.castView(view, R.id.mine_linkman, "field 'lyLinkman'", LinearLayout.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address, "field 'lyAddress' and method 'onClick'");
    target.lyAddress = Utils.castView(view, R.id.mine_address, "field 'lyAddress'", LinearLayout.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'lyAbout' and method 'onClick'");
    target.lyAbout = Utils.castView(view, R.id.mine_about, "field 'lyAbout'", LinearLayout.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_exit, "field 'lyExit' and method 'onClick'");
    target.lyExit = Utils.castView(view, R.id.mine_exit, "field 'lyExit'", LinearLayout.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_layout, "field 'll_safe_layout' and method 'onClick'");
    target.ll_safe_layout = Utils.castView(view, R.id.ll_safe_layout, "field 'll_safe_layout'", LinearLayout.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are wired only for clicks; the activity keeps no field for them, so they
    // are held only by this binding.
    view = Utils.findRequiredView(source, R.id.order_to_pay_layout, "method 'onClick'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_processing_layout, "method 'onClick'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_fly_layout, "method 'onClick'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_additional_service, "method 'onClick'");
    viewMineAdditionalService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_checkin, "method 'onClick'");
    viewMineCheckin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must follow the constructor and runs once. It clears the activity's fields first, then the
   * listeners, so no bound view keeps a path back to the activity.
   */
  @Override
  public void unbind() {
    MineCenterNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imMessage = null;
    target.tvPhoneText = null;
    target.lyPersonInfo = null;
    target.lyOrderInfo = null;
    target.lyMyEval = null;
    target.lyUpset = null;
    target.lySupplier = null;
    target.lyPerson = null;
    target.lyLinkman = null;
    target.lyAddress = null;
    target.lyAbout = null;
    target.lyExit = null;
    target.ll_safe_layout = null;

    // Removing each listener drops the reference it held to the activity, and then the stored view
    // reference is released.
    view2131297884.setOnClickListener(null);
    view2131297884 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    viewMineAdditionalService.setOnClickListener(null);
    viewMineAdditionalService = null;
    viewMineCheckin.setOnClickListener(null);
    viewMineCheckin = null;
  }
}

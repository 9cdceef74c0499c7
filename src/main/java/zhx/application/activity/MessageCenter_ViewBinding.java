/*
 * Binds MessageCenter's eight view fields and routes clicks on four of them, the back arrow and
 * the three message rows, to MessageCenter.onClick. Each clickable view is kept in its own field
 * so unbind can detach its listener. The listeners are DebouncingOnClickListener instances, which
 * ignore rapid repeat clicks. unbind clears the target first, so it works once and throws on any
 * later call.
 */
package zhx.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class MessageCenter_ViewBinding implements Unbinder {
    private MessageCenter target;

    /**
     * These fields hold the clickable views only so unbind can remove their listeners; each is set
     * in the constructor next to its listener.
     */
    private View view2131296849;
    private View view2131296892;
    private View view2131296993;
    private View view2131296861;

    public MessageCenter_ViewBinding(MessageCenter target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenter_ViewBinding(final MessageCenter target, View source) {
        this.target = target;

        View view;
        // The untyped view is fetched first because it serves both the cast field and the
        // listener; castView then checks the type and throws if it does not match.
        view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
        target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener calls the captured target, not this.target, so it does not depend
                // on the binding's field; unbind removes the listener instead.
                target.onClick(clicked);
            }
        });
        target.gonggaoImg = Utils.findRequiredViewAsType(source, R.id.gonggao_img, "field 'gonggaoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.gonggao, "field 'gonggao' and method 'onClick'");
        target.gonggao = Utils.castView(view, R.id.gonggao, "field 'gonggao'", RelativeLayout.class);
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.kepiaoImg = Utils.findRequiredViewAsType(source, R.id.kepiao_img, "field 'kepiaoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.kepiao, "field 'kepiao' and method 'onClick'");
        target.kepiao = Utils.castView(view, R.id.kepiao, "field 'kepiao'", RelativeLayout.class);
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.hangbanImg = Utils.findRequiredViewAsType(source, R.id.hangban_img, "field 'hangbanImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.hangban, "field 'hangban' and method 'onClick'");
        target.hangban = Utils.castView(view, R.id.hangban, "field 'hangban'", RelativeLayout.class);
        view2131296861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llEditpassword = Utils.findRequiredViewAsType(source, R.id.ll_editpassword, "field 'llEditpassword'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageCenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imTitleBack = null;
        target.gonggaoImg = null;
        target.gonggao = null;
        target.kepiaoImg = null;
        target.kepiao = null;
        target.hangbanImg = null;
        target.hangban = null;
        target.llEditpassword = null;

        // Listeners are removed after the fields are nulled, and each stored view is then dropped,
        // so the binding keeps no views.
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
    }
}

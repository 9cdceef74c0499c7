package zhx.application.fragment.basic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialog fragments (calendars, app lock): the subclass names its layout,
 * ButterKnife binds it, and initEventAndData fills it once its view exists.
 * <p>
 * Arguments it reads: "touch_outside" (false keeps a tap outside from closing it), "cancelable"
 * (false keeps back from closing it) and "style": "alertDialog" shows a centred box
 * dialogRatio of the screen wide; otherwise the dialog fills the screen.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected AppCompatActivity mActivity;
    /**
     * Window animation style, set by subclasses in initEventAndData; 0 keeps the default.
     */
    protected int animStyleId;
    /**
     * Width of an "alertDialog" as a share of the screen width.
     */
    protected double dialogRatio = 0.8;

    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other Context throws ClassCastException here.
        mActivity = (AppCompatActivity) context;
    }

    /**
     * Cleared here, so a late callback (a fingerprint result, say) can see the dialog is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the dialog stays cancelable.
            setCancelable(arguments.getBoolean("cancelable", true));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        // Bound views are valid only until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog's window exists by onStart. A
        // fragment shown without a dialog has no window, so nothing is set.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window == null) {
            return;
        }
        Bundle arguments = getArguments();
        // With no arguments, a tap outside closes the dialog.
        getDialog().setCanceledOnTouchOutside(arguments == null || arguments.getBoolean("touch_outside", true));
        if (arguments != null && "alertDialog".equals(arguments.getString("style"))) {
            // Transparent, so only the layout's own background shows around the box.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: a 1080px wide screen at ratio 0.8 gives 864px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * dialogRatio);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // initEventAndData has run by onStart, so a value set there is applied here.
        if (animStyleId != 0) {
            window.setWindowAnimations(animStyleId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroyView does not unbind again.
            unbinder = null;
        }
    }

    /**
     * Shows this dialog over the activity under the tag.
     */
    public void showFragment(AppCompatActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * 布局id
     */
    protected abstract int setLayoutId();

    /**
     * Fills the view; runs once the view is created and bound.
     */
    protected abstract void initEventAndData();
}

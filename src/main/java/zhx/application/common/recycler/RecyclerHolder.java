/*
 * Wraps one RecyclerView row view, built from a layout id, a ViewBinding or an existing view, and
 * gives chainable setters that reach child views by id. Every id-based getter and setter goes
 * through getView. getView finds a child once with findViewById and then serves it from a
 * per-holder SparseArray cache, so lookups stay cheap across repeated binds of the same holder.
 * Setters return the holder itself so a bind step can be written as one chain. String, color and
 * activity helpers all resolve through the item view's context.
 */
package zhx.application.common.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class RecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * 用于存放布局中的控件
     */
    private SparseArray<View> mViews;

    /**
     * Set only by the ViewBinding constructor; holders made from a layout id or a plain view keep
     * it null, and getViewBinding then returns null.
     */
    private ViewBinding viewBinding;

    /**
     * Constructors are private so holders are made only through the create factories; both start
     * with an empty view cache.
     */
    private RecyclerHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    private RecyclerHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        mViews = new SparseArray<>();
    }

    /**
     * Inflates against the parent with attachToRoot false: the parent supplies layout params,
     * while RecyclerView attaches the row itself.
     */
    public static RecyclerHolder create(ViewGroup parent, @LayoutRes int layoutId) {
        return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public static RecyclerHolder create(ViewBinding viewBinding) {
        return new RecyclerHolder(viewBinding);
    }

    public static RecyclerHolder create(View itemView) {
        return new RecyclerHolder(itemView);
    }

    /**
     * 获取itemView
     *
     * @return itemView
     */
    public View getItemView() {
        return itemView;
    }


    /**
     * 获取ViewBinding
     *
     * @return ViewBinding
     */
    public ViewBinding getViewBinding() {
        return viewBinding;
    }

    /**
     * 获取上下文
     *
     * @return itemView的上下文
     */
    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Unwraps one ContextWrapper level when the item context is not an Activity. Either branch
     * casts to AppCompatActivity, so the context chain must end in one, or a ClassCastException is
     * thrown.
     */
    public AppCompatActivity getBaseActivity() {
        if (!(getContext() instanceof Activity) && getContext() instanceof ContextWrapper) {
            return (AppCompatActivity) (((ContextWrapper) getContext()).getBaseContext());
        }
        return (AppCompatActivity) getContext();
    }

    /**
     * 通过控件的Id获取对应的控件，如果没有则加入mViews，则从缓存中找
     *
     * @param viewId 控件id
     * @return 控件
     */
    public <T extends View> T getView(int viewId) {
        // Cache hit returns the stored view without searching the hierarchy again.
        View view = mViews.get(viewId);
        if (view == null) {
            // Only searches this row's item view, so ids from other rows or the activity are not
            // found here.
            view = itemView.findViewById(viewId);
            // A miss stores whatever findViewById returned, null included. A null entry reads as a
            // miss next time, so an id absent from the layout is searched again on every call.
            // append is fastest when ids arrive in ascending order and otherwise behaves like put.
            mViews.append(viewId, view);
        }
        // Unchecked cast: asking for the wrong widget type surfaces as a ClassCastException where
        // the result is assigned, not here.
        return (T) view;
    }

    /**
     * The typed getters below all delegate to getView, sharing its cache and its unchecked cast.
     */
    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return getView(viewId);
    }

    public ProgressBar getProgressBar(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public Button getButton(int viewId) {
        return getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return getView(viewId);
    }

    public CheckBox getCheckBox(int viewId) {
        return getView(viewId);
    }

    public CompoundButton getCompoundButton(int viewId) {
        return getView(viewId);
    }

    public RadioButton getRadioButton(int viewId) {
        return getView(viewId);
    }

    public RadioGroup getRadioGroup(int viewId) {
        return getView(viewId);
    }

    public Spinner getSpinner(int viewId) {
        return getView(viewId);
    }

    public RatingBar getRatingBar(int viewId) {
        return getView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return getView(viewId);
    }

    public RelativeLayout getRelativeLayout(int viewId) {
        return getView(viewId);
    }

    public FrameLayout getFrameLayout(int viewId) {
        return getView(viewId);
    }

    public RecyclerView getRecyclerView(int viewId) {
        return getView(viewId);
    }

    /**
     * A null listener is ignored, leaving any listener already set on the row in place; the same
     * holds for the other listener setters.
     */
    public RecyclerHolder onClickListener(View.OnClickListener listener) {
        if (listener != null) {
            this.getItemView().setOnClickListener(listener);
        }
        return this;
    }

    public RecyclerHolder onLongClickListener(View.OnLongClickListener listener) {
        if (listener != null) {
            this.getItemView().setOnLongClickListener(listener);
        }
        return this;
    }

    /**
     * 给控件设置监听事件
     *
     * @param viewId   控件id
     * @param listener 点击事件
     * @return RecyclerHolder
     */
    public RecyclerHolder onClickListener(@IdRes int viewId, View.OnClickListener listener) {
        // Targets a child view by id rather than the whole row.
        if (listener != null) {
            getView(viewId).setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 给控件设置长按事件
     *
     * @param viewId   控件id
     * @param listener 长按事件
     * @return RecyclerHolder
     */
    public RecyclerHolder onLongClickListener(@IdRes int viewId, View.OnLongClickListener listener) {
        if (listener != null) {
            getView(viewId).setOnLongClickListener(listener);
        }
        return this;
    }

    /**
     * 给控件赋值
     *
     * @param viewId 控件id
     * @param value  值
     * @return RecyclerHolder
     */
    public RecyclerHolder text(@IdRes int viewId, @StringRes int value) {
        // The int is read as a string resource id, not as a number to show; to display a number,
        // pass it as a CharSequence.
        getTextView(viewId).setText(value);
        return this;
    }

    /**
     * 格式化TV文本
     *
     * @param value     值
     * @param viewId    控件id
     * @param formatArg 格式化
     * @return RecyclerHolder
     */
    public RecyclerHolder text(@IdRes int viewId, @StringRes int value, Object... formatArg) {
        // With no format arguments Java picks the two-argument overload above, so this one runs
        // only when arguments are given, e.g. text(id, R.string.x, 3).
        getTextView(viewId).setText(getString(value, formatArg));
        return this;
    }


    /**
     * 设置TextView的值
     *
     * @param value  值
     * @param viewId 控件的id
     * @return RecyclerHolder
     */
    public RecyclerHolder text(@IdRes int viewId, CharSequence value) {
        getTextView(viewId).setText(value);
        return this;
    }

    public RecyclerHolder textSize(@IdRes int viewId, int size) {
        // The single-argument TextView.setTextSize treats size as scaled sp; use the unit overload
        // below for px or dp.
        getTextView(viewId).setTextSize(size);
        return this;
    }

    public RecyclerHolder textSize(@IdRes int viewId, int unit, float size) {
        getTextView(viewId).setTextSize(unit, size);
        return this;
    }

    public RecyclerHolder textColor(@IdRes int viewId,@ColorInt int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public RecyclerHolder textColorRes(@IdRes int viewId, @ColorRes int colorId) {
        getTextView(viewId).setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public RecyclerHolder textBold(@IdRes int viewId, boolean bool) {
        // defaultFromStyle yields the default font family, so any custom typeface on the view is
        // replaced, not just its weight.
        getTextView(viewId).setTypeface(Typeface.defaultFromStyle(bool ? Typeface.BOLD : Typeface.NORMAL));
        return this;
    }


    /**
     * 设置控件的是否显示
     *
     * @param view       控件id
     * @param visibility 是否显示
     */
    public RecyclerHolder visibility(@IdRes int view, int visibility) {
        getView(view).setVisibility(visibility);
        return this;
    }

    public RecyclerHolder visibilityGroup(int visibility, @IdRes int... views) {
        // A null or empty id list is a no-op; the same check guards visible, gone and invisible.
        if (views != null && views.length > 0) {
            for (int viewId : views) {
                getView(viewId).setVisibility(visibility);
            }
        }
        return this;
    }


    /**
     * 显示控件
     *
     * @return RecyclerHolder
     */
    public RecyclerHolder visible(@IdRes int... views) {
        if (views != null && views.length > 0) {
            for (int viewId : views) {
                getView(viewId).setVisibility(View.VISIBLE);
            }
        }
        return this;
    }


    public RecyclerHolder visible(@IdRes int viewId, boolean isVisible) {
        // False maps to GONE, so the view also gives up its layout space.
        getView(viewId).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerHolder gone(@IdRes int... views) {
        if (views != null && views.length > 0) {
            for (int viewId : views) {
                getView(viewId).setVisibility(View.GONE);
            }
        }
        return this;
    }

    public RecyclerHolder gone(@IdRes int viewId, boolean isGone) {
        // True hides with GONE, false shows; e.g. gone(id, list.isEmpty()) hides the view for an
        // empty list.
        getView(viewId).setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }

    public RecyclerHolder invisible(@IdRes int... views) {
        if (views != null && views.length > 0) {
            for (int viewId : views) {
                getView(viewId).setVisibility(View.INVISIBLE);
            }
        }
        return this;
    }

    public RecyclerHolder invisible(@IdRes int viewId, boolean isVisible) {
        // Passing true sets INVISIBLE, keeping the view's space, and false sets VISIBLE.
        getView(viewId).setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    public RecyclerHolder imageResource(@IdRes int viewId, @DrawableRes @RawRes int value) {
        getImageView(viewId).setImageResource(value);
        return this;
    }

    public RecyclerHolder selected(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public RecyclerHolder enabled(@IdRes int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public RecyclerHolder clickable(@IdRes int viewId, boolean clickable) {
        getView(viewId).setClickable(clickable);
        return this;
    }


    public RecyclerHolder elevation(@IdRes int viewId, float elevation) {
        // Elevation exists from Lollipop on; on older releases the call does nothing but still
        // returns the holder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getView(viewId).setElevation(elevation);
        }
        return this;
    }

    public RecyclerHolder checked(@IdRes int viewId, boolean checked) {
        // The target must be a CompoundButton such as CheckBox, RadioButton or Switch.
        getCompoundButton(viewId).setChecked(checked);
        return this;
    }

    public RecyclerHolder backgroundResource(@IdRes int viewId, @DrawableRes @RawRes int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }


    public RecyclerHolder layoutParams(@IdRes int viewId, ViewGroup.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    public RecyclerHolder padding(@IdRes int viewId, int left, int top, int right, int bottom) {
        getView(viewId).setPadding(left, top, right, bottom);
        return this;
    }

    public RecyclerHolder translationX(@IdRes int viewId, float translationX) {
        getView(viewId).setTranslationX(translationX);
        return this;
    }

    public RecyclerHolder translationY(@IdRes int viewId, float translationY) {
        getView(viewId).setTranslationY(translationY);
        return this;
    }


    public CharSequence getText(@StringRes int id) {
        return getContext().getText(id);
    }

    public String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    public String getString(@StringRes int id, Object... formatArgs) {
        return getContext().getString(id, formatArgs);
    }

    /**
     * ContextCompat resolves the color with the item view's context, applying its theme on
     * platform versions that support themed colors.
     */
    public int getColorInt(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }
}

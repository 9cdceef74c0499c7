package zhx.application.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;

/**
 * The app's two-button notice (layout dialog_layout): a title, a message, an optional image, a left
 * button (dialog_ok) and a right button (dialog_cancel), each with its text and its action. The
 * action runs on a tap; closing the dialog is left to it.
 * CustomDialog(context, leftVisibility, rightVisibility[, messageGravity]) takes View visibilities
 * (0 shown, 8 gone: a one-button notice) and a Gravity for the message (3 left-aligned for long texts).
 */
public class CustomDialog extends Dialog {

    public interface onLeftOnclickListener {
        void onLeftClick();
    }

    public interface onRightOnclickListener {
        void onRightClick();
    }

    private final TextView mTitleText;
    private final TextView mContentText;
    private final ImageView mContentImage;
    private final Button mLeftButton;
    private final Button mRightButton;

    public CustomDialog(Context context) {
        this(context, View.VISIBLE, View.VISIBLE);
    }

    public CustomDialog(Context context, int leftVisibility, int rightVisibility) {
        this(context, R.layout.dialog_layout, leftVisibility, rightVisibility, 0);
    }

    public CustomDialog(Context context, int leftVisibility, int rightVisibility, int messageGravity) {
        this(context, R.layout.dialog_layout, leftVisibility, rightVisibility, messageGravity);
    }

    protected CustomDialog(Context context, int layoutId, int leftVisibility, int rightVisibility, int messageGravity) {
        super(context);
        // Must come before setContentView; a window feature requested after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        mTitleText = findViewById(R.id.title_text);
        mContentText = findViewById(R.id.content_text);
        mContentImage = findViewById(R.id.content_image);
        mLeftButton = findViewById(R.id.dialog_ok);
        mRightButton = findViewById(R.id.dialog_cancel);
        mLeftButton.setVisibility(leftVisibility);
        mRightButton.setVisibility(rightVisibility);
        // 0 is Gravity.NO_GRAVITY and here means the layout's own gravity stays.
        if (messageGravity != 0) {
            mContentText.setGravity(messageGravity);
        }
        // A layout without content_image gives null here, so every use of the image checks for it;
        // the image stays hidden until setImageId shows it.
        if (mContentImage != null) {
            mContentImage.setVisibility(View.GONE);
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 85% of the screen width: a 1080-pixel screen gives a 918-pixel dialog.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(lp);
        }
    }

    /** The title; an empty one hides the title line. */
    @Override
    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
        // Both null and "" hide the title line.
        mTitleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mContentText.setText(message);
    }

    /** An image beside the message (an airline's mark); 0 shows none. */
    public void setImageId(int resId) {
        if (mContentImage == null) return;
        if (resId == 0) {
            mContentImage.setVisibility(View.GONE);
        } else {
            mContentImage.setImageResource(resId);
            mContentImage.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftOnclickListener(String text, final onLeftOnclickListener listener) {
        // A null text keeps the button's label from the layout, so only the action changes.
        if (text != null) {
            mLeftButton.setText(text);
        }
        // The dialog stays open after the tap unless the listener dismisses it; a null listener
        // makes the button do nothing.
        mLeftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
    }

    public void setRightOnclickListener(String text, final onRightOnclickListener listener) {
        if (text != null) {
            mRightButton.setText(text);
        }
        // Same rules as the left button: null text keeps the label, null listener makes the tap do
        // nothing.
        mRightButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }
}

package zhx.application.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.zhy.http.okhttp.OkHttpUtils;

import zhx.application.R;

/**
 * The spinner shown while a request runs (layout dialog_loading). Its close mark (cancel_img) is
 * hidden unless setmVisible(View.VISIBLE); tapping it cancels the requests tagged with setmTag's
 * tag and closes the dialog.
 */
public class LoadingDialog extends Dialog {

    private final View mCancelImg;
    private String mTag;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        if (window != null) {
            // A clear window background lets only the layout's spinner show, without the dialog's
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A tap outside does not close it; the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        mCancelImg = findViewById(R.id.cancel_img);
        mCancelImg.setVisibility(View.GONE);
        mCancelImg.setOnClickListener(v -> {
            // Without a tag the mark only closes the dialog and the requests keep running.
            if (mTag != null) {
                OkHttpUtils.getInstance().cancelTag(mTag);
            }
            dismiss();
        });
    }

    /** The tag of the request(s) that the close mark cancels. */
    public void setmTag(String tag) {
        mTag = tag;
    }

    /** The close mark's visibility (View.VISIBLE, View.GONE...). */
    public void setmVisible(int visibility) {
        mCancelImg.setVisibility(visibility);
    }
}

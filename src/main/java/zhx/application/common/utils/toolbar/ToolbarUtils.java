/*
 * Installs a layout's toolbar as the activity's action bar and hides the built-in title so the
 * custom title TextView shows the given text. It then wires the back icon either to the activity's
 * back press or to dismissing a dialog fragment.
 */
package zhx.application.common.utils.toolbar;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import zhx.application.R;

public class ToolbarUtils {
    public static void setToolBar(final AppCompatActivity activity, String title) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // If the layout has no R.id.toolbar, the method does nothing at all.
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            TextView textView = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
            if (null != textView) {
                textView.setText(title);
            }
            // R.id.iv_back must exist inside the toolbar, because unlike the title view it is not
            // null-checked.
            toolbar.findViewById(R.id.iv_back).setOnClickListener(v -> activity.onBackPressed());
        }
    }


    public static void setToolBar(final AppCompatActivity activity, DialogFragment dialogFragment, String title) {
        // getView() is non-null only once the fragment's view exists, so call this from
        // onViewCreated or later. The activity's action bar then becomes this dialog's toolbar.
        Toolbar toolbar = (Toolbar) dialogFragment.getView().findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            TextView textView = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
            if (null != textView) {
                textView.setText(title);
            }
            toolbar.findViewById(R.id.iv_back).setOnClickListener(v -> dialogFragment.dismiss());
        }
    }

}

package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.global.GlobalConstants;

/**
 * 帮助中心: the help tab of the main screen. Rows 1 to 9 open a help topic's page
 * (HELP_CENTER_DETAIL with the topic's id), row 10 the policy information page (POLICY_INFO).
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order of this array matters. Index i opens help topic H0(i+1), and the last entry opens
     * the policy page instead of a topic.
     */
    private static final int[] ROWS = {R.id.ll_help_center1, R.id.ll_help_center2, R.id.ll_help_center3,
            R.id.ll_help_center4, R.id.ll_help_center5, R.id.ll_help_center6, R.id.ll_help_center7,
            R.id.ll_help_center8, R.id.ll_help_center9, R.id.ll_help_center10};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_policy_info_title)).setText("帮助中心");
        for (int row : ROWS) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int row = 0;
        // Only ids from ROWS reach here, because only those rows are given this listener.
        while (ROWS[row] != v.getId()) {
            row++;
        }
        if (row == ROWS.length - 1) {
            startActivity(new Intent(this, PolicyInformationActivity.class));
        } else {
            // Rows 0 to 8 give topics H01 to H09. For example, the third row (row 2) sends
            // "?id=H03".
            startActivity(new Intent(this, HelpCenterDetailActivity.class)
                    .putExtra("url", GlobalConstants.HELP_CENTER_DETAIL() + "?id=H0" + (row + 1)));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As on the home tab, Back sends the app to the launcher instead of closing the tab.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here, so this activity stays where it is in the back stack.
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

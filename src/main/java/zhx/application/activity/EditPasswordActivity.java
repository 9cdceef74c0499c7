package zhx.application.activity;

import android.os.Bundle;

import zhx.application.util.SharedPrefUtils;

/**
 * 修改密码 for the logged-in user, opened from the account screens without extras: the same
 * screen as EditPasswordNewActivity, for the account stored as "username".
 */
public class EditPasswordActivity extends EditPasswordNewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Put into the intent before super.onCreate, so the parent setup finds "userName"; null
        // when no user is stored.
        getIntent().putExtra("userName", SharedPrefUtils.getString(this, "username", null));
        super.onCreate(savedInstanceState);
    }
}

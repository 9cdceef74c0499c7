/*
 * A static contact page that shows the app version and turns taps on the phone, website and mail
 * text into dialer, browser and mail intents, with back and home navigation.
 */
package zhx.application.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.util.AppUtil;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView iv_back = ((ImageView) findViewById(R.id.im_title_back));
        TextView tv_phone = ((TextView) findViewById(R.id.phone_txt));
        TextView tv_www = ((TextView) findViewById(R.id.www_gpticket_org));
        ImageView iv_main = ((ImageView) findViewById(R.id.im_title_myHome));
        TextView tv_mail = ((TextView) findViewById(R.id.mail_txt));
        TextView tv_version = ((TextView) findViewById(R.id.tv_versionn));
        // The version name comes from AppUtil and is shown with a "Ver " prefix; for example, a
        // version name of 2.1 appears as "Ver 2.1".
        String versionName = AppUtil.getVersionName();
        tv_version.setText("Ver "+versionName);

        iv_back.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_www.setOnClickListener(this);
        tv_mail.setOnClickListener(this);
        iv_main.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_title_back:
                finish();
                break;
            case R.id.www_gpticket_org:
                // ACTION_VIEW on an https Uri is resolved by the system, normally to a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example")));
                break;
            case R.id.phone_txt:
                callPhone();
                break;
            case R.id.mail_txt:
                // ACTION_SENDTO with a mailto Uri limits the offered apps to those that handle
                // email.
                Intent data=new Intent(Intent.ACTION_SENDTO);
                data.setData(Uri.parse("mailto:service@mail.example"));
                startActivity(data);
                break;
            case R.id.im_title_myHome:
                // Starts the main screen and finishes this one, so pressing back does not return
                // here.
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
        }
    }
    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }
}

/*
 * Shows a flight-status screen with three tabs: an embedded follow page, a search by departure and
 * arrival city, and a search by flight number. onCreate restores the user key and the route from
 * SharedPrefUtils, then initView, initData and initListener must run in that order, because the
 * later two use the views that initView looks up. Each search copies appid, appkey, the user id,
 * the route or flight number, the date and an L_ZH of 0 into a Bundle and starts a separate
 * activity. The follow tab is a child activity whose decor view is placed in fl_see_lay;
 * mLocalActivityManager hosts it and receives each lifecycle callback of this screen.
 */
package zhx.application.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarOneWayModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.dialogfragment.calendar.OneCalendarFragment;
import zhx.application.umesdk.FlightAttentionActivityMine;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.DateUtil;
import zhx.application.util.DateUtils;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;

/**
 * 航班动态页面
 * 依赖第三方提供的航班动态页面，用LocalActivityManager嵌入
 */
public class FlightDynamicsActivity extends BaseActivity {

    /**
     * Fields prefixed loc_ belong to the city-route panel, no_ to the flight-number panel, and fl_
     * to the three tab buttons and the layouts they show.
     */
    private RelativeLayout loc_search;
    private RelativeLayout no_search;
    private TextView fl_loc, fl_no, fl_see;
    private TextView loc_start, loc_end;
    private ImageView loc_change;
    private TextView loc_date, loc_week, no_week;
    private ImageView loc_date_select;
    private FrameLayout fl_see_lay;
    private LinearLayout fl_no_lay;
    private RelativeLayout fl_loc_lay;
    private LinearLayout loc_date_sec, no_date_sec;
    private TextView no_date;
    private EditText no_edit;
    private ImageView mIvBack;
    /**
     * Hosts the embedded follow activity under the id "one"; it is created in onCreate before
     * initView starts that child.
     */
    private LocalActivityManager mLocalActivityManager;


    /**
     * Bundle keys shared by every intent built here, so the receiving activities read extras under
     * these exact names.
     */
    public static final String APP_ID = "app_id";
    public static final String APP_KEY = "app_key";
    public static final String THIRD_USER_ID = "third_user_id";
    public static final String DEP_CODE = "dep_code";
    public static final String DES_CODE = "des_code";
    public static final String F_DATE = "flight_date";
    public static final String F_NUM = "flight_num";
    public static final String L_ZH = "l_zh";

    /**
     * Passed to CityActivity.startCity and matched in onActivityResult to decide whether the
     * departure or the destination is replaced.
     */
    private final int REQUEST_CODE_DEPARTURE_SITE = 2; //出发地（站点）
    private final int REQUEST_CODE_DESTINATION = 3;    //目的地（站点）

    //与外部约定的AppID
    String appid = "YOUR_APP_ID";
    //与外部约定的AppKey
    String appkey = "YOUR_APP_KEY";

    /**
     * Overwritten in onCreate with the stored "user_key", with null passed as the default, and
     * sent as THIRD_USER_ID on both searches.
     */
    String userIdStr = "user1";

    //起飞城市、降落城市（默认值）
    private String depCode = "PEK", depName = "北京首都";
    /**
     * These defaults match the fallbacks onCreate passes to SharedPrefUtils, so a first launch
     * shows Beijing Capital to Shanghai Hongqiao.
     */
    private String desCode = "SHA", desName = "上海虹桥";

    /**
     * mDepartureDate is held as yyyy-MM-dd and shown in both search panels; the return pair is
     * only computed in initData.
     */
    private String mDepartureWeek, mDepartureDate;//出发日期、出发周次，默认当天
    private String mReturnDate, mReturnWeek;    //往返日期、往返周次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userIdStr = SharedPrefUtils.getString(this, "user_key", null);
        // The true argument puts the manager in single mode, so only one embedded activity is
        // resumed at a time.
        mLocalActivityManager = new LocalActivityManager(this, true);
        // Must precede any startActivity on the manager, so the child started in initView can
        // restore its saved state.
        mLocalActivityManager.dispatchCreate(savedInstanceState);
        // The route survives restarts because the swap button and the city picker write these four
        // keys back.
        depCode = SharedPrefUtils.getString(this, "depCode", "PEK");
        depName = SharedPrefUtils.getString(this, "depName", "北京首都");
        desCode = SharedPrefUtils.getString(this, "desCode", "SHA");
        desName = SharedPrefUtils.getString(this, "desName", "上海虹桥");
        // initView has to come first: initData writes into loc_date, no_date and the week views,
        // and initListener attaches to views found there.
        initView();
        initData();
        initListener();
    }

    /**
     * Builds the departure and return date and weekday from stored values. A stored date is
     * normalised by DateUtil.formatDate; when DateUtil.compareDate(today, stored) is false,
     * today's date replaces it. A missing date falls back to today for departure and to today plus
     * two days for return.
     */
    private void initData() {
        String departureDateStr = SharedPrefUtils.getString(this, "departureDate", "");
        String departureWeekStr = SharedPrefUtils.getString(this, "departureWeek", "");
        String returnDateStr = SharedPrefUtils.getString(this, "returnDate", "");
        String returnWeekStr = SharedPrefUtils.getString(this, "returnWeek", "");
        final Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // "EEEE" gives the full weekday name in the device locale, used only when no weekday
        // string is stored.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
        if (!TextUtils.isEmpty(departureDateStr)) {
            departureDateStr = DateUtil.formatDate(departureDateStr);
            if (!DateUtil.compareDate(DateUtil.getToday(), departureDateStr)) {
                mDepartureDate = DateUtil.getToday();
            } else {
                mDepartureDate = departureDateStr;
            }
        } else {
            mDepartureDate = simpleDateFormat.format(cal.getTime());
        }
        // The stored weekday is used as is and is not recomputed from the clamped date.
        if (!TextUtils.isEmpty(departureWeekStr)) {
            mDepartureWeek = departureWeekStr;
        } else {
            mDepartureWeek = dateFormat.format(cal.getTime());
        }
        // Moves cal two days ahead after the departure defaults are read, so a default return date
        // is always two days after today.
        cal.add(Calendar.DAY_OF_MONTH, 2);
        if (!TextUtils.isEmpty(returnDateStr)) {
            returnDateStr = DateUtil.formatDate(returnDateStr);
            if (!DateUtil.compareDate(DateUtil.getToday(), returnDateStr)) {
                mReturnDate = DateUtil.getToday();
            } else {
                mReturnDate = returnDateStr;
            }
        } else {
            mReturnDate = simpleDateFormat.format(cal.getTime());
        }
        if (!TextUtils.isEmpty(returnWeekStr)) {
            mReturnWeek = returnWeekStr;
        } else {
            mReturnWeek = dateFormat.format(cal.getTime());
        }
        // Only the departure date and weekday are displayed, and both panels start with the same
        // values.
        loc_date.setText(mDepartureDate);
        loc_week.setText(mDepartureWeek);
        no_date.setText(mDepartureDate);
        no_week.setText(mDepartureWeek);
    }

    private void initView() {

        fl_see_lay = (FrameLayout) findViewById(R.id.fl_see_lay);
        fl_no_lay = (LinearLayout) findViewById(R.id.fl_no_lay);
        fl_loc_lay = (RelativeLayout) findViewById(R.id.fl_loc_lay);

        // The first embedded follow page is built with the fixed codes PEK and KMG; the fl_see
        // listener later rebuilds it with the current depCode and desCode.
        Intent intent = new Intent();
        Bundle b = new Bundle();
        intent.setClass(FlightDynamicsActivity.this, FlightAttentionActivityMine.class);
        b.putString(APP_ID, appid);
        b.putString(APP_KEY, appkey);
        b.putString(F_NUM, "");
        b.putString(DEP_CODE, "PEK");
        b. putString(DES_CODE, "KMG");
        b.putInt(L_ZH, 0);
        intent.putExtras(b);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // startActivity returns the child's Window; its decor view replaces whatever
            // fl_see_lay held. If the start throws, the trace is printed and fl_see_lay keeps its
            // previous children.
            Window subActivity = mLocalActivityManager.startActivity("one", intent);
            View view = subActivity.getDecorView();
            fl_see_lay.removeAllViews();
            fl_see_lay.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loc_date_sec = findViewById(R.id.loc_date_sec);
        no_date_sec = findViewById(R.id.no_date_sec);
        fl_loc = findViewById(R.id.fl_loc);
        fl_no = findViewById(R.id.fl_no);
        fl_see = findViewById(R.id.fl_see);
        loc_start = findViewById(R.id.loc_start);
        loc_end = findViewById(R.id.loc_end);
        loc_date = findViewById(R.id.loc_date);
        loc_week = findViewById(R.id.loc_week);
        no_date = findViewById(R.id.no_date);
        no_week = findViewById(R.id.no_week);
        loc_start = findViewById(R.id.loc_start);
        loc_change = findViewById(R.id.loc_change);
        loc_date_select = findViewById(R.id.loc_date_select);
        no_edit = findViewById(R.id.no_edit);
        loc_search = findViewById(R.id.loc_search);
        no_search = findViewById(R.id.no_search);
        mIvBack = (ImageView) findViewById(R.id.im_title_back);



        loc_start.setText(depName);
        loc_end.setText(desName);
        // The back arrow is hidden here, although initListener still gives it a finish() listener.
        mIvBack.setVisibility(View.GONE);
        PinyinUtils.setTransformationMethod(no_edit);

    }


    private void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Route search: starts the umesdk FlightListActivity with the current codes, a title of
        // the two names joined by "-" (for example "北京首都-上海虹桥" with the defaults), and the date
        // currently shown in loc_date, which the calendar may have changed.
        loc_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(FlightDynamicsActivity.this, zhx.application.umesdk.FlightListActivity.class);
                bundle.putString(APP_ID, appid);
                bundle.putString(APP_KEY, appkey);
                bundle.putString(DEP_CODE, depCode);
                bundle.putString(DES_CODE, desCode);

                bundle.putString("title", depName + "-" + desName);
                bundle.putString(THIRD_USER_ID, userIdStr);
                String dateStr = loc_date.getText().toString().trim();
                bundle.putString(F_DATE, dateStr);
                bundle.putInt(L_ZH, 0);
                intent.putExtras(bundle);
                startActivity(intent);

                // Reports the route search with an empty flight number and an empty last argument.
                SensorsUtils.setFlightDynamicsEvent("", loc_date.getText().toString().trim(), depName, desName, "");
            }
        });
        no_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank entry after trimming shows a toast and starts nothing.
                if (no_edit.getText().toString().trim() == null || "".equals(no_edit.getText().toString().trim())) {
                    Toast.makeText(FlightDynamicsActivity.this, "请输入准确的航班号", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.setClass(FlightDynamicsActivity.this, FlightDetailActivityMine.class);
                    bundle.putString(APP_ID, appid);
                    bundle.putString(APP_KEY, appkey);
                    bundle.putString(THIRD_USER_ID, userIdStr);
                    bundle.putString(F_DATE, no_date.getText().toString().trim());
                    // The flight number is trimmed and uppercased, so "ab123" is sent as "AB123".
                    bundle.putString(F_NUM, no_edit.getText().toString().trim().toUpperCase());//航班号转为大写
                    bundle.putInt(L_ZH, 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    SensorsUtils.setFlightDynamicsEvent(no_edit.getText().toString().trim(), no_date.getText().toString().trim(), "", "", "");
                }
            }
        });
        // Opens OneCalendarFragment seeded with the date now shown. The picked date rewrites
        // loc_date and loc_week only; it is not saved to SharedPrefUtils, so the next launch goes
        // back to initData's values.
        loc_date_sec.setOnClickListener(view -> {
            // 弹框选择日历
            DefaultMonthModel defaultMonthModel = DefaultMonthModel.simpleMonth(loc_date.getText().toString(), DateUtils.getCurrentDate(), 0, 12);
            CalendarOneWayModel calendarOneWayModel = new CalendarOneWayModel("", "");
            // Turns off the ticket tip, which the status search does not need.
            calendarOneWayModel.setShowTicketTip(false);
            OneCalendarFragment.newInstance(this, defaultMonthModel, calendarOneWayModel, date -> {
                loc_date.setText(date);
                loc_week.setText(DateUtil.getWhatDayWeek(date));
            });
        });
        // Same picker for the flight-number panel, updating no_date and no_week and leaving the
        // route panel's date unchanged.
        no_date_sec.setOnClickListener(view -> {
            // 弹框选择日历
            DefaultMonthModel defaultMonthModel = DefaultMonthModel.simpleMonth(no_date.getText().toString(), DateUtils.getCurrentDate(), 0, 12);
            CalendarOneWayModel calendarOneWayModel = new CalendarOneWayModel("", "");
            calendarOneWayModel.setShowTicketTip(false);
            OneCalendarFragment.newInstance(this, defaultMonthModel, calendarOneWayModel, date -> {
                no_date.setText(date);
                no_week.setText(DateUtil.getWhatDayWeek(date));
            });
        });
        // Swaps departure and destination. The labels are swapped first, then the fields through
        // temporaries, then all four are persisted. For example, PEK/北京首都 to SHA/上海虹桥 becomes SHA
        // to PEK, and the next onCreate restores the swapped route.
        loc_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loc_start.setText(desName);
                loc_end.setText(depName);

                String temND = depName;
                String temNDCode = depCode;


                String temNA = desName;
                String temNACode = desCode;
                depName = temNA;
                desName = temND;
                depCode = temNACode;
                desCode = temNDCode;

                SharedPrefUtils.putString(FlightDynamicsActivity.this, "depName", depName);
                SharedPrefUtils.putString(FlightDynamicsActivity.this, "depCode", depCode);
                SharedPrefUtils.putString(FlightDynamicsActivity.this, "desName", desName);
                SharedPrefUtils.putString(FlightDynamicsActivity.this, "desCode", desCode);
            }
        });
        loc_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked city comes back through onActivityResult under
                // REQUEST_CODE_DEPARTURE_SITE.
                CityActivity.startCity(FlightDynamicsActivity.this, "2", CityActivity.DYNAMIC_CITY, REQUEST_CODE_DEPARTURE_SITE);
            }
        });
        loc_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityActivity.startCity(FlightDynamicsActivity.this, "0", CityActivity.DYNAMIC_CITY, REQUEST_CODE_DESTINATION);
            }
        });

        // Follow tab: resetView unselects all tabs and this one is highlighted. The embedded page
        // is then rebuilt with the current depCode and desCode. Existing embedded activities are
        // removed first, so "one" is started again with the new extras.
        fl_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetView();
                fl_see.setBackgroundResource(R.drawable.btn_no_fax_blue);
                fl_see_lay.setVisibility(View.VISIBLE);
                fl_see.setTextColor(Color.parseColor("#ffffff"));

                Intent intent = new Intent();
                Bundle b = new Bundle();
                intent.setClass(FlightDynamicsActivity.this, FlightAttentionActivityMine.class);
                b.putString(APP_ID, appid);
                b.putString(APP_KEY, appkey);
                b.putString(F_NUM, "");
                b.putString(DEP_CODE, depCode);
                b.putString(DES_CODE, desCode);
                b.putInt(L_ZH, 0);
                intent.putExtras(b);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mLocalActivityManager.removeAllActivities();
                try {
                    Window subActivity = mLocalActivityManager.startActivity("one", intent);
                    View view = subActivity.getDecorView();
                    fl_see_lay.removeAllViews();
                    fl_see_lay.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Flight-number tab: after resetView only fl_no_lay is visible and fl_no is drawn as
        // selected.
        fl_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetView();
                fl_no.setBackgroundResource(R.drawable.btn_fax_blue);
                fl_no_lay.setVisibility(View.VISIBLE);
                fl_no.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        // Route tab: after resetView only fl_loc_lay is visible and fl_loc is drawn as selected.
        fl_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetView();
                fl_loc.setBackgroundResource(R.drawable.btn_fax_center_blue);
                fl_loc_lay.setVisibility(View.VISIBLE);
                fl_loc.setTextColor(Color.parseColor("#ffffff"));
            }
        });
    }

    /**
     * Each lifecycle step is forwarded to the embedded activities, so the follow page pauses,
     * resumes, stops and is destroyed along with this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mLocalActivityManager.dispatchPause(true);
    }
    @Override
    protected void onResume() {
        super.onResume();
        mLocalActivityManager.dispatchResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocalActivityManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing() tells the children whether this screen is really ending or only being torn
        // down temporarily.
        mLocalActivityManager.dispatchDestroy(isFinishing());
    }
    /**
     * The back key starts the home screen instead of finishing, so this activity stays alive in
     * the background; returning true consumes the key, and other keys take the default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Puts all three tabs in their unselected look (plain drawable, #3196ec text) and hides every
     * content layout. Each tab listener calls this before highlighting its own tab, so exactly one
     * layout ends up visible.
     */
    public void resetView() {
        fl_loc.setBackgroundResource(R.drawable.btn_fax_center);
        fl_loc_lay.setVisibility(View.GONE);
        fl_loc.setTextColor(Color.parseColor("#3196ec"));

        fl_no.setBackgroundResource(R.drawable.btn_fax);
        fl_no_lay.setVisibility(View.GONE);
        fl_no.setTextColor(Color.parseColor("#3196ec"));

        fl_see.setBackgroundResource(R.drawable.btn_no_fax);
        fl_see_lay.setVisibility(View.GONE);
        fl_see.setTextColor(Color.parseColor("#3196ec"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_dynamics;
    }

    /**
     * Only a RESULT_OK reply changes anything; cancelled picks and unknown request codes leave the
     * route untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_DEPARTURE_SITE://出发站点
                if (resultCode == RESULT_OK) {
                    // The picker returns the name and code under "cityName" and "cityCode". Both
                    // are shown and persisted, so the route search and the next launch use the new
                    // city.
                    depName = data.getStringExtra("cityName");
                    depCode = data.getStringExtra("cityCode");
                    loc_start.setText(depName);
                    SharedPrefUtils.putString(FlightDynamicsActivity.this, "depName", depName);
                    SharedPrefUtils.putString(FlightDynamicsActivity.this, "depCode", depCode);
                }
                break;
            case REQUEST_CODE_DESTINATION://到达站点
                if (resultCode == RESULT_OK) {
                    desName = data.getStringExtra("cityName");
                    desCode = data.getStringExtra("cityCode");
                    loc_end.setText(desName);
                    SharedPrefUtils.putString(FlightDynamicsActivity.this, "desName", desName);
                    SharedPrefUtils.putString(FlightDynamicsActivity.this, "desCode", desCode);
                }
                break;
        }
    }
}

/*
 * Country picker field. The first click builds a bottom popup with a country list and a letter
 * side bar, and picking a country shows its name and records its id and index letter. setNationId
 * sets the id directly and looks the name up in DataUtil. The popup, adapter and list are built
 * once and shared across clicks.
 */
package zhx.application.layout;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.adapter.selectcity.CountryListAdapter;
import zhx.application.util.DataUtil;
import zhx.application.util.ScreenUtil;
import zhx.application.view.selectcity.CountrySlideBar;

public class NationLayout extends TextLayout {
    public static final String CN = "CN";

    private View showView = null;
    private ListView mListView;
    private PopupWindow mPopupWindow;
    private CountryListAdapter mCountryAdapter;
    /**
     * Index letter of the last country picked in the popup; null until then, and not changed by
     * setNationId.
     */
    private String mLetter;
    private CountrySlideBar mLetterBar;

    /**
     * Starts empty. It is passed to the adapter only when the popup is first built, so later
     * setNationId calls do not reach the value the adapter was given.
     */
    private String nationId = "";

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
        setTextText(DataUtil.getCountryName(nationId));
    }

    public NationLayout(Context context) {
        this(context, null);
    }

    public NationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (showView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                showView = inflater.inflate(R.layout.dialog_country, null);
                mPopupWindow = new PopupWindow(showView,
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                // The height given at creation, WRAP_CONTENT, is replaced here by the app's popup
                // height.
                mPopupWindow.setHeight(ScreenUtil.getPopupHeight(getActivity(getContext())));
                initPopView();
            }
            // Scrolls the list to the last picked country's letter before showing. With no pick
            // yet, mLetter is null and the position comes from the adapter's handling of null.
            int letterIndex = mCountryAdapter.getLetterPosition(mLetter);
            mListView.setSelection(letterIndex);
            mPopupWindow.showAtLocation(NationLayout.this, Gravity.BOTTOM, 0, 0);
        });
    }

    private void initPopView() {
        ImageView cancelIv = showView.findViewById(R.id.cancel_iv);
        TextView letterView = showView.findViewById(R.id.tv_letter_overlay);
        mListView = showView.findViewById(R.id.listview_all_country);
        mLetterBar = showView.findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(letterView);
        mCountryAdapter = new CountryListAdapter(getContext(), DataUtil.getCountryList(), nationId);
        mListView.setAdapter(mCountryAdapter);

        cancelIv.setOnClickListener(view -> mPopupWindow.dismiss());

        mCountryAdapter.setOnCountryClickListener(
                (name, nationId, code, mLetter) -> {
                    setTextText(name);
                    NationLayout.this.nationId = nationId;
                    NationLayout.this.mLetter = mLetter;
                    mPopupWindow.dismiss();
                }
        );

        // Touching a letter on the side bar jumps the list to that letter's position as reported
        // by the adapter.
        mLetterBar.setOnLetterChangedListener(letter -> {
            if (mCountryAdapter != null) {
                int position = mCountryAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
    }
}

/*
 * Backs a sectioned city picker list. getItemViewType chooses one of four row kinds by the item's
 * name: marker entries for the current city, history or common cities and hot cities, followed by
 * ordinary city rows. The section rows build their own grids from CityData, and ordinary rows show
 * the name plus a letter header where the first pinyin letter changes. mLetterIndexes maps each
 * letter to the position where its run starts, so getLetterPosition can jump to it. Every city
 * click reports name, info4 and info7 to OnCityClickListener; the located city, resolved through
 * getCurrentBean, drives the current-city row.
 */
package zhx.application.adapter.selectcity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.selectcity.City;
import zhx.application.bean.selectcity.CityData;
import zhx.application.db.DBManager;
import zhx.application.util.PinyinUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.selectcity.WrapHeightGridView;

public class CityListAdapter extends BaseAdapter {

    private static final String PACKAGE_URL_SCHEME = "package:";
    private Context mContext;
    private TextView current_city_text;

    /**
     * Loaded from the "locationCityName" preference; an empty value means no city has been
     * located.
     */
    private String mLocatedCity;//已定位的城市

    private List<City> mCities;
    private CityData mCityData;
    private LayoutInflater mInflater;
    /**
     * Null when no city is located or the database has no match by that name, and then tapping the
     * current-city row asks for location instead of selecting a city.
     */
    private City currentCity = null;


    /**
     * Maps each first letter to the position of the first item in its run; it stays null until a
     * non-empty list is indexed.
     */
    private HashMap<String, Integer> mLetterIndexes;
    /**
     * 单字母Item数组
     */
    private String[] mSections;

    /**
     * These values are returned by getItemViewType and must stay in the range 0 to VIEW_TYPE_COUNT
     * - 1, as ListView requires.
     */
    private static final int CURRENT_CITY = 0;
    private static final int COMMON_USER_CITY = 1;
    private static final int HOT_CITY = 2;
    private static final int LIST_CITY = 3;

    private static final int VIEW_TYPE_COUNT = 4;

    public CityListAdapter(Context context, CityData cityData) {
        // Must be read before getCurrentBean runs below, because that lookup uses it.
        mLocatedCity = SharedPrefUtils.getString("locationCityName", "");
        mContext = context;
        mCityData = cityData;
        if (mCityData != null) {
            mCities = cityData.getCityList();
        }
        mInflater = LayoutInflater.from(context);
        if (!TextUtils.isEmpty(mLocatedCity)) {
            getCurrentBean();
        }
        // With no cities the index stays null, and getLetterPosition then returns -1.
        if (mCities == null || mCities.isEmpty()) {
            return;
        }
        final int cityCount = mCities.size();
        mLetterIndexes = new HashMap<String, Integer>();
        mSections = new String[cityCount];
        String firstLetter;
        // Worked example: info2 first letters A, A, B give the map {A:0, B:2} and sections [A,
        // null, B]. Item 0 is compared with "", so it starts a run unless its own letter is "". A
        // letter whose runs are not adjacent keeps the start of its last run.
        for (int i = 0; i < cityCount; i++) {
            firstLetter = PinyinUtil.getFirstLetter(mCities.get(i).getInfo2());
            if (!TextUtils.equals(firstLetter,
                    i >= 1 ? PinyinUtil.getFirstLetter(mCities.get(i - 1).getInfo2()) : "")) {
                mLetterIndexes.put(firstLetter, i);
                mSections[i] = firstLetter;
            }
        }
    }

    /**
     * Returns -1 for a letter not in the index or before any index is built.
     */
    public int getLetterPosition(final String letter) {
        if (mLetterIndexes == null) {
            return -1;
        }
        Integer index = mLetterIndexes.get(letter);
        return index == null ? -1 : index;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind is decided by an exact match on the marker names inserted by addCities, so
        // a real city with one of those names would be drawn as a section.
        if (mCities.get(position).getName().equals("当前城市")) {
            return CURRENT_CITY;
        } else if (mCities.get(position).getName().equals("历史/常用城市")) {
            return COMMON_USER_CITY;
        } else if (mCities.get(position).getName().equals("热门")) {
            return HOT_CITY;
        } else {
            return LIST_CITY;
        }
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case CURRENT_CITY:
                // The three section kinds inflate a new view every time and ignore convertView,
                // since each builds its own grid and listeners.
                convertView = mInflater.inflate(R.layout.item_list_city_current, parent, false);
                // The check uses the first list entry, not this position, and the row is hidden
                // when that name is empty.
                if (TextUtils.isEmpty(mCities.get(0).getName())) {
                    convertView.findViewById(R.id.ll_root).setVisibility(View.GONE);
                    break;
                }
                current_city_text = convertView.findViewById(R.id.current_city_text);
                if (!TextUtils.isEmpty(mLocatedCity)) {
                    current_city_text.setText(mLocatedCity);
                } else {
                    current_city_text.setText("获取当前城市");
                }
                current_city_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the located name resolved to a database City, a tap selects that
                        // city; otherwise the listener is asked to start locating.
                        if (currentCity != null) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(mLocatedCity, currentCity.getInfo4(), currentCity.getInfo7());
                            }
                        } else {
                            if (onCityClickListener != null) {
                                onCityClickListener.onLocateClick();
                            }
                        }
                    }
                });
                convertView.findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
                break;
            case COMMON_USER_CITY:
                convertView = mInflater.inflate(R.layout.item_list_city_hot, parent, false);
                TextView common_city_lable = convertView.findViewById(R.id.txtv_lable);
                TextView common_empty_text = convertView.findViewById(R.id.common_empty_text);
                // The layout is shared with the hot-city row, so the label is replaced with the
                // history/common text.
                common_city_lable.setText(convertView.getResources().getString(R.string.city_label_history_common));
                WrapHeightGridView commonGrid = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                // Each common city is copied field by field into a new City, so the grid gets its
                // own list instead of the one held by mCityData.
                List<City> commonCityList = new ArrayList<City>();
                List<City> cityList = mCityData.getShowCommonCity();
                if (cityList != null && cityList.size() > 0) {
                    common_empty_text.setVisibility(View.GONE);
                    for (City s : cityList) {
                        City item = new City();
                        item.setName(s.getName());
                        item.setInfo1(s.getInfo1());
                        item.setInfo2(s.getInfo2());
                        item.setInfo3(s.getInfo3());
                        item.setInfo4(s.getInfo4());
                        item.setInfo5(s.getInfo5());
                        item.setInfo6(s.getInfo6());
                        item.setInfo7(s.getInfo7());
                        item.setInfo8(s.getInfo8());
                        item.setCity_type(s.getCity_type());
                        commonCityList.add(item);

                    }
                    final HotCityGridAdapter commonCityGridAdapter = new HotCityGridAdapter(mContext, commonCityList);
                    commonGrid.setAdapter(commonCityGridAdapter);
                    commonGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(commonCityGridAdapter.getItem(position).getName(), commonCityGridAdapter.getItem(position).getInfo4(), commonCityGridAdapter.getItem(position).getInfo7());
                            }
                        }
                    });
                } else {
                    common_empty_text.setVisibility(View.VISIBLE);
                }
                break;
            case HOT_CITY:
                convertView = mInflater.inflate(R.layout.item_list_city_hot, parent, false);
                WrapHeightGridView hotGrid = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext, mCityData.getHotCityList());
                hotGrid.setAdapter(hotCityGridAdapter);
                hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position).getName(), hotCityGridAdapter.getItem(position).getInfo4(), hotCityGridAdapter.getItem(position).getInfo7());
                        }
                    }
                });
                break;
            case LIST_CITY:
                // Only ordinary rows reuse convertView; since getViewTypeCount is 4, ListView
                // hands back only views of the same kind.
                final CityListAdapter.ViewHolder holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_list_city_normal, parent, false);
                    holder = new CityListAdapter.ViewHolder();
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityListAdapter.ViewHolder) convertView.getTag();
                }
                // At position 0 an ordinary row is returned without binding and keeps whatever the
                // inflated or recycled view holds.
                if (position < 1) {
                    break;
                }
                final String cityName = mCities.get(position).getName();
                final String cityCode = mCities.get(position).getInfo4();
                final String cityCountry = mCities.get(position).getInfo7();
                holder.name.setText(cityName);
                final String firstLetter = PinyinUtil.getFirstLetter(mCities.get(position).getInfo2());
                // The header letter is shown only when it differs from the previous item's letter,
                // which can be a marker entry just above the first city.
                if (!TextUtils.equals(firstLetter,
                        position >= 1 ? PinyinUtil.getFirstLetter(mCities.get(position - 1).getInfo2()) : "")) {
                    holder.letter.setVisibility(View.VISIBLE);
                    holder.letter.setText(firstLetter);
                } else {
                    holder.letter.setVisibility(View.GONE);
                }
                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(cityName, cityCode, cityCountry);
                        }
                    }
                });
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Sets the located city, resolves it again against the database and redraws so the
     * current-city row picks up the change.
     */
    public void updateLocateState(final String city) {
        mLocatedCity = city;
        getCurrentBean();
        notifyDataSetChanged();
    }

    /**
     * Inserts the markers at the front of cityData's own list in place: hot first, then
     * history/common ahead of it, then current city on top, giving current, common, hot, then the
     * cities. Calling this again with the same CityData inserts the markers again. The letter
     * index is rebuilt because every city moved down by 2 or 3 positions.
     */
    public void addCities(CityData cityData, boolean isLocationChina) {
        mCityData = cityData;
        mCities = mCityData.getCityList();
        mCities.add(0, new City("热门", "1"));
        mCities.add(0, new City("历史/常用城市", "0"));
        if (isLocationChina) {
            mCities.add(0, new City("当前城市", "-1"));
        }


        final int cityCount = mCities.size();
        mLetterIndexes = new HashMap<String, Integer>();
        mSections = new String[cityCount];
        String firstLetter;
        for (int i = 0; i < cityCount; i++) {
            firstLetter = PinyinUtil.getFirstLetter(mCities.get(i).getInfo2());
            if (!TextUtils.equals(firstLetter,
                    i >= 1 ? PinyinUtil.getFirstLetter(mCities.get(i - 1).getInfo2()) : "")) {
                mLetterIndexes.put(firstLetter, i);
                mSections[i] = firstLetter;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Optional; every click handler checks it for null before calling it.
     */
    private OnCityClickListener onCityClickListener;

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    public interface OnCityClickListener {
        /**
         * The second argument is the city's info4 value and the third is its info7 value.
         */
        void onCityClick(String city, String cityCode, String carrentID);

        void onLocateClick();
    }

    public void getCurrentBean() {
        // Looks up by name through the DBManager singleton; the result may be null.
        currentCity = DBManager.getInstance().getCityByName(mLocatedCity);
    }


    public static class ViewHolder {
        TextView letter;
        TextView name;
    }
}

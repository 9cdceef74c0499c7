/*
 * Binds a list of CountryVo rows to an item layout that shows a name, an optional section-letter
 * header and a tick for the currently chosen nationality type. The constructor builds a map from
 * each row's sort letter to the first row of its section, and getLetterPosition reads that map to
 * support index jumps. getView applies the same rule to decide which rows show a header. A row
 * click records the chosen type and passes the name, type, full spelling and sort letter to the
 * registered OnCountryClickListener.
 */
package zhx.application.adapter.selectcity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.country.CountryVo;
import zhx.application.util.StringUtil;

public class CountryListAdapter extends BaseAdapter {
	private Context mContext;
	private List<CountryVo> mCountrys;
	private HashMap<String, Integer> mLetterIndexes;
	private String[] mSections;
	private LayoutInflater mInflater;
	/**
	 * Position of the last clicked row, where -1 means no row has been clicked yet.
	 */
	private int selectPosition = -1;
	/**
	 * The nationality type whose row shows the tick; each row click replaces it.
	 */
	private String mNationalityType;
	private OnCountryClickListener onCountryClickListener;

	public CountryListAdapter(Context context, List<CountryVo> countryVos, String nationalityType) {
		super();
		mCountrys = countryVos;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mNationalityType = nationalityType;
		// With a null or empty list, mLetterIndexes and mSections both stay null, so
		// getLetterPosition returns -1 for every letter.
		if (countryVos != null && countryVos.size() > 0) {
			int data_size= countryVos.size();
			mLetterIndexes = new HashMap<String, Integer>();
			mSections = new String[data_size];
			for (int i = 0; i < data_size; i++) {
				String currentStr = countryVos.get(i).getSortAsc();
				String previousStr = "";
				if (i >= 1){
					previousStr = countryVos.get(i - 1).getSortAsc();
				}
				// A row starts a section when its sort letter differs from the previous row's and
				// its getIfVaild value is "0"; row 0 is compared with the empty string. For
				// example, letters A, A, B, each with "0", give A→0, B→2 and sections {"A", "",
				// "B"}.
				boolean isDistinct = !TextUtils.equals(currentStr, previousStr);
				if( isDistinct && countryVos.get(i).getIfVaild().equals("0")){
					mLetterIndexes.put(currentStr, i);
					mSections[i] = currentStr;
				}else{
					// Rows that start no section all share the empty key, so that key ends up
					// holding the index of the last such row.
					mLetterIndexes.put("", i);
					mSections[i] = "";
				}
			}
		}
	}

	@Override
	public int getCount() {
		return mCountrys == null ? 0 : mCountrys.size();
	}

	@Override
	public CountryVo getItem(int position) {
		return mCountrys == null ? null : mCountrys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ResultViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_list_country_normal, parent, false);
			holder = new ResultViewHolder();
			holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_listview_name);
			holder.select_item = (LinearLayout) convertView.findViewById(R.id.select_item);
			holder.selectCountry = (ImageView) convertView.findViewById(R.id.select_country);
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		// Both branches set the visibility because a recycled convertView keeps whatever state the
		// row it last showed left behind.
		if(StringUtil.contentEquals(mNationalityType,mCountrys.get(position).getNationalityType())){
			holder.selectCountry.setVisibility(View.VISIBLE);
		}else{
			holder.selectCountry.setVisibility(View.GONE);
		}
		if (position >= 0) {
			final String countryName = mCountrys.get(position).getNationalityName();
			final String countryCode = mCountrys.get(position).getNationalityType();
			final String countryCon = mCountrys.get(position).getFullSpelling();
			holder.name.setText(countryName);
			String currentLetter = mCountrys.get(position).getSortAsc();
			String previousLetter = "";
			if (position >= 1){
				previousLetter = mCountrys.get(position - 1).getSortAsc();
			}
			// This is the same section rule the constructor uses, so headers appear on the rows
			// whose positions getLetterPosition returns for the list the constructor was given.
			boolean isDistinct = !TextUtils.equals(currentLetter, previousLetter);
			final String currentStr = currentLetter;
			if( isDistinct &&  mCountrys.get(position).getIfVaild().equals("0")){
				holder.letter.setVisibility(View.VISIBLE);
				holder.letter.setText(currentLetter);
			}else{
				holder.letter.setVisibility(View.GONE);
			}
			holder.select_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only this row's tick is shown here; other rows pick up the new
					// mNationalityType the next time getView binds them.
					holder.selectCountry.setVisibility(View.VISIBLE);
					selectPosition = position;
					mNationalityType = countryCode;
					if (onCountryClickListener != null) {
						onCountryClickListener.onCountryClick(countryName, countryCode, countryCon, currentStr);
					}
				}
			});
		}
		return convertView;
	}

	public void setOnCountryClickListener(OnCountryClickListener onCountryClickListener) {
		this.onCountryClickListener = onCountryClickListener;
	}

	private class ResultViewHolder {
		TextView letter;
		TextView name;
		LinearLayout select_item;
		ImageView selectCountry;
	}

	/**
	 * If a list is already held, it is cleared and refilled in place, so the list object passed to
	 * the constructor changes as well.
	 */
	public void changeData(List<CountryVo> countryVos) {
		if (mCountrys == null) {
			mCountrys = countryVos;
		} else {
			mCountrys.clear();
			mCountrys.addAll(countryVos);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the first row index of the section for the given letter, or -1 when the letter is
	 * not in the map or the adapter was built with no rows.
	 */
	public int getLetterPosition(String letter) {
		if (mLetterIndexes == null) {
			return -1;
		}
		if (mLetterIndexes.get(letter) != null) {
			return mLetterIndexes.get(letter);
		} else {
			return -1;
		}
	}
	
	public interface OnCountryClickListener {
		void onCountryClick(String countryName, String countryCode, String fullSpelling, String sortLetter);
	}


}

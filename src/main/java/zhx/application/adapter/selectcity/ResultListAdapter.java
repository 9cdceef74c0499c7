/*
 * List adapter for city search results, where each City's name fills one item_list_city_result
 * row. Recycled rows reuse a holder kept in the view's tag. changeData replaces the contents and
 * calls notifyDataSetChanged so the attached list view redraws.
 */
package zhx.application.adapter.selectcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.selectcity.City;

public class ResultListAdapter extends BaseAdapter {
	private Context mContext;
	private List<City> mCities;

	public ResultListAdapter(Context context, List<City> citys) {
		super();
		mCities = citys;
		mContext = context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_city_result, parent, false);
			holder = new ResultViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		holder.name.setText(mCities.get(position).getName());
		return convertView;
	}

	private class ResultViewHolder {
		TextView name;
	}

	/**
	 * With no list held yet, the given one is adopted by reference. Otherwise the held list is
	 * cleared and refilled in place, which also changes the list object first passed to the
	 * constructor.
	 */
	public void changeData(List<City> cities) {
		if (mCities == null) {
			mCities = cities;
		} else {
			mCities.clear();
			mCities.addAll(cities);
		}
		notifyDataSetChanged();
	}
}

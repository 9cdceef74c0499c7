/*
 * Grid adapter that shows each City's name in an item_grid_hot_city cell, taken from the list
 * passed to the constructor. Recycled cells reuse a view holder stored as the view's tag. The list
 * is held by reference, so the count and the cells follow whatever that list object contains.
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

public class HotCityGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<City> mCities;

	public HotCityGridAdapter(Context context, List<City> citys) {
		super();
		this.mContext = context;
		this.mCities = citys;
		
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
		HotCityViewHolder holder;
		// A new cell is inflated only when no recycled view is offered; otherwise the holder saved
		// in the tag avoids repeating findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_hot_city, parent, false);
			holder = new HotCityViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
			convertView.setTag(holder);
		} else {
			holder = (HotCityViewHolder) convertView.getTag();
		}

		holder.name.setText(mCities.get(position).getName());
		return convertView;
	}

	public static class HotCityViewHolder {
		TextView name;
	}
}

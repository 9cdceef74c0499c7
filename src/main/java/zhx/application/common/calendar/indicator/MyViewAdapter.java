/*
 * Pager adapter over a fixed list of prebuilt views. The view at a position is added to the
 * container when the pager asks for it and is returned as its key. It is removed again on destroy,
 * and a view matches its key only when both are the same object.
 */
package zhx.application.common.calendar.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewAdapter extends PagerAdapter {

    private List<View> viewList = new ArrayList<>();

    public MyViewAdapter(List<View> viewList) {
        // The caller's list is kept as is, so getCount reads its current size.
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = viewList.get(position);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

package zhx.application.common.comparator;

import java.util.Comparator;

import zhx.application.bean.selectcity.City;

/**
 * Orders cities by their pinyin (info2), ignoring case, as the lettered list is ordered; cities
 * without pinyin come last.
 */
public class CityComparator implements Comparator<City> {
    @Override
    public int compare(City c1, City c2) {
        String p1 = c1.getInfo2();
        String p2 = c2.getInfo2();
        if (p1 == null || p1.isEmpty()) {
            // Two cities without pinyin compare equal, so a stable sort keeps their order.
            return (p2 == null || p2.isEmpty()) ? 0 : 1;
        }
        if (p2 == null || p2.isEmpty()) {
            return -1;
        }
        // The comparison ignores case, so "beijing" and "Beijing" compare equal.
        return p1.compareToIgnoreCase(p2);
    }
}

package zhx.application.util;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class ListUtils {

    /** True when the list exists and holds at least one element. */
    public static boolean listHaveData(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** Removes repeated elements (by equals) in place, keeping the first of each in its order. */
    public static <T> void listNoRepeatData(List<T> list) {
        if (list == null) return;
        // Keeps first-seen order. The list must be modifiable, or clear() throws
        // UnsupportedOperationException.
        LinkedHashSet<T> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
    }
}

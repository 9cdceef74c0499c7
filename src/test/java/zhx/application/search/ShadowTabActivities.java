package zhx.application.search;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs MainActivity's tabs under Robolectric, whose ActivityThread cannot launch an embedded
 * activity (and its TabHost shadow starts no tab content): each tab's activity is built as a child of the tab shell (its getParent() is the
 * shell, as the home tab's search form expects), created and started when its tab is first shown,
 * resumed and paused with the shell; its window's content goes into the TabHost as on a device.
 */
@Implements(LocalActivityManager.class)
public class ShadowTabActivities {
    private Activity parent;
    private final Map<String, ActivityController<? extends Activity>> tabs = new LinkedHashMap<>();
    private String current;
    private boolean resumed;

    @Implementation
    protected void __constructor__(Activity parent, boolean singleMode) {
        this.parent = parent;
    }

    @Implementation
    protected void dispatchCreate(Bundle state) {
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected Window startActivity(String id, Intent intent) {
        ActivityController<? extends Activity> tab = tabs.get(id);
        if (tab == null) {
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                tab = Robolectric.buildActivity(type, intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Robolectric's activity shadow answers getParent(); the field routes startActivity
            Shadows.shadowOf(tab.get()).setParent(parent);
            tab.create();
            ReflectionHelpers.setField(Activity.class, tab.get(), "mParent", parent);
            tab.start().postCreate(null);
            if (resumed) {
                tab.resume();
            }
            tabs.put(id, tab);
        }
        current = id;
        return tab.get().getWindow();
    }

    @Implementation
    protected Activity getActivity(String id) {
        ActivityController<? extends Activity> tab = tabs.get(id);
        return tab == null ? null : tab.get();
    }

    @Implementation
    protected Activity getCurrentActivity() {
        return getActivity(current);
    }

    @Implementation
    protected void dispatchResume() {
        resumed = true;
        for (ActivityController<? extends Activity> tab : tabs.values()) {
            tab.resume();
        }
    }

    @Implementation
    protected void dispatchPause(boolean finishing) {
        resumed = false;
        for (ActivityController<? extends Activity> tab : tabs.values()) {
            tab.pause();
        }
    }

    @Implementation
    protected void dispatchStop() {
        for (ActivityController<? extends Activity> tab : tabs.values()) {
            tab.stop();
        }
    }

    @Implementation
    protected void dispatchDestroy(boolean finishing) {
        for (ActivityController<? extends Activity> tab : tabs.values()) {
            tab.destroy();
        }
        tabs.clear();
    }

    /** Robolectric's own TabHost shadow keeps tabs as data and starts nothing: the real TabHost runs. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}

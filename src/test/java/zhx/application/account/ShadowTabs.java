package zhx.application.account;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MainActivity's tabs under Robolectric, whose ActivityThread launches no embedded activity: as on
 * a device, a tab's activity (a child of the main screen) is created when its tab is first shown,
 * and only the tab showing is resumed and paused with the main screen. The real TabHost and its
 * tabs run (Robolectric's own stand-ins for them show no content): use with {@link Host} and
 * {@link Spec}.
 */
@Implements(LocalActivityManager.class)
public class ShadowTabs {
    private Activity parent;
    private final Map<String, ActivityController<? extends Activity>> tabs = new HashMap<>();
    private ActivityController<? extends Activity> current;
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
    protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> tab = tabs.get(id);
        if (tab == null) {
            tab = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            ReflectionHelpers.setField(Activity.class, tab.get(), "mParent", parent);
            tab.create().start().postCreate(null);
            tabs.put(id, tab);
        }
        if (resumed && current != tab) {
            if (current != null) {
                current.pause();
            }
            tab.resume();
        }
        current = tab;
        return tab.get().getWindow();
    }

    @Implementation
    protected Activity getActivity(String id) {
        return tabs.containsKey(id) ? tabs.get(id).get() : null;
    }

    @Implementation
    protected void dispatchResume() {
        resumed = true;
        if (current != null) {
            current.resume();
        }
    }

    @Implementation
    protected void dispatchPause(boolean finishing) {
        resumed = false;
        if (current != null) {
            current.pause();
        }
    }

    /** The real TabHost. */
    @Implements(TabHost.class)
    public static class Host extends org.robolectric.shadows.ShadowViewGroup {
    }

    /** The real TabHost.TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}

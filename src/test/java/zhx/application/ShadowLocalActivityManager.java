package zhx.application;

import android.app.Activity;
import android.app.Application;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric can't launch the activities of a LocalActivityManager on SDK 35 (ActivityThread's
 * startActivityNow needs a system context it lacks), so MainActivity's tabs and the flight status
 * page would stay empty. This shadow (robolectric.properties) starts each embedded activity with
 * an ActivityController instead, as a child of the manager's parent, and hands its window back.
 * The nested shadows give TabHost its real code back.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {

    @RealObject
    private LocalActivityManager real;

    /**
     * One controller per tab id; a later start under the same id replaces or reuses it.
     */
    private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
    /** The activity shown last, and whether the parent's pause has paused it. */
    private String current;
    private boolean paused;

    @Implementation
    protected Window startActivity(String id, Intent intent) {
        current = id;
        paused = false;
        ActivityController<? extends Activity> controller = started.get(id);
        // Same id and an equal intent (filterEquals leaves extras out) resumes the running
        // activity instead of building a new one.
        if (controller != null && intent.filterEquals(controller.getIntent())) {
            return controller.resume().get().getWindow();
        }
        // A different intent under an old id tears the old activity down first.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        controller = Robolectric.buildActivity(type, intent);
        // Reads the manager's private field by name, so this depends on the platform's field name.
        Activity parent = ReflectionHelpers.getField(real, "mParent");
        // Robolectric's activity shadow answers getParent() (the home tab's search form starts its
        // pickers through it); create's attach clears the field, which routes the child's starts
        Shadows.shadowOf(controller.get()).setParent(parent);
        controller.create();
        // Put back the parent that attach cleared during create.
        ReflectionHelpers.setField(controller.get(), "mParent", parent);
        // The window is handed back only after the child is started and resumed.
        started.put(id, controller.start().postCreate(null).resume());
        return controller.get().getWindow();
    }

    /** As on a device, the activity shown pauses and resumes with its parent. */
    @Implementation
    protected void dispatchPause(boolean finishing) {
        // The paused flag keeps pause and resume from reaching the child twice. With no activity
        // shown yet, nothing happens.
        if (started.containsKey(current) && !paused) {
            started.get(current).pause();
            paused = true;
        }
    }

    @Implementation
    protected void dispatchResume() {
        if (started.containsKey(current) && paused) {
            started.get(current).resume();
            paused = false;
        }
    }

    @Implementation
    protected Activity getActivity(String id) {
        ActivityController<? extends Activity> controller = started.get(id);
        return controller == null ? null : controller.get();
    }

    @Implementation
    protected void removeAllActivities() {
        for (ActivityController<? extends Activity> controller : started.values()) {
            // Every started activity is destroyed, not only the one shown.
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Robolectric's own TabHost shadow keeps tab contents to itself: with this one the real TabHost runs. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /** As {@link RealTabHost}, for the tab specs and their intent contents. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * ButterKnife's click listeners ignore clicks until a message posted to the main looper turns
     * them on again; a test that ends right after a click loses that message with its looper, so
     * each test's new application turns them on.
     */
    @Implements(Application.class)
    public static class FreshClicks extends ShadowApplication {
        @Implementation
        protected void onCreate() {
            // Sets the private static flag by name, so this depends on ButterKnife's field name.
            ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        }
    }
}

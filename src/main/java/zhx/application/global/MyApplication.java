package zhx.application.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.manager.LocationManager;

/**
 * The app's Application: the one instance (for preferences and resources outside an activity),
 * and the activity in front.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static MyApplication instance;

    /**
     * Held weakly, so keeping the current activity here does not hold a finished one in memory.
     */
    private WeakReference<Activity> currentActivity;

    /**
     * The outbound flight and cabin chosen on the flight list, kept while the return leg is chosen.
     */
    private FlightInfoBean mPreSelectedFlight;
    /**
     * Held in memory only; both are null again after the process restarts.
     */
    private ClassInfoBean mPreSelectedClass;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before the lifecycle callbacks are registered.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A new activity counts as current from creation, before it is resumed.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming gives the place back to an activity the user returns to, for example
                // after the one above it finishes.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the current activity clears the field; destroying an activity behind it
                // leaves the reference alone.
                if (getCurrentActivity() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * The activity most recently created or resumed that is not destroyed yet; null when none.
     */
    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    /**
     * Runs once the user has agreed to the privacy policy: work that reads the device's data is held
     * back until then. Here that is the location lookup that fills in the user's city.
     */
    public void initAfterPrivacyPolicy() {
        LocationManager.getInstance().initLocation();
    }

    public FlightInfoBean getmPreSelectedFlight() {
        return mPreSelectedFlight;
    }

    public void setmPreSelectedFlight(FlightInfoBean mPreSelectedFlight) {
        this.mPreSelectedFlight = mPreSelectedFlight;
    }

    public ClassInfoBean getmPreSelectedClass() {
        return mPreSelectedClass;
    }

    public void setmPreSelectedClass(ClassInfoBean mPreSelectedClass) {
        this.mPreSelectedClass = mPreSelectedClass;
    }
}

package zhx.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AirlineServer;
import zhx.application.util.SharedPrefUtils;

/**
 * The start command (README): {@code mvn -B test -Dtest=StartApp}. Starts the server stand-in and
 * points the app at it, starts the manifest's launcher activity with the real Application, follows
 * each screen the app opens on its own, lets the main looper run until the screen settles, prints
 * the activity that shows and its visible texts, and saves a screenshot of a 360×740 dp phone to
 * target/startapp.png. With {@code -Dstartapp.agree=true} it taps "同意" on the first run's privacy
 * consent and allows what the app asks for (the permissions its manifest declares), as a user would.
 * Its name does not end in Test, so the normal suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    /**
     * Only the property value "true" (any case) turns agreeing on.
     */
    private static final boolean AGREE = Boolean.getBoolean("startapp.agree");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started before any activity so the app's first requests reach it. The finally stops it
        // even when a screen throws.
        AirlineServer server = AirlineServer.startForApp(app);
        try {
            System.out.println("server stand-in: " + server.url() + " (HELPER_TEST_URL)");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            // Takes the first launcher activity; get(0) throws if the manifest declares none. The
            // explicit class is needed because follow() reads the component.
            launch.setClassName(app, launchers.get(0).activityInfo.name);
            Activity shown = follow(launch);
            // tapText is false when no visible view shows the text, and then nothing more is
            // followed.
            if (AGREE && tapText(shown.getWindow().getDecorView(), "同意")) {
                Activity next = follow(null);
                // If the tap opened nothing, the consent screen stays the one reported.
                shown = next != null ? next : shown;
            }
            report(shown);
            System.out.println("DeviceToken: " + SharedPrefUtils.getString(app, "DeviceToken", ""));
        } finally {
            server.stop();
        }
    }

    /**
     * Starts the intent (or the one the app started last), then each activity the app opens next;
     * with agree, a permission request is answered as a user tapping "allow" would.
     */
    private Activity follow(Intent intent) throws Exception {
        Activity current = null;
        ActivityController<? extends Activity> controller = null;
        if (intent == null) {
            // With no intent given, it continues with whatever the app started itself.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        while (intent != null) {
            // A permission request is answered, not launched, and only once an activity exists to
            // receive the answer. Without agree it is treated as any other intent.
            if (AGREE && controller != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                allow(controller);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                continue;
            }
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            Class<?> type;
            try {
                // An implicit intent has no class name, and Class.forName(null) throws; either way
                // following stops and the last activity shown is returned.
                type = Class.forName(name);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("opens " + intent + ": not in the build");
                break;
            }
            System.out.println("starts " + name);
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> next = Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
            controller = next;
            current = next.get();
            settle();
            // Null here, when nothing new was started, ends the loop.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return current;
    }

    /**
     * Grants those of the requested permissions that the manifest declares (a device refuses the
     * others), hands the answer to the activity and resumes it, as the closing permission dialog does.
     */
    private static void allow(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        List<String> declared = Arrays.asList(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Results keep the request's order. An undeclared permission stays denied, because
        // checkSelfPermission reports the shadow's grants.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (declared.contains(permission)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
            results[i] = activity.checkSelfPermission(permission);
        }
        System.out.println("allows " + Arrays.toString(request.requestedPermissions) + ": " + Arrays.toString(results));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Pause then resume, as the system dialog closing does.
        controller.pause().resume();
        settle();
    }

    /** Runs the main looper (its clock included) until the server has answered and 3 s have passed. */
    private static void settle() throws InterruptedException {
        // At most 300 rounds of 100 ms looper time (30 s). It never returns before round 30 (3 s).
        // If calls are still running after that, it returns without the final idle.
        for (int round = 0; round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time for OkHttp's own threads to answer and post their results to the main
            // looper.
            Thread.sleep(20);
            boolean idle = OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
            if (round >= 30 && idle) {
                // Runs what is now due without moving the clock further.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static boolean tapText(View view, String text) {
        // Depth-first, first visible exact match. If performClick finds no listener it returns
        // false, and the search goes on to the next children.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void report(Activity activity) throws Exception {
        if (activity == null) {
            System.out.println("no activity shows");
            return;
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("shows: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        System.out.println("texts: " + texts);
        List<View> dialogs = new ArrayList<>();
        // The shown-dialogs list keeps dismissed dialogs too; isShowing filters them out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> dialogTexts = new ArrayList<>();
                texts(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("dialog: " + dialogTexts);
                dialogs.add(dialog.getWindow().getDecorView());
            }
        }
        // A decor that was never laid out has zero size; 1080×1920 is used instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View dialog : dialogs) {
            // Each dialog dims what was drawn so far (alpha 120 of 255, about 47%) and is centred.
            // With two dialogs, the second's scrim covers the first.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory, which is the Maven project root.
        File file = new File("target/startapp.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void texts(View view, List<String> out) {
        // isShown is false if any ancestor is hidden, so the whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

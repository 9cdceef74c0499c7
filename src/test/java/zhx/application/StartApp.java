package zhx.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AirlineServer;

/**
 * The start command (README): {@code mvn -B test -Dtest=StartApp}. Starts the server stand-in and
 * points the app at it, starts the manifest's launcher activity with the real Application, follows
 * each screen the app opens on its own, lets the main looper run until the screen settles, prints
 * the activity that shows and its visible texts, and saves a screenshot to target/startapp.png.
 * With {@code -Dstartapp.agree=true} it taps "同意" on the first run's privacy consent and goes on.
 * Its name does not end in Test, so the normal suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AirlineServer server = AirlineServer.startForApp(app);
        try {
            System.out.println("server stand-in: " + server.url() + " (HELPER_TEST_URL)");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            launch.setClassName(app, launchers.get(0).activityInfo.name);
            Activity shown = follow(launch);
            if (Boolean.getBoolean("startapp.agree") && tapText(shown.getWindow().getDecorView(), "同意")) {
                Activity next = follow(null);
                shown = next != null ? next : shown;
            }
            report(shown);
        } finally {
            server.stop();
        }
    }

    /** Starts the intent (or the one the app started last), then each activity the app opens next. */
    private Activity follow(Intent intent) throws Exception {
        Activity current = null;
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        while (intent != null) {
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("opens " + intent + ": not in the build");
                break;
            }
            System.out.println("starts " + name);
            @SuppressWarnings("unchecked")
            Activity next = Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup().get();
            current = next;
            settle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return current;
    }

    /** Runs the main looper (its clock included) until the server has answered and 3 s have passed. */
    private static void settle() throws InterruptedException {
        for (int round = 0; round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            boolean idle = OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
            if (round >= 30 && idle) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static boolean tapText(View view, String text) {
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
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> dialogTexts = new ArrayList<>();
                texts(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("dialog: " + dialogTexts);
                dialogs.add(dialog.getWindow().getDecorView());
            }
        }
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View dialog : dialogs) {
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/startapp.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void texts(View view, List<String> out) {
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

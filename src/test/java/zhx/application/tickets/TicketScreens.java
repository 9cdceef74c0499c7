package zhx.application.tickets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.AirlineServer;
import server.ServerState;
import zhx.application.util.SharedPrefUtils;

/**
 * What the ticket tests do as a user would: the server stand-in with this device registered,
 * typing, tapping, waiting for answers, and a printed QR code as a picture in the album.
 */
final class TicketScreens {
    /** 张伟's ticket of order GP20261101001 (CA1501 in 3 days, MU5102 in 7). */
    static final String TICKET = "9992611010011";

    private TicketScreens() {
    }

    static AirlineServer startServer() {
        AirlineServer server = AirlineServer.startForApp(RuntimeEnvironment.getApplication());
        // A new device token, known to the server and stored where the app reads it, so the app's
        // requests come from a registered device.
        String deviceToken = ServerState.token();
        server.state.devices.put(deviceToken, new JsonObject());
        SharedPrefUtils.putString("DeviceToken", deviceToken);
        return server;
    }

    static void logIn(AirlineServer server, String userId) {
        // Logs userId in on the server for this device's token and stores the access token the app
        // sends.
        SharedPrefUtils.putString("AccessToken", server.state.login(userId, SharedPrefUtils.getString("DeviceToken", "")));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        // Every tap is followed by idle, so work posted to the main looper runs before the test
        // checks anything.
        root.findViewById(id).performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        // The decor view covers the window's whole tree, so any id in it is found.
        tap(activity.getWindow().getDecorView(), id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Polls for up to 10 s and throws if the condition never holds. Main-looper tasks run between
     * tries, so callbacks posted there are delivered.
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the server stand-in");
            }
            idle();
            try {
                // The short sleep gives background threads time to progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogContent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one was dismissed, so callers can wait on
        // it.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for the screen to start that one and gives its intent. */
    static Intent awaitStarted(Activity activity, Class<? extends Activity> started) {
        // A one-element array lets the lambda keep the intent it took. Each poll consumes one
        // started intent, and those for other classes are dropped.
        Intent[] next = {null};
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null
                && started.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The text last "sent" to that e-mail address. */
    static String mailTo(AirlineServer server, String address) {
        // The outbox table maps each address to the last text sent there.
        return (String) server.state.table("outbox").get(address);
    }

    /** A PNG of the text as a QR code (as a photo of a printed sheet would be), in a temporary file. */
    static File qrPicture(String text) throws IOException, WriterException {
        // The matrix is 360 by 360 pixels, one image pixel per cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Black on white, as on a printed sheet.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = File.createTempFile("sheet", ".png");
        // The file is deleted when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}

package zhx.application.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import zhx.application.global.MyApplication;

/**
 * Text files of the app: its private files (the cached city lists) and its raw resources (the city
 * lists shipped with it), all UTF-8.
 */
public class FileUtil {

    /** Writes the text to the app's private file of that name, replacing what was there. */
    public static void saveInnerFile(String content, String fileName) {
        // The application context is used, so this works without a screen; MyApplication must
        // already exist.
        Context context = MyApplication.getInstance();
        // MODE_PRIVATE replaces the file instead of appending. A null content throws before
        // anything is written.
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The caller isn't told of a failed write.
            e.printStackTrace();
        }
    }

    /** The text of the app's private file of that name; "" when there is no such file. */
    public static String readInnerFile(String fileName) {
        Context context = MyApplication.getInstance();
        try (InputStream in = context.openFileInput(fileName)) {
            return readAll(in);
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The text of a raw resource (res/raw); "" when it can't be read. */
    public static String readFileFromRaw(int rawId) {
        Context context = MyApplication.getInstance();
        // An unknown rawId throws Resources.NotFoundException, which is not caught here.
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads to the end; the caller closes the stream.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoded once at the end, so a multi-byte character split across two reads stays whole.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

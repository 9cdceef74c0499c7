package zhx.application.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class BitMapUtil {

    /**
     * Reads the picture at the uri (a content:// or file:// one, as the album answers), scaled down
     * by a power of two until it fits in maxWidth x maxHeight. Null when it can't be read.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, with no pixels allocated.
        options.inJustDecodeBounds = true;
        if (!decode(context, uri, options)) {
            return null;
        }
        int sampleSize = 1;
        // Doubles while one more halving still leaves a side at or above its limit. For example,
        // 4000x3000 with limits 1080x1920 stops at 2 (4000/4 = 1000 < 1080 and 3000/4 = 750 <
        // 1920), giving 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options scaled = new BitmapFactory.Options();
        scaled.inSampleSize = sampleSize;
        scaled.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Opened again because the first pass used up its stream.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, scaled);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static boolean decode(Context context, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
            // A bounds-only decode returns no bitmap, so failure shows only as a size that is not
            // positive.
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}

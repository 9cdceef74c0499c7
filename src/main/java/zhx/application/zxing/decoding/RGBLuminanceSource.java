package zhx.application.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * The luminance (grey level) of each pixel of a Bitmap, for zxing to decode a QR code in a picture
 * (one from the album). Grey = (R + 2G + B) / 4.
 */
public class RGBLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public RGBLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            // A transparent pixel counts as white, the paper behind the code.
            if ((pixel >>> 24) == 0) {
                luminances[i] = (byte) 0xff;
            } else {
                // Example: pixel 0xFF102030 gives r=16, g=32, b=48, so (16+64+48)>>2 = 32.
                luminances[i] = (byte) ((r + g + g + b) >> 2);
            }
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at y*width in the row-major array. A row passed in that is longer than
        // width is reused, and its tail is left as it was.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // This is the array itself, not a copy, so callers must not write to it.
        return luminances;
    }
}

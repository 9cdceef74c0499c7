package zhx.application.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * The scanner's camera (the platform android.hardware.Camera): opened on the preview surface,
 * hands preview frames to the decoder, switches the torch. One per process: init() once, then
 * get(). A device without a camera makes openDriver() throw an IOException, and the scanner then
 * runs without a preview (a picture from the album still scans).
 */
public final class CameraManager {

    /**
     * Null until init has run, and get() returns it as it is.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point previewSize;
    private Rect framingRect;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            // The application context is kept, so no activity is held. Later init calls keep the
            // first instance.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera and shows its preview on the surface.
     *
     * @throws IOException when the device has no camera or it cannot be opened
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while the camera is open does nothing, and its holder is ignored.
        if (camera == null) {
            if (Camera.getNumberOfCameras() == 0) {
                throw new IOException("no camera");
            }
            // Camera.open() gives the first back-facing camera, or null when there is none, hence
            // the check below.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("the camera could not be opened");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            // previewSize is set only here. Frame callbacks read it, and they can come only after
            // this has run.
            previewSize = bestPreviewSize(parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(previewSize.x, previewSize.y);
            camera.setParameters(parameters);
            // This rotates only the on-screen preview to portrait. Frame bytes still arrive in the
            // camera's own orientation.
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // Stopping first resets the previewing flag for a later open.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Dropping the one-shot callback keeps a pending frame from arriving after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Sends the next preview frame to the handler as message {@code what} (obj the YUV bytes, arg1/arg2 its size). */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // One frame per request, so the decoder has to ask again after each frame without a
            // code.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // arg1 holds the width and arg2 the height, taken from the size set on the
                    // camera.
                    handler.obtainMessage(what, previewSize.x, previewSize.y, data).sendToTarget();
                }
            });
        }
    }

    /** Torch on or off; nothing happens without a camera or a torch. */
    public void setFlashLight(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** The square in the middle of the screen that the viewfinder frames, 5/8 of the screen width. */
    public Rect getFramingRect() {
        // Computed once and then reused. Example: a 1080×1920 screen gives a 675 px square at left
        // 202, top 622.
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int size = metrics.widthPixels * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /** The luminance of a preview frame (Y plane of the camera's NV21 data), the whole frame. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Decodes the whole frame, not only the framing square.
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    private Point bestPreviewSize(List<Camera.Size> sizes) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Picks the size whose width is nearest the screen's longer side. On 1080×1920, 1920×1080
        // beats 1280×720. On a tie the earlier size stays, and an empty list falls back to
        // 640×480.
        int wanted = Math.max(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs(size.width - wanted) < Math.abs(best.width - wanted)) {
                best = size;
            }
        }
        return best == null ? new Point(640, 480) : new Point(best.width, best.height);
    }
}

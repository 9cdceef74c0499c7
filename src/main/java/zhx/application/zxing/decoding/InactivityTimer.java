/*
 * One background scheduler thread holds at most one pending task, which finishes the activity.
 * Each onActivity call cancels that task and schedules a new one INACTIVITY_DELAY_SECONDS ahead,
 * so only a gap of that length with no calls closes the screen.
 */
package zhx.application.zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scanner after five minutes without a scan, so the camera is not left running.
 * onActivity() starts the wait again; shutdown() stops it for good.
 */
public final class InactivityTimer {

    /**
     * 5 * 60 = 300 seconds.
     */
    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // The countdown starts as soon as the timer is created, before any scan.
        onActivity();
    }

    /**
     * Both public methods are synchronized because they replace or clear inactivityFuture and may
     * be called from different threads.
     */
    public synchronized void onActivity() {
        cancel();
        // Once the executor is shut down, no new wait is scheduled; schedule would otherwise throw
        // RejectedExecutionException.
        if (!executor.isShutdown()) {
            inactivityFuture = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    // The task runs on the scheduler thread, so finish is posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    });
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    public synchronized void shutdown() {
        cancel();
        executor.shutdownNow();
    }

    private void cancel() {
        if (inactivityFuture != null) {
            // Passing true interrupts the task if it has already started running.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }
}

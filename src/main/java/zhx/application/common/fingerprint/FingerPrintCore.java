package zhx.application.common.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import zhx.application.global.MyApplication;

/**
 * 指纹识别: the app lock's fingerprint check on the platform's FingerprintManager. One listener at
 * a time (setFingerprintManager); startDelay starts listening a moment later and reports whether
 * it could (onStartAuthenticateResult); the scans then report success, a failed or unclear scan
 * (onAuthenticateFailed with the platform's help code) and errors (onAuthenticateError, 7 being
 * the lock-out after too many failures). Without a sensor, or with no finger enrolled, starting
 * reports false.
 */
@SuppressWarnings("deprecation")
public class FingerPrintCore {
    /**
     * Milliseconds from startDelay until listening begins.
     */
    private static final long START_DELAY = 300;
    private static final FingerPrintCore INSTANCE = new FingerPrintCore();

    /** Set before a start so that its first start result can show the dialog; cleared after it. */
    public boolean isFirst;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable is kept in a field so that removeCallbacks can drop a pending start.
     */
    private final Runnable mStart = this::startAuthenticate;
    private IFingerprintResultListener mListener;
    private CancellationSignal mCancellationSignal;

    public static FingerPrintCore getInstance() {
        return INSTANCE;
    }

    /** Whether the device has a fingerprint sensor and the system has a finger enrolled. */
    public static boolean supportAndSysOpenedFingerPrint() {
        FingerprintManager manager = manager();
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    private static FingerprintManager manager() {
        // FingerprintManager exists only from API 23 (M). Earlier devices count as having no
        // sensor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        try {
            return (FingerprintManager) MyApplication.getInstance().getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setFingerprintManager(IFingerprintResultListener listener) {
        mListener = listener;
    }

    /** Starts listening for a finger shortly, after any earlier listening has been cancelled. */
    public void startDelay() {
        // Cancelling first means two quick calls never leave two sessions or two pending starts.
        cancelAuthenticate();
        mHandler.postDelayed(mStart, START_DELAY);
    }

    /** Stops listening; a start still pending is dropped. */
    public void cancelAuthenticate() {
        mHandler.removeCallbacks(mStart);
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    private void startAuthenticate() {
        // The listener is captured now. This session's callbacks keep reporting to it even if
        // setFingerprintManager later sets another.
        final IFingerprintResultListener listener = mListener;
        boolean started = false;
        if (supportAndSysOpenedFingerPrint()) {
            try {
                mCancellationSignal = new CancellationSignal();
                // No CryptoObject and flags 0. Callbacks arrive on the main thread through
                // mHandler.
                manager().authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (listener != null) listener.onAuthenticateError(errorCode);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        // A scan the sensor could not read is reported as a failure, carrying the
                        // platform's help code.
                        if (listener != null) listener.onAuthenticateFailed(helpCode, String.valueOf(helpString));
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        if (listener != null) listener.onAuthenticateSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A finger that did not match has no code; -1 and empty text mark it.
                        if (listener != null) listener.onAuthenticateFailed(-1, "");
                    }
                }, mHandler);
                started = true;
            } catch (RuntimeException e) {
                // Dropping the signal leaves cancelAuthenticate nothing stale to cancel.
                mCancellationSignal = null;
            }
        }
        // This is reported whether or not listening started, so the caller can show or hide its
        // prompt either way.
        if (listener != null) {
            listener.onStartAuthenticateResult(started);
        }
        // Cleared after every start attempt, whether it succeeded or not.
        isFirst = false;
    }

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        /** A scan that did not match or could not be read: the help code and its text. */
        void onAuthenticateFailed(int helpId, String errString);

        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }
}

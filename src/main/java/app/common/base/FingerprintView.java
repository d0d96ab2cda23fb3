package app.common.base;

/**
 * Receives the outcome of a fingerprint (or device credentials) confirmation shown by
 * ConfirmationController.
 */
public interface FingerprintView {

    /**
     * The confirmation finished with a result; {@code true} when the user was confirmed.
     */
    void onFingerprintEnabledChanged(boolean enabledByFingerprint);

    /**
     * The confirmation was left without a result (failure, lock-out or a rejected response).
     */
    void close();
}

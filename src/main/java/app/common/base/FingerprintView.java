package app.common.base;

/**
 * Receives the outcome of a fingerprint (or device credentials) confirmation shown by
 * ConfirmationController.
 */
public interface FingerprintView {

    /**
     * The user was confirmed: {@code true} by fingerprint, {@code false} with the access code.
     */
    void onFingerprintEnabledChanged(boolean enabledByFingerprint);

    /**
     * The confirmation was left without a result (failure, lock-out or a rejected response).
     */
    void close();
}
